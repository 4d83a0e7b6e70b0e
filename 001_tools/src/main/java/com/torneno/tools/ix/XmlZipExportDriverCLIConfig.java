/*
 * Collects export settings from command-line options and turns them into an XmlZipExportDriver.
 * getOptions extends the inherited option list with callbacks that set the target file and add
 * numeric ids, grouped by Type, into idsToExport. configure must run after those callbacks because
 * it rejects an empty id map, sets up the service context through the superclass and seeds the
 * driver's remaining set with the collected ids.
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

public class XmlZipExportDriverCLIConfig extends ServiceContextCLIConfig implements Configurable {

  private static final String EXPORT_ARCHIVE_EXTENSION = ".zip";

  /**
   * Stays null unless -f is given, and is passed to the driver as it is.
   */
  protected String filepath;
  protected LocalIdMap idsToExport = new LocalIdMap();


  @Override
  public Object configure() throws Exception {
    // Checked before the service context is initialized, so a run with no id options fails before
    // any service lookup.
    if (idsToExport.isEmpty()) {
      throw new IllegalArgumentException("At least 1 id to export must be specified.");
    }

    // Initialize the service context
    super.configure();

    ServiceManager sm = ServiceLocator.getServiceManager();
    XmlZipExportDriver driver = new XmlZipExportDriver(sm, sc, filepath);
    // The driver starts with every requested id pending in its remaining set.
    driver.getRemaining().addAll(idsToExport);

    return driver;
  }

  @Override
  public List<Option> getOptions() {
    List<Option> options = super.getOptions();
    options.add(new Option('f', "file", true, "Export data to given file", Option.Arguments.REQUIRED, "filepath", new Option.Execute() {
      @Override
      public void set(String param) {
        filepath = param;
        // Force file extension to be as expected
        if (!filepath.endsWith(EXPORT_ARCHIVE_EXTENSION)) {
          filepath += EXPORT_ARCHIVE_EXTENSION;
        }
      }
    }));

    options.add(new Option('a', "application", false, "Export application from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
      @Override
      public void set(String param) {
        // Surrounding whitespace is trimmed, so " 42 " gives 42; a non-numeric value throws
        // NumberFormatException from the Long constructor, and repeating the option adds more ids
        // under the same type.
        Long id = new Long(param.trim());
        idsToExport.get(Type.APPLICATION).add(id);
      }
    }));

    options.add(new Option('c', "content", false, "Export content objects (community, knowledge center, folder and document) from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
      @Override
      public void set(String param) {
        Long id = new Long(param.trim());
        idsToExport.get(Type.CONTENT).add(id);
      }
    }));

    options.add(new Option('g', "group", false, "Export group from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
      @Override
      public void set(String param) {
        Long id = new Long(param.trim());
        idsToExport.get(Type.GROUP).add(id);
      }
    }));

    options.add(new Option('t', "groupType", false, "Export group type from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
      @Override
      public void set(String param) {
        Long id = new Long(param.trim());
        idsToExport.get(Type.GROUP_TYPE).add(id);
      }
    }));

    options.add(new Option('e', "page", false, "Export page from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
      @Override
      public void set(String param) {
        Long id = new Long(param.trim());
        idsToExport.get(Type.PORTAL_PAGE).add(id);
      }
    }));

    // Rule ids are added under Type.CONTENT, the same type the -c option uses.
    options.add(new Option('r', "rule", false, "Export rule objects (rule folder, rule and constant) from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
      @Override
      public void set(String param) {
        Long id = new Long(param.trim());
        idsToExport.get(Type.CONTENT).add(id);
      }
    }));

    options.add(new Option('m', "processModel", false, "Export process model from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
      @Override
      public void set(String param) {
        Long id = new Long(param.trim());
        idsToExport.get(Type.PROCESS_MODEL).add(id);
      }
    }));

    options.add(new Option('z', "processModelFolder", false, "Export process model folder from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
      @Override
      public void set(String param) {
        Long id = new Long(param.trim());
        idsToExport.get(Type.PROCESS_MODEL_FOLDER).add(id);
      }
    }));

    options.add(new Option('y', "forum", false, "Export discussion forum from given id", Option.Arguments.REQUIRED, "id", new Option.Execute() {
      @Override
      public void set(String param) {
        Long id = new Long(param.trim());
        idsToExport.get(Type.FORUM).add(id);
      }
    }));


    // The returned list is the superclass's list with these ten options appended.
    return options;
  }
}
