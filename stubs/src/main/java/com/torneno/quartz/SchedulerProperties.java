// Stand-in for the suite: Quartz properties: the scheduler's name, a RAM job store and daemon threads.
package com.torneno.quartz;

import com.torneno.quartz.config.SchedulerConfigurationApi;
import com.torneno.rdbms.datasource.DataSourceConfig;

import java.util.Properties;

public final class SchedulerProperties {
  private SchedulerProperties() {}

  public static Properties getDefaultProperties(SchedulerConfigurationApi config, DataSourceConfig dataSourceConfig, String schedulerName) {
    Properties props = new Properties();
    props.setProperty("org.quartz.scheduler.instanceName", schedulerName);
    props.setProperty("org.quartz.scheduler.skipUpdateCheck", "true");
    props.setProperty("org.quartz.scheduler.makeSchedulerThreadDaemon", "true");
    props.setProperty("org.quartz.threadPool.makeThreadsDaemons", "true");
    props.setProperty("org.quartz.jobStore.class", "org.quartz.simpl.RAMJobStore");
    return props;
  }
}
