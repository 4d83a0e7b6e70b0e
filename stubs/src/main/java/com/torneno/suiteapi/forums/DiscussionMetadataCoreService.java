// Stand-in for the suite: discussion forum metadata service (forums.partitions).
package com.torneno.suiteapi.forums;

import com.torneno.services.ServiceManager;

public class DiscussionMetadataCoreService {
  public void changePartitionPaths(String oldPath, String newPath) {
    new ServiceManager().changePaths("forums.partitions", oldPath, newPath);
  }
}
