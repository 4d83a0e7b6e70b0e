// Stand-in for the suite: the checked exception whose message is its error code's text filled with the arguments.
package com.torneno.suiteapi.common.exceptions;

import java.text.MessageFormat;

public class AppianException extends Exception {
  public AppianException(ErrorCode code, Object... args) {
    super(MessageFormat.format(code.text, args));
  }
}
