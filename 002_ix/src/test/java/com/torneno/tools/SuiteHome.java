package com.torneno.tools;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.torneno.ix.xml.XmlZipExportDriver;
import com.torneno.suiteapi.common.cli.Configurable;
import com.torneno.suiteapi.common.cli.Option;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * A copy of stubs/home in a temporary folder, and a tool's main run on it in a child JVM, as the
 * README starts the tools (they call System.exit).
 */
public final class SuiteHome {

  public final Path dir;
  private final Path output;

  public SuiteHome() throws IOException {
    dir = Files.createTempDirectory("suite-home");
    output = Files.createTempFile("tool", ".out");
    try (var files = Files.list(Path.of("../stubs/home"))) {
      for (Path file : (Iterable<Path>) files::iterator) {
        Files.copy(file, dir.resolve(file.getFileName()));
      }
    }
  }

  public Process start(Class<?> main, String... args) throws IOException {
    List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
        "-Dsuite.home=" + dir, "-cp", System.getProperty("java.class.path"), main.getName()));
    command.addAll(List.of(args));
    return new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(output.toFile()).start();
  }

  /** Runs main to its end and gives its exit status; what it printed is in output(). */
  public int run(Class<?> main, String... args) throws Exception {
    Process process = start(main, args);
    assertTrue(process.waitFor(120, TimeUnit.SECONDS), main.getSimpleName() + " did not end");
    return process.exitValue();
  }

  public String output() throws IOException {
    return Files.readString(output);
  }

  public Properties store() throws IOException {
    Properties store = new Properties();
    try (Reader in = Files.newBufferedReader(dir.resolve("store.properties"))) {
      store.load(in);
    }
    return store;
  }

  /** Writes an IX package with the given entries (name to content). */
  public Path writePackage(Map<String, String> entries) throws IOException {
    Path zip = dir.resolve("package.zip");
    try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip))) {
      for (Map.Entry<String, String> entry : entries.entrySet()) {
        out.putNextEntry(new ZipEntry(entry.getKey()));
        out.write(entry.getValue().getBytes(StandardCharsets.UTF_8));
      }
    }
    return zip;
  }

  /** An entry's content: the object's fields as properties XML. */
  public static String fields(String key, String value) throws IOException {
    Properties fields = new Properties();
    fields.setProperty(key, value);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    fields.storeToXML(out, null);
    return out.toString(StandardCharsets.UTF_8);
  }

  /**
   * Does what a caller of an export config does, in this JVM on this home: parses the options,
   * runs the configured driver and gives the entry names of out.zip in this home.
   */
  public Set<String> export(Configurable config, String... args) throws Exception {
    System.setProperty("suite.home", dir.toString());
    Option.execute("export", args, config.getOptions(), System.out);
    ((XmlZipExportDriver) config.configure()).runTransport();
    try (ZipFile zip = new ZipFile(dir.resolve("out.zip").toFile())) {
      return zip.stream().map(ZipEntry::getName).collect(Collectors.toSet());
    }
  }
}
