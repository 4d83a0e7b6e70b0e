// Stand-in for the suite: data source Spring configuration.
package com.torneno.common.config;

import com.torneno.rdbms.datasource.DataSourceConfig;
import com.torneno.rdbms.datasource.DataSourceFactory;
import com.torneno.rdbms.datasource.DataSourceService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class DataSourceConfigSpringConfig {
  @Bean
  public DataSourceFactory dataSourceFactory() {
    return new DataSourceFactory();
  }

  @Bean
  public DataSourceService dataSourceService() {
    return new DataSourceService();
  }

  @Bean
  public DataSourceConfig dataSourceConfig() {
    return new DataSourceConfig(null, null, null);
  }
}
