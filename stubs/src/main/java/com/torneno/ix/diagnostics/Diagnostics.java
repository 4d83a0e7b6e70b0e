// Stand-in for the suite: keeps each item's IX diagnostics at or above the tracking level.
package com.torneno.ix.diagnostics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Diagnostics {
  private final Map<Object, List<Diagnostic>> byItem = new HashMap<>();
  private Diagnostic.Level trackingLevel = Diagnostic.Level.INFO;

  public void setTrackingLevel(Diagnostic.Level level) {
    trackingLevel = level;
  }

  public void add(Object item, Diagnostic diagnostic) {
    if (diagnostic.level().compareTo(trackingLevel) >= 0) {
      byItem.computeIfAbsent(item, k -> new ArrayList<>()).add(diagnostic);
    }
  }

  public List<Diagnostic> of(Object item) {
    return byItem.getOrDefault(item, List.of());
  }
}
