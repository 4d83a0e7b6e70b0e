// Stand-in for the suite: cache set-up; the stand-in servers keep no cache, so there is nothing to set up.
package com.torneno.common.config;

public final class CacheConfigLoader {
  private CacheConfigLoader() {}

  public static void initializeDefaultCache() {
  }
}
