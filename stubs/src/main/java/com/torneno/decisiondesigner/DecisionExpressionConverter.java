// Stand-in for the suite: decision expression converter.
package com.torneno.decisiondesigner;

public class DecisionExpressionConverter {
}
