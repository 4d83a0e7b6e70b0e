// Stand-in for the suite: JNDI context builder; hands on to spring-test's SimpleNamingContextBuilder.
package com.torneno.jndi;

import javax.naming.NamingException;

import org.springframework.mock.jndi.SimpleNamingContextBuilder;

public final class BasicNamingContextBuilder {
  private final SimpleNamingContextBuilder builder;

  private BasicNamingContextBuilder(SimpleNamingContextBuilder builder) {
    this.builder = builder;
  }

  public static BasicNamingContextBuilder emptyActivatedContextBuilder() throws NamingException {
    return new BasicNamingContextBuilder(SimpleNamingContextBuilder.emptyActivatedContextBuilder());
  }

  public void bind(String name, Object value) {
    builder.bind(name, value);
  }
}
