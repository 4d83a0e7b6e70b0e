/*
 * Blocks until the servers are reachable, initializing the default cache first. ChangePaths calls
 * await before using any service, and main runs it on its own after setting up logging.
 */
package com.torneno.tools;

import com.torneno.common.config.CacheConfigLoader;
import com.torneno.common.logging.ConfigureLog4j;
import com.torneno.suiteapi.common.ServiceLocator;

import org.apache.log4j.BasicConfigurator;

public class WaitForServers {
  public void await() {
    System.out.println("Initializing default cache.");
    CacheConfigLoader.initializeDefaultCache();
    System.out.println("Waiting for servers to be up...");
    ServiceLocator.waitForServers();
    System.out.println("... done.");
  }
  
  public static void main(String[] args) {
    try {
      // Any failure while configuring log4j, including an Error, falls back to basic console
      // configuration so that await still runs.
      new ConfigureLog4j().initialize();
    } catch (Throwable t) {
      BasicConfigurator.configure();
    }
    new WaitForServers().await();
  }
}
