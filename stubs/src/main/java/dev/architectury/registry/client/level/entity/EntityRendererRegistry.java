// Stand-in for Architectury API: EntityRendererRegistry.
package dev.architectury.registry.client.level.entity;

import java.util.function.Supplier;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;
import net.minecraft.class_5619;

public final class EntityRendererRegistry {
    private EntityRendererRegistry() {}

    public static <T extends class_1297, R extends T> void register(Supplier<? extends class_1299<? extends T>> type,
                                                                  class_5617<R> provider) {
        registerCast(type.get(), provider);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void registerCast(class_1299 type, class_5617 provider) {
        class_5619.method_32173(type, provider);
    }
}
