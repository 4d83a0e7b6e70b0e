// Stand-in for the suite: IX package export; writes a <TYPE>/<id>.xml entry for each remaining id from store.properties.
package com.torneno.ix.xml;

import com.torneno.ix.AbstractDriver;
import com.torneno.ix.Type;
import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceManager;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class XmlZipExportDriver extends AbstractDriver<String> {
  public XmlZipExportDriver(ServiceManager serviceManager, ServiceContext serviceContext, String path) {
    super(serviceManager, serviceContext, path);
  }

  @Override
  public void runTransport() throws IOException {
    Properties store = serviceManager.load();
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(path))) {
      for (Type type : Type.values()) {
        for (Long id : getRemaining().get(type)) {
          String name = type + "/" + id + ".xml";
          String prefix = type + "." + id + ".";
          Properties fields = new Properties();
          for (String key : store.stringPropertyNames()) {
            if (key.startsWith(prefix)) {
              fields.setProperty(key.substring(prefix.length()), store.getProperty(key));
            }
          }
          if (fields.isEmpty()) {
            failed(name, "no " + type + " object with id " + id);
            continue;
          }
          zip.putNextEntry(new ZipEntry(name));
          fields.storeToXML(zip, null);
          zip.closeEntry();
          transported(name, fields.size() + " fields exported");
        }
      }
    }
  }
}
