// Stand-in for the suite: log4j set-up from log4j.properties in the suite home.
package com.torneno.common.logging;

import com.torneno.suiteapi.cfg.ConfigurationLoader;

import java.io.File;
import java.io.FileNotFoundException;

import org.apache.log4j.PropertyConfigurator;

public class ConfigureLog4j {
  public void initialize() throws FileNotFoundException {
    File file = ConfigurationLoader.home("log4j.properties");
    if (!file.exists()) {
      throw new FileNotFoundException(file.getPath());
    }
    PropertyConfigurator.configure(file.getPath());
  }
}
