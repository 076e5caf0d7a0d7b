// Stand-in for GeckoLib: AnimationState.
package software.bernie.geckolib.animation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final boolean moving;
    @Nullable
    private RawAnimation animation;

    /**
     * limbSwing, limbSwingAmount and partialTick are dropped here, whereas GeckoLib keeps them
     * behind getters.
     */
    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.animatable = animatable;
        this.moving = isMoving;
    }

    public T getAnimatable() {
        return animatable;
    }

    public boolean isMoving() {
        return moving;
    }

    public void setAnimation(RawAnimation animation) {
        this.animation = animation;
    }

    @Nullable
    public RawAnimation getAnimation() {
        return animation;
    }
}
