/*
 * Hands Fabric's client initialization to MobLibClient.init, so client setup runs through the
 * shared code path.
 */
package com.prilevik.moblib.fabric.client;

import com.prilevik.moblib.client.MobLibClient;

import net.fabricmc.api.ClientModInitializer;

/**
 * Fabric client entrypoint.
 */
public final class MobLibFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        MobLibClient.init();
    }
}
