// Stand-in for the suite: user service; keeps each user's password as the SHA-256 hex in user.<name>.password.
package com.torneno.ag;

import com.torneno.services.ServiceManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.Properties;

public class ExtendedUserService {
  // The flag is not modelled by the stand-in.
  public void changeUnhashedUserPassword(String username, char[] password, boolean flag) throws NoSuchAlgorithmException {
    ServiceManager store = new ServiceManager();
    Properties props = store.load();
    String key = "user." + username + ".password";
    if (!props.containsKey(key)) {
      throw new IllegalArgumentException("Unknown user: " + username);
    }
    byte[] hash = MessageDigest.getInstance("SHA-256").digest(new String(password).getBytes(StandardCharsets.UTF_8));
    props.setProperty(key, HexFormat.of().formatHex(hash));
    store.save(props);
  }
}
