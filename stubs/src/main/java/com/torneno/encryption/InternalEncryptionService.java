// Stand-in for the suite: internal encryption service.
package com.torneno.encryption;

public class InternalEncryptionService {
}
