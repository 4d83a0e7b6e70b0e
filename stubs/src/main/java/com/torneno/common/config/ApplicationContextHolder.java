// Stand-in for the suite: holds the Spring context set last.
package com.torneno.common.config;

import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public final class ApplicationContextHolder {
  private static ApplicationContext context;

  private ApplicationContextHolder() {}

  public static void setStaticApplicationContext(ApplicationContext applicationContext) {
    context = applicationContext;
  }

  public static ApplicationContext getContextCreateIfNeeded() {
    if (context == null) {
      context = new AnnotationConfigApplicationContext(AppianSpringConfig.class);
    }
    return context;
  }

  public static <T> T getBean(Class<T> type) {
    return getContextCreateIfNeeded().getBean(type);
  }
}
