/*
 * Defines the hostile mob class, which BootTest shows the registry building for the grunt. Beyond
 * the wandering and looking goals of CustomCreature, it adds a class_1366 goal at priority 2 and
 * two target goals aimed at class_1657. Its animation controller and sound hooks match
 * CustomCreature: one GeckoLib controller on MobAnimations.idleWalk, and MobSounds with the
 * superclass sound as the fallback.
 */
package com.prilevik.moblib.entity;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1399;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3414;

import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A hostile MobLib mob: targets players and melee-attacks them, and otherwise swims, wanders and
 * looks around. Its animations and sounds come from the manifest of its type, through
 * {@link MobAnimations} and {@link MobSounds}.
 */
public class CustomMonster extends class_1588 implements CustomMob {
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public CustomMonster(class_1299<? extends CustomMonster> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5959() {
        this.field_6201.method_6277(0, new class_1347(this));
        // Its lower number than wandering (5) and looking (6, 7) lets this goal take precedence
        // over them whenever it can run.
        this.field_6201.method_6277(2, new class_1366(this, 1.0, false));
        this.field_6201.method_6277(5, new class_1394(this, 1.0));
        // The range is 8.0 here, against 6.0 in CustomCreature.
        this.field_6201.method_6277(6, new class_1361(this, class_1657.class, 8.0f));
        this.field_6201.method_6277(7, new class_1376(this));
        // Target goals go on field_6185, apart from the movement goals. Priority 1 ranks ahead of
        // the class_1400 goal at 2.
        this.field_6185.method_6277(1, new class_1399(this));
        this.field_6185.method_6277(2, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Same name, transition and handler as CustomCreature, so both classes pick their clips by
        // one rule.
        controllers.add(new AnimationController<>(this, "main", 5, MobAnimations::idleWalk));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    protected class_3414 method_5994() {
        return MobSounds.ambient(this, super.method_5994());
    }

    @Override
    protected class_3414 method_6011(class_1282 source) {
        // When the type's manifest names no sound for this slot, MobSounds hands back the
        // superclass sound passed in.
        return MobSounds.hurt(this, super.method_6011(source));
    }

    @Override
    protected class_3414 method_6002() {
        return MobSounds.death(this, super.method_6002());
    }
}
