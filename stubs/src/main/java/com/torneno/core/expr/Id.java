// Stand-in for the suite: an expression function id.
package com.torneno.core.expr;

public record Id(String name) {
}
