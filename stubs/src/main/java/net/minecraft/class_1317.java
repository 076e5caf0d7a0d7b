// Stand-in for Minecraft: SpawnRestriction.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class class_1317 {
    private static final Map<class_1299<?>, Entry> RESTRICTIONS = new HashMap<>();

    public record Entry(class_9168 location, class_2902.class_2903 heightmap, class_4306<?> predicate) {}

    private class_1317() {}

    /** register: a type's placement can be registered once. */
    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 location,
                                                          class_2902.class_2903 heightmap, class_4306<T> predicate) {
        if (RESTRICTIONS.containsKey(type)) {
            throw new IllegalStateException("Spawn restriction already registered for " + type);
        }
        RESTRICTIONS.put(type, new Entry(location, heightmap, predicate));
    }

    /** Puts a placement in place of any earlier one (what a loader's registration event does). */
    public static void replace(class_1299<?> type, Entry entry) {
        RESTRICTIONS.put(type, entry);
    }

    @Nullable
    public static Entry entry(class_1299<?> type) {
        return RESTRICTIONS.get(type);
    }

    /** canSpawn: true for a type without a placement, as in the game. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean method_20638(class_1299<T> type, class_5425 world, class_3730 reason,
                                                             class_2338 pos, class_5819 random) {
        Entry entry = RESTRICTIONS.get(type);
        return entry == null || ((class_4306<T>) entry.predicate()).test(type, world, reason, pos, random);
    }

    /** SpawnPredicate. */
    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}
