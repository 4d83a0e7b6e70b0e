/*
 * Command-line entry point for XML zip import. The first argument selects the program, which must
 * be "import", and the rest are parsed as options. Parsing runs the option callbacks, which fill
 * an XmlZipImportDriverCLIConfig and a quiet flag. Only after that are configurations loaded, the
 * application context created, the config turned into a driver and the transport run. Each failing
 * stage ends the process with its own exit status, and the summary and trace print only after a
 * transport that did not throw.
 */
package com.torneno.tools.ix;

import com.torneno.common.config.ApplicationContextHolder;
import com.torneno.ix.xml.XmlZipImportDriver;
import com.torneno.rdbms.config.DataConfiguration;
import com.torneno.rdbms.hb.DataSourceConfigHelper;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.cfg.ConfigurationLoader;
import com.torneno.suiteapi.common.cli.Option;
import com.torneno.suiteapi.common.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class IxCommandLineTool {

  static final String IMPORT_PROGRAM_NAME = "import";


  /**
   * Exit statuses by stage: 127 for option parsing, 125 for driver setup, 124 for an exception
   * during transport, and 123 when transport finished but some objects failed; normal completion
   * returns without calling System.exit.
   */
  private static final int ERROR_STATUS_ARGS_PARSE = 127;
  private static final int ERROR_STATUS_DRIVER_INIT = 125;
  private static final int ERROR_STATUS_IX_ERROR = 124;
  private static final int ERROR_STATUS_IX_NOT_ALL_TRANSPORTED = 123;




  public static void main(String[] args) {
    PrintStream stdout = System.out;
    PrintStream stderr = System.err;

    // Basic logging, errors only
    BasicConfigurator.configure();
    Logger.getRootLogger().setLevel(Level.ERROR);

    // args must hold at least the program name, which is removed so the option parser sees only
    // options; if nothing is left, -? is substituted to print usage.
    String programName = args[0];
    args = (String[]) ArrayUtils.remove(args, 0);
    //if no args then just give usage and we are done
    if (args.length == 0) {
      args = new String[] { "-?" };
    }

    // Option to silence the data source config warnings
    AtomicBoolean quiet = new AtomicBoolean(false);
    Option.Execute quietExec = new Option.Execute()  { @Override public void set() { quiet.set(true); } };
    Option quietOption = new Option('q', "quiet", false, "Silence warnings about Hibernate config", Option.Arguments.NONE, null, quietExec);

    // Parse the command line arguments
    XmlZipImportDriverCLIConfig ixDriverCliConfig =  getCLIConfigForDefaultDriver(programName);
    try {
      List<Option> options = new ArrayList<Option>();
      options.addAll(ixDriverCliConfig.getOptions());
      options.addAll(Option.getStandardOptions(programName, stdout));
      options.add(quietOption);
      Option.execute(programName, args, options, stdout);
    } catch (Option.TerminateOptionsException e) {
      return;
    } catch (Exception e) {
      e.printStackTrace(stderr);
      System.exit(ERROR_STATUS_ARGS_PARSE);
      return;
    }


    //Argument Parsing passed and no -help option was passed.
    //Now we need to do some initialization before running drivers


    // Load configurations and create the application context
    ConfigurationLoader.initializeConfigurations();
    // Configuration and the application context are set up only after parsing succeeds, so help
    // and bad arguments skip this work; the data source check and driver creation below depend on
    // it.
    ApplicationContextHolder.getContextCreateIfNeeded();

    //optionally check data source configs.
    if (!quiet.get()) {
      try {
        checkDataSourcesMissingConfig();
      } catch (Exception e) {
        // Missing data source configuration is only a warning, and the import still proceeds.
        stderr.println("WARNING: " + e.getLocalizedMessage());
      }
    }

    XmlZipImportDriver driver;
    // Initialize the driver using command line args
    try {
      driver = ixDriverCliConfig.configure();
    } catch (Exception e) {
      e.printStackTrace(stderr);
      System.exit(ERROR_STATUS_DRIVER_INIT);
      return;
    }

    // Perform the transport operation
    try {
      driver.runTransport();
    } catch (Exception e) {
      e.printStackTrace(stderr);
      System.exit(ERROR_STATUS_IX_ERROR);
      return;
    }

    // Use the service context's locale, or the default locale if it has none
    Locale locale = ixDriverCliConfig.getServiceContext().getLocale();
    if (locale == null) locale = Locale.getDefault();

    stdout.println();
    stdout.println("**************** SUMMARY ****************");
    driver.outputTransportSummary(locale, stdout);
    driver.outputTransportTrace(locale, true, stdout);

    // Any failed entry after a complete run gives status 123, even though the summary has already
    // been printed.
    if (driver.getFailed().size() > 0) {
      System.exit(ERROR_STATUS_IX_NOT_ALL_TRANSPORTED);
    }
  }

  /**
   * Collects the properties file name of every data source key whose properties file URL resolves
   * to null, then throws one exception listing all of them; for example, two such keys give one
   * error naming both files.
   */
  private static void checkDataSourcesMissingConfig() throws AppianException {
    DataConfiguration config = ConfigurationFactory.getConfiguration(DataConfiguration.class);

    List<String> missing = new LinkedList<String>();
    for (String ds : config.getAllDataSourceKeys()) {
      if (DataSourceConfigHelper.getPropertiesFileUrl(ds) == null) {
        missing.add(DataSourceConfigHelper.getPropertiesFileName(ds));
      }
    }

    if (missing.size() > 0) {
      throw new AppianException(ErrorCode.IX_CMDLINE_NOHIB, new Object[] { missing });
    }
  }

  private static XmlZipImportDriverCLIConfig getCLIConfigForDefaultDriver(String programName) {
    if (IMPORT_PROGRAM_NAME.equals(programName)) {
      return new XmlZipImportDriverCLIConfig();
    }
    throw new IllegalArgumentException("Invalid program name: " + programName);
  }

}
