package com.prilevik.moblib.neoforge;

import com.prilevik.moblib.MobLib;
import com.prilevik.moblib.pack.MobPackFactory;

import java.nio.file.Path;

import net.minecraft.class_3264;
import net.minecraft.class_3288;
import net.neoforged.neoforge.event.AddPackFindersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Discovers MobLib packs and adds them to the pack repository on {@code AddPackFindersEvent}.
 *
 * <p>Each pack is mounted inside a {@code try/catch Throwable} so a broken pack directory does not
 * abort mounting of the remaining ones. The user pack directories from {@link MobLib#userPackDirs()}
 * are mounted first, then the generated directory from {@link MobLib#generatedDir()}, if any,
 * for every {@link class_3264} the event fires for.
 */
final class NeoForgePackMounter {

    private static final Logger LOGGER = LoggerFactory.getLogger("MobLib/Mount");

    private NeoForgePackMounter() {}

    static void onAddPackFinders(AddPackFindersEvent event) {
        class_3264 type = event.getPackType();
        // Restarts at 0 on every event, so each pack type numbers user directories the same way,
        // e.g. three directories get 0, 1, 2.
        int index = 0;

        for (Path dir : MobLib.userPackDirs()) {
            mount(event, dir, type, false, index++);
        }

        Path generated = MobLib.generatedDir();
        if (generated != null) {
            // Mounted after all user directories and also passed index 0, with the generated flag
            // set.
            mount(event, generated, type, true, 0);
        }
    }

    private static void mount(AddPackFindersEvent event, Path dir, class_3264 type, boolean generated, int index) {
        try {
            class_3288 pack = MobPackFactory.create(dir, type, generated, index);
            if (pack != null) {
                event.addRepositorySource(consumer -> consumer.accept(pack));
            } else {
                LOGGER.warn("Skipped pack at {} (missing directory or no readable pack.mcmeta for {})", dir, type);
            }
        } catch (Throwable t) {
            // Throwable also catches Errors, so one broken directory never stops the rest; only
            // toString is logged, without a stack trace.
            LOGGER.error("Failed to mount MobLib pack at {}: {}", dir, t.toString());
        }
    }
}
