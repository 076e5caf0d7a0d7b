// Stand-in for Fabric Loader (launcher): boots the real Mixin library and hands out a class loader that applies it.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinLoader {
    private static final String[] GAME_PREFIXES =
            {"net.minecraft.", "com.prilevik.", "dev.architectury.", "software.bernie.", "net.fabricmc.fabric."};
    private static final List<String> MIXIN_PACKAGES = new ArrayList<>();
    private static IMixinTransformer transformer;
    /** Where configs and untransformed class bytes come from. */
    static ClassLoader resourceLoader = MixinLoader.class.getClassLoader();
    /** Where Mixin resolves classes. */
    static ClassLoader gameLoader;

    private MixinLoader() {}

    /** Boots Mixin and returns a loader defining the game, the mod and their libraries itself, transformed. */
    public static synchronized ClassLoader create(ClassLoader parent, List<String> mixinConfigs) throws Exception {
        resourceLoader = parent;
        MixinBootstrap.init();
        for (String config : mixinConfigs) {
            try (InputStream in = parent.getResourceAsStream(config)) {
                if (in == null) throw new IllegalArgumentException("Mixin config not found: " + config);
                MIXIN_PACKAGES.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                        .getAsJsonObject().get("package").getAsString() + ".");
            }
            Mixins.addConfiguration(config);
        }
        // Package-private; without it Mixin silently applies nothing.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, Phase.DEFAULT);
        transformer = MixinLoaderService.factory.createTransformer();
        return gameLoader = new GameClassLoader(parent);
    }

    private static final class GameClassLoader extends ClassLoader {
        GameClassLoader(ClassLoader parent) {
            super("mixin-game", parent);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            boolean owned = false;
            for (String prefix : GAME_PREFIXES) owned |= name.startsWith(prefix);
            if (!owned) return super.loadClass(name, resolve);
            // One lock: Mixin's transformer is not thread-safe.
            synchronized (MixinLoader.class) {
                Class<?> c = findLoadedClass(name);
                if (c == null) c = define(name);
                if (resolve) resolveClass(c);
                return c;
            }
        }

        private Class<?> define(String name) throws ClassNotFoundException {
            for (String pkg : MIXIN_PACKAGES) {
                if (name.startsWith(pkg)) throw new ClassNotFoundException(name + " is a mixin class, not loadable");
            }
            URL url = getParent().getResource(name.replace('.', '/') + ".class");
            if (url == null) throw new ClassNotFoundException(name);
            byte[] bytes;
            try (InputStream in = url.openStream()) {
                bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
            return defineClass(name, bytes, 0, bytes.length);
        }
    }
}
