/*
 * Prepares an Android build in one pass, driven by main with the project directory as its only
 * argument. The main AARs are unpacked first, and unpackAll fills two lists as it goes: the
 * resource directories and the packages that need R classes. The test AARs are unpacked with no
 * lists, so only their jars reach test-classes. The two lists then become aapt arguments. The test
 * config is written last and points at the manifest and at the resource package that aapt has just
 * produced.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin in generate-sources, with the JDK's source launcher):
 * unpacks each AAR's classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes),
 * links src/main/res with the AARs' res through Debian's aapt into target/resources.ap_ and the R sources,
 * and writes Robolectric's test_config.properties.
 */
public class AndroidPrepare {
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    public static void main(String[] args) throws Exception {
        // Every later path is resolved from this absolute base, so the properties written at the
        // end hold absolute paths.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        List<String> resDirs = new ArrayList<>();
        List<String> packages = new ArrayList<>();
        resDirs.add(base.resolve("src/main/res").toString());
        // The app's own res is already first in resDirs; each main AAR's extracted res is appended
        // after it, in sorted file order.
        unpackAll(target.resolve("aars/main"), target.resolve("classes"), target.resolve("aar-res"), resDirs, packages);
        // A null resRoot makes unpackAll copy only jars, and in that case it never touches the
        // null lists.
        unpackAll(target.resolve("aars/test"), target.resolve("test-classes"), null, null, null);
        packages.add("com.dorlavex.yaokansdk");

        Path rDir = target.resolve("generated-sources/r");
        Files.createDirectories(rDir);
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-I", FRAMEWORK));
        for (String r : resDirs) {
            if (Files.isDirectory(Paths.get(r))) {
                cmd.add("-S");
                cmd.add(r);
            }
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // --extra-packages takes the packages joined by ':', e.g. "a.b:c.d" for two packages, so
        // aapt writes an R class under each of them into rDir.
        cmd.addAll(Arrays.asList("-J", rDir.toString(), "--extra-packages", String.join(":", packages),
                "-F", target.resolve("resources.ap_").toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit stops the build with the whole command line, which shows which res
        // directories were passed.
        if (p.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
        }
        // The committed Manifest.java is the project's own.
        Files.deleteIfExists(rDir.resolve("com/mimevo/app/android/Manifest.java"));

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, Arrays.asList(
                "android_merged_manifest=" + manifest,
                "android_resource_apk=" + target.resolve("resources.ap_")));
    }

    static void unpackAll(Path aars, Path classes, Path resRoot, List<String> resDirs, List<String> packages)
            throws IOException {
        if (!Files.isDirectory(aars)) {
            return;
        }
        Files.createDirectories(classes);
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) {
            ds.forEach(files::add);
        }
        // Sorting fixes the order across runs: when two jars hold the same class file, the AAR
        // sorted last overwrites it.
        Collections.sort(files);
        for (Path aar : files) {
            // For "lib-1.0.aar" the name is "lib-1.0", so the entry "res/values/values.xml" goes
            // to aar-res/lib-1.0/res/values/values.xml; the per-AAR folder keeps equal resource
            // paths of different AARs apart.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            String pkg = null;
            boolean hasR = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) {
                            unzip(in, classes);
                        }
                    } else if (resRoot != null && n.startsWith("res/") && !e.isDirectory()) {
                        Path out = resRoot.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        try (InputStream in = zip.getInputStream(e)) {
                            Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                        }
                    } else if (n.equals("AndroidManifest.xml")) {
                        String xml = new String(readAll(zip.getInputStream(e)), "UTF-8");
                        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(xml);
                        if (m.find()) {
                            pkg = m.group(1);
                        }
                    } else if (n.equals("R.txt")) {
                        // An empty R.txt marks an AAR with no resources of its own, so its package
                        // gets no R class.
                        hasR = readAll(zip.getInputStream(e)).length > 0;
                    }
                }
            }
            if (resRoot != null) {
                Path res = resRoot.resolve(name).resolve("res");
                if (Files.isDirectory(res)) {
                    resDirs.add(res.toString());
                }
                // Both a package attribute and a non-empty R.txt are needed, and a package shared
                // by two AARs is listed only once.
                if (hasR && pkg != null && !packages.contains(pkg)) {
                    packages.add(pkg);
                }
            }
        }
    }

    static void unzip(InputStream jar, Path dir) throws IOException {
        ZipInputStream zin = new ZipInputStream(jar);
        ZipEntry e;
        while ((e = zin.getNextEntry()) != null) {
            // Directory entries are skipped because each file's parent folder is created on
            // demand; META-INF entries are not copied into the class tree.
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) {
                continue;
            }
            Path out = dir.resolve(e.getName());
            Files.createDirectories(out.getParent());
            // Files.copy reads only the current entry, since ZipInputStream reports end of stream
            // at the entry's end; REPLACE_EXISTING lets a later jar overwrite an earlier one's
            // file.
            Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Reads the stream to its end and always closes it, which the callers that open streams inline
     * rely on.
     */
    static byte[] readAll(InputStream in) throws IOException {
        try (InputStream i = in) {
            return i.readAllBytes();
        }
    }
}
