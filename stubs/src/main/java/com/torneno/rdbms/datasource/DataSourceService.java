// Stand-in for the suite: data source service; a data source opens when its properties file exists.
package com.torneno.rdbms.datasource;

import com.torneno.rdbms.hb.DataSourceConfigHelper;

public class DataSourceService {
  public boolean canOpen(String key) {
    return DataSourceConfigHelper.getPropertiesFileUrl(key) != null;
  }
}
