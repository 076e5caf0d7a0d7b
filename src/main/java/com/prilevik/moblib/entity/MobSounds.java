package com.prilevik.moblib.entity;

import com.prilevik.moblib.data.MobManifest;
import com.prilevik.moblib.registry.MobRegistry;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.class_1308;
import net.minecraft.class_2960;
import net.minecraft.class_3414;

import org.jetbrains.annotations.Nullable;

/**
 * Resolves a mob's ambient/hurt/death sounds to the sound declared in its manifest,
 * falling back to the given vanilla default when the mob has no manifest or the
 * manifest declares nothing for that slot.
 */
public final class MobSounds {
    /** Cache of each declared sound id -> its SoundEvent. */
    private static final Map<class_2960, class_3414> EVENTS = new ConcurrentHashMap<>();

    private MobSounds() {}

    /** The ambient (idle) sound this mob should make, or {@code vanillaDefault} when its manifest declares none. */
    @Nullable
    public static class_3414 ambient(class_1308 mob, @Nullable class_3414 vanillaDefault) {
        return pick(mob, MobManifest.Sounds::ambient, vanillaDefault);
    }

    /** The sound this mob plays when hurt, or {@code vanillaDefault} when the manifest declares none. */
    @Nullable
    public static class_3414 hurt(class_1308 mob, @Nullable class_3414 vanillaDefault) {
        return pick(mob, MobManifest.Sounds::hurt, vanillaDefault);
    }

    /** The sound this mob plays on death, or {@code vanillaDefault} when the manifest declares none. */
    @Nullable
    public static class_3414 death(class_1308 mob, @Nullable class_3414 vanillaDefault) {
        return pick(mob, MobManifest.Sounds::death, vanillaDefault);
    }

    /**
     * slot picks one optional sound id from the manifest; an empty Optional returns
     * vanillaDefault.
     */
    @Nullable
    private static class_3414 pick(class_1308 mob, Function<MobManifest.Sounds, Optional<class_2960>> slot,
                                   @Nullable class_3414 vanillaDefault) {
        // Unregistered types get vanillaDefault back unchanged, even when it is null.
        MobManifest m = MobRegistry.byType(mob.method_5864());
        if (m == null) return vanillaDefault;
        // Each id's event is created once and then shared by every mob that declares it. EVENTS is
        // never cleared here, unlike the animation cache.
        return slot.apply(m.sounds())
                .map(id -> EVENTS.computeIfAbsent(id, class_3414::method_47908))
                .orElse(vanillaDefault);
    }
}
