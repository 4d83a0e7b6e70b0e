// Stand-in for the suite: record persistence Spring configuration; no tool needs its beans.
package com.torneno.record.persist;

import org.springframework.context.annotation.Configuration;

@Configuration
public class PersistRecordsSpringConfig {
}
