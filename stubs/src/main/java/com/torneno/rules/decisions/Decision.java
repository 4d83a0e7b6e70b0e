// Stand-in for the suite: a decision.
package com.torneno.rules.decisions;

public interface Decision {
}
