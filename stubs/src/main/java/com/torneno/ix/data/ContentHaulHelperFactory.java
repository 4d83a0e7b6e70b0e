// Stand-in for the suite: registry of IX haul helper factories by content class.
package com.torneno.ix.data;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

public final class ContentHaulHelperFactory {
  private static final Map<Class<?>, BiFunction<Object, Object, ?>> FACTORIES = new HashMap<>();

  private ContentHaulHelperFactory() {}

  public static void register(Class<?> type, BiFunction<Object, Object, ?> factory) {
    FACTORIES.put(type, factory);
  }
}
