// Stand-in for the suite: service context provider.
package com.torneno.services.spring;

public class ServiceContextProvider {
}
