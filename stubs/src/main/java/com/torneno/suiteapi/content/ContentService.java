// Stand-in for the suite: content service; finds a CONTENT object by its uuid field.
package com.torneno.suiteapi.content;

import com.torneno.ix.Type;
import com.torneno.services.ServiceManager;

import java.util.Properties;

public class ContentService {
  public Long getIdByUuid(String uuid) {
    Properties store = new ServiceManager().load();
    for (String key : store.stringPropertyNames()) {
      if (key.startsWith(Type.CONTENT + ".") && key.endsWith(".uuid") && uuid.equals(store.getProperty(key))) {
        return Long.valueOf(key.split("\\.")[1]);
      }
    }
    return null;
  }
}
