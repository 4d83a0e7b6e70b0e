/*
 * Runs the ChangePaths tool in a child JVM on a fresh temporary home and reads store.properties
 * afterwards to check three things: which path properties each kind rewrites, how NOTES and
 * ARCHIVED match the source prefix, and what bad arguments do. Each test builds its own home, so
 * store changes carry over only between runs inside one test.
 */
package com.torneno.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.junit.jupiter.api.Test;

class ChangePathsTest {

  @Test
  void eachKindRewritesItsOwnPaths() throws Exception {
    SuiteHome home = new SuiteHome();
    // Maps each kind to the store keys it owns. NOTES owns two keys, so one NOTES run must rewrite
    // both.
    Map<String, List<String>> keysByKind = Map.of("MWS", List.of("mws.paths"), "COLLAB", List.of("collab.partitions"),
        "FORUMS", List.of("forums.partitions"), "NOTES", List.of("process.notes", "design.notes"), "ARCHIVED", List.of("process.archives"));
    // Grows across passes because the same home is reused. For example, after COLLAB runs, both
    // mws.paths and collab.partitions must show /data while the other keys are still untouched.
    Set<String> changed = new HashSet<>();

    for (String kind : List.of("MWS", "COLLAB", "FORUMS", "NOTES", "ARCHIVED")) {
      assertEquals(0, home.run(ChangePaths.class, kind, "/srv/suite", "/data"));
      assertTrue(home.output().contains("Finished"), home.output());
      changed.addAll(keysByKind.get(kind));
      Properties store = home.store();
      // Every key is checked on every pass. The regex matches only when both comma-separated
      // values start with /data/, so a key must match exactly when its kind has already run.
      keysByKind.values().stream().flatMap(List::stream).forEach(key ->
          assertEquals(changed.contains(key), store.getProperty(key).matches("/data/[^,]+,/data/[^,]+"), kind + ": " + key + "=" + store.getProperty(key)));
    }
  }

  @Test
  void notesAndArchivedTakePathsLiterallyAndOnlyAtTheStart() throws Exception {
    SuiteHome home = new SuiteHome();

    // The new path goes in literally, backslash included. The expected value keeps the rest of
    // each path after the replaced /srv/suite/notes prefix.
    assertEquals(0, home.run(ChangePaths.class, "NOTES", "/srv/suite/notes", "C:\\notes"));
    assertEquals("C:\\notes/exec1,C:\\notes/exec2", home.store().getProperty("process.notes"));
    // suite/archives occurs inside /srv/suite/archives but not at its start, so the value must
    // stay as it was.
    assertEquals(0, home.run(ChangePaths.class, "ARCHIVED", "suite/archives", "/data"));
    assertEquals("/srv/suite/archives/a1,/srv/suite/archives/a2", home.store().getProperty("process.archives"));
  }

  @Test
  void tooFewArgumentsOrAnUnknownKindPrintTheUsageAndChangeNothing() throws Exception {
    SuiteHome home = new SuiteHome();
    Properties before = home.store();

    // With only two arguments the tool still exits 0 and prints the usage, but it never reaches
    // Finished.
    assertEquals(0, home.run(ChangePaths.class, "MWS", "/srv/suite"));
    assertTrue(home.output().contains("ChangePaths <object> <src_path> <new_path>"), home.output());
    assertFalse(home.output().contains("Finished"));

    // An unknown kind also prints the usage, yet here Finished is printed too. The store must
    // equal the copy taken before both runs.
    assertEquals(0, home.run(ChangePaths.class, "PAGES", "/srv/suite", "/data"));
    assertTrue(home.output().contains("ChangePaths <object> <src_path> <new_path>"), home.output());
    assertTrue(home.output().contains("Finished"));
    assertEquals(before, home.store());
  }
}
