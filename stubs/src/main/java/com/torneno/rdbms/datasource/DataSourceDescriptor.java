// Stand-in for the suite: describes a data source.
package com.torneno.rdbms.datasource;

public record DataSourceDescriptor(String key, String name, DataSourceType type) {
}
