/*
 * Republishes DataStores from the command line. It sets up error-level logging, loads
 * configurations, and starts a Spring context published through the static holder. It then works
 * as the administrator service context: for each UUID argument, in the order given, it looks up
 * the local id, loads that DataStore's draft and creates a version from it. The process always
 * ends with exit status 0 unless an exception escapes main.
 */
package com.torneno.tools.ix;

import com.torneno.common.config.AppianSpringConfig;
import com.torneno.common.config.ApplicationContextHolder;
import com.torneno.common.xml.JaxbSpringConfig;
import com.torneno.connectedenvironments.ConnectedEnvironmentsServiceProviderSpringConfig;
import com.torneno.connectedenvironments.queryperformancemonitoring.QPMConnEnvSpringConfig;
import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.cfg.ConfigurationLoader;
import com.torneno.suiteapi.common.Provider;
import com.torneno.suiteapi.common.ServiceLocator;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.type.external.config.DataStoreConfigRepository;
import com.torneno.type.external.config.content.DataStoreConfigRepositoryContentImpl;
import com.torneno.type.model.DatatypeModelRepository;
import com.torneno.type.model.DatatypeModelRepositoryProviderImpl;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Republishes DataStores from their existing drafts. Each argument is the UUID of a DataStore to publish.
 *
 * Usage: PublishDataStoreTool &lt;uuid&gt; [&lt;uuid&gt; ...]
 */
public final class PublishDataStoreTool {

  private PublishDataStoreTool() { }

  @SuppressWarnings("unchecked")
  public static void main(String[] args) throws Exception {
    // Missing arguments only print a hint; execution goes on, the loop below does nothing, and the
    // tool still exits with 0.
    if (args.length == 0) {
      System.out.println("Please specify UUID of DataStores to publish.");
    }

    BasicConfigurator.configure();

    Logger.getRootLogger().setLevel(Level.ERROR);
    ConfigurationLoader.initializeConfigurations();
    AnnotationConfigApplicationContext applicationContext = new AnnotationConfigApplicationContext(AppianSpringConfig.class,
        ConnectedEnvironmentsServiceProviderSpringConfig.class, JaxbSpringConfig.class, QPMConnEnvSpringConfig.class);
    // The context is set before the service lookups below.
    ApplicationContextHolder.setStaticApplicationContext(applicationContext);

    ServiceContext sc = ServiceLocator.getAdministratorServiceContext();
    ContentService cs = ServiceLocator.getContentService(sc);
    TypeService ts = ServiceLocator.getTypeService(sc);
    // A raw cast makes the provider fit the generic Provider type that the repository constructor
    // takes.
    Provider<DatatypeModelRepository> dtmRepo = (Provider) new DatatypeModelRepositoryProviderImpl(sc);
    DataStoreConfigRepository dataStoreRepo = new DataStoreConfigRepositoryContentImpl(cs, ts, dtmRepo);

    for (String uuid : args) {
      Long id = cs.getIdByUuid(uuid);
      System.out.printf("Publishing datastore uuid: %s with local id: %s%n", uuid, id);
      // A failure here escapes main, so the remaining UUIDs are not processed.
      dataStoreRepo.createVersion(dataStoreRepo.getDraft(id), true);
    }

    System.exit(0);
  }

}
