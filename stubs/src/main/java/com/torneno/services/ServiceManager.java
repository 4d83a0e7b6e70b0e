// Stand-in for the suite: the servers, whose data is store.properties in the suite home.
package com.torneno.services;

import com.torneno.suiteapi.cfg.ConfigurationLoader;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class ServiceManager {
  private final File file = ConfigurationLoader.home("store.properties");

  public Properties load() {
    return ConfigurationLoader.load(file);
  }

  public void save(Properties store) {
    try (Writer out = new FileWriter(file, StandardCharsets.UTF_8)) {
      store.store(out, null);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public String[] getPaths(String key) {
    String paths = load().getProperty(key, "");
    return paths.isEmpty() ? new String[0] : paths.split(",");
  }

  public void setPaths(String key, String[] paths) {
    Properties store = load();
    store.setProperty(key, String.join(",", paths));
    save(store);
  }

  public void changePaths(String key, String oldPath, String newPath) {
    String[] paths = getPaths(key);
    for (int i = 0; i < paths.length; i++) {
      if (paths[i].startsWith(oldPath)) {
        paths[i] = newPath + paths[i].substring(oldPath.length());
      }
    }
    setPaths(key, paths);
  }
}
