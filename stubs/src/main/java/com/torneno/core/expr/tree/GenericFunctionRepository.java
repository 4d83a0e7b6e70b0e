// Stand-in for the suite: expression function repository; keeps what it is given.
package com.torneno.core.expr.tree;

import com.torneno.core.expr.Evaluable;
import com.torneno.core.expr.Id;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GenericFunctionRepository {
  private final Map<Id, Evaluable> functions = new HashMap<>();
  private final Map<Id, Supplier<Evaluable>> specialFunctions = new HashMap<>();

  public void register(Id id, Evaluable function) {
    functions.put(id, function);
  }

  public void registerSpecialFunction(Id id, Supplier<Evaluable> factory) {
    specialFunctions.put(id, factory);
  }
}
