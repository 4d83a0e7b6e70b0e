// Stand-in for the suite: a service context; keeps its locale.
package com.torneno.services;

import java.util.Locale;

public class ServiceContext {
  private final Locale locale;

  public ServiceContext(Locale locale) {
    this.locale = locale;
  }

  public Locale getLocale() {
    return locale;
  }
}
