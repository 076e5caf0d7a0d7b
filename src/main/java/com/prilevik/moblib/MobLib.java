package com.prilevik.moblib;

import com.prilevik.moblib.data.MobManifestLoader;
import com.prilevik.moblib.data.MobPacks;
import com.prilevik.moblib.pack.MobLibPackGenerator;
import com.prilevik.moblib.registry.MobRegistry;

import java.nio.file.Path;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * MobLib is a data-driven mob library.
 * JSON packs (under {@code config/moblib/}) declare each mob and reference its
 * GeckoLib {@code .geo.json} / {@code .animation.json} by file plus a texture
 * PNG. A runtime resource pack is generated from the manifests so client
 * models/textures load through normal Minecraft resources.
 */
public final class MobLib {
    public static final String MOD_ID = "moblib";

    /** User pack roots (each = a folder containing {@code mobs/}), captured at init. */
    private static volatile List<Path> userPackDirs = List.of();

    /** Generated runtime pack dir, or null. */
    @Nullable
    private static volatile Path generatedDir;

    private MobLib() {}

    /**
     * Order matters: manifests are parsed once, then registration and pack generation both read
     * the same parsed set.
     */
    public static void init() {
        // Load & parse all mob manifests from packs.
        MobPacks packs = MobManifestLoader.load();

        // Register the mobs.
        MobRegistry.register(packs);

        // Build the client resource pack from the user pack(s).
        generatedDir = MobLibPackGenerator.generate(packs);

        // Assigned last, so this stays an empty list until init has run. The copy is immutable, so
        // callers cannot change it.
        userPackDirs = List.copyOf(packs.packDirs());
    }

    /** User pack roots captured at init. */
    public static List<Path> userPackDirs() {
        return userPackDirs;
    }

    /** The generated runtime pack dir, or null. */
    @Nullable
    public static Path generatedDir() {
        // Null before init has run, and also whenever generation produced no directory.
        return generatedDir;
    }
}
