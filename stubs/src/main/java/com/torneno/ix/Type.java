// Stand-in for the suite: IX object types.
package com.torneno.ix;

public enum Type {
  APPLICATION, CONTENT, GROUP, GROUP_TYPE, PORTAL_PAGE, PROCESS_MODEL, PROCESS_MODEL_FOLDER, FORUM
}
