// Stand-in for the suite: service context factory.
package com.torneno.services;

import com.torneno.suiteapi.common.ServiceLocator;

public final class ServiceContextFactory {
  private ServiceContextFactory() {}

  public static ServiceContext getAdministratorServiceContext() {
    return ServiceLocator.getAdministratorServiceContext();
  }
}
