// Stand-in for the suite: service manager Spring configuration; no tool needs its beans.
package com.torneno.common.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class ServiceManagerSpringConfig {
}
