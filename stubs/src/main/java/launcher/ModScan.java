// Stand-in for the loaders' mod discovery (Forge, NeoForge): reads a mods.toml and finds the mod's @Mod class.
package launcher;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class ModScan {
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    private ModScan() {}

    private static URL toml(String resource) {
        URL url = ModScan.class.getClassLoader().getResource(resource);
        if (url == null) throw new IllegalStateException("No " + resource + " on the class path: no mod to load");
        return url;
    }

    /** The first {@code modId = "..."} of the toml file. */
    public static String modId(String resource) throws Exception {
        try (InputStream in = toml(resource).openStream()) {
            Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!m.find()) throw new IllegalStateException(resource + " names no modId");
            return m.group(1);
        }
    }

    /** The class beside the toml file (in the same folder or jar) that the test accepts. */
    public static Class<?> find(String resource, Predicate<Class<?>> test) throws Exception {
        URL url = toml(resource);
        Path file = "jar".equals(url.getProtocol())
                ? FileSystems.newFileSystem(url.toURI(), Map.of()).provider().getPath(url.toURI())
                : Path.of(url.toURI());
        Path root = file.getParent().getParent();
        List<String> names;
        try (Stream<Path> walk = Files.walk(root)) {
            names = walk.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(n -> n.endsWith(".class") && !n.contains("$") && !n.startsWith("META-INF"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().toList();
        }
        for (String name : names) {
            Class<?> cls = Class.forName(name, false, ModScan.class.getClassLoader());
            if (test.test(cls)) return cls;
        }
        throw new IllegalStateException("No @Mod class for " + resource);
    }
}
