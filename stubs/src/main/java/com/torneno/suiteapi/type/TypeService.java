// Stand-in for the suite: type service.
package com.torneno.suiteapi.type;

public class TypeService {
}
