// Stand-in for the suite: process design service (design.notes).
package com.torneno.suiteapi.process;

import com.torneno.services.ServiceManager;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;

public class ProcessDesignService {
  private final ServiceManager store = new ServiceManager();

  public String[] getCurrentNotePaths() {
    return store.getPaths("design.notes");
  }

  public void setCurrentNotePaths(String[] paths) throws PrivilegeException {
    store.setPaths("design.notes", paths);
  }
}
