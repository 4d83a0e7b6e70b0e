/*
 * Prints the local host's address, its lowercased canonical host name, the current user and an OS
 * tag as option-style lines, each followed by a slash and a short note. If the local host cannot
 * be resolved, only the UnknownHostException message is printed, to stderr.
 */
package com.torneno.tools;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class LicInfo {
  public static void main(String[] args) {
    try {
      InetAddress addr = InetAddress.getLocalHost();
      
      String hostname = addr.getCanonicalHostName().toLowerCase();
      String ip = addr.getHostAddress();
      String username = System.getProperty("user.name");     
      String os = System.getProperty("os.name").toLowerCase();
      boolean iswin = os.startsWith("win");
      // A name with no dot, such as "build01", adds the extra FQDN warning line.
      boolean hasfqdn = hostname.contains(".");

      System.out.println(String.format("-host %s / is this fixed or assigned dynamically?", ip));
      System.out.println(String.format("-host \"%s\" / _h", hostname));
      if (!hasfqdn) System.out.println(" /*** not a fully qualified domain name (FQDN) ***");
      System.out.println(String.format("-user \"%s\" / _u", username));
      // Any OS name that does not start with "win" prints both the lin and sol lines.
      if (iswin)
        System.out.println("-os win");
      else {
        System.out.println("-os lin");
        System.out.println("-os sol");      
      }
    } catch (UnknownHostException e) {
      System.err.println(e.getMessage());
    }
  }
}
