// Stand-in for the suite: data configuration; the data source keys of conf.data.datasources.
package com.torneno.rdbms.config;

import com.torneno.rdbms.datasource.DataSourceService;
import com.torneno.suiteapi.cfg.ConfigurationLoader;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class DataConfiguration {
  public List<String> getAllDataSourceKeys() {
    String keys = ConfigurationLoader.get("conf.data.datasources", "");
    return keys.isBlank() ? List.of() : Arrays.stream(keys.split(",")).map(String::trim).collect(Collectors.toList());
  }

  public List<String> getAllDataSourceKeys(DataSourceService service) {
    return getAllDataSourceKeys().stream().filter(service::canOpen).collect(Collectors.toList());
  }
}
