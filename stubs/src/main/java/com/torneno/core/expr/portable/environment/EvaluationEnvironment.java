// Stand-in for the suite: expression environment with its rule and function repositories.
package com.torneno.core.expr.portable.environment;

import com.torneno.core.expr.tree.GenericFunctionRepository;

public final class EvaluationEnvironment {
  private static final RuleRepository RULES = new RuleRepository();
  private static final GenericFunctionRepository FUNCTIONS = new GenericFunctionRepository();

  private EvaluationEnvironment() {}

  public static RuleRepository getRuleRepository() {
    return RULES;
  }

  public static GenericFunctionRepository getFunctionRepository() {
    return FUNCTIONS;
  }

  public static class RuleRepository {
    private boolean overrideCaching;

    public void enableOverrideCaching(boolean enabled) {
      overrideCaching = enabled;
    }
  }
}
