// Stand-in for Architectury API: EntityAttributeRegistry.
package dev.architectury.registry.level.entity;

import java.util.function.Supplier;

import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_5132;
import net.minecraft.class_5135;

public final class EntityAttributeRegistry {
    private EntityAttributeRegistry() {}

    /** Registered into the game once the type itself is registered. */
    @SuppressWarnings("unchecked")
    public static void register(Supplier<? extends class_1299<? extends class_1309>> type,
                                Supplier<class_5132.class_5133> attribute) {
        if (type instanceof RegistrySupplier<?> entry) {
            ((RegistrySupplier<class_1299<? extends class_1309>>) entry).listen(t -> class_5135.register(t, attribute.get().method_26866()));
        } else {
            class_5135.register(type.get(), attribute.get().method_26866());
        }
    }
}
