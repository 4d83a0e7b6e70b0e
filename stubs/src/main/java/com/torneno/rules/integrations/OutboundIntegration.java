// Stand-in for the suite: an outbound integration.
package com.torneno.rules.integrations;

public interface OutboundIntegration {
}
