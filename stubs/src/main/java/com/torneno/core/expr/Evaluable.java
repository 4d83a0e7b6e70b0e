// Stand-in for the suite: an evaluable expression.
package com.torneno.core.expr;

public interface Evaluable {
}
