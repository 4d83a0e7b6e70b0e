// Stand-in for the suite: password verifier; checks a minimum length and a minimum number of digits.
package com.torneno.ag.security;

public class PasswordVerifier {
  private final int minLength;
  private final int minDigits;

  public PasswordVerifier(int minLength, int minDigits) {
    this.minLength = minLength;
    this.minDigits = minDigits;
  }

  public boolean verify(String username, char[] password) {
    long digits = new String(password).chars().filter(Character::isDigit).count();
    return password.length >= minLength && digits >= minDigits;
  }
}
