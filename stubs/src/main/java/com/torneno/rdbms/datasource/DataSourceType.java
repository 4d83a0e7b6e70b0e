// Stand-in for the suite: data source kinds.
package com.torneno.rdbms.datasource;

public enum DataSourceType {
  TOMCAT
}
