// Stand-in for the suite: connected system template data expression writer.
package com.torneno.connectedsystems.contracts;

public class ConnectedSystemTemplateDataExpressionWriter {
}
