// Stand-in for the suite: connected systems migration Spring configuration; no tool needs its beans.
package com.torneno.connectedsystems.migration;

import org.springframework.context.annotation.Configuration;

@Configuration
public class ConnectedSystemsMigrationsSpringConfig {
}
