// Stand-in for the suite: query performance monitoring Spring configuration; no tool needs its beans.
package com.torneno.connectedenvironments.queryperformancemonitoring;

import org.springframework.context.annotation.Configuration;

@Configuration
public class QPMConnEnvSpringConfig {
}
