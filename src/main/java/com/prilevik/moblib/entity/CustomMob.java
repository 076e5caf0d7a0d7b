package com.prilevik.moblib.entity;

import com.prilevik.moblib.data.MobManifest;
import com.prilevik.moblib.registry.MobRegistry;

import net.minecraft.class_1297;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;

/**
 * Minimal base for any entity driven by MobLib. Extends only {@link GeoEntity}; the
 * implementing class is expected to be a {@code class_1297}, whose type is used to
 * look up the mob's manifest.
 */
public interface CustomMob extends GeoEntity {
    /** This mob's manifest, or null if its type isn't a registered MobLib mob. */
    @Nullable
    default MobManifest manifest() {
        // The cast throws ClassCastException when an implementor is not a class_1297; nothing here
        // checks that before the registry lookup.
        return MobRegistry.byType(((class_1297) this).method_5864());
    }
}
