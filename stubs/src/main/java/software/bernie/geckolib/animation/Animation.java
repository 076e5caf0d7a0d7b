// Stand-in for GeckoLib: Animation, one baked clip.
package software.bernie.geckolib.animation;

public record Animation(String name, double length) {}
