// Stand-in for the suite: outbound integration property generator.
package com.torneno.connectedsystems.http.ix;

import com.torneno.encryption.InternalEncryptionService;
import com.torneno.suiteapi.encryption.EncryptionService;

public class OutboundIntegrationIcfPropertyGenerator {
  public OutboundIntegrationIcfPropertyGenerator(InternalEncryptionService internalEncryptionService, EncryptionService encryptionService) {
  }
}
