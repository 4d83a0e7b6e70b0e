// Stand-in for the suite: an expression function.
package com.torneno.core.expr.fn;

public interface Function {
}
