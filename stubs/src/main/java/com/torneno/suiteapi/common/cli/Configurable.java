// Stand-in for the suite: a command-line configuration.
package com.torneno.suiteapi.common.cli;

import java.util.List;

public interface Configurable {
  Object configure() throws Exception;

  List<Option> getOptions();
}
