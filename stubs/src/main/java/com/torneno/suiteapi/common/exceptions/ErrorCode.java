// Stand-in for the suite: error codes, each with its message text.
package com.torneno.suiteapi.common.exceptions;

public enum ErrorCode {
  IX_CMDLINE_NOHIB("Data source properties files are missing: {0}");

  final String text;

  ErrorCode(String text) {
    this.text = text;
  }
}
