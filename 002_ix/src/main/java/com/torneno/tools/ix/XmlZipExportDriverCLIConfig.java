/*
 * Turns command-line options into an XmlZipExportDriver. The callbacks in getOptions fill filepath
 * and the per-type id buckets in idsToExport as options are parsed. configure, which runs after
 * parsing, rejects an empty id map, runs the parent's setup and hands every collected id to the
 * new driver's remaining set.
 */
package com.torneno.tools.ix;

import com.torneno.ix.LocalIdMap;
import com.torneno.ix.Type;
import com.torneno.ix.xml.XmlZipExportDriver;
import com.torneno.services.ServiceManager;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.common.cli.Configurable;
import com.torneno.suiteapi.common.cli.Option;
import com.torneno.suiteapi.common.cli.ServiceContextCLIConfig;

import java.util.List;

public class XmlZipExportDriverCLIConfig extends ServiceContextCLIConfig implements
    Configurable {
  /**
   * Appended to the -f path when that path lacks it.
   */
  private static final String EXPORT_ARCHIVE_EXTENSION = ".zip";

  protected String filepath;
  /**
   * Ids to export, grouped by Type, filled only by the option callbacks below.
   */
  protected LocalIdMap idsToExport = new LocalIdMap();

  public Object configure() throws Exception {
    // The check runs before the parent's configure, so nothing is set up when no id option was
    // given.
    if (idsToExport.isEmpty())
      throw new IllegalArgumentException("At least 1 id to export must be specified.");

    // This runs before the driver is built, since the driver takes the inherited sc.
    super.configure();

    ServiceManager sm = ServiceLocator.getServiceManager();

    XmlZipExportDriver driver = new XmlZipExportDriver(sm, sc, filepath);

    // All ids from every Type bucket are copied into the driver before it is returned.
    driver.getRemaining().addAll(idsToExport);
    return driver;
  }

  public List<Option> getOptions() {
    List<Option> options = super.getOptions();
    // The suffix check is case-sensitive: "backup" becomes "backup.zip", "a.zip" stays as it is,
    // and "a.ZIP" becomes "a.ZIP.zip".
    options.add(new Option('f', "file", true, "Export data to given file", Option.Arguments.REQUIRED, "filepath", new Option.Execute() {
      public void set(String param) {
        filepath = param;
        if (!filepath.endsWith(EXPORT_ARCHIVE_EXTENSION)) {
          filepath += EXPORT_ARCHIVE_EXTENSION;
        }
      }
    }));

    options.add(new Option('a', "application", false,
        "Export application from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
          public void set(String param) {
            // The value is trimmed first, so " 42 " gives 42; text that is not a whole number
            // makes Long.valueOf throw NumberFormatException.
            Long id = Long.valueOf(param.trim());
            idsToExport.get(Type.APPLICATION).add(id);
          }
        }));

    options.add(new Option('c', "content", false,
        "Export content objects (community, knowledge center, folder and document) from given id",
        Option.Arguments.REQUIRED, "id", new Option.Execute() {
          public void set(String param) {
            Long id = Long.valueOf(param.trim());
            idsToExport.get(Type.CONTENT).add(id);
          }
        }));

    options.add(new Option('g', "group", false,
        "Export group from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
          public void set(String param) {
            Long id = Long.valueOf(param.trim());
            idsToExport.get(Type.GROUP).add(id);
          }
        }));

    options.add(new Option('t', "groupType", false,
        "Export group type from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
          public void set(String param) {
            Long id = Long.valueOf(param.trim());
            idsToExport.get(Type.GROUP_TYPE).add(id);
          }
        }));

    options.add(new Option('e', "page", false,
        "Export page from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
          public void set(String param) {
            Long id = Long.valueOf(param.trim());
            idsToExport.get(Type.PORTAL_PAGE).add(id);
          }
        }));

    options.add(new Option('r', "rule", false,
        "Export rule objects (rule folder, rule and constant) from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
          public void set(String param) {
            Long id = Long.valueOf(param.trim());
            // Rule ids go into the same CONTENT bucket as the ids from -c.
            idsToExport.get(Type.CONTENT).add(id);
          }
        }));

    options.add(new Option('m', "processModel", false,
        "Export process model from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
          public void set(String param) {
            Long id = Long.valueOf(param.trim());
            idsToExport.get(Type.PROCESS_MODEL).add(id);
          }
        }));

    options.add(new Option('z', "processModelFolder", false,
        "Export process model folder from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
          public void set(String param) {
            Long id = Long.valueOf(param.trim());
            idsToExport.get(Type.PROCESS_MODEL_FOLDER).add(id);
          }
        }));

    options.add(new Option('y', "forum", false,
        "Export discussion forum from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
          public void set(String param) {
            Long id = Long.valueOf(param.trim());
            idsToExport.get(Type.FORUM).add(id);
          }
        }));

    // The parent's options come first, followed by the file option and the id options in the order
    // they were added.
    return options;
  }
}
