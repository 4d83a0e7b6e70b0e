// Stand-in for the suite: connected system icon service.
package com.torneno.record.sources.icons;

public interface ConnectedSystemIconService {
}
