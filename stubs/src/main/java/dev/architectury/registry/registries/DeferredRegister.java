// Stand-in for Architectury API: DeferredRegister.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class DeferredRegister<T> {
    private final class_5321<class_2378<T>> key;
    private final List<Entry<?>> entries = new ArrayList<>();

    private DeferredRegister(class_5321<class_2378<T>> key) {
        this.key = key;
    }

    /**
     * The modId is not stored, so entries register only under the ids passed to register.
     */
    public static <T> DeferredRegister<T> create(String modId, class_5321<class_2378<T>> key) {
        return new DeferredRegister<>(key);
    }

    public <R extends T> RegistrySupplier<R> register(class_2960 id, Supplier<? extends R> supplier) {
        Entry<R> entry = new Entry<>(id, supplier);
        entries.add(entry);
        return entry;
    }

    /** Registers every queued entry. */
    public void register() {
        // A second call registers every entry again in this stub, while Architectury throws on
        // registering a deferred register twice.
        class_2378<T> registry = registry();
        for (Entry<?> entry : entries) entry.register(registry);
    }

    @SuppressWarnings("unchecked")
    private class_2378<T> registry() {
        class_2378<T> registry = (class_2378<T>) class_7923.field_41167.method_10223(key.method_29177());
        if (registry == null) throw new IllegalStateException("Unknown registry " + key.method_29177());
        return registry;
    }

    private final class Entry<R extends T> implements RegistrySupplier<R> {
        private final class_2960 id;
        private final Supplier<? extends R> supplier;
        private final List<Consumer<R>> listeners = new ArrayList<>();
        private R value;

        Entry(class_2960 id, Supplier<? extends R> supplier) {
            this.id = id;
            this.supplier = supplier;
        }

        @SuppressWarnings("unchecked")
        void register(class_2378<?> registry) {
            value = class_2378.method_10230((class_2378<T>) registry, id, supplier.get());
            listeners.forEach(l -> l.accept(value));
        }

        @Override
        public R get() {
            if (value == null) throw new NullPointerException("Registry object not present: " + id);
            return value;
        }

        @Override
        public void listen(Consumer<R> callback) {
            if (value != null) callback.accept(value);
            else listeners.add(callback);
        }
    }
}
