// Stand-in for the suite: record replica scheduler Spring configuration; the scheduler configurations and job factory.
package com.torneno.record;

import com.torneno.quartz.config.SchedulerConfigurationApi;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.quartz.SpringBeanJobFactory;

@Configuration
public class ReplicaSchedulerSpringConfig {
  @Bean
  public SchedulerConfigurationApi syncSchedulerConfig() {
    return new SchedulerConfigurationApi() { };
  }

  @Bean
  public SchedulerConfigurationApi incrementalSyncSchedulerConfig() {
    return new SchedulerConfigurationApi() { };
  }

  @Bean
  public SpringBeanJobFactory springBeanJobFactory() {
    return new SpringBeanJobFactory();
  }
}
