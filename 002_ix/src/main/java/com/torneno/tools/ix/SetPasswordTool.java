/*
 * Sets one user's password from the command line. After the argument count check, each try loads
 * the configuration, starts a Spring context from four config classes and publishes it through
 * ApplicationContextHolder so that later bean lookups can find it. It then switches to an admin
 * security context, checks the password with a verifier built from PasswordConfig and stores it
 * through the extended user service. System.exit ends the run from inside the loop on success or
 * on a rejected password, so only thrown exceptions lead to another try.
 */
package com.torneno.tools.ix;

import com.torneno.ag.ExtendedUserService;
import com.torneno.ag.security.PasswordConfig;
import com.torneno.ag.security.PasswordVerifier;
import com.torneno.common.config.AppianSpringConfig;
import com.torneno.common.config.ApplicationContextHolder;
import com.torneno.common.xml.JaxbSpringConfig;
import com.torneno.connectedenvironments.ConnectedEnvironmentsServiceProviderSpringConfig;
import com.torneno.connectedenvironments.queryperformancemonitoring.QPMConnEnvSpringConfig;
import com.torneno.security.auth.SpringSecurityContextHelper;
import com.torneno.services.ServiceContext;
import com.torneno.services.ServiceContextFactory;
import com.torneno.suiteapi.cfg.ConfigurationLoader;
import com.torneno.suiteapi.common.ServiceLocator;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Command-line tool that sets one user's password after checking it against the configured
 * complexity rules. It exits with 1 on bad usage, 2 on a rejected password, 3 when every try
 * fails and 0 on success.
 */
public final class SetPasswordTool {

  private static final int MAX_RETRY = 5;

  private static final String USAGE_INFO =
      "Usage:\n" +
      "  SetPasswordTool <username> <password>    Set the password for the given user.\n" +
      "\n" +
      "Example:\n" +
      "  SetPasswordTool john.smith hello         Set the password of john.smith to \"hello\".\n";

  private SetPasswordTool() {}

  public static void main(String[] args) throws Exception {
    if (args.length < 2) {
      System.err.println(USAGE_INFO);
      System.exit(1);
      return;
    }

    BasicConfigurator.configure();
    // Only ERROR output from the libraries reaches the console, so the tool's own messages stay
    // readable.
    Logger.getRootLogger().setLevel(Level.ERROR);

    String username = args[0];

    // Each attempt redoes the whole setup, so failures in configuration loading or Spring context
    // start are retried as well. Every failure sleeps 15 s, so five failures wait 5 × 15 = 75 s in
    // total before the tool exits with 3.
    for (int tries = 0; tries < MAX_RETRY; tries++) {
      AnnotationConfigApplicationContext ctx = null;
      try {
        ConfigurationLoader.initializeConfigurations();

        ctx = new AnnotationConfigApplicationContext(
            AppianSpringConfig.class,
            ConnectedEnvironmentsServiceProviderSpringConfig.class,
            JaxbSpringConfig.class,
            QPMConnEnvSpringConfig.class);
        // This must come before the getBean call below, because that lookup goes through the
        // context held here.
        ApplicationContextHolder.setStaticApplicationContext(ctx);

        // The admin security context is set before the service context and the bean lookups that
        // follow.
        SpringSecurityContextHelper.setAdminSpringSecurityContextLazy();
        ServiceContext adminSc = ServiceContextFactory.getAdministratorServiceContext();
        
        PasswordConfig pwConfig = ApplicationContextHolder.getBean(PasswordConfig.class);

        PasswordVerifier pwVerifier = pwConfig.createPasswordVerifier(adminSc);
        // Both the verifier and the user service take the password as a char array.
        char[] password = args[1].toCharArray();
        // A rejected password exits at once with 2 and is not retried, because it would fail the
        // same way again.
        if (!pwVerifier.verify(username, password)) {
          System.err.println("The specified password doesn't meet the password complexity requirements.");
          System.exit(2);
          return;
        }

        ExtendedUserService us = (ExtendedUserService) ServiceLocator.getService(adminSc,
            "personalization-extended-user-service");
        us.changeUnhashedUserPassword(username, password, false);

        System.out.println("Set the password for " + username + ".");
        // Exiting here ends the JVM, so the loop never runs again after a success.
        System.exit(0);
      }
      catch (Exception e) {
        // ctx is still null when configuration loading or the context constructor fails, and then
        // there is nothing to close; otherwise the context is closed before the next try builds a
        // new one.
        if (ctx != null) {
          ctx.close();
        }
        System.err.println("Could not set the password for " + username + ": " + e);
        e.printStackTrace();
        System.err.println("Retrying to set the password for " + username);
        Thread.sleep(15000);
      }
    }
    System.err.println("Gave up setting the password for " + username + " after " + MAX_RETRY + " tries.");
    System.exit(3);
  }

}
