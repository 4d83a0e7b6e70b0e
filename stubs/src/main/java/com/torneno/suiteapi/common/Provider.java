// Stand-in for the suite: a provider of a value.
package com.torneno.suiteapi.common;

public interface Provider<T> {
}
