// Stand-in for the suite: JAXB Spring configuration; no tool needs its beans.
package com.torneno.common.xml;

import org.springframework.context.annotation.Configuration;

@Configuration
public class JaxbSpringConfig {
}
