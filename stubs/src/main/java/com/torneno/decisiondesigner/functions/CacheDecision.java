// Stand-in for the suite: the cached decision function.
package com.torneno.decisiondesigner.functions;

import com.torneno.core.expr.Evaluable;
import com.torneno.core.expr.Id;

import java.util.function.Supplier;

public class CacheDecision implements Evaluable {
  public static final Id FN_ID = new Id("cacheDecision");

  public static Supplier<Evaluable> getSpecialFactory() {
    return CacheDecision::new;
  }
}
