// Stand-in for Fabric API: BiomeModifications.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

import net.minecraft.Game;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;

public final class BiomeModifications {
    private BiomeModifications() {}

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType,
                                int weight, int minGroupSize, int maxGroupSize) {
        Game.BIOME_MODIFIERS.add((data, biomes) -> {
            for (class_1959 biome : biomes) {
                BiomeSelectionContext ctx = new BiomeSelectionContext() {
                    @Override
                    public class_5321<class_1959> getBiomeKey() {
                        return biome.key();
                    }

                    @Override
                    public boolean hasTag(class_6862<class_1959> tag) {
                        return biome.isIn(tag);
                    }
                };
                if (selector.test(ctx)) {
                    biome.addSpawn(spawnGroup, new class_1959.SpawnEntry(entityType, weight, minGroupSize, maxGroupSize));
                }
            }
        });
    }
}
