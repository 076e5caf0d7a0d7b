/*
 * Boots MobLib under Forge. The constructor shares the mod event bus with Architectury, runs the
 * common MobLib.init, then adds listeners for common setup and pack discovery, and on the client
 * it also runs MobLibClient.init. Common setup walks MobRegistry.all() and passes each entity type
 * to class_1317.method_20637 with spawn settings taken from its manifest.
 */
package com.prilevik.moblib.forge;

import com.prilevik.moblib.MobLib;
import com.prilevik.moblib.client.MobLibClient;
import com.prilevik.moblib.data.MobManifest;
import com.prilevik.moblib.entity.MobSpawnRules;
import com.prilevik.moblib.registry.MobRegistry;

import dev.architectury.platform.forge.EventBuses;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1317;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("moblib")
public final class MobLibForge {

    public MobLibForge() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();

        // Architectury finds this bus by the "moblib" mod id, so it is registered before
        // MobLib.init runs the shared code.
        EventBuses.registerModEventBus("moblib", modBus);
        MobLib.init();

        modBus.addListener(this::onCommonSetup);
        // Pack mounting for each class_3264 the event is fired for.
        modBus.addListener((AddPackFindersEvent event) -> ForgePackMounter.onAddPackFinders(event));

        // Client-only initialisation.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            MobLibClient.init();
        }
    }

    private void onCommonSetup(FMLCommonSetupEvent event) {
        // Register the spawn placement of every registered mob on the main thread.
        event.enqueueWork(() -> {
            for (MobRegistry.Registered r : MobRegistry.all()) {
                class_1299<? extends class_1308> type = r.type().get();
                MobManifest m = r.manifest();
                // Placement type and heightmap depend only on the manifest category, while the
                // predicate also takes the hostile flag, so hostile and passive mobs of one
                // category share placement and heightmap.
                class_1317.method_20637(
                        type,
                        MobSpawnRules.placementType(m.category()),
                        MobSpawnRules.heightmap(m.category()),
                        MobSpawnRules.predicate(m.hostile(), m.category()));
            }
        });
    }
}
