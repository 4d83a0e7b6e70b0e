// Stand-in for the suite: security context helper; the stand-in always runs as the administrator.
package com.torneno.security.auth;

public final class SpringSecurityContextHelper {
  private SpringSecurityContextHelper() {}

  public static void setAdminSpringSecurityContextLazy() {
  }
}
