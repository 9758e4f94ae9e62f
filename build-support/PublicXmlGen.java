/*
 * Collects the int ids declared in every R.java under the first root, finds which of them the
 * other .java and .kt sources under the second root reference, and checks that each used non-id
 * resource exists in the res dirs. All three sets use "type/name" keys, so they can be matched
 * against each other. Each used key that has both an id and a resource becomes a public entry, and
 * id keys also get a declaration. Missing ones are printed and, when STRICT is true, end the run
 * before anything is written.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Pins the ids of the hand-written R.java files (decompiled, with fixed numbers) that the compiled sources use.
 * Writes public.xml (final ids, before any type swap) and the id declarations that aapt 1 wants for public ids.
 *
 * java PublicXmlGen R_SRC_ROOT BUILD_SRC_ROOT RES_DIR STRICT [-S AAR_RES_DIR ...]
 *   RES_DIR: the app res copy (public.xml and pinned_ids.xml go to its values/); a used id whose resource is in
 *   neither RES_DIR nor an AAR's res is reported and left unpinned; STRICT true: then the build fails
 */
public class PublicXmlGen {
    /**
     * CLASS tracks the current type; FIELD takes int constants in hex or signed decimal; USE
     * matches R.type.name anywhere in a source file, comments and strings included.
     */
    private static final Pattern CLASS = Pattern.compile("^\\s*public static final class (\\w+)");
    private static final Pattern FIELD = Pattern.compile("^\\s*public static final int (\\w+) = (0x[0-9a-fA-F]+|-?\\d+);");
    private static final Pattern USE = Pattern.compile("\\bR\\.(\\w+)\\.(\\w+)");

    public static void main(String[] args) throws IOException {
        // Keyed "type/name" to id; if two R.java files declare the same key, the one read later
        // wins.
        Map<String, Integer> pinned = new TreeMap<>();
        try (Stream<Path> files = Files.walk(Paths.get(args[0]))) {
            for (Path f : (Iterable<Path>) files.filter(p -> p.getFileName().toString().equals("R.java"))::iterator) {
                String type = null;
                for (String line : Files.readAllLines(f, StandardCharsets.UTF_8)) {
                    Matcher m = CLASS.matcher(line);
                    if (m.find()) {
                        type = m.group(1);
                        continue;
                    }
                    m = FIELD.matcher(line);
                    // Styleable ints are indices into attribute arrays, not resource ids, so they
                    // are not pinned.
                    if (m.find() && !"styleable".equals(type)) {
                        // decode reads 0x7f0a0012 as 2131361810; a hex value above 0x7fffffff
                        // would throw NumberFormatException.
                        pinned.put(type + "/" + m.group(1), Integer.decode(m.group(2)));
                    }
                }
            }
        }
        Set<String> used = new TreeSet<>();
        try (Stream<Path> files = Files.walk(Paths.get(args[1]))) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String name = f.getFileName().toString();
                if (name.equals("R.java") || !(name.endsWith(".java") || name.endsWith(".kt"))) {
                    continue;
                }
                Matcher m = USE.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) {
                    if (m.group(1).equals("styleable")) {
                        // an index like View_attrName pins the attr it points at
                        int cut = m.group(2).indexOf('_');
                        if (cut > 0) {
                            used.add("attr/" + m.group(2).substring(cut + 1));
                        }
                    } else {
                        used.add(m.group(1) + "/" + m.group(2));
                    }
                }
            }
        }
        Path res = Paths.get(args[2]);
        boolean strict = Boolean.parseBoolean(args[3]);
        Set<String> present = new TreeSet<>();
        Pattern valueName = Pattern.compile("<([\\w-]+)[^>]*\\bname=\"([^\"]+)\"");
        // with the AAR res that aapt merges into the same package (args after STRICT: -S DIR ...)
        List<Path> resDirs = new ArrayList<>(List.of(res));
        // Every argument after STRICT except a literal -S is taken as a res dir.
        for (int i = 4; i < args.length; i++) {
            if (!args[i].equals("-S")) {
                resDirs.add(Paths.get(args[i]));
            }
        }
        for (Path resDir : resDirs) try (Stream<Path> files = Files.walk(resDir)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // Qualifiers are cut off the folder name, so drawable-xxhdpi counts as drawable
                // and values-zh as values.
                String dir = f.getParent().getFileName().toString().split("-")[0];
                String file = f.getFileName().toString();
                if (dir.equals("values")) {
                    Matcher m = valueName.matcher(Files.readString(f, StandardCharsets.UTF_8));
                    while (m.find()) {
                        String tag = m.group(1);
                        // item and declare-* tags give no type, and both array kinds map to array;
                        // attr tags inside a declare-styleable still count, as every tag in the
                        // file is scanned.
                        String type = tag.equals("item") || tag.startsWith("declare") ? null
                                : tag.equals("string-array") || tag.equals("integer-array") ? "array" : tag;
                        if (type != null) {
                            present.add(type + "/" + m.group(2));
                        }
                    }
                } else {
                    // The name ends at the first dot: drawable-xhdpi/ic_a.9.png gives
                    // drawable/ic_a.
                    present.add(dir + "/" + file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
                }
            }
        }
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int missing = 0;
        // used is sorted, so both outputs list entries in key order; used names with no pinned id
        // are dropped without notice.
        for (String key : used) {
            Integer id = pinned.get(key);
            if (id == null) {
                continue;
            }
            String[] tn = key.split("/");
            // Ids need no file in res, since pinned_ids.xml declares them.
            if (!tn[0].equals("id") && !present.contains(key)) {
                System.out.println("PublicXmlGen: no resource for used " + key);
                missing++;
                continue;
            }
            pub.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", tn[0], tn[1], id));
            if (tn[0].equals("id")) {
                ids.append(String.format("    <item type=\"id\" name=\"%s\"/>%n", tn[1]));
            }
        }
        // Exits before writing, so the outputs of an earlier run stay as they were; when not
        // strict, the missing keys are only left out.
        if (strict && missing > 0) {
            System.err.println("PublicXmlGen: " + missing + " used resources are in neither src/main/res nor an AAR (res.strict)");
            System.exit(1);
        }
        // Output goes only to the values folder of RES_DIR, never to the extra dirs.
        Path out = res.resolve("values");
        Files.createDirectories(out);
        Files.writeString(out.resolve("public.xml"), pub.append("</resources>\n"), StandardCharsets.UTF_8);
        Files.writeString(out.resolve("pinned_ids.xml"), ids.append("</resources>\n"), StandardCharsets.UTF_8);
    }
}
