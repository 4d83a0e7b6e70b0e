// Stand-in for the suite: hands out configuration objects, which read the loaded configuration.
package com.torneno.suite.cfg;

public final class ConfigurationFactory {
  private ConfigurationFactory() {}

  public static <T> T getConfiguration(Class<T> type) {
    try {
      return type.getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException(e);
    }
  }
}
