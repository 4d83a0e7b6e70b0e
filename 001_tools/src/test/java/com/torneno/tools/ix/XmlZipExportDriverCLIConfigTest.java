/*
 * Drives the export config in this JVM through SuiteHome.export. That helper sets suite.home,
 * parses the options, runs the configured driver and returns the entry names found in out.zip in
 * the home.
 */
package com.torneno.tools.ix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.torneno.tools.SuiteHome;

import java.util.Set;

import org.junit.jupiter.api.Test;

class XmlZipExportDriverCLIConfigTest {

  @Test
  void optionsGiveADriverThatExportsTheGivenObjects() throws Exception {
    SuiteHome home = new SuiteHome();
    // -c 7 and -g 2 select CONTENT 7 and GROUP 2. The file is given as out but read back as
    // out.zip, so .zip must be appended.
    assertEquals(Set.of("CONTENT/7.xml", "GROUP/2.xml"),
        home.export(new XmlZipExportDriverCLIConfig(), "-f", home.dir.resolve("out").toString(), "-c", "7", "-g", "2"));
  }

  @Test
  void zipIsAddedOnlyWhenMissingAndIdsMustBeGivenAsNumbers() throws Exception {
    SuiteHome home = new SuiteHome();
    String file = home.dir.resolve("out.zip").toString();

    // A name that already ends in .zip is used as given, not turned into out.zip.zip.
    assertEquals(Set.of("GROUP/2.xml"), home.export(new XmlZipExportDriverCLIConfig(), "-f", file, "-g", "2"));
    // Giving no object ids makes the config throw IllegalArgumentException. A non-numeric id such
    // as two gives NumberFormatException.
    assertThrows(IllegalArgumentException.class, () -> home.export(new XmlZipExportDriverCLIConfig(), "-f", file));
    assertThrows(NumberFormatException.class, () -> home.export(new XmlZipExportDriverCLIConfig(), "-f", file, "-g", "two"));
  }
}
