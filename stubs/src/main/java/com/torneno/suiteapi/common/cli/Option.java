// Stand-in for the suite: command-line option; parses -x value, --long value and flags.
package com.torneno.suiteapi.common.cli;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Option {
  public enum Arguments { NONE, REQUIRED }

  public interface Execute {
    default void set() {
    }

    default void set(String param) {
    }
  }

  public static class TerminateOptionsException extends RuntimeException {
  }

  private final char shortName;
  private final String longName;
  private final boolean required;
  private final String description;
  private final Arguments arguments;
  private final String argName;
  private final Execute execute;
  private PrintStream usageOut;

  public Option(char shortName, String longName, boolean required, String description, Arguments arguments, String argName, Execute execute) {
    this.shortName = shortName;
    this.longName = longName;
    this.required = required;
    this.description = description;
    this.arguments = arguments;
    this.argName = argName;
    this.execute = execute;
  }

  public static List<Option> getStandardOptions(String programName, PrintStream out) {
    Option help = new Option('?', "help", false, "Print the usage of " + programName, Arguments.NONE, null, null);
    help.usageOut = out;
    return new ArrayList<>(List.of(help));
  }

  public static void execute(String programName, String[] args, List<Option> options, PrintStream out) {
    Set<Option> given = new HashSet<>();
    for (int i = 0; i < args.length; i++) {
      Option option = find(args[i], options);
      if (option.usageOut != null) {
        option.usageOut.println("Usage: " + programName + " [options]");
        options.forEach(option.usageOut::println);
        throw new TerminateOptionsException();
      }
      if (option.arguments == Arguments.NONE) {
        option.execute.set();
      } else if (++i < args.length) {
        option.execute.set(args[i]);
      } else {
        throw new IllegalArgumentException("Option " + args[i - 1] + " needs a value");
      }
      given.add(option);
    }
    for (Option option : options) {
      if (option.required && !given.contains(option)) {
        throw new IllegalArgumentException("Missing required option --" + option.longName);
      }
    }
  }

  private static Option find(String arg, List<Option> options) {
    for (Option option : options) {
      if (arg.equals("-" + option.shortName) || arg.equals("--" + option.longName)) {
        return option;
      }
    }
    throw new IllegalArgumentException("Unknown option: " + arg);
  }

  @Override
  public String toString() {
    String value = arguments == Arguments.NONE ? "" : " <" + argName + ">";
    return "  -" + shortName + ", --" + longName + value + "\t" + description + (required ? " (required)" : "");
  }
}
