// Stand-in for the suite: a scheduler's configuration.
package com.torneno.quartz.config;

public interface SchedulerConfigurationApi {
}
