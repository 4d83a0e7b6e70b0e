// Stand-in for the suite: IX transport driver; records each item (a package entry name) as transported or failed, and prints them.
package com.torneno.ix;

import com.torneno.ix.diagnostics.Diagnostic;
import com.torneno.ix.diagnostics.Diagnostics;
import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceManager;

import java.io.PrintStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public abstract class AbstractDriver<T> {
  protected final ServiceManager serviceManager;
  protected final ServiceContext serviceContext;
  protected final String path;
  private final LocalIdMap remaining = new LocalIdMap();
  private final Diagnostics diagnostics = new Diagnostics();
  private final Map<T, Boolean> outcomes = new LinkedHashMap<>();

  protected AbstractDriver(ServiceManager serviceManager, ServiceContext serviceContext, String path) {
    this.serviceManager = serviceManager;
    this.serviceContext = serviceContext;
    this.path = path;
  }

  public abstract void runTransport() throws Exception;

  public LocalIdMap getRemaining() {
    return remaining;
  }

  public Diagnostics getDiagnostics() {
    return diagnostics;
  }

  public List<T> getFailed() {
    return outcomes.keySet().stream().filter(item -> !outcomes.get(item)).collect(Collectors.toList());
  }

  protected void transported(T item, String message) {
    outcomes.put(item, true);
    diagnostics.add(item, new Diagnostic(Diagnostic.Level.DEBUG, message));
  }

  protected void failed(T item, String message) {
    outcomes.put(item, false);
    diagnostics.add(item, new Diagnostic(Diagnostic.Level.ERROR, message));
  }

  public void outputTransportSummary(Locale locale, PrintStream out) {
    Map<String, int[]> counts = new TreeMap<>();
    outcomes.forEach((item, ok) -> counts.computeIfAbsent(String.valueOf(item).split("/")[0], type -> new int[2])[ok ? 0 : 1]++);
    counts.forEach((type, count) -> out.println(String.format(locale, "%s: %d transported, %d failed", type, count[0], count[1])));
  }

  public void outputTransportTrace(Locale locale, boolean includeTransported, PrintStream out) {
    outcomes.forEach((item, ok) -> {
      if (ok && !includeTransported) {
        return;
      }
      out.println(item + ": " + (ok ? "transported" : "failed"));
      diagnostics.of(item).forEach(diagnostic -> out.println("  " + diagnostic));
    });
  }
}
