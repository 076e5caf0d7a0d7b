package com.prilevik.moblib.client;

import com.prilevik.moblib.MobLib;
import com.prilevik.moblib.data.MobManifest;
import com.prilevik.moblib.entity.CustomMob;
import com.prilevik.moblib.registry.MobRegistry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3300;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;

/**
 * GeckoLib model for a custom mob. Mirrors a data-driven manifest: each mob points
 * at its own GeckoLib {@code .geo.json} + {@code .animation.json} plus a texture PNG.
 *
 * <p>If an asset is missing, the bundled {@code fallback.*} files stand in so the entity
 * still renders. Per-mob resolution runs once per {@link class_1299} and is cached
 * (cleared on resource reload).
 */
public class CustomMobModel<T extends class_1308 & CustomMob> extends GeoModel<T> {

    private static final class_2960 FALLBACK_MODEL =
            class_2960.method_60655(MobLib.MOD_ID, "geo/fallback.geo.json");
    private static final class_2960 FALLBACK_TEXTURE =
            class_2960.method_60655(MobLib.MOD_ID, "textures/entity/fallback.png");
    private static final class_2960 FALLBACK_ANIM =
            class_2960.method_60655(MobLib.MOD_ID, "animations/fallback.animation.json");

    /**
     * Keyed by entity type and filled lazily on first render. MobLibClient empties it on resource
     * reload so lookups re-check the newly baked assets.
     */
    private static final Map<class_1299<?>, Resolved> CACHE = new ConcurrentHashMap<>();

    private record Resolved(class_2960 model, class_2960 texture, class_2960 animation) {
        static final Resolved FALLBACK = new Resolved(FALLBACK_MODEL, FALLBACK_TEXTURE, FALLBACK_ANIM);
    }

    public static void invalidateCache() {
        CACHE.clear();
    }

    private static Resolved resolve(class_1299<?> type) {
        // computeIfAbsent runs this lookup at most once per type until the cache is cleared. A
        // type with no manifest caches the full fallback set.
        return CACHE.computeIfAbsent(type, t -> {
            MobManifest m = MobRegistry.byType(t);
            if (m == null) {
                return Resolved.FALLBACK;
            }
            // Check presence in GeckoLib's baked pools; if the file is missing,
            // fall back so the entity still renders.
            class_2960 model = GeckoLibCache.getBakedModels().containsKey(m.modelFile())
                    ? m.modelFile() : FALLBACK_MODEL;
            class_2960 anim = GeckoLibCache.getBakedAnimations().containsKey(m.animationFile())
                    ? m.animationFile() : FALLBACK_ANIM;
            // Texture is verified against the client resource manager.
            class_2960 tex = texturePresent(m.textureFile()) ? m.textureFile() : FALLBACK_TEXTURE;
            // Each asset falls back on its own. For example, a present model with a missing
            // texture keeps the model and uses only the fallback texture.
            return new Resolved(model, tex, anim);
        });
    }

    private static boolean texturePresent(class_2960 loc) {
        class_310 mc = class_310.method_1551();
        // With no client instance the texture counts as missing, so the fallback texture gets
        // cached for this type until the next clear.
        if (mc == null) {
            return false;
        }
        class_3300 rm = mc.method_1478();
        return rm != null && rm.method_14486(loc).isPresent();
    }

    @Override
    public class_2960 getModelResource(T entity) {
        return resolve(entity.method_5864()).model();
    }

    @Override
    public class_2960 getTextureResource(T entity) {
        return resolve(entity.method_5864()).texture();
    }

    @Override
    public class_2960 getAnimationResource(T entity) {
        return resolve(entity.method_5864()).animation();
    }
}
