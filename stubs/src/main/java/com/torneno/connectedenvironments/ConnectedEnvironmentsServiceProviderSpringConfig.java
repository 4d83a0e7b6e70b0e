// Stand-in for the suite: connected environments Spring configuration; no tool needs its beans.
package com.torneno.connectedenvironments;

import org.springframework.context.annotation.Configuration;

@Configuration
public class ConnectedEnvironmentsServiceProviderSpringConfig {
}
