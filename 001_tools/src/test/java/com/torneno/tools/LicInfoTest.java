/*
 * Runs LicInfo with no arguments in a child JVM and checks for exit status 0 and output carrying
 * the local host address, the quoted user name and an os line.
 */
package com.torneno.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.InetAddress;

import org.junit.jupiter.api.Test;

class LicInfoTest {

  @Test
  void printsHostUserAndOsLines() throws Exception {
    SuiteHome home = new SuiteHome();

    assertEquals(0, home.run(LicInfo.class));
    String output = home.output();
    assertTrue(output.contains("-host " + InetAddress.getLocalHost().getHostAddress() + " /"), output);
    assertTrue(output.contains("-user \"" + System.getProperty("user.name") + "\""), output);
    assertTrue(output.contains("-os "), output);
  }
}
