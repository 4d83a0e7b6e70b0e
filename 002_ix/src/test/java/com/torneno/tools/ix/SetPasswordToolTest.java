/*
 * Runs SetPasswordTool in a child JVM. It checks that the hex SHA-256 of the new password lands
 * under the user's password key, and that bad calls exit with distinct statuses and leave the
 * stored hash as it was.
 */
package com.torneno.tools.ix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torneno.tools.SuiteHome;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

class SetPasswordToolTest {

  private static final String HASH_KEY = "user.john.smith.password";

  @Test
  void storesTheHashOfTheNewPassword() throws Exception {
    SuiteHome home = new SuiteHome();

    assertEquals(0, home.run(SetPasswordTool.class, "john.smith", "newpass99"));
    assertTrue(home.output().contains("Set the password for john.smith."), home.output());
    // The expected value is the lowercase hex of SHA-256 over the password's UTF-8 bytes.
    byte[] hash = MessageDigest.getInstance("SHA-256").digest("newpass99".getBytes(StandardCharsets.UTF_8));
    assertEquals(HexFormat.of().formatHex(hash), home.store().getProperty(HASH_KEY));
  }

  @Test
  void badUsageEndsWith1ARejectedPasswordWith2AndFailedTriesWith3() throws Exception {
    SuiteHome home = new SuiteHome();
    // Taken before any run and compared at the end, to show none of the three failing runs wrote
    // the hash.
    String hash = home.store().getProperty(HASH_KEY);

    // Missing the password argument gives status 1, with output starting with Usage:.
    assertEquals(1, home.run(SetPasswordTool.class, "john.smith"));
    assertTrue(home.output().startsWith("Usage:"), home.output());
    // short1 fails the complexity rules, giving status 2.
    assertEquals(2, home.run(SetPasswordTool.class, "john.smith", "short1"));
    assertTrue(home.output().contains("complexity requirements"), home.output());
    // For jane.doe the tool retries and gives up after five tries with status 3.
    assertEquals(3, home.run(SetPasswordTool.class, "jane.doe", "newpass99"));
    assertTrue(home.output().contains("Gave up setting the password for jane.doe after 5 tries."), home.output());
    assertEquals(hash, home.store().getProperty(HASH_KEY));
  }
}
