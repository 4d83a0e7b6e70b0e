// Stand-in for the suite: finds the servers (up once store.properties exists) and hands out their services.
package com.torneno.suiteapi.common;

import com.torneno.ag.ExtendedUserService;
import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceManager;
import com.torneno.suiteapi.cfg.ConfigurationLoader;
import com.torneno.suiteapi.collaboration.AdministrationService;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.forums.DiscussionMetadataCoreService;
import com.torneno.suiteapi.portal.portlets.miniwebsite.MiniMetadataService;
import com.torneno.suiteapi.process.ProcessDesignService;
import com.torneno.suiteapi.process.ProcessExecutionService;
import com.torneno.suiteapi.type.TypeService;

import java.util.Locale;

public final class ServiceLocator {
  private ServiceLocator() {}

  public static void waitForServers() {
    while (!ConfigurationLoader.home("store.properties").exists()) {
      try {
        Thread.sleep(1000);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  public static ServiceContext getAdministratorServiceContext() {
    return new ServiceContext(Locale.getDefault());
  }

  public static ServiceManager getServiceManager() {
    return new ServiceManager();
  }

  public static Object getService(ServiceContext sc, String name) {
    if ("personalization-extended-user-service".equals(name)) {
      return new ExtendedUserService();
    }
    throw new IllegalArgumentException("Unknown service: " + name);
  }

  public static MiniMetadataService getMiniMetadataService(ServiceContext sc) {
    return new MiniMetadataService();
  }

  public static AdministrationService getCollabAdministrationService(ServiceContext sc) {
    return new AdministrationService();
  }

  public static DiscussionMetadataCoreService getDiscussionMetadataCoreService(ServiceContext sc) {
    return new DiscussionMetadataCoreService();
  }

  public static ProcessExecutionService getProcessExecutionService(ServiceContext sc) {
    return new ProcessExecutionService();
  }

  public static ProcessDesignService getProcessDesignService(ServiceContext sc) {
    return new ProcessDesignService();
  }

  public static ContentService getContentService(ServiceContext sc) {
    return new ContentService();
  }

  public static TypeService getTypeService(ServiceContext sc) {
    return new TypeService();
  }
}
