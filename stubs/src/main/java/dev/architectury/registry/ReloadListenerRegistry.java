// Stand-in for Architectury API: ReloadListenerRegistry.
package dev.architectury.registry;

import net.minecraft.Game;
import net.minecraft.class_3264;
import net.minecraft.class_3302;

public final class ReloadListenerRegistry {
    private ReloadListenerRegistry() {}

    public static void register(class_3264 type, class_3302 listener) {
        Game.RELOAD_LISTENERS.get(type).add(listener);
    }
}
