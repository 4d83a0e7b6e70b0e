// Stand-in for the suite: a missing privilege.
package com.torneno.suiteapi.common.exceptions;

public class PrivilegeException extends Exception {
}
