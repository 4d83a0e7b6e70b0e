// Stand-in for the suite: user service.
package com.torneno.suiteapi.personalization;

public class UserService {
}
