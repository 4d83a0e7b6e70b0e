// Stand-in for the suite: password configuration; the complexity rules of custom.properties.
package com.torneno.ag.security;

import com.torneno.services.ServiceContext;
import com.torneno.suiteapi.cfg.ConfigurationLoader;

public class PasswordConfig {
  public PasswordVerifier createPasswordVerifier(ServiceContext sc) {
    return new PasswordVerifier(Integer.parseInt(ConfigurationLoader.get("conf.password.min.length", "0")),
        Integer.parseInt(ConfigurationLoader.get("conf.password.min.digits", "0")));
  }
}
