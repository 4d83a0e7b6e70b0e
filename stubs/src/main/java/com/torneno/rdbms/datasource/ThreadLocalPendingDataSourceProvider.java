// Stand-in for the suite: provider of the data sources pending for a thread.
package com.torneno.rdbms.datasource;

import com.torneno.rdbms.config.DataConfiguration;
import com.torneno.suiteapi.encryption.EncryptionService;

import java.util.List;

public abstract class ThreadLocalPendingDataSourceProvider {
  protected ThreadLocalPendingDataSourceProvider(DataSourceService service, DataConfiguration configuration, EncryptionService encryptionService) {
  }

  public abstract List<DataSourceDescriptor> getDescriptors();
}
