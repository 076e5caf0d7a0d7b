// Stand-in for Minecraft: Biome.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike the game's Biome, this one holds its own key, its tags and a mutable spawn list per
 * group.
 */
public final class class_1959 {
    private final class_5321<class_1959> key;
    private final Set<class_6862<class_1959>> tags;
    private final Map<class_1311, List<SpawnEntry>> spawns = new EnumMap<>(class_1311.class);

    public record SpawnEntry(class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {}

    public class_1959(class_5321<class_1959> key, Set<class_6862<class_1959>> tags) {
        this.key = key;
        this.tags = tags;
    }

    public class_5321<class_1959> key() {
        return key;
    }

    public boolean isIn(class_6862<class_1959> tag) {
        return tags.contains(tag);
    }

    public void addSpawn(class_1311 group, SpawnEntry entry) {
        spawns.computeIfAbsent(group, g -> new ArrayList<>()).add(entry);
    }

    public List<SpawnEntry> spawns(class_1311 group) {
        return spawns.getOrDefault(group, List.of());
    }
}
