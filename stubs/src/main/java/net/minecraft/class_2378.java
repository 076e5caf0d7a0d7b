// Stand-in for Minecraft: Registry.
package net.minecraft;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    /** register: fails on an id that is already taken. */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + registry.key.value());
        }
        registry.byId.put(id, value);
        registry.ids.put(value, id);
        return value;
    }

    /** getId: null for a value not in this registry. */
    @Nullable
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    /** get by id, or null. */
    @Nullable
    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public List<T> values() {
        return new ArrayList<>(byId.values());
    }
}
