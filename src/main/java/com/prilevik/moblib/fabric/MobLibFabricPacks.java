package com.prilevik.moblib.fabric;

import com.prilevik.moblib.MobLib;
import com.prilevik.moblib.pack.MobPackFactory;

import java.nio.file.Path;
import java.util.Set;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3264;
import net.minecraft.class_3285;
import net.minecraft.class_3286;
import net.minecraft.class_3288;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mounts MobLib's on-disk packs (the user pack directories and the generated pack)
 * as an extra pack source on Fabric.
 */
public final class MobLibFabricPacks {
    private static final Logger LOGGER = LoggerFactory.getLogger("MobLib/Mount");

    private MobLibFabricPacks() {}

    /**
     * A pack source that mounts MobLib's packs for the pack type detected from
     * {@code existingSources}, or null when no pack type applies.
     */
    @Nullable
    public static class_3285 sourceFor(Set<class_3285> existingSources) {
        class_3264 type = detectType(existingSources);
        if (type == null) return null;
        // The pack type is fixed when the source is built. The directory list is fetched again on
        // every invocation of the returned source.
        return consumer -> loadPacks(type, consumer);
    }

    /**
     * Server data when the game's built-in data pack source is present, client resources on the
     * client otherwise, null when neither applies.
     */
    @Nullable
    private static class_3264 detectType(Set<class_3285> existingSources) {
        for (class_3285 source : existingSources) {
            // Any class_3286 in the set selects field_14190 regardless of environment, because it
            // is checked before the client test.
            if (source instanceof class_3286) return class_3264.field_14190;
        }
        // On a non-client without such a source, null means no extra pack source is added.
        return FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT ? class_3264.field_14188 : null;
    }

    /** Mount every user pack directory in order, then the generated pack if there is one. */
    private static void loadPacks(class_3264 type, Consumer<class_3288> consumer) {
        // User packs are indexed from 0 in list order. The generated pack also gets 0 and is told
        // apart by the generated flag.
        int index = 0;
        for (Path dir : MobLib.userPackDirs()) {
            mount(consumer, dir, type, false, index++);
        }
        Path generated = MobLib.generatedDir();
        // The generated pack is always mounted after every user pack.
        if (generated != null) mount(consumer, generated, type, true, 0);
    }

    private static void mount(Consumer<class_3288> consumer, Path dir, class_3264 type,
                              boolean generated, int index) {
        // Catching Throwable per directory lets one broken pack be skipped while the rest still
        // mount.
        try {
            class_3288 pack = MobPackFactory.create(dir, type, generated, index);
            if (pack != null) {
                consumer.accept(pack);
            } else {
                // A null from the factory is logged as a warning; a thrown failure is logged as an
                // error below.
                LOGGER.warn("Skipped pack at {} (missing directory or no readable pack.mcmeta for {})",
                        dir, type);
            }
        } catch (Throwable t) {
            LOGGER.error("Failed to mount MobLib pack at {}: {}", dir, t.toString());
        }
    }
}
