// Stand-in for the suite: IX haul helper for decisions.
package com.torneno.decisiondesigner.ix;

import com.torneno.decisiondesigner.DecisionUserReferenceTransformer;
import com.torneno.rules.decisions.Decision;

public class DecisionContentHaulHelper {
  public DecisionContentHaulHelper(Decision decision, Object contentHaul, DecisionUserReferenceTransformer transformer) {
  }
}
