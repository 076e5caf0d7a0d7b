package com.prilevik.moblib.fabric;

import com.prilevik.moblib.MobLib;

import net.fabricmc.api.ModInitializer;

/**
 * Fabric entry point; each registration pass runs once, from onInitialize.
 */
public final class MobLibFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // Build the registry first, then register spawn placements and biome spawns from it.
        MobLib.init();
        FabricSpawns.registerSpawnPlacements();
        FabricSpawns.registerBiomeSpawns();
    }
}
