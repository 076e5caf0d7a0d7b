package com.prilevik.moblib.entity;

import com.prilevik.moblib.data.MobManifest;
import com.prilevik.moblib.registry.MobRegistry;

import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.loading.object.BakedAnimations;

/**
 * Resolves and starts a mob's animations using only its entity type.
 *
 * <p>Baked animations are looked up in GeckoLib's baked-animation cache, falling back
 * to a shared fallback animation file. If resolution fails the mob plays nothing;
 * one warning is logged per failing type. All resolution is wrapped in a
 * {@code Throwable} guard so failures degrade to static rendering instead of crashing.
 */
public final class MobAnimations {
    private static final Logger LOGGER = LoggerFactory.getLogger("MobLib/Anim");
    private static final class_2960 FALLBACK_ANIM = class_2960.method_60655("moblib", "animations/fallback.animation.json");

    /** Resolved animation per mob type and slot, cached after the first lookup. */
    private static final Map<class_1299<?>, Map<String, Optional<RawAnimation>>> CACHE = new ConcurrentHashMap<>();
    /** Types we've already logged an animation-resolution warning for. */
    private static final Set<class_1299<?>> WARNED = ConcurrentHashMap.newKeySet();

    private MobAnimations() {}


    /** Drop cached resolutions (e.g. across a resource reload). */
    public static void invalidateCache() {
        // WARNED is cleared too, so a type that still fails after the reset logs its warning once
        // more.
        CACHE.clear();
        WARNED.clear();
    }

    /**
     * Play the attack animation while swinging, otherwise walk when moving and idle
     * when stationary.
     */
    public static <T extends class_1308 & CustomMob> PlayState idleWalk(AnimationState<T> state) {
        try {
            T entity = state.getAnimatable();
            class_1299<?> type = entity.method_5864();
            // While swinging, play the attack clip if one is available.
            if (entity.field_6252) {
                // When no attack clip resolves, this falls through to walk/idle instead of
                // stopping.
                RawAnimation attack = resolve(type, "attack");
                if (attack != null) {
                    state.setAnimation(attack);
                    return PlayState.CONTINUE;
                }
            }
            RawAnimation anim = resolve(type, state.isMoving() ? "walk" : "idle");
            // A null here is cached, so this type keeps returning STOP on every frame until
            // invalidateCache runs.
            if (anim == null) return PlayState.STOP;
            state.setAnimation(anim);
            return PlayState.CONTINUE;
        } catch (Throwable t) {
            warnOnce(state, t);
            return PlayState.STOP;
        }
    }

    /**
     * Resolve the animation routed to {@code slot} ("walk"/"idle"/"attack") for
     * this type, cached (success AND failure) so the lookup happens at most once per
     * type per slot.
     */
    private static RawAnimation resolve(class_1299<?> type, String slot) {
        // The result is wrapped in Optional because ConcurrentHashMap never stores a null result,
        // and a bare null would repeat the lookup every frame. If resolveUncached throws, nothing
        // is stored and the next frame tries again. A null baked cache is stored as empty until
        // invalidateCache runs.
        return CACHE.computeIfAbsent(type, t -> new ConcurrentHashMap<>())
                .computeIfAbsent(slot, s -> Optional.ofNullable(resolveUncached(type, s)))
                .orElse(null);
    }

    private static RawAnimation resolveUncached(class_1299<?> type, String slot) {
        MobManifest m = MobRegistry.byType(type);
        // m is null for an unregistered type; both helpers accept that and then use only the
        // fallback file and the generic names.
        String name = resolveName(resolveBaked(m), m, slot);
        if (name == null) return null;
        // Attack plays ONCE (a swing); walk/idle loop.
        return "attack".equals(slot)
                ? RawAnimation.begin().thenPlay(name)
                : RawAnimation.begin().thenLoop(name);
    }

    /** This mob's baked animations from GeckoLib's cache, falling back to the fallback animation file. */
    private static BakedAnimations resolveBaked(MobManifest m) {
        Map<class_2960, BakedAnimations> baked = GeckoLibCache.getBakedAnimations();
        // A null cache gives a null result, which resolve stores as an empty entry.
        if (baked == null) return null;
        if (m != null) {
            BakedAnimations anim = baked.get(m.animationFile());
            if (anim != null) return anim;
        }
        // Also reached when the manifest's file has no baked entry; this lookup may itself return
        // null.
        return baked.get(FALLBACK_ANIM);
    }

    /**
     * Pick the clip for {@code slot}: manifest override, then the generic
     * {@code animation.model.<slot>} name, then any name containing the slot, and for
     * idle finally the first clip.
     */
    private static String resolveName(BakedAnimations anims, MobManifest m, String slot) {
        if (anims == null) return null;
        Map<String, ?> all = anims.animations();
        if (all == null || all.isEmpty()) return null;
        if (m != null) {
            String declared = m.animationNames().get(slot);
            // A declared name that is absent from the file is ignored, and the generic and
            // substring rules take over.
            if (declared != null && all.containsKey(declared)) return declared;
        }
        String generic = "animation.model." + slot;
        if (all.containsKey(generic)) return generic;
        for (String key : all.keySet()) {
            // The key is lowercased and the slot is lowercase, so "Walk_Cycle" matches "walk". The
            // first matching key in map iteration order wins.
            if (key.toLowerCase(Locale.ROOT).contains(slot)) return key;
        }
        // Only idle falls back to the first clip, so any non-empty file yields an idle clip. The
        // isEmpty check above keeps next() from throwing.
        return "idle".equals(slot) ? all.keySet().iterator().next() : null;
    }

    private static void warnOnce(AnimationState<?> state, Throwable t) {
        try {
            // This cast may itself fail; the catch below swallows that, so the warning path never
            // throws out of idleWalk.
            class_1299<?> type = ((class_1297) state.getAnimatable()).method_5864();
            // add returns false for a type already warned about, which limits logging to once per
            // type until invalidateCache.
            if (WARNED.add(type)) {
                LOGGER.warn("Animation resolution failed for {} — playing nothing. Cause: {}", type, t.toString());
            }
        } catch (Throwable ignored) {
            // Nothing further to report.
        }
    }
}
