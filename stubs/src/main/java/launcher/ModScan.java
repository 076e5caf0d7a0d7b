// Stand-in for the loaders' mod discovery (Forge, NeoForge): reads a mods.toml and finds the mod's @Mod class.
package launcher;

import java.lang.annotation.Annotation;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class ModScan {
    private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");

    private ModScan() {}

    /**
     * The class, in the class folder of the toml file, whose mod annotation names the toml's first
     * {@code modId = "..."}.
     */
    public static Class<?> find(String toml, Class<? extends Annotation> mod) throws Exception {
        URL url = ModScan.class.getClassLoader().getResource(toml);
        if (url == null) throw new IllegalStateException("No " + toml + " on the class path: no mod to load");
        Matcher m = MOD_ID.matcher(Files.readString(Path.of(url.toURI())));
        if (!m.find()) throw new IllegalStateException(toml + " names no modId");
        Path root = Path.of(url.toURI()).getParent().getParent();
        List<String> names;
        try (Stream<Path> walk = Files.walk(root)) {
            names = walk.map(p -> root.relativize(p).toString().replace('\\', '/'))
                    .filter(n -> n.endsWith(".class") && !n.contains("$") && !n.startsWith("META-INF"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.')).sorted().toList();
        }
        for (String name : names) {
            Annotation a = Class.forName(name, false, ModScan.class.getClassLoader()).getAnnotation(mod);
            if (a != null && m.group(1).equals(mod.getMethod("value").invoke(a))) return Class.forName(name);
        }
        throw new IllegalStateException("No @Mod(\"" + m.group(1) + "\") class beside " + toml);
    }
}
