// Stand-in for the suite: decision user reference transformer.
package com.torneno.decisiondesigner;

public class DecisionUserReferenceTransformer {
  public DecisionUserReferenceTransformer(DecisionExpressionConverter converter) {
  }
}
