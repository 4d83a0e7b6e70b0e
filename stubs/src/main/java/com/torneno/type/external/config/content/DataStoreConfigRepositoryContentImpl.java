// Stand-in for the suite: data stores kept as CONTENT objects with the fields draft, version and published.
package com.torneno.type.external.config.content;

import com.torneno.ix.Type;
import com.torneno.services.ServiceManager;
import com.torneno.suiteapi.common.Provider;
import com.torneno.suiteapi.content.ContentService;
import com.torneno.suiteapi.type.TypeService;
import com.torneno.type.external.config.DataStoreConfigRepository;
import com.torneno.type.model.DatatypeModelRepository;

import java.util.Properties;

public class DataStoreConfigRepositoryContentImpl implements DataStoreConfigRepository {
  private final ServiceManager store = new ServiceManager();

  public DataStoreConfigRepositoryContentImpl(ContentService cs, TypeService ts, Provider<DatatypeModelRepository> models) {
  }

  @Override
  public Draft getDraft(Long id) {
    String config = store.load().getProperty(Type.CONTENT + "." + id + ".draft");
    if (config == null) {
      throw new IllegalArgumentException("No data store draft with id " + id);
    }
    return new Draft(id, config);
  }

  @Override
  public void createVersion(Draft draft, boolean publish) {
    Properties props = store.load();
    String prefix = Type.CONTENT + "." + draft.id() + ".";
    props.setProperty(prefix + "version", String.valueOf(Long.parseLong(props.getProperty(prefix + "version", "0")) + 1));
    if (publish) {
      props.setProperty(prefix + "published", draft.config());
    }
    store.save(props);
  }
}
