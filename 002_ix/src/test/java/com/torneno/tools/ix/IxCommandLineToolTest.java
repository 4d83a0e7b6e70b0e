/*
 * Imports a package with one GROUP entry and one entry of an unknown type in a child JVM. It
 * expects status 123, the GROUP entry stored and a trace line for the failed entry.
 */
package com.torneno.tools.ix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torneno.tools.SuiteHome;

import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;

class IxCommandLineToolTest {

  @Test
  void importStoresTheGoodEntryAndEndsWith123ForTheBadOne() throws Exception {
    SuiteHome home = new SuiteHome();
    Path zip = home.writePackage(Map.of("GROUP/5.xml", SuiteHome.fields("name", "Reviewers"), "NOTATYPE/6.xml", SuiteHome.fields("name", "x")));

    assertEquals(123, home.run(IxCommandLineTool.class, "import", "-f", zip.toString()));
    assertEquals("Reviewers", home.store().getProperty("GROUP.5.name"));
    // The failed item is printed under its full entry name, followed by ": failed".
    assertTrue(home.output().contains("NOTATYPE/6.xml: failed"), home.output());
  }
}
