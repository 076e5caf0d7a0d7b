package com.prilevik.moblib.client;

import com.prilevik.moblib.entity.MobAnimations;
import com.prilevik.moblib.registry.MobRegistry;

import dev.architectury.registry.ReloadListenerRegistry;
import dev.architectury.registry.client.level.entity.EntityRendererRegistry;
import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_3264;
import net.minecraft.class_4013;

/**
 * Client-side registration: entity renderers for every loaded mob and a
 * resource reload listener that clears the model and animation caches.
 */
public final class MobLibClient {

    private MobLibClient() {}

    /** Register entity renderers for every loaded mob, then a resource reload listener. */
    public static void init() {
        // One renderer is registered per loaded mob type, and every type uses the same renderer
        // class.
        for (MobRegistry.Registered r : MobRegistry.all()) {
            register(r.type());
        }

        // Drop the per-entity model and animation caches on resource reload so re-parsed assets refresh.
        ReloadListenerRegistry.register(class_3264.field_14188, (class_4013) manager -> {
            // Both caches are cleared together so model and animation lookups resolve against the
            // same reloaded resources.
            CustomMobModel.invalidateCache();
            MobAnimations.invalidateCache();
        });
    }

    private static void register(RegistrySupplier<? extends class_1299<? extends class_1308>> typeSupplier) {
        EntityRendererRegistry.register(typeSupplier,
                ctx -> new CustomMobRenderer<>(ctx));
    }

}
