/*
 * Runs the IX command-line tool in a child JVM on zip packages written by SuiteHome. It checks
 * exit statuses, which entries get stored and what is printed, including the data source warning
 * and its suppression.
 */
package com.torneno.tools.ix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torneno.tools.SuiteHome;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;

class IxCommandLineToolTest {

  @Test
  void importStoresTheGoodEntryAndEndsWith123ForTheBadOne() throws Exception {
    SuiteHome home = new SuiteHome();
    // Entry names have the form type/id.xml. The second entry's id x is not numeric, and the
    // expected summary counts it as the single failure.
    Path zip = home.writePackage(Map.of("GROUP/5.xml", SuiteHome.fields("name", "Reviewers"), "GROUP/x.xml", SuiteHome.fields("name", "x")));

    // Status 123 means the import ran but some entry failed. The good entry is still stored, as
    // GROUP.5.name.
    assertEquals(123, home.run(IxCommandLineTool.class, "import", "-f", zip.toString()));
    assertEquals("Reviewers", home.store().getProperty("GROUP.5.name"));
    assertTrue(home.output().contains("GROUP: 1 transported, 1 failed"), home.output());
  }

  @Test
  void exitStatusesAndTheDataSourceWarning() throws Exception {
    SuiteHome home = new SuiteHome();

    // import without a file prints the option help, naming --file and --quiet, and exits 0.
    assertEquals(0, home.run(IxCommandLineTool.class, "import"));
    assertTrue(home.output().contains("--file") && home.output().contains("--quiet"), home.output());
    // Status 127 is expected for an unknown option, and 124 for a package path that does not
    // exist.
    assertEquals(127, home.run(IxCommandLineTool.class, "import", "--bogus"));
    assertEquals(124, home.run(IxCommandLineTool.class, "import", "-f", home.dir.resolve("missing.zip").toString()));

    // With the business data source properties file deleted, a good import still exits 0 but
    // prints a warning naming that file. The -q run must print no warning.
    Files.delete(home.dir.resolve("jdbc_Business.hibernate.properties"));
    String zip = home.writePackage(Map.of("GROUP/5.xml", SuiteHome.fields("name", "Reviewers"))).toString();
    assertEquals(0, home.run(IxCommandLineTool.class, "import", "-f", zip));
    assertTrue(home.output().contains("WARNING: ") && home.output().contains("jdbc_Business.hibernate.properties"), home.output());
    assertEquals(0, home.run(IxCommandLineTool.class, "import", "-q", "-f", zip));
    assertFalse(home.output().contains("WARNING"), home.output());
  }
}
