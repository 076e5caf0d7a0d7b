package com.prilevik.moblib.data;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

/**
 * Parsed contents of the mob manifests: the user pack root(s), and the mob set.
 */
public record MobPacks(List<Path> packDirs, Map<class_2960, MobManifest> mobs) {
    /**
     * Returned when the pack folder is created fresh or cannot be accessed; it holds no roots and
     * no mobs.
     */
    public static final MobPacks EMPTY = new MobPacks(List.of(), Map.of());
}
