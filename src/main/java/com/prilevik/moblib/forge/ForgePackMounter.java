package com.prilevik.moblib.forge;

import com.prilevik.moblib.MobLib;
import com.prilevik.moblib.pack.MobPackFactory;

import java.nio.file.Path;

import net.minecraft.class_3264;
import net.minecraft.class_3288;
import net.minecraftforge.event.AddPackFindersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Mounts the MobLib resource packs (user pack directories plus the generated pack) through Forge's {@link AddPackFindersEvent}.
 *
 * <p>Each {@link MobPackFactory}-built {@link class_3288} is added as a repository source for the {@link class_3264} the event is fired for.
 */
final class ForgePackMounter {

    private static final Logger LOGGER = LoggerFactory.getLogger("MobLib/Mount");

    private ForgePackMounter() {}

    /** Mod-bus listener: mount the user and generated packs into the repository being loaded. */
    static void onAddPackFinders(final AddPackFindersEvent event) {
        class_3264 type = event.getPackType();

        // User packs get sequence numbers 0, 1, 2 in the order userPackDirs returns them; the
        // generated pack also gets 0 and is told apart by its generated flag.
        int seq = 0;
        for (Path dir : MobLib.userPackDirs()) {
            mount(event, dir, type, false, seq++);
        }
        Path generated = MobLib.generatedDir();
        // With no generated directory, only the user packs are mounted.
        if (generated != null) {
            mount(event, generated, type, true, 0);
        }
    }

    private static void mount(final AddPackFindersEvent event, final Path dir, final class_3264 type, final boolean generated, final int seq) {
        // Catching Throwable means one broken pack is logged and skipped, and the others still
        // mount.
        try {
            class_3288 pack = MobPackFactory.create(dir, type, generated, seq);
            if (pack != null) {
                event.addRepositorySource(infos -> infos.accept(pack));
            } else {
                LOGGER.warn("Skipped pack at {} (missing directory or no readable pack.mcmeta for {})", dir, type);
            }
        } catch (Throwable t) {
            LOGGER.error("Failed to mount MobLib pack at {}: {}", dir, t.toString());
        }
    }
}
