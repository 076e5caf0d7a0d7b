// Stand-in for GeckoLib: Animation.
package software.bernie.geckolib.animation;

public record Animation(String name) {}
