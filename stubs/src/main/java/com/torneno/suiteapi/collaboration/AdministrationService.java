// Stand-in for the suite: collaboration administration service (collab.partitions).
package com.torneno.suiteapi.collaboration;

import com.torneno.services.ServiceManager;

public class AdministrationService {
  public void changePartitionPaths(String oldPath, String newPath) {
    new ServiceManager().changePaths("collab.partitions", oldPath, newPath);
  }
}
