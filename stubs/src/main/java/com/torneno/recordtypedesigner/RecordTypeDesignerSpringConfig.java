// Stand-in for the suite: record type designer Spring configuration; no tool needs its beans.
package com.torneno.recordtypedesigner;

import org.springframework.context.annotation.Configuration;

@Configuration
public class RecordTypeDesignerSpringConfig {
}
