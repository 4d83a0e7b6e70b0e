package com.torneno.tools.ix;

import com.torneno.common.config.AppianSpringConfig;
import com.torneno.common.config.ApplicationContextHolder;
import com.torneno.common.config.ServiceManagerSpringConfig;
import com.torneno.common.xml.JaxbSpringConfig;
import com.torneno.connectedenvironments.ConnectedEnvironmentsServiceProviderSpringConfig;
import com.torneno.connectedenvironments.queryperformancemonitoring.QPMConnEnvSpringConfig;
import com.torneno.connectedsystems.ConnectedSystemsSpringConfig;
import com.torneno.connectedsystems.contracts.ConnectedSystemTemplateDataExpressionWriter;
import com.torneno.connectedsystems.http.converter.OutboundIntegrationExpressionWriter;
import com.torneno.connectedsystems.http.ix.OutboundIntegrationContentHaulHelper;
import com.torneno.connectedsystems.http.ix.OutboundIntegrationIcfPropertyGenerator;
import com.torneno.connectedsystems.migration.ConnectedSystemsMigrationsSpringConfig;
import com.torneno.content.ContentServiceEventBroadcaster;
import com.torneno.content.NoopEventBroadcaster;
import com.torneno.core.expr.Evaluable;
import com.torneno.core.expr.Id;
import com.torneno.core.expr.fn.Function;
import com.torneno.core.expr.portable.environment.EvaluationEnvironment;
import com.torneno.core.expr.tree.GenericFunctionRepository;
import com.torneno.decisiondesigner.DecisionExpressionConverter;
import com.torneno.decisiondesigner.DecisionSpringConfig;
import com.torneno.decisiondesigner.DecisionUserReferenceTransformer;
import com.torneno.decisiondesigner.functions.CacheDecision;
import com.torneno.decisiondesigner.ix.DecisionContentHaulHelper;
import com.torneno.encryption.InternalEncryptionService;
import com.torneno.ix.AbstractDriver;
import com.torneno.ix.ImportFacade;
import com.torneno.ix.binding.BinderFacade;
import com.torneno.ix.data.ContentHaulHelperFactory;
import com.torneno.ix.xml.XmlZipImportDriver;
import com.torneno.rdbms.config.DataConfiguration;
import com.torneno.rdbms.datasource.DataSourceDescriptor;
import com.torneno.rdbms.datasource.DataSourceType;
import com.torneno.rdbms.datasource.ThreadLocalPendingDataSourceProvider;
import com.torneno.rdbms.hb.DataSourceConfigHelper;
import com.torneno.record.ReplicaSchedulerSpringConfig;
import com.torneno.record.persist.PersistRecordsSpringConfig;
import com.torneno.record.sources.icons.ConnectedSystemIconService;
import com.torneno.record.sources.icons.NoOpConnectedSystemIconService;
import com.torneno.record.userFilters.UserFiltersSpringConfig;
import com.torneno.recordtypedesigner.RecordTypeDesignerSpringConfig;
import com.torneno.rules.decisions.Decision;
import com.torneno.rules.integrations.OutboundIntegration;
import com.torneno.services.spring.ServiceContextProvider;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.cfg.ConfigurationLoader;
import com.torneno.suiteapi.common.cli.Option;
import com.torneno.suiteapi.common.exceptions.AppianException;
import com.torneno.suiteapi.common.exceptions.ErrorCode;
import com.torneno.suiteapi.encryption.EncryptionService;
import com.torneno.suiteapi.personalization.UserService;
import com.torneno.suiteapi.type.TypeService;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.PrintStream;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang.ArrayUtils;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.support.StaticApplicationContext;

/**
 * Command line entry point that imports an IX package through XmlZipImportDriver. The exit status
 * tells which stage stopped the run.
 */
public final class IxCommandLineTool {

  public static final String IMPORT_PROGRAM_NAME = "import";

  /**
   * Exit statuses: 127 when argument parsing throws, 125 when the driver cannot be configured, 124
   * when the transport throws, 123 when the transport finishes with at least one failed item, and
   * 0 when nothing failed.
   */
  private static final int ERROR_STATUS_ARGS_PARSE = 127;
  private static final int ERROR_STATUS_DRIVER_INIT = 125;
  private static final int ERROR_STATUS_IX_ERROR = 124;
  private static final int ERROR_STATUS_IX_NOT_ALL_TRANSPORTED = 123;
  private static final int ERROR_STATUS_IX_SUCCESS = 0;

  /**
   * All tool output goes through these two streams rather than through the logger.
   */
  private static PrintStream stdout = System.out;
  private static PrintStream stderr = System.err;

  /**
   * The only data source key known to the fallback provider in the static context.
   */
  private static final String CI_SITE_BUSINESS_DATASOURCE_KEY = "jdbc/AppianAnywhere";

  private IxCommandLineTool() {
  }

  /**
   * There are three levels of resources that can be accessed from the command line, configuration settings, class loading,
   * and class initialization. If you are adding a new command line tool, make sure you are not initializing and loading large
   * hierarchies of classes that you don't really need to at this low level.
   *
   * The steps are: 1. Load all your configurations. This should be done before classloading / class initialization. 2.
   * Initialize classloading you can just try to load any object e.g. EvaluationEnvironment.getTypeResolverImpl() 3.
   * Initialize the IX environment with functions required and special HaulHelpers
   */
  @SuppressFBWarnings(value = { "INFORMATION_EXPOSURE_THROUGH_AN_ERROR_MESSAGE", "CRLF_INJECTION_LOGS" })
  public static void main(String[] args) {

    // BouncyCastle needed to prevent exceptions as encryption service is used in this scenario
    Security.addProvider(new BouncyCastleProvider());

    // Must run before option parsing and driver setup, since it installs the application context
    // they read through ApplicationContextHolder. It comes after the BouncyCastle provider is
    // added because encryption services are built here.
    loadConfigurationAndRegisterHelper();

    // Minimum Log4J configuration in order to see error
    // This can be removed if the information is to be logged rather than output
    BasicConfigurator.configure(); // Setup basic default configuration
    // Only ERROR and above reach the console, so the summary printed later is not mixed with
    // routine logging.
    Logger.getRootLogger().setLevel(Level.ERROR);

    // Get program name
    String programName = args[0];
    // The first argument selects the program. Only the remaining arguments are handed to option
    // parsing.
    args = (String[]) ArrayUtils.remove(args, 0);

    // With no arguments, -? is passed so the usage is shown
    if (args.length == 0) {
      args = new String[] { "-?" };
    }

    // Determines if warning is logged about Hibernate configuration
    final AtomicBoolean quiet = new AtomicBoolean(false);
    // The callback runs while the options are parsed, so quiet is read only after Option.execute
    // returns.
    final Option.Execute quietExec = new Option.Execute() {
      @Override
      public void set() {
        quiet.set(true);
      }
    };
    final Option quietOption = new Option('q', "quiet", false, "Silence warnings about Hibernate config", Option.Arguments.NONE, null, quietExec);

    // Setup the configuration based on the driver implementation we want to execute
    final XmlZipImportDriverCLIConfig ixDriverCliConfig = getCLIConfigForDefaultDriver(programName);

    // Process the arguments
    try {
      // Options are listed in this order: driver options, then standard options, then quiet.
      List<Option> options = createOptionsList(programName, quietOption, ixDriverCliConfig);
      Option.execute(programName, args, options, stdout);
    } catch (Option.TerminateOptionsException e) {
      // Option processing asked to stop without an error, so main ends without an explicit exit
      // status.
      return;
    } catch (Exception e) {
      e.printStackTrace(stderr);
      System.exit(ERROR_STATUS_ARGS_PARSE);
      return;
    }

    // Reached only after parsing succeeds, so a usage request or a parse failure never changes the
    // rule repository.
    EvaluationEnvironment.getRuleRepository().enableOverrideCaching(true);

    if (!quiet.get()) {
      try {
        // A missing data source config only prints a warning, and the import still runs.
        checkDataSourcesMissingConfig();
      } catch (Exception e) {
        stderr.println("WARNING: " + e.getLocalizedMessage());
      }
    }

    // Initialize the driver
    XmlZipImportDriver driver;
    try {
      // The driver is built only after the parsed options have been applied to ixDriverCliConfig.
      driver = ixDriverCliConfig.configure();
    } catch (Exception e) {
      e.printStackTrace(stderr);
      System.exit(ERROR_STATUS_DRIVER_INIT);
      return;
    }

    // Start the import
    try {
      ImportFacade.IMPORT_CHECK_LOG.debug("Thread: " + Thread.currentThread().getId() + ", Import of " + programName + " via IxCommandLineTool");

      // Any exception from the transport ends the run with status 124, and no summary is printed.
      driver.runTransport();
    } catch (Exception e) {
      e.printStackTrace(stderr);
      System.exit(ERROR_STATUS_IX_ERROR);
      return;
    }

    // Get the locale
    Locale locale = ixDriverCliConfig.getServiceContext().getLocale();

    // Print output
    outputSummaryAndTrace(locale, driver);

    // Check result
    if (driver.getFailed().size() > 0) {
      // A partly failed import still prints its summary before exiting with 123.
      System.exit(ERROR_STATUS_IX_NOT_ALL_TRANSPORTED);
    } else {
      System.exit(ERROR_STATUS_IX_SUCCESS);
    }
  }

  /*
   * Loads the configuration to be used / checked to perform validity checking on the ix package being imported
   */
  private static void loadConfigurationAndRegisterHelper() {
    ConfigurationLoader.initializeConfigurations();

    // Serves bean lookups only while the annotation context is being built. The event broadcaster
    // and icon service are no-op versions. Every other requested type gets a data source provider
    // that knows a single descriptor.
    StaticApplicationContext staticCtx = new StaticApplicationContext() {
      @Override
      public <T> T getBean(Class<T> requiredType) throws BeansException {
        if (requiredType.equals(ContentServiceEventBroadcaster.class)) {
          return (T) new NoopEventBroadcaster();
        } else if (requiredType.equals(ConnectedSystemIconService.class)) {
          return (T) new NoOpConnectedSystemIconService();
        } else {
          // Return a data source provider that only knows the CI site business data source, since there is no
          // Hibernate config in this environment
          return (T) new ThreadLocalPendingDataSourceProvider(null, null, null) {
            @Override
            public List<DataSourceDescriptor> getDescriptors() {
              // The same key is used for both descriptor fields, and the type is TOMCAT.
              return Collections.singletonList(new DataSourceDescriptor(CI_SITE_BUSINESS_DATASOURCE_KEY, CI_SITE_BUSINESS_DATASOURCE_KEY, DataSourceType.TOMCAT));
            }
          };
        }
      }
    };

    // Installed before the annotation context is built, so lookups through
    // ApplicationContextHolder during that build are answered by staticCtx.
    ApplicationContextHolder.setStaticApplicationContext(staticCtx);

    // Load the spring beans from the necessary Spring Configurations
    ApplicationContext context = new AnnotationConfigApplicationContext(AppianSpringConfig.class, ConnectedEnvironmentsServiceProviderSpringConfig.class,
        ConnectedSystemsSpringConfig.class, ConnectedSystemsMigrationsSpringConfig.class, JaxbSpringConfig.class, PersistRecordsSpringConfig.class,
        QPMConnEnvSpringConfig.class, RecordTypeDesignerSpringConfig.class, ReplicaSchedulerSpringConfig.class, ServiceManagerSpringConfig.class,
        UserFiltersSpringConfig.class, IxReplicaSchedulerSpringConfig.class);

    // Replaces staticCtx. The helper registrations below resolve their beans from this full
    // context, so they must run after this line.
    ApplicationContextHolder.setStaticApplicationContext(context);
    registerIntegrationHaulHelper();
    registerDecisionHaulHelperAndFunctions();
  }

  /**
   * Registers the haul helper for OutboundIntegration, built from the encryption services and the template data
   * expression writer of the Spring context.
   */
  @SuppressWarnings("unchecked")
  private static void registerIntegrationHaulHelper() {
    InternalEncryptionService es = ApplicationContextHolder.getBean(InternalEncryptionService.class);
    EncryptionService usernameEncryptionService = ApplicationContextHolder.getBean(EncryptionService.class);
    ConnectedSystemTemplateDataExpressionWriter ctdew = ApplicationContextHolder
        .getBean(ConnectedSystemTemplateDataExpressionWriter.class);
    OutboundIntegrationExpressionWriter oiew = new OutboundIntegrationExpressionWriter(ctdew);
    OutboundIntegrationIcfPropertyGenerator icfPropertyGenerator = new OutboundIntegrationIcfPropertyGenerator(es, usernameEncryptionService);

    // Every OutboundIntegration haul helper shares the same oiew and icfPropertyGenerator
    // instances.
    ContentHaulHelperFactory.register(OutboundIntegration.class,
        (c, contentHaul) -> new OutboundIntegrationContentHaulHelper((OutboundIntegration) c, contentHaul, oiew, icfPropertyGenerator));
  }

  /**
   * Registers the haul helper for Decision and the functions required for ix. Only the decision definition
   * dependencies are created, not the full Spring config.
   */
  @SuppressWarnings("unchecked")
  private static void registerDecisionHaulHelperAndFunctions() {
    // Its methods are called directly, so the objects they return are not managed by Spring.
    DecisionSpringConfig decisionSpringConfig = new DecisionSpringConfig();

    TypeService typeService = ApplicationContextHolder.getBean(TypeService.class);
    ServiceContextProvider serviceContextProvider = ApplicationContextHolder.getBean(ServiceContextProvider.class);
    UserService userService = ApplicationContextHolder.getBean(UserService.class);

    DecisionExpressionConverter decisionDefinitionConverter = decisionSpringConfig.decisionDefinitionConverter(typeService, serviceContextProvider,
        new BinderFacade(serviceContextProvider), userService);

    DecisionUserReferenceTransformer decisionUserReferenceTransformer = decisionSpringConfig.decisionUserReferenceTransformer(decisionDefinitionConverter);

    ContentHaulHelperFactory.register(Decision.class, (c, contentHaul) -> new DecisionContentHaulHelper((Decision) c, contentHaul, decisionUserReferenceTransformer));

    // register functions required for ix
    final GenericFunctionRepository functionRepository = (GenericFunctionRepository) EvaluationEnvironment.getFunctionRepository();
    for (Map.Entry<Id, Function> entry : decisionSpringConfig.getIxRequiredFunctions().entrySet()) {
      // Each required function must also be an Evaluable, or this cast throws ClassCastException.
      functionRepository.register(entry.getKey(), (Evaluable) entry.getValue());
    }
    // CacheDecision is registered through its special factory rather than as a plain function.
    functionRepository.registerSpecialFunction(CacheDecision.FN_ID, CacheDecision.getSpecialFactory());
  }

  /*
   * Creates a list of all of the Options that this driver supports.
   */
  private static List<Option> createOptionsList(String programName, Option quietOption, XmlZipImportDriverCLIConfig ixDriverCliConfig) {
    List<Option> options = new ArrayList<Option>();

    // Setup options
    options.addAll(ixDriverCliConfig.getOptions());
    // Built with programName and stdout, so the usage text names this program and prints to
    // stdout.
    options.addAll(Option.getStandardOptions(programName, stdout));
    options.add(quietOption);

    return options;
  }

  /**
   * Throws IX_CMDLINE_NOHIB listing the properties file name of every data source key that has no
   * properties file URL. It returns normally when every key has one or when there are no keys.
   */
  private static void checkDataSourcesMissingConfig() throws AppianException {
    // Verify that all datasources have config files set
    DataConfiguration config = ConfigurationFactory.getConfiguration(DataConfiguration.class);
    List<String> missing = new LinkedList<String>();
    for (String source : config.getAllDataSourceKeys()) {
      if (DataSourceConfigHelper.getPropertiesFileUrl(source) == null) {
        missing.add(DataSourceConfigHelper.getPropertiesFileName(source));
      }
    }

    if (missing.size() > 0) {
      throw new AppianException(ErrorCode.IX_CMDLINE_NOHIB, new Object[] { missing });
    }
  }

  /*
   * For an AbstractDriver outputs the summary and the transport trace.
   */
  private static void outputSummaryAndTrace(Locale locale, AbstractDriver<?> driver) {
    // Falls back to the JVM default locale when the service context has none.
    if (locale == null) {
      locale = Locale.getDefault();
    }

    stdout.println();
    stdout.println("**************** SUMMARY ****************");
    driver.outputTransportSummary(locale, stdout);
    driver.outputTransportTrace(locale, true, stdout);
  }

  /*
   * Gets the default configuration for the XmlZipImportDriver that this class uses.
   */
  private static XmlZipImportDriverCLIConfig getCLIConfigForDefaultDriver(String programName) {
    // Only "import" is accepted. Any other name throws outside the try blocks in main, so the run
    // ends on the exception rather than on one of the status codes.
    if (IMPORT_PROGRAM_NAME.equals(programName)) {
      return new XmlZipImportDriverCLIConfig();
    } else {
      throw new IllegalArgumentException("Invalid program name: " + programName);
    }
  }
}
