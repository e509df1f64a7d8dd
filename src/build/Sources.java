// Links the files of src/main/java that are in the build into one folder that both compilers read.
// Run by exec-maven-plugin (phase generate-sources) as: java src/build/Sources.java BASEDIR OUTDIR
// src/build/sources-out.txt lists the files that are still out, one path under src/main/java a line
// ('#' starts a comment); every other .kt and .java file of src/main/java is linked.
// With a third argument "true" (mvn -Dsources.all=true) every file is linked, to see all compile errors at once;
// with a comma-separated list of path prefixes (mvn -Dsources.all=com/renlelio/android/pdp/,product/) the out files
// under those prefixes are linked too.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class Sources {
  public static void main(String[] args) throws IOException {
    Path base = Paths.get(args[0]), out = Paths.get(args[1]), src = base.resolve("src/main/java");
    boolean all = args.length > 2 && args[2].equals("true");
    List<String> also = args.length > 2 && !all && !args[2].equals("false") ? List.of(args[2].split(",")) : List.of();
    Set<String> excluded = new HashSet<>();
    for (String line : all ? List.<String>of() : Files.readAllLines(base.resolve("src/build/sources-out.txt"))) {
      String l = line.replaceFirst("#.*", "").trim();
      if (!l.isEmpty()) excluded.add(l);
    }
    if (Files.exists(out)) {
      try (Stream<Path> s = Files.walk(out)) {
        for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
      }
    }
    int linked = 0;
    List<Path> files;
    try (Stream<Path> s = Files.walk(src)) {
      files = s.filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java")).collect(Collectors.toList());
    }
    for (Path f : files) {
      String rel = src.relativize(f).toString().replace('\\', '/');
      if (excluded.remove(rel) && also.stream().noneMatch(rel::startsWith)) continue;
      Path link = out.resolve(rel);
      Files.createDirectories(link.getParent());
      Files.createSymbolicLink(link, f.toAbsolutePath());
      linked++;
    }
    for (String gone : excluded) System.out.println("[sources] listed as out but not found: " + gone);
    System.out.printf("[sources] %d files in the build, %d out%n", linked, files.size() - linked);
  }
}
