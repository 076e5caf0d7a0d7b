// Stand-in for GeckoLib: AnimationController.
package software.bernie.geckolib.animation;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    @Nullable
    private RawAnimation current;

    /**
     * The animatable and transitionTickTime are ignored here, whereas GeckoLib uses the tick count
     * to blend into each new animation.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    /** One frame: runs the handler; the animation it set plays on CONTINUE, nothing on STOP. */
    @Nullable
    public RawAnimation process(AnimationState<T> state) {
        current = handler.handle(state) == PlayState.CONTINUE ? state.getAnimation() : null;
        return current;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
