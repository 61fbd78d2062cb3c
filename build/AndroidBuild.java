/*
 * The Android part of the Maven build, run by exec-maven-plugin as a single-file Java program
 * (Java 17, no dependencies) in generate-sources:
 *   1. unzips each AAR that Maven copied into target/aars: its classes.jar and libs/*.jar go into
 *      target/classes (target/test-classes for test-only AARs), their references to the old support
 *      library rewritten to AndroidX as Jetifier does for the Android build, its res/ is copied through a
 *      sanitizer that rewrites what Debian's aapt (v1) does not read, its manifest is kept for the merge;
 *   2. builds android-extra.apk: the framework resources of android-all (API 35) that Debian's
 *      framework-res.apk (API 29) lacks, with their real ids and placeholder values;
 *   3. writes a public.xml from the hand-written R$type classes, so their ids stay as written;
 *   4. merges the app manifest with the AAR manifests;
 *   5. runs aapt once: target/android/resources.ap_ and R.txt;
 *   6. writes the R classes of every app package from that R.txt, in one id space: one copy for javac
 *      (types that the sources also name as top-level R$type move to a superclass RNested) and one for
 *      kotlinc (every type nested in R).
 * Usage: java build/AndroidBuild.java <target dir> <android-all jar> <framework-res.apk> <pkg:pkg:...> <source subset>
 */

import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Drives the Android resource side of the build as one sequential pass in which each step hands
 * files to the next through target/android. The static target and android fields are set first in
 * main, and every later step reads or writes under them. AAR unpacking yields sanitized resource
 * directories and library manifests. Those directories, together with src/main/res, feed both the
 * public.xml pass and aapt, whose R.txt then feeds the app and library R generators, so writeR and
 * writeLibraryR must run after aapt. Several steps skip work when their outputs are newer than
 * their inputs or unchanged, using stamp files, modification times and writeIfChanged, and
 * external tools run through run, which stops the build on a nonzero exit.
 */
public class AndroidBuild {
    /**
     * The absolute working directory, against which src/main/res, src/main/AndroidManifest.xml and
     * src/main/assets are resolved, so the program has to be started from the project root.
     */
    static Path base = Paths.get("").toAbsolutePath();
    /**
     * Both are set once at the start of main; android is target/android and holds every generated
     * file except the R sources and the extracted classes.
     */
    static Path target, android;

    /**
     * Arguments are positional: target dir, android-all jar, framework-res.apk, colon-separated
     * app packages, and the source tree scanned for hand-written R$type classes and R$ references;
     * with fewer than five, args[n] throws ArrayIndexOutOfBoundsException.
     */
    public static void main(String[] args) throws Exception {
        target = Paths.get(args[0]);
        Path androidAll = Paths.get(args[1]);
        Path frameworkRes = Paths.get(args[2]);
        List<String> packages = Arrays.asList(args[3].split(":"));
        Path subset = Paths.get(args[4]);
        // canRun only checks that an aapt process starts, so any exit code passes; a missing apk
        // or an aapt that cannot start stops the build before anything is written.
        if (!Files.exists(frameworkRes) || !canRun("aapt")) {
            throw new IllegalStateException("Debian's aapt and " + frameworkRes + " are needed: "
                    + "apt-get update && apt-get install -y aapt android-framework-res");
        }
        android = target.resolve("android");
        Files.createDirectories(android);
        List<Path> resDirs = new ArrayList<>();
        List<Path> libManifests = new ArrayList<>();
        // Fills resDirs and libManifests in sorted AAR order, main scope before test.
        unpackAars(resDirs, libManifests);
        Path extra = extraApk(androidAll, frameworkRes);
        Path appRes = base.resolve("src/main/res");
        // The app's res comes first in this list, and the list goes unchanged to aapt, where it
        // becomes the order of the -S options after the public.xml directory.
        List<Path> all = new ArrayList<>();
        if (Files.isDirectory(appRes)) all.add(appRes);
        all.addAll(resDirs);
        // Needs every resource directory, because a hand-written id is pinned only when some
        // directory defines that resource.
        Path publicDir = publicXml(subset, packages, all);
        Path manifest = mergeManifest(libManifests);
        // R.txt comes from this run, and writeR and writeLibraryR both read it, so they cannot
        // move before it.
        aapt(manifest, frameworkRes, extra, publicDir, all);
        writeR(subset, packages);
        writeLibraryR(packages);
    }

    // ---------------------------------------------------------------- AARs

    static void unpackAars(List<Path> resDirs, List<Path> manifests) throws IOException {
        // Names of the main AARs: a test AAR with the same file name is skipped, since its classes
        // already went to target/classes, which is why main is visited first.
        Set<String> mainNames = new HashSet<>();
        for (String scope : List.of("main", "test")) {
            Path dir = target.resolve("aars").resolve(scope);
            if (!Files.isDirectory(dir)) continue;
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) {
                // Sorted so resource directories and manifests come out in the same order on every
                // run, which fixes their order in the aapt command and in the merged manifest.
                aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
            }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                if (scope.equals("main")) mainNames.add(name);
                else if (mainNames.contains(name)) continue;
                Path out = android.resolve("aar").resolve(name);
                // One stamp per scope marks a finished unpack; the whole step reruns when the
                // stamp is missing, is older than the AAR, or the class output directory is gone.
                Path stamp = out.resolve(".stamp-jetified-" + scope);
                Path classesOut = target.resolve(scope.equals("main") ? "classes" : "test-classes");
                if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) < 0
                        || !Files.isDirectory(classesOut)) {
                    // Clearing out also drops the stamps and any files left from a previous unpack
                    // before the fresh unzip.
                    deleteTree(out);
                    Files.createDirectories(out);
                    unzip(aar, out, e -> true);
                    Files.createDirectories(classesOut);
                    List<Path> jars = new ArrayList<>();
                    if (Files.exists(out.resolve("classes.jar"))) jars.add(out.resolve("classes.jar"));
                    if (Files.isDirectory(out.resolve("libs"))) {
                        try (Stream<Path> s = Files.list(out.resolve("libs"))) {
                            s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
                        }
                    }
                    for (Path jar : jars) {
                        // Keeps classes and resources but drops META-INF, except service
                        // registrations and .kotlin_module files.
                        unzip(jar, classesOut, e -> !e.startsWith("META-INF/") || e.startsWith("META-INF/services/")
                                || e.endsWith(".kotlin_module"));
                        // Runs after the unzip of the same jar so the rewritten class files
                        // overwrite the copies just extracted; when two jars share an entry name,
                        // the later jar in the list wins.
                        jetify(jar, classesOut);
                    }
                    Path san = android.resolve("res").resolve("aar-" + name);
                    deleteTree(san);
                    // The sanitized copy lives outside out, under res/aar-<name>, and is deleted
                    // first so removed files do not linger; an AAR without res/ leaves no
                    // directory.
                    if (Files.isDirectory(out.resolve("res"))) sanitize(out.resolve("res"), san);
                    // Written last, so a failure part-way leaves no stamp and the next run redoes
                    // this AAR.
                    Files.writeString(stamp, "");
                }
                Path san = android.resolve("res").resolve("aar-" + name);
                // Registered on every run, whether or not the AAR was unpacked again; a directory
                // holding no regular file is kept out of the aapt command.
                if (Files.isDirectory(san) && hasFiles(san)) resDirs.add(san);
                if (Files.exists(out.resolve("AndroidManifest.xml"))) manifests.add(out.resolve("AndroidManifest.xml"));
            }
        }
    }

    /** The support-library classes that the AARs built before AndroidX name, and their AndroidX names. */
    static final String[][] JETIFIER = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"},
            {"android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"},
            {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
            {"android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager"},
            {"android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"},
            {"android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"},
            {"android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"},
            {"android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"},
            {"android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"},
            {"android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"},
            {"android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"},
            {"android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
            {"android/support/v7/widget/Toolbar", "androidx/appcompat/widget/Toolbar"},
            {"android/support/v7/app/ActionBar", "androidx/appcompat/app/ActionBar"},
            {"android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
    };

    /** Rewrites, in place under out, the classes of jar that name support-library classes of JETIFIER. */
    static void jetify(Path jar, Path out) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                if (!e.getName().endsWith(".class")) continue;
                byte[] classFile = in.readAllBytes();
                // ISO-8859-1 maps each byte to one char, so this byte search cheaply skips class
                // files whose constant pool cannot name a support class; those stay as extracted.
                if (!new String(classFile, StandardCharsets.ISO_8859_1).contains("android/support/")) continue;
                byte[] jetified = rewriteConstantPool(classFile);
                // rewriteConstantPool returns its own argument when nothing changed, so this
                // identity check skips files whose mentions of android/support/ match no JETIFIER
                // entry.
                if (jetified != classFile) Files.write(out.resolve(e.getName()), jetified);
            }
        }
    }

    /** The class file with its Utf8 constants mapped through JETIFIER (the rest is copied as it is). */
    static byte[] rewriteConstantPool(byte[] b) throws IOException {
        // Walks the constant pool entry by entry and copies each one; everything after the pool is
        // appended as raw bytes, and only when some Utf8 changed. Pool indices start at 1 and
        // count slots, not entries.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(b.length + 256);
        DataOutputStream out = new DataOutputStream(bytes);
        // The magic number, then the minor and major version, copied as two ints.
        out.writeInt(in.readInt());
        out.writeInt(in.readInt());
        // constant_pool_count is one more than the highest slot index, hence the loop from 1 to
        // count - 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        boolean changed = false;
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                // Utf8: readUTF and writeUTF use the same modified UTF-8 with a two-byte length as
                // the class-file format, so a mapped string can change length; the rest of the
                // file refers to pool entries by index, not by byte offset.
                case 1:
                    String original = in.readUTF();
                    String mapped = original;
                    for (String[] r : JETIFIER) {
                        // Entries ending in / map a whole package prefix, and class entries must
                        // not be followed by a letter, digit or underscore. So Fragment does not
                        // match inside FragmentActivity but does match Fragment$SavedState.
                        // Example: Landroid/support/v4/app/Fragment; becomes
                        // Landroidx/fragment/app/Fragment;.
                        if (mapped.contains(r[0])) mapped = mapped.replaceAll(Pattern.quote(r[0]) + (r[0].endsWith("/") ? "" : "(?![A-Za-z0-9_])"), r[1]);
                    }
                    changed |= !mapped.equals(original);
                    out.writeUTF(mapped);
                    break;
                // Integer and Float: four bytes.
                case 3: case 4: out.writeInt(in.readInt()); break;
                // Long and Double: eight bytes that take two pool slots, hence the extra i++.
                case 5: case 6: out.writeLong(in.readLong()); i++; break;
                // Class, String, MethodType, Module and Package: one two-byte index.
                case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
                // MethodHandle: a kind byte, then a two-byte reference index.
                case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
                // Field, method and interface-method refs, NameAndType, Dynamic and InvokeDynamic
                // each carry four bytes.
                default: out.writeInt(in.readInt()); break;
            }
        }
        // Returns the same array object, which jetify tests by identity.
        if (!changed) return b;
        out.write(in.readAllBytes());
        out.flush();
        return bytes.toByteArray();
    }

    /**
     * True if any regular file lies anywhere below dir; a tree of empty subdirectories counts as
     * empty.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /** Rewrites what aapt v1 does not read in AAR resources (aapt2-only syntax). */
    static void sanitize(Path res, Path out) throws IOException {
        // Collected in a first pass over every values* file of this AAR, so a file can use a macro
        // defined in any values file; only macro bodies without nested elements are matched, and
        // bodies are trimmed.
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        for (Path f : files) {
            // Matches values, values-v21 and every other qualified values directory.
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = macro.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
        for (Path f : files) {
            Path to = out.resolve(res.relativize(f).toString());
            Files.createDirectories(to.getParent());
            String dirName = f.getParent().getFileName().toString();
            // Non-XML files such as images are copied byte for byte.
            if (!f.toString().endsWith(".xml")) {
                Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
                continue;
            }
            String x = Files.readString(f);
            // A plain replace on dotted class names, as used in layout tags, with no boundary
            // check. Any longer name that starts with a listed class name is therefore mapped too:
            // android.support.v4.app.FragmentTransaction would become
            // androidx.fragment.app.FragmentTransaction.
            for (String[] r : JETIFIER) x = x.replace(r[0].replace('/', '.'), r[1].replace('/', '.'));
            // Up to five rounds, so a macro whose body names another macro is expanded as well; an
            // unknown macro becomes @null, and references still left after five rounds stay as
            // written.
            for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(x);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), "@null")));
                m.appendTail(sb);
                x = sb.toString();
            }
            if (dirName.startsWith("values")) {
                // The macro definitions themselves are removed once expanded.
                x = macro.matcher(x).replaceAll("");
                // Ids become item type="id" elements; this line handles the self-closing form and
                // the next one the empty-element form.
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                x = x.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // The format is dropped from redeclared android: attrs, whether it follows or
                // precedes the name.
                x = x.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
                x = x.replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")", "<attr $1");
                // Percentage dimens become float items divided by 100: <dimen name="w">50%</dimen>
                // gives 0.50, because movePointLeft(2) keeps the scale.
                Matcher pm = Pattern.compile("<dimen name=\"([^\"]+)\">(-?[0-9.]+)%</dimen>").matcher(x);
                StringBuilder psb = new StringBuilder();
                while (pm.find()) pm.appendReplacement(psb, Matcher.quoteReplacement("<item name=\"" + pm.group(1)
                        + "\" type=\"dimen\" format=\"float\">" + new java.math.BigDecimal(pm.group(2)).movePointLeft(2).toPlainString() + "</item>"));
                pm.appendTail(psb);
                x = psb.toString();
                // A dimen with no unit becomes a float item with the same number, so 1.5 stays
                // 1.5; percent dimens were already converted above and no longer match.
                x = x.replaceAll("<dimen name=\"([^\"]+)\">(-?[0-9.]+)</dimen>",
                        "<item name=\"$1\" type=\"dimen\" format=\"float\">$2</item>");
                // Staging public groups and overlayable blocks are dropped whole; (?s) lets the
                // lazy match span lines.
                x = x.replaceAll("(?s)<staging-public-group.*?</staging-public-group>", "");
                x = x.replaceAll("(?s)<staging-public-group-final.*?</staging-public-group-final>", "");
                x = x.replaceAll("(?s)<overlayable.*?</overlayable>", "");
            } else {
                // Outside values, every @id/ reference becomes @+id/, so an id that is only
                // referenced in that file is also declared there.
                x = x.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(to, x);
        }
    }

    // ---------------------------------------------------------------- framework extras

    static final List<String> FRAMEWORK_TYPES = List.of("attr", "id", "style", "string", "dimen", "color", "array",
            "drawable", "layout", "anim", "animator", "interpolator", "mipmap", "integer", "transition", "raw",
            "bool", "fraction", "plurals", "xml");

    /**
     * Builds a companion apk for package android that holds only the API 35 framework resources
     * absent from framework-res.apk, each pinned to its android-all id. It is reused while newer
     * than the android-all jar, so a changed framework-res.apk alone does not rebuild it.
     */
    static Path extraApk(Path androidAll, Path frameworkRes) throws Exception {
        Path apk = android.resolve("android-extra.apk");
        if (Files.exists(apk) && Files.getLastModifiedTime(apk).compareTo(Files.getLastModifiedTime(androidAll)) > 0) {
            return apk;
        }
        Map<String, Integer> known = new HashMap<>();
        Pattern spec = Pattern.compile("spec resource (0x[0-9a-f]+) android:(\\w+)/([\\w.]+):");
        // quiet is set because the dump is only parsed. A line reading spec resource 0x01010000
        // android:attr/theme: gives key attr/theme and id 0x01010000, with dots in names turned to
        // underscores as in android.R field names.
        for (String line : run(List.of("aapt", "dump", "resources", frameworkRes.toString()), true).split("\n")) {
            Matcher m = spec.matcher(line);
            if (m.find()) known.put(m.group(2) + "/" + m.group(3).replace('.', '_'), Integer.decode(m.group(1)));
        }
        Set<Integer> typeIds = new HashSet<>();
        Map<String, Integer> typeOf = new HashMap<>();
        for (Map.Entry<String, Integer> e : known.entrySet()) {
            // The type byte is bits 16 to 23 of an id: 0x01010000 gives 0x01. Each type keeps the
            // byte of whichever of its ids is put last.
            typeOf.put(e.getKey().split("/")[0], (e.getValue() >> 16) & 0xff);
        }
        StringBuilder pub = new StringBuilder("<resources>\n");
        StringBuilder vals = new StringBuilder("<resources>\n");
        int n = 0;
        // A null parent keeps the application class path out, so android.R is loaded only from the
        // given jar and the platform classes. forName does not initialize the class, though getInt
        // on a static field does.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, null)) {
            for (String type : FRAMEWORK_TYPES) {
                Class<?> c;
                try {
                    c = Class.forName("android.R$" + type, false, cl);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                Integer typeId = typeOf.get(type);
                // A type that framework-res does not have has no type byte here, so it is skipped.
                if (typeId == null) continue;
                for (Field f : c.getFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                    String name = f.getName();
                    int id = f.getInt(null);
                    // Skips names framework-res already has, and ids whose type byte differs from
                    // framework-res's byte for the same type.
                    if (known.containsKey(type + "/" + name) || ((id >> 16) & 0xff) != typeId) continue;
                    if (name.startsWith("__removed")) continue;
                    // The public entry pins the android-all id, and placeholder supplies a value
                    // for that name.
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", type, name, id));
                    vals.append(placeholder(type, name));
                    n++;
                }
            }
        }
        pub.append("</resources>\n");
        vals.append("</resources>\n");
        Path dir = android.resolve("extra");
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("res/values/public.xml"), pub);
        Files.writeString(dir.resolve("res/values/values.xml"), vals);
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x makes aapt create extending, non-application resource ids, which the package 0x01 ids
        // of public.xml need.
        Files.deleteIfExists(apk);
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()), false);
        System.out.println("[android] android-extra.apk: " + n + " framework resources of API 35");
        return apk;
    }

    static String placeholder(String type, String name) {
        switch (type) {
            case "attr": return "  <attr name=\"" + name + "\" format=\"reference|color|boolean|integer|float|dimension|fraction|string\"/>\n";
            case "id": return "  <item type=\"id\" name=\"" + name + "\"/>\n";
            case "style": return "  <style name=\"" + name + "\"/>\n";
            case "string": return "  <string name=\"" + name + "\">" + name + "</string>\n";
            case "dimen": return "  <dimen name=\"" + name + "\">0dp</dimen>\n";
            case "color": return "  <color name=\"" + name + "\">#ff808080</color>\n";
            case "array": return "  <array name=\"" + name + "\"/>\n";
            case "integer": return "  <integer name=\"" + name + "\">0</integer>\n";
            case "bool": return "  <bool name=\"" + name + "\">false</bool>\n";
            case "fraction": return "  <fraction name=\"" + name + "\">0%</fraction>\n";
            case "plurals": return "  <plurals name=\"" + name + "\"><item quantity=\"other\">x</item></plurals>\n";
            default: return "  <item type=\"" + type + "\" name=\"" + name + "\">@null</item>\n";
        }
    }

    // ---------------------------------------------------------------- public.xml

    static final Pattern R_FILE = Pattern.compile("R\\$(\\w+)(\\.\\d+)?\\.java");
    /**
     * Matches one field as name = literal in hex or decimal, for example foo = 0x7f010001; R_FILE
     * above accepts R$attr.java and also R$attr.2.java, with group 1 being the type.
     */
    static final Pattern R_FIELD = Pattern.compile("\\b(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;");

    /** The ids of the hand-written R$type classes of the app packages: type -> name -> id. */
    static Map<String, Map<String, Integer>> handWritten(Path subset, List<String> packages) throws IOException {
        // TreeMaps give sorted types and names, so public.xml has the same text on every run and
        // writeIfChanged can leave it alone.
        Map<String, Map<String, Integer>> ids = new TreeMap<>();
        for (String pkg : packages) {
            Path dir = subset.resolve(pkg.replace('.', '/'));
            if (!Files.isDirectory(dir)) continue;
            try (Stream<Path> s = Files.list(dir)) {
                for (Path f : s.collect(Collectors.toList())) {
                    Matcher fm = R_FILE.matcher(f.getFileName().toString());
                    if (!fm.matches()) continue;
                    // Comments are stripped first so a commented-out field is not read as an id.
                    String src = Files.readString(f).replaceAll("(?s)/\\*.*?\\*/", "").replaceAll("//[^\n]*", "");
                    Map<String, Integer> m = ids.computeIfAbsent(fm.group(1), k -> new TreeMap<>());
                    Matcher v = R_FIELD.matcher(src);
                    while (v.find()) {
                        // Decoded as a long and narrowed, so hex literals above 0x7fffffff, which
                        // Integer.decode rejects, keep their bit pattern as a negative int.
                        int id = (int) Long.decode(v.group(2)).longValue();
                        Integer old = m.put(v.group(1), id);
                        // A name given different ids in two files keeps the one read last, in
                        // directory listing order, after the warning.
                        if (old != null && old != id) {
                            System.out.println("[android] WARN " + fm.group(1) + "/" + v.group(1) + " has two ids");
                        }
                    }
                }
            }
        }
        return ids;
    }

    /**
     * Writes res/public/values/public.xml with one public line per hand-written id whose resource
     * is defined in resDirs; ids for names that no directory defines are left out. The returned
     * directory becomes aapt's first -S.
     */
    static Path publicXml(Path subset, List<String> packages, List<Path> resDirs) throws IOException {
        Map<String, Map<String, Integer>> ids = handWritten(subset, packages);
        Map<String, Set<String>> defined = new HashMap<>();
        for (Path res : resDirs) definedResources(res, defined);
        StringBuilder sb = new StringBuilder("<resources>\n");
        int n = 0;
        for (Map.Entry<String, Map<String, Integer>> t : ids.entrySet()) {
            Set<String> have = defined.getOrDefault(t.getKey(), Set.of());
            for (Map.Entry<String, Integer> e : t.getValue().entrySet()) {
                if (!have.contains(e.getKey())) continue;
                sb.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", t.getKey(), e.getKey(), e.getValue()));
                n++;
            }
        }
        sb.append("</resources>\n");
        Path dir = android.resolve("res/public");
        Files.createDirectories(dir.resolve("values"));
        writeIfChanged(dir.resolve("values/public.xml"), sb.toString());
        System.out.println("[android] public.xml: " + n + " fixed ids from the R$type classes");
        return dir;
    }

    /**
     * Matches a named element, or an item with type and name in either order: groups 1 and 2 for
     * <dimen name="x">, 3 and 4 for <item type="id" name="x">, and 6 and 5 for <item name="x"
     * type="id">.
     */
    static final Pattern VALUE = Pattern.compile("<(string|color|dimen|integer|bool|style|array|string-array|integer-array|plurals|attr|declare-styleable|drawable|fraction|id)\\s+name=\"([^\"]+)\"|<item\\s+[^>]*?(?:type=\"(\\w+)\"[^>]*?name=\"([^\"]+)\"|name=\"([^\"]+)\"[^>]*?type=\"(\\w+)\")");

    /**
     * Adds to defined everything a res directory declares, as type -> names, with dots turned into
     * underscores as in R field names.
     */
    static void definedResources(Path res, Map<String, Set<String>> defined) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res, 2)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                // Qualifiers are cut at the first dash, so drawable-hdpi counts as drawable and
                // values-v21 as values.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                String file = f.getFileName().toString();
                if (dir.equals("values")) {
                    Matcher m = VALUE.matcher(Files.readString(f));
                    while (m.find()) {
                        String type = m.group(1) != null ? m.group(1) : m.group(3) != null ? m.group(3) : m.group(6);
                        String name = m.group(2) != null ? m.group(2) : m.group(4) != null ? m.group(4) : m.group(5);
                        // string-array and integer-array share the R type array.
                        if (type.endsWith("-array")) type = "array";
                        defined.computeIfAbsent(type, k -> new HashSet<>()).add(name.replace('.', '_'));
                    }
                } else {
                    // A file defines a resource named up to its first dot, so ic_menu.9.png
                    // defines drawable ic_menu; a name without a dot is used whole.
                    defined.computeIfAbsent(dir, k -> new HashSet<>()).add(file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                    if (file.endsWith(".xml")) {
                        // Ids declared inline with @+id/ in any XML file outside values also count
                        // as defined ids.
                        Matcher im = Pattern.compile("@\\+id/([\\w.]+)").matcher(Files.readString(f));
                        while (im.find()) defined.computeIfAbsent("id", k -> new HashSet<>()).add(im.group(1).replace('.', '_'));
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------------- manifest

    static Path mergeManifest(List<Path> libs) throws IOException {
        // Merges as text: the app manifest is kept whole, library permissions go right after its
        // opening manifest tag, and library components go just before its last </application>.
        // Every android:name in the app manifest is reserved first, so the app's declarations win
        // and a library duplicate is dropped.
        String app = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        String appPkg = attr(app.substring(app.indexOf("<manifest")), "package");
        Set<String> names = new HashSet<>();
        Matcher nm = Pattern.compile("android:name=\"([^\"]+)\"").matcher(app);
        while (nm.find()) names.add(nm.group(1));
        StringBuilder perms = new StringBuilder();
        StringBuilder comps = new StringBuilder();
        Map<String, String> libComps = new LinkedHashMap<>();
        Pattern perm = Pattern.compile("(?s)<uses-permission\\b[^>]*?/>");
        Pattern comp = Pattern.compile("(?s)<(activity|activity-alias|service|receiver|provider|meta-data|uses-library)\\b[^>]*?(/>|>.*?</\\1>)");
        for (Path lib : libs) {
            // Comments are removed so commented-out elements are not merged.
            String x = Files.readString(lib).replaceAll("(?s)<!--.*?-->", "");
            String pkg = attr(x.substring(x.indexOf("<manifest")), "package");
            // Placeholders resolve to the app package, so library names built from applicationId
            // match the app's names.
            x = x.replace("${applicationId}", appPkg);
            Matcher p = perm.matcher(x);
            while (p.find()) {
                String n = attr(p.group(), "android:name");
                // A permission is added only when its name is new, so among libraries the first
                // one in list order wins.
                if (n != null && names.add(n)) perms.append("    ").append(clean(p.group())).append('\n');
            }
            int a = x.indexOf("<application");
            if (a < 0) continue;
            // start is just past the opening application tag; a library manifest without
            // </application> contributes no components.
            int start = x.indexOf('>', a) + 1;
            int end = x.indexOf("</application>");
            if (end < 0) continue;
            // The backreference makes an element that is not self-closing match up to its own
            // closing tag, so an activity's nested intent-filter and meta-data stay inside it
            // instead of matching alone.
            Matcher c = comp.matcher(x.substring(start, end));
            while (c.find()) {
                String el = c.group();
                String n = attr(el, "android:name");
                if (n == null) continue;
                // Names starting with a dot are relative to the library's own package, not the
                // app's: .Foo in package a.b becomes a.b.Foo.
                if (n.startsWith(".")) {
                    el = el.replace("android:name=\"" + n + "\"", "android:name=\"" + pkg + n + "\"");
                    n = pkg + n;
                }
                // A removal marker drops the element without reserving its name.
                if (el.contains("tools:node=\"remove\"")) continue;
                if (!names.add(n)) {
                    // A component that several libraries declare gets the meta-data of each (Firebase's
                    // ComponentDiscoveryService lists every library's registrar that way).
                    String first = libComps.get(n);
                    Matcher md = Pattern.compile("(?s)<meta-data\\b[^>]*?/>").matcher(el);
                    // Each meta-data of the duplicate not already present in the first declaration
                    // is appended to it; first is null when the clash is with an app declaration,
                    // so nothing is merged then.
                    while (first != null && md.find()) {
                        if (first.contains(md.group())) continue;
                        String tag = first.substring(1).split("[\\s/>]")[0];
                        // A self-closing first element is reopened, so <service x/> becomes
                        // <service x><meta-data .../></service>; otherwise the meta-data goes
                        // before its last closing tag.
                        first = first.endsWith("/>")
                                ? first.substring(0, first.length() - 2) + ">" + md.group() + "</" + tag + ">"
                                : first.substring(0, first.lastIndexOf("</")) + md.group() + first.substring(first.lastIndexOf("</"));
                        libComps.put(n, first);
                    }
                    continue;
                }
                libComps.put(n, el);
            }
        }
        for (String el : libComps.values()) comps.append("        ").append(clean(el)).append('\n');
        // The xmlns:tools declaration and every tools: attribute are stripped together, so no
        // tools prefix is left without its declaration.
        String merged = app.replaceAll("\\s*xmlns:tools=\"[^\"]*\"", "").replaceAll("\\s+tools:\\w+=\"[^\"]*\"", "");
        merged = merged.replace("${applicationId}", appPkg);
        int m = merged.indexOf('>', merged.indexOf("<manifest")) + 1;
        merged = merged.substring(0, m) + "\n" + perms + merged.substring(m);
        // Requires a closing </application>; without one, lastIndexOf gives -1 and substring
        // throws.
        int e = merged.lastIndexOf("</application>");
        merged = merged.substring(0, e) + "    <!-- from the libraries -->\n" + comps + "    " + merged.substring(e);
        Path out = android.resolve("AndroidManifest.xml");
        writeIfChanged(out, merged);
        return out;
    }

    /**
     * Drops tools: attributes from a library element copied into the merged manifest, whose tools
     * namespace declaration is removed.
     */
    static String clean(String el) {
        return el.replaceAll("\\s+tools:\\w+=\"[^\"]*\"", "");
    }

    /**
     * Returns the value of the first matching attribute, or null. The whitespace required before
     * the name means asking for name does not match android:name.
     */
    static String attr(String el, String name) {
        Matcher m = Pattern.compile("\\s" + Pattern.quote(name) + "\\s*=\\s*\"([^\"]*)\"").matcher(el);
        return m.find() ? m.group(1) : null;
    }

    // ---------------------------------------------------------------- aapt

    static void aapt(Path manifest, Path frameworkRes, Path extra, Path publicDir, List<Path> resDirs) throws IOException {
        // Java output from -J goes to a scratch directory that is cleared on each run; R.txt,
        // written into android, is what the later steps read.
        Path scratch = android.resolve("aapt-java");
        deleteTree(scratch);
        Files.createDirectories(scratch);
        // Both framework apks are -I includes, so android: references resolve against the
        // framework ids or the extra API 35 ids; the public.xml directory is the first -S.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "-M", manifest.toString(),
                "-I", frameworkRes.toString(), "-I", extra.toString(), "--auto-add-overlay", "--no-version-vectors",
                "-J", scratch.toString(), "--output-text-symbols", android.toString(),
                "-F", android.resolve("resources.ap_").toString(), "-S", publicDir.toString()));
        // aapt gives earlier -S directories precedence and --auto-add-overlay lets later ones add
        // new resources; with the app's res first in resDirs, app resources win over AAR ones.
        for (Path r : resDirs) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // Records the exact command, one argument per continued shell line.
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
        run(cmd, false);
    }

    // ---------------------------------------------------------------- R sources

    static void writeR(Path subset, List<String> packages) throws IOException {
        // type -> lines, in R.txt order
        Map<String, List<String>> types = new TreeMap<>();
        // R.txt lines have four space-separated fields, such as int attr colorAccent 0x7f030001 or
        // int[] styleable Foo { 0x7f030001, 0x7f030002 }. The limit of 4 keeps an array literal
        // whole, spaces included, in p[3], and shorter lines are skipped.
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            String decl = p[0].equals("int[]")
                    ? "public static final int[] " + p[2] + " = " + p[3] + ";"
                    : "public static final int " + p[2] + " = " + p[3] + ";";
            types.computeIfAbsent(p[1], k -> new ArrayList<>()).add(decl);
        }
        Path java = target.resolve("generated-sources/r");
        Path kotlin = target.resolve("generated-sources/r-kotlin");
        for (String pkg : packages) {
            Set<String> moved = movedTypes(subset, pkg);
            Set<String> handWritten = new HashSet<>();
            Path dir = subset.resolve(pkg.replace('.', '/'));
            if (Files.isDirectory(dir)) {
                try (Stream<Path> s = Files.list(dir)) {
                    s.map(f -> R_FILE.matcher(f.getFileName().toString())).filter(Matcher::matches)
                            .forEach(m -> handWritten.add(m.group(1)));
                }
            }
            String head = "/* Generated by build/AndroidBuild.java from aapt's R.txt. */\npackage " + pkg + ";\n\n";
            // R extends RNested, so a type moved there is still reachable as R.attr through
            // inheritance, while its binary name becomes RNested$attr and no longer clashes with a
            // top-level class R$attr.
            StringBuilder r = new StringBuilder(head).append("public final class R extends RNested {\n    private R() {}\n");
            StringBuilder nested = new StringBuilder(head).append("public class RNested {\n    RNested() {}\n");
            // The Kotlin copy nests every type in R and has no RNested.
            StringBuilder k = new StringBuilder(head).append("public final class R {\n    private R() {}\n");
            Path jdir = java.resolve(pkg.replace('.', '/'));
            Files.createDirectories(jdir);
            // Names of the files this run writes in the package directory; every other regular
            // file there is deleted below.
            Set<String> wanted = new HashSet<>();
            for (Map.Entry<String, List<String>> t : types.entrySet()) {
                // Each package gets the same bodies from R.txt, so all app packages share one id
                // space.
                String body = "        " + String.join("\n        ", t.getValue()) + "\n";
                String cls = "    public static final class " + t.getKey() + " {\n        private " + t.getKey() + "() {}\n" + body + "    }\n";
                k.append(cls);
                if (moved.contains(t.getKey())) {
                    nested.append(cls);
                    // A top-level R$type is generated only when the sources do not already provide
                    // one, and it carries the same body and ids.
                    if (!handWritten.contains(t.getKey())) {
                        String top = head + "public final class R$" + t.getKey() + " {\n    private R$" + t.getKey() + "() {}\n" + body + "}\n";
                        writeIfChanged(jdir.resolve("R$" + t.getKey() + ".java"), top);
                        wanted.add("R$" + t.getKey() + ".java");
                    }
                } else {
                    r.append(cls);
                }
            }
            writeIfChanged(jdir.resolve("R.java"), r.append("}\n").toString());
            writeIfChanged(jdir.resolve("RNested.java"), nested.append("}\n").toString());
            wanted.add("R.java");
            wanted.add("RNested.java");
            // Removes R$type files left from runs in which more types were moved, along with any
            // other stray file; subdirectories are kept.
            try (Stream<Path> s = Files.list(jdir)) {
                for (Path f : s.collect(Collectors.toList())) {
                    if (Files.isRegularFile(f) && !wanted.contains(f.getFileName().toString())) Files.delete(f);
                }
            }
            Path kdir = kotlin.resolve(pkg.replace('.', '/'));
            Files.createDirectories(kdir);
            writeIfChanged(kdir.resolve("R.java"), k.append("}\n").toString());
        }
        System.out.println("[android] R classes written for " + packages.size() + " packages");
    }

    /**
     * The R classes of the AARs' own packages (AAR classes refer to them, as androidx.recyclerview.R$attr):
     * the symbols each AAR's R.txt lists, with the ids of this build's one id space.
     */
    static void writeLibraryR(List<String> appPackages) throws IOException {
        // An index of the app's R.txt from "type name" to "kind value", for example "attr
        // colorAccent" -> "int 0x7f030001".
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(android.resolve("R.txt"))) {
            String[] p = line.split(" ", 4);
            if (p.length == 4) ids.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        Map<String, Map<String, Set<String>>> byPackage = new TreeMap<>();
        Path aars = android.resolve("aar");
        List<Path> dirs;
        try (Stream<Path> s = Files.list(aars)) {
            // Only unpacked AARs with both their own R.txt and a manifest are considered, and the
            // package comes from that manifest.
            dirs = s.filter(d -> Files.exists(d.resolve("R.txt")) && Files.exists(d.resolve("AndroidManifest.xml")))
                    .sorted().collect(Collectors.toList());
        }
        for (Path d : dirs) {
            String m = Files.readString(d.resolve("AndroidManifest.xml"));
            String pkg = attr(m.substring(m.indexOf("<manifest")), "package");
            // Skips AARs whose package is one of the app packages, which writeR already covers.
            if (pkg == null || appPackages.contains(pkg)) continue;
            Map<String, Set<String>> types = byPackage.computeIfAbsent(pkg, k -> new TreeMap<>());
            for (String line : Files.readAllLines(d.resolve("R.txt"))) {
                String[] p = line.split(" ", 4);
                // Only symbols that also appear in this build's R.txt are written; several AARs
                // with one package add to one set.
                if (p.length == 4 && ids.containsKey(p[1] + " " + p[2])) {
                    types.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
                }
            }
        }
        Path out = target.resolve("generated-sources/r-libs");
        for (Map.Entry<String, Map<String, Set<String>>> e : byPackage.entrySet()) {
            // A package none of whose symbols are in R.txt gets no file.
            if (e.getValue().isEmpty()) continue;
            StringBuilder r = new StringBuilder("/* Generated by build/AndroidBuild.java from the AAR's R.txt. */\npackage ")
                    .append(e.getKey()).append(";\n\npublic final class R {\n    private R() {}\n");
            for (Map.Entry<String, Set<String>> t : e.getValue().entrySet()) {
                r.append("    public static final class ").append(t.getKey()).append(" {\n        private ")
                        .append(t.getKey()).append("() {}\n");
                for (String name : t.getValue()) {
                    String[] v = ids.get(t.getKey() + " " + name).split(" ", 2);
                    // The fields are public static but not final, so they are not compile-time
                    // constants, and code compiled against them reads the value at run time.
                    r.append("        public static ").append(v[0]).append(' ').append(name).append(" = ").append(v[1]).append(";\n");
                }
                r.append("    }\n");
            }
            writeIfChanged(out.resolve(e.getKey().replace('.', '/')).resolve("R.java"), r.append("}\n").toString());
        }
        System.out.println("[android] R classes written for " + byPackage.size() + " library packages");
    }

    /** The types that must be reachable as top-level R$type in a package (see the class comment). */
    static Set<String> movedTypes(Path subset, String pkg) throws IOException {
        // Collects three kinds of type: those with an R$type source file in pkg itself, those any
        // source names as pkg.R$type, and those a same-package source names as bare R$type.
        // Example: in package a.b, a file under a/b using R$id.title adds id.
        Set<String> moved = new HashSet<>();
        Pattern qualified = Pattern.compile(Pattern.quote(pkg) + "\\.R\\$(\\w+)");
        // The lookbehind skips R$ preceded by a word character, dot or $, so other.R$id and
        // FooR$id do not count.
        Pattern local = Pattern.compile("(?<![\\w.$])R\\$(\\w+)");
        String pkgPath = pkg.replace('.', '/');
        // A missing subset yields no moved types, so every type stays nested in R.
        if (!Files.isDirectory(subset)) return moved;
        try (Stream<Path> s = Files.walk(subset)) {
            for (Path f : s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).collect(Collectors.toList())) {
                String rel = subset.relativize(f).toString().replace('\\', '/');
                String src = Files.readString(f);
                Matcher fm = R_FILE.matcher(f.getFileName().toString());
                // samePkg compares the file's directory below subset with the package path; a file
                // directly in subset matches no dotted package.
                boolean samePkg = rel.substring(0, Math.max(0, rel.lastIndexOf('/'))).equals(pkgPath);
                if (samePkg && fm.matches()) {
                    moved.add(fm.group(1));
                    continue;
                }
                if (src.indexOf("R$") < 0) continue;
                Matcher m = qualified.matcher(src);
                while (m.find()) moved.add(m.group(1));
                if (samePkg) {
                    m = local.matcher(src);
                    while (m.find()) moved.add(m.group(1));
                }
            }
        }
        return moved;
    }

    // ---------------------------------------------------------------- helpers

    static boolean canRun(String cmd) {
        try {
            // Any process that starts counts, whatever its exit code; only a failure to start, as
            // when the command is not on the PATH, returns false. Output is drained before waiting
            // so a full pipe cannot block the child.
            Process p = new ProcessBuilder(cmd, "version").redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            p.waitFor();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs cmd with stderr merged into stdout and returns the whole output unfiltered. A nonzero
     * exit prints the filtered output and throws with the tool and subcommand names, while quiet
     * only suppresses printing on success.
     */
    static String run(List<String> cmd, boolean quiet) throws IOException {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so the child never blocks on a full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc;
        try {
            rc = p.waitFor();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (rc != 0) {
            System.out.println(filterNoise(out));
            throw new IllegalStateException(cmd.get(0) + " " + cmd.get(1) + " failed with exit code " + rc);
        }
        if (!quiet) {
            String shown = filterNoise(out);
            if (!shown.isBlank()) System.out.println(shown);
        }
        return out;
    }

    /** aapt's warnings about the extra framework package and AAR overlays are expected; errors pass. */
    static String filterNoise(String out) {
        // Keeps only non-blank lines that contain none of the listed fragments; any line
        // containing lowercase warning: is dropped, while error lines pass.
        return Arrays.stream(out.split("\n"))
                .filter(l -> !l.contains("entry count inconsistent") && !l.contains("Package not found for resource")
                        && !l.contains("warning: string") && !l.contains("Warning: AndroidManifest.xml already defines")
                        && !l.contains("(aapt could not find it)") && !l.contains("warning: ") && !l.isBlank()
                        && !l.startsWith("ResourceType W") && !l.startsWith("nothing matches overlay file"))
                .collect(Collectors.joining("\n"));
    }

    /**
     * Extracts the entries that keep accepts into out, overwriting existing files; directory
     * entries are skipped because parents are created for each file.
     */
    static void unzip(Path zip, Path out, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            ZipEntry e;
            while ((e = in.getNextEntry()) != null) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path to = out.resolve(e.getName()).normalize();
                // An entry whose normalized path falls outside out, such as ../x, is skipped.
                if (!to.startsWith(out)) continue;
                Files.createDirectories(to.getParent());
                Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Leaves an identical file untouched so its modification time stays put; parent directories
     * are created only when writing.
     */
    static void writeIfChanged(Path f, String text) throws IOException {
        if (Files.exists(f) && Files.readString(f).equals(text)) return;
        Files.createDirectories(f.getParent());
        Files.writeString(f, text);
    }

    /**
     * A missing dir is a no-op. Reverse lexical order puts a/b/c before a/b, so each directory is
     * already empty when it is deleted.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
