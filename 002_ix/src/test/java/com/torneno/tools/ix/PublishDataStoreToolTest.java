/*
 * Publishes a data store by its UUID in a child JVM. It then checks the store: the draft of
 * CONTENT 7 copied to published and the version set to 2.
 */
package com.torneno.tools.ix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torneno.tools.SuiteHome;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class PublishDataStoreToolTest {

  @Test
  void publishesTheDraftOfTheDataStore() throws Exception {
    SuiteHome home = new SuiteHome();
    String uuid = "0a1b2c3d-0000-4000-8000-000000000007";

    assertEquals(0, home.run(PublishDataStoreTool.class, uuid));
    // The tool reports the local id it resolved for the UUID, and 7 is the one expected here.
    assertTrue(home.output().contains("Publishing datastore uuid: " + uuid + " with local id: 7"), home.output());
    Properties store = home.store();
    assertEquals(store.getProperty("CONTENT.7.draft"), store.getProperty("CONTENT.7.published"));
    assertEquals("2", store.getProperty("CONTENT.7.version"));
  }
}
