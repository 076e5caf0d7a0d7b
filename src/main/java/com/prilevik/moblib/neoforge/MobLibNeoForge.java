package com.prilevik.moblib.neoforge;

import com.prilevik.moblib.MobLib;
import com.prilevik.moblib.client.MobLibClient;
import com.prilevik.moblib.data.MobManifest;
import com.prilevik.moblib.entity.MobSpawnRules;
import com.prilevik.moblib.registry.MobRegistry;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

/**
 * NeoForge mod constructor for MobLib.
 *
 * <p>Runs {@link MobLib#init()}, registers spawn placements for every {@link MobRegistry} entry
 * using the {@link MobManifest} data mapped through
 * {@link MobSpawnRules#placementType}/{@link MobSpawnRules#heightmap}/{@link MobSpawnRules#predicate},
 * and mounts resource packs through {@link NeoForgePackMounter}.
 */
@Mod("moblib")
public final class MobLibNeoForge {

    /** NeoForge hands the mod bus to the mod's constructor. */
    public MobLibNeoForge(IEventBus modBus) {
        MobLib.init();

        modBus.addListener(this::onRegisterSpawnPlacements);
        modBus.addListener(NeoForgePackMounter::onAddPackFinders);

        // Client-only setup is guarded by the current distribution.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // Runs only on the client distribution, so a dedicated server never loads client-side
            // classes.
            MobLibClient.init();
        }
    }

    /**
     * Registers a spawn placement for each registered mob, replacing any existing one.
     */
    private void onRegisterSpawnPlacements(RegisterSpawnPlacementsEvent event) {
        for (MobRegistry.Registered r : MobRegistry.all()) {
            // The supplier is resolved here, inside the event, not in the constructor.
            class_1299<? extends class_1308> type = r.type().get();
            MobManifest m = r.manifest();
            // REPLACE overrides any placement already registered for the type. The category picks
            // both placement type and heightmap; the predicate also depends on hostile.
            event.register(
                type,
                MobSpawnRules.placementType(m.category()),
                MobSpawnRules.heightmap(m.category()),
                MobSpawnRules.predicate(m.hostile(), m.category()),
                RegisterSpawnPlacementsEvent.Operation.REPLACE
            );
        }
    }
}
