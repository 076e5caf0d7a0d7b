// Stand-in for GeckoLib: RawAnimation.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
    public record Stage(String animationName, boolean loop) {}

    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {}

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenPlay(String animationName) {
        // Marks the stage as non-looping, whereas GeckoLib's thenPlay uses the default loop type
        // taken from the animation file.
        stages.add(new Stage(animationName, false));
        return this;
    }

    public RawAnimation thenLoop(String animationName) {
        stages.add(new Stage(animationName, true));
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Stage s : stages) sb.append(sb.length() == 0 ? "" : " then ").append(s.loop() ? "loop " : "play ").append(s.animationName());
        return sb.toString();
    }
}
