// Stand-in for the suite: data source factory; hands on to spring-jdbc (no connection is opened).
package com.torneno.rdbms.datasource;

import javax.sql.DataSource;

import org.springframework.jdbc.datasource.DriverManagerDataSource;

public class DataSourceFactory {
  public DataSource create(DataSourceConfig config) {
    return new DriverManagerDataSource(config.url(), config.username(), config.password());
  }
}
