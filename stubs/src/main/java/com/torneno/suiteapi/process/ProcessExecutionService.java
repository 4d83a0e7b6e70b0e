// Stand-in for the suite: process execution service (process.notes, process.archives).
package com.torneno.suiteapi.process;

import com.torneno.services.ServiceManager;
import com.torneno.suiteapi.common.exceptions.PrivilegeException;

public class ProcessExecutionService {
  private final ServiceManager store = new ServiceManager();

  public String[] getCurrentNotePaths() {
    return store.getPaths("process.notes");
  }

  public void setCurrentNotePaths(String[] paths) throws PrivilegeException {
    store.setPaths("process.notes", paths);
  }

  public String[] getArchivePaths() {
    return store.getPaths("process.archives");
  }

  public void setArchivePaths(String[] paths) throws PrivilegeException {
    store.setPaths("process.archives", paths);
  }
}
