// Stand-in for Architectury API: RegistrySupplier.
package dev.architectury.registry.registries;

import java.util.function.Consumer;
import java.util.function.Supplier;

public interface RegistrySupplier<T> extends Supplier<T> {

    /** Runs the callback when the entry is registered, or now if it already is. */
    void listen(Consumer<T> callback);
}
