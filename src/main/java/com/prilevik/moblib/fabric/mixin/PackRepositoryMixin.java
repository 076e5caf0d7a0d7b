package com.prilevik.moblib.fabric.mixin;

import com.prilevik.moblib.fabric.MobLibFabricPacks;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.class_3283;
import net.minecraft.class_3285;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Appends MobLib's pack source to the pack repository's sources once the repository is constructed.
 */
@Mixin(class_3283.class)
abstract class PackRepositoryMixin {
    /**
     * Mutable lets the final field be reassigned below.
     */
    @Shadow @Final @Mutable private Set<class_3285> field_14227;

    /**
     * Runs at constructor return, so the source set has already been assigned.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void moblib$mountConfigPacks(class_3285[] initialSources, CallbackInfo ci) {
        class_3285 moblib = MobLibFabricPacks.sourceFor(field_14227);
        // With no MobLib source, the repository's sources are left as they were.
        if (moblib == null) return;
        // The original set may be immutable, so it is replaced by an extended copy.
        Set<class_3285> extended = new LinkedHashSet<>(field_14227);
        // The LinkedHashSet keeps the original order and puts MobLib's source last.
        extended.add(moblib);
        field_14227 = extended;
    }
}
