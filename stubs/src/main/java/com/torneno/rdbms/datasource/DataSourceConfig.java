// Stand-in for the suite: a data source's connection settings.
package com.torneno.rdbms.datasource;

public record DataSourceConfig(String url, String username, String password) {
}
