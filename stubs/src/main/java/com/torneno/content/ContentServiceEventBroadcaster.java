// Stand-in for the suite: content event broadcaster.
package com.torneno.content;

public interface ContentServiceEventBroadcaster {
}
