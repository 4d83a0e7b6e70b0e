// Stand-in for the suite: security context; runs an action as the administrator.
package com.torneno.security.auth;

import java.util.function.Supplier;

public class SpringSecurityContext {
  public <T> T runAsAdmin(Supplier<T> action) {
    return action.get();
  }
}
