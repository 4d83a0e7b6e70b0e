/*
 * Supplies two Quartz scheduler factories for the record sync schedulers when running import from
 * the command line. Each bean method first binds every configured data source into an activated
 * JNDI context, running as admin, then builds a SchedulerFactoryBean that uses the shared Spring
 * job factory and default Quartz properties derived from its qualified scheduler configuration.
 * The two beans differ only in the configuration qualifier and the scheduler name, so any change
 * to one usually belongs in the other as well.
 */
package com.torneno.tools.ix;

import com.torneno.common.config.DataSourceConfigSpringConfig;
import com.torneno.jndi.BasicNamingContextBuilder;
import com.torneno.quartz.SchedulerProperties;
import com.torneno.quartz.config.SchedulerConfigurationApi;
import com.torneno.rdbms.config.DataConfiguration;
import com.torneno.rdbms.datasource.DataSourceConfig;
import com.torneno.rdbms.datasource.DataSourceFactory;
import com.torneno.rdbms.datasource.DataSourceService;
import com.torneno.rdbms.hb.DataSourceConfigHelper;
import com.torneno.security.auth.SpringSecurityContext;
import com.torneno.suite.cfg.ConfigurationFactory;
import com.torneno.suiteapi.encryption.EncryptionService;

import java.util.Properties;

import javax.naming.NamingException;
import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Primary;
import org.springframework.scheduling.quartz.SchedulerFactoryBean;
import org.springframework.scheduling.quartz.SpringBeanJobFactory;

@Configuration
@Import({ DataSourceConfigSpringConfig.class })
public class IxReplicaSchedulerSpringConfig {

  /*
   * These beans override `ReplicaSchedulerSpringConfig`'s beans of same name
   * They overrides `ReplicaSchedulerSpringConfig` by using the Spring annotation `@Primary`
   *
   * Before each scheduler is created, all datasources are registered in JNDI.
   */

  @Bean
  @Primary
  public SchedulerFactoryBean schedulerFactoryBean(
      DataSourceFactory dataSourceFactory,
      DataSourceService dataSourceService,
      EncryptionService encryptionService,
      SpringSecurityContext springSecurityContext,
      @Qualifier("syncSchedulerConfig") SchedulerConfigurationApi syncSchedulerConfig,
      DataSourceConfig dataSourceConfig,
      SpringBeanJobFactory springBeanJobFactory) {

    // The bindings are rebuilt inside the bean method, so they happen each time this bean is
    // created and before any Quartz properties are computed.
    registerDataSourcesInJndi(dataSourceFactory, dataSourceService, encryptionService, springSecurityContext);

    SchedulerFactoryBean schedulerFactory = new SchedulerFactoryBean();
    // SpringBeanJobFactory creates the job instances this scheduler runs, in place of Quartz's own
    // job factory.
    schedulerFactory.setJobFactory(springBeanJobFactory);

    // The scheduler name keeps this scheduler apart from the incremental one; both get their
    // properties from the same data source configuration.
    Properties schedulerConfigProperties = SchedulerProperties.getDefaultProperties(
        syncSchedulerConfig, dataSourceConfig, "RecordSyncScheduler");

    schedulerFactory.setQuartzProperties(schedulerConfigProperties);
    return schedulerFactory;
  }

  // Built in the same way as schedulerFactoryBean, but from the incremental sync configuration and
  // under its own scheduler name.
  @Bean
  @Primary
  public SchedulerFactoryBean incrementalSchedulerFactoryBean(
      DataSourceFactory dataSourceFactory,
      DataSourceService dataSourceService,
      EncryptionService encryptionService,
      SpringSecurityContext springSecurityContext,
      @Qualifier("incrementalSyncSchedulerConfig") SchedulerConfigurationApi incrementalSyncSchedulerConfig,
      DataSourceConfig dataSourceConfig,
      SpringBeanJobFactory springBeanJobFactory) {

    registerDataSourcesInJndi(dataSourceFactory, dataSourceService, encryptionService, springSecurityContext);

    SchedulerFactoryBean schedulerFactory = new SchedulerFactoryBean();
    schedulerFactory.setJobFactory(springBeanJobFactory);

    Properties schedulerConfigProperties = SchedulerProperties.getDefaultProperties(
        incrementalSyncSchedulerConfig, dataSourceConfig, "RecordIncrementalSyncScheduler");

    schedulerFactory.setQuartzProperties(schedulerConfigProperties);
    return schedulerFactory;
  }

  // Shared by both scheduler beans; the data source objects are created fresh on every call.
  private void registerDataSourcesInJndi(DataSourceFactory dataSourceFactory,
      DataSourceService dataSourceService,
      EncryptionService encryptionService,
      SpringSecurityContext springSecurityContext) {

    // The work runs as admin, and the lambda returns null only because runAsAdmin expects a value
    // back.
    springSecurityContext.runAsAdmin(() -> {
      DataConfiguration config = ConfigurationFactory.getConfiguration(DataConfiguration.class);
      BasicNamingContextBuilder namingContextBuilder = null;
      try {
        // A NamingException is rethrown unchecked, so a context that cannot be activated makes
        // bean creation fail.
        namingContextBuilder = BasicNamingContextBuilder.emptyActivatedContextBuilder();
      } catch (NamingException e) {
        throw new RuntimeException(e);
      }
      // Keys come from the configuration together with the data source service; with no keys the
      // context is still activated but left empty.
      Iterable<String> dataSourceKeys = config.getAllDataSourceKeys(dataSourceService);
      for (String source : dataSourceKeys) {
        DataSourceConfig dataSourceConfig = DataSourceConfigHelper.createDataSourceFromHibernateProperties(source, encryptionService);
        DataSource dataSource = dataSourceFactory.create(dataSourceConfig);
        // Each data source is bound under its own key, so JNDI names match the configured data
        // source keys exactly.
        namingContextBuilder.bind(source, dataSource);
      }
      return null;
    });
  }
}
