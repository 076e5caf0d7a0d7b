// Stand-in for GeckoLib: BakedAnimations.
package software.bernie.geckolib.loading.object;

import java.util.Map;

import software.bernie.geckolib.animation.Animation;

public record BakedAnimations(Map<String, Animation> animations) {}
