// Stand-in for the suite: encryption service.
package com.torneno.suiteapi.encryption;

public class EncryptionService {
}
