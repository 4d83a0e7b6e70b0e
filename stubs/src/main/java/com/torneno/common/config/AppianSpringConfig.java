// Stand-in for the suite: main Spring configuration; the beans the tools look up.
package com.torneno.common.config;

import com.torneno.ag.security.PasswordConfig;
import com.torneno.encryption.InternalEncryptionService;
import com.torneno.security.auth.SpringSecurityContext;
import com.torneno.services.spring.ServiceContextProvider;
import com.torneno.suiteapi.encryption.EncryptionService;
import com.torneno.suiteapi.personalization.UserService;
import com.torneno.suiteapi.type.TypeService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AppianSpringConfig {
  @Bean
  public PasswordConfig passwordConfig() {
    return new PasswordConfig();
  }

  @Bean
  public TypeService typeService() {
    return new TypeService();
  }

  @Bean
  public UserService userService() {
    return new UserService();
  }

  @Bean
  public ServiceContextProvider serviceContextProvider() {
    return new ServiceContextProvider();
  }

  @Bean
  public EncryptionService encryptionService() {
    return new EncryptionService();
  }

  @Bean
  public InternalEncryptionService internalEncryptionService() {
    return new InternalEncryptionService();
  }

  @Bean
  public SpringSecurityContext springSecurityContext() {
    return new SpringSecurityContext();
  }
}
