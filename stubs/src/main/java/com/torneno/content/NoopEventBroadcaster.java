// Stand-in for the suite: content event broadcaster that sends nothing.
package com.torneno.content;

public class NoopEventBroadcaster implements ContentServiceEventBroadcaster {
}
