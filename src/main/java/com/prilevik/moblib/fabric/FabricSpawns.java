package com.prilevik.moblib.fabric;

import com.prilevik.moblib.data.MobManifest;
import com.prilevik.moblib.data.SpawnRule;
import com.prilevik.moblib.entity.MobSpawnRules;
import com.prilevik.moblib.registry.MobRegistry;

import java.util.function.Predicate;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectionContext;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1317;
import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

/**
 * Wires the manifest spawn rules into Minecraft on Fabric: the placement type,
 * heightmap and spawn predicate via {@code class_1317}, and the biome distribution
 * via {@link BiomeModifications}.
 */
final class FabricSpawns {
    private FabricSpawns() {}

    static void registerSpawnPlacements() {
        for (MobRegistry.Registered r : MobRegistry.all()) {
            class_1299<? extends class_1308> type = r.type().get();
            MobManifest m = r.manifest();
            // This is called for every registered mob, including those whose manifest declares no
            // spawn rule.
            class_1317.method_20637(type,
                    MobSpawnRules.placementType(m.category()),
                    MobSpawnRules.heightmap(m.category()),
                    MobSpawnRules.predicate(m.hostile(), m.category()));
        }
    }

    static void registerBiomeSpawns() {
        for (MobRegistry.Registered r : MobRegistry.all()) {
            MobManifest m = r.manifest();
            if (m.spawn().isEmpty()) continue; // no biome distribution declared for this mob
            SpawnRule rule = m.spawn().get();
            class_1299<?> type = r.type().get();
            // weight, minGroup and maxGroup are passed through without any range check.
            BiomeModifications.addSpawn(selector(rule), m.category(), type,
                    rule.weight(), rule.minGroup(), rule.maxGroup());
        }
    }

    /**
     * Build the biome selector from the rule's biome strings (biome ids and
     * {@code #tag} references, OR'd together). An empty biome list defaults to the
     * overworld; entries that fail to parse are skipped.
     */
    private static Predicate<BiomeSelectionContext> selector(SpawnRule rule) {
        // Only an empty list means overworld. A list in which every entry fails to parse gives a
        // selector that matches nothing.
        if (rule.biomes().isEmpty()) return BiomeSelectors.foundInOverworld();

        // The selector starts always-false and each entry ORs in. For example,
        // ["#minecraft:is_forest", "minecraft:plains"] matches tagged biomes or plains.
        Predicate<BiomeSelectionContext> combined = ctx -> false;
        for (String entry : rule.biomes()) {
            if (entry.startsWith("#")) {
                // The leading '#' is stripped first; a null result marks an unparsable id, which
                // is skipped without a log.
                class_2960 tagId = class_2960.method_12829(entry.substring(1));
                if (tagId == null) continue;
                class_6862<class_1959> tag = class_6862.method_40092(
                        class_7924.field_41236, tagId);
                combined = combined.or(ctx -> ctx.hasTag(tag));
            } else {
                class_2960 id = class_2960.method_12829(entry);
                if (id == null) continue;
                class_5321<class_1959> key = class_5321.method_29179(class_7924.field_41236, id);
                combined = combined.or(ctx -> ctx.getBiomeKey().equals(key));
            }
        }
        return combined;
    }
}
