/*
 * Starts WaitForServers in a child JVM with log4j.properties deleted and store.properties renamed
 * away. It checks that the tool keeps waiting, then restores the store and expects the tool to
 * finish with status 0 and print its done line.
 */
package com.torneno.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class WaitForServersTest {

  @Test
  void waitsUntilTheServersAreUpAndRunsWithoutLog4jProperties() throws Exception {
    SuiteHome home = new SuiteHome();
    Files.delete(home.dir.resolve("log4j.properties"));
    // Moving the store away keeps the tool waiting. Moving it back later is what lets the tool
    // end.
    Path store = Files.move(home.dir.resolve("store.properties"), home.dir.resolve("store.later"));

    Process process = home.start(WaitForServers.class);
    // Polls for up to 30 seconds, in 100 ms steps, until the waiting message appears. It then
    // sleeps another 1.5 seconds so the liveness check shows the tool did not end on its own.
    for (int i = 0; i < 300 && !home.output().contains("Waiting for servers to be up..."); i++) {
      Thread.sleep(100);
    }
    Thread.sleep(1500);
    assertTrue(process.isAlive(), home.output());

    Files.move(store, home.dir.resolve("store.properties"));
    assertTrue(process.waitFor(30, TimeUnit.SECONDS));
    assertEquals(0, process.exitValue());
    assertTrue(home.output().contains("... done."), home.output());
  }
}
