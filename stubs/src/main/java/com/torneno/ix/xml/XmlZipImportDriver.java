// Stand-in for the suite: IX package import; writes each <TYPE>/<id>.xml entry's fields into store.properties.
package com.torneno.ix.xml;

import com.torneno.ix.AbstractDriver;
import com.torneno.ix.Type;
import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class XmlZipImportDriver extends AbstractDriver<String> {
  private static final Pattern ENTRY = Pattern.compile("(\\w+)/(\\d+)\\.xml");

  public XmlZipImportDriver(ServiceManager serviceManager, ServiceContext serviceContext, String path) {
    super(serviceManager, serviceContext, path);
  }

  @Override
  public void runTransport() throws IOException {
    Properties store = serviceManager.load();
    try (ZipFile zip = new ZipFile(path)) {
      for (ZipEntry entry : Collections.list(zip.entries())) {
        if (entry.isDirectory()) {
          continue;
        }
        String name = entry.getName();
        Matcher matcher = ENTRY.matcher(name);
        try {
          if (!matcher.matches()) {
            throw new IllegalArgumentException("not a <TYPE>/<id>.xml entry");
          }
          String prefix = Type.valueOf(matcher.group(1)) + "." + matcher.group(2) + ".";
          Properties fields = new Properties();
          try (InputStream in = zip.getInputStream(entry)) {
            fields.loadFromXML(in);
          }
          fields.forEach((field, value) -> store.put(prefix + field, value));
          transported(name, fields.size() + " fields imported");
        } catch (IllegalArgumentException | IOException e) {
          failed(name, e.getMessage());
        }
      }
    }
    serviceManager.save(store);
  }
}
