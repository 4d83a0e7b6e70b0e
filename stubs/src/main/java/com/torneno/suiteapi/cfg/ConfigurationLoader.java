// Stand-in for the suite: loads custom.properties from the suite home (system property suite.home).
package com.torneno.suiteapi.cfg;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class ConfigurationLoader {
  private static final Properties CONFIG = new Properties();

  private ConfigurationLoader() {}

  public static void initializeConfigurations() {
    CONFIG.clear();
    File file = home("custom.properties");
    if (file.exists()) {
      CONFIG.putAll(load(file));
    }
  }

  public static String get(String key, String defaultValue) {
    return CONFIG.getProperty(key, defaultValue);
  }

  public static File home(String name) {
    return new File(System.getProperty("suite.home", "."), name);
  }

  public static Properties load(File file) {
    Properties props = new Properties();
    try (Reader in = new FileReader(file, StandardCharsets.UTF_8)) {
      props.load(in);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return props;
  }
}
