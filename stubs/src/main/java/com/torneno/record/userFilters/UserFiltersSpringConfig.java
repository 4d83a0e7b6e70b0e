// Stand-in for the suite: user filters Spring configuration; no tool needs its beans.
package com.torneno.record.userFilters;

import org.springframework.context.annotation.Configuration;

@Configuration
public class UserFiltersSpringConfig {
}
