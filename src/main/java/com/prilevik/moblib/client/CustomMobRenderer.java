package com.prilevik.moblib.client;

import com.prilevik.moblib.entity.CustomMob;

import net.minecraft.class_1308;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * GeckoLib entity renderer for a custom mob; model, texture and animation come
 * from {@link CustomMobModel}.
 */
public class CustomMobRenderer<T extends class_1308 & CustomMob> extends GeoEntityRenderer<T> {

    public CustomMobRenderer(class_5617.class_5618 ctx) {
        // Each renderer builds its own model instance, but resolution results live in the shared
        // static cache.
        super(ctx, new CustomMobModel<>());
    }
}
