// Stand-in for the suite: one IX diagnostic message at a level.
package com.torneno.ix.diagnostics;

public record Diagnostic(Level level, String message) {
  public enum Level { DEBUG, INFO, WARN, ERROR }

  @Override
  public String toString() {
    return level + ": " + message;
  }
}
