// Stand-in for Minecraft: EntityRendererFactories.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_5619 {
    private static final Map<class_1299<?>, class_5617<?>> FACTORIES = new LinkedHashMap<>();

    private class_5619() {}

    /** register. */
    public static <T extends class_1297> void method_32173(class_1299<? extends T> type, class_5617<T> factory) {
        FACTORIES.put(type, factory);
    }

    /** reloadEntityRenderers: one renderer per registered type. */
    public static Map<class_1299<?>, class_897<?>> method_32174(class_5617.class_5618 ctx) {
        Map<class_1299<?>, class_897<?>> renderers = new LinkedHashMap<>();
        // Factory exceptions pass through unwrapped, while the game wraps them in
        // IllegalArgumentException.
        FACTORIES.forEach((type, factory) -> renderers.put(type, factory.create(ctx)));
        return renderers;
    }
}
