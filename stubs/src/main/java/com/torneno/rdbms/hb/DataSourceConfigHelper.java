// Stand-in for the suite: reads a data source's Hibernate-style properties file from the suite home.
package com.torneno.rdbms.hb;

import com.torneno.rdbms.datasource.DataSourceConfig;
import com.torneno.suiteapi.cfg.ConfigurationLoader;
import com.torneno.suiteapi.encryption.EncryptionService;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Properties;

public final class DataSourceConfigHelper {
  private DataSourceConfigHelper() {}

  public static String getPropertiesFileName(String key) {
    return key.replace('/', '_') + ".hibernate.properties";
  }

  public static URL getPropertiesFileUrl(String key) {
    File file = ConfigurationLoader.home(getPropertiesFileName(key));
    try {
      return file.exists() ? file.toURI().toURL() : null;
    } catch (MalformedURLException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public static DataSourceConfig createDataSourceFromHibernateProperties(String key, EncryptionService encryptionService) {
    Properties props = ConfigurationLoader.load(ConfigurationLoader.home(getPropertiesFileName(key)));
    return new DataSourceConfig(props.getProperty("hibernate.connection.url"), props.getProperty("hibernate.connection.username"),
        props.getProperty("hibernate.connection.password"));
  }
}
