// Stand-in for the suite: IX haul helper for outbound integrations.
package com.torneno.connectedsystems.http.ix;

import com.torneno.connectedsystems.http.converter.OutboundIntegrationExpressionWriter;
import com.torneno.rules.integrations.OutboundIntegration;

public class OutboundIntegrationContentHaulHelper {
  public OutboundIntegrationContentHaulHelper(OutboundIntegration integration, Object contentHaul, OutboundIntegrationExpressionWriter writer,
      OutboundIntegrationIcfPropertyGenerator propertyGenerator) {
  }
}
