// Stand-in for the suite: command-line configuration whose configure() takes the administrator's service context.
package com.torneno.suiteapi.common.cli;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class ServiceContextCLIConfig implements Configurable {
  protected ServiceContext sc;

  @Override
  public Object configure() throws Exception {
    sc = ServiceLocator.getAdministratorServiceContext();
    return sc;
  }

  @Override
  public List<Option> getOptions() {
    return new ArrayList<>();
  }

  public ServiceContext getServiceContext() {
    return sc;
  }
}
