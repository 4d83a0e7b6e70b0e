// Stand-in for the suite: icon service that has no icons.
package com.torneno.record.sources.icons;

public class NoOpConnectedSystemIconService implements ConnectedSystemIconService {
}
