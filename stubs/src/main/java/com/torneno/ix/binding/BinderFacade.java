// Stand-in for the suite: IX binder facade.
package com.torneno.ix.binding;

import com.torneno.services.spring.ServiceContextProvider;

public class BinderFacade {
  public BinderFacade(ServiceContextProvider serviceContextProvider) {
  }
}
