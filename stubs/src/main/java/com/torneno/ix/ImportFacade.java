// Stand-in for the suite: IX import facade; its import check log.
package com.torneno.ix;

import org.apache.log4j.Logger;

public final class ImportFacade {
  public static final Logger IMPORT_CHECK_LOG = Logger.getLogger(ImportFacade.class);

  private ImportFacade() {}
}
