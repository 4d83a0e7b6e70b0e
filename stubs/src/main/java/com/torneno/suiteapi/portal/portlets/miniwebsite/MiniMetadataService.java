// Stand-in for the suite: mini website metadata service (mws.paths).
package com.torneno.suiteapi.portal.portlets.miniwebsite;

import com.torneno.services.ServiceManager;

public class MiniMetadataService {
  public void changeMwsPath(String oldPath, String newPath) {
    new ServiceManager().changePaths("mws.paths", oldPath, newPath);
  }
}
