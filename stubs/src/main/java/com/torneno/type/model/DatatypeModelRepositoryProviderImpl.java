// Stand-in for the suite: data type model repository provider.
package com.torneno.type.model;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.common.Provider;

public class DatatypeModelRepositoryProviderImpl implements Provider<DatatypeModelRepository> {
  public DatatypeModelRepositoryProviderImpl(ServiceContext sc) {
  }
}
