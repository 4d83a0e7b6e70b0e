// Stand-in for the suite: connected systems Spring configuration.
package com.torneno.connectedsystems;

import com.torneno.connectedsystems.contracts.ConnectedSystemTemplateDataExpressionWriter;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class ConnectedSystemsSpringConfig {
  @Bean
  public ConnectedSystemTemplateDataExpressionWriter connectedSystemTemplateDataExpressionWriter() {
    return new ConnectedSystemTemplateDataExpressionWriter();
  }
}
