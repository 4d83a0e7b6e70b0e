// Stand-in for the suite: outbound integration expression writer.
package com.torneno.connectedsystems.http.converter;

import com.torneno.connectedsystems.contracts.ConnectedSystemTemplateDataExpressionWriter;

public class OutboundIntegrationExpressionWriter {
  public OutboundIntegrationExpressionWriter(ConnectedSystemTemplateDataExpressionWriter writer) {
  }
}
