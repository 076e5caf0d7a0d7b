// Stand-in for GeckoLib: GeoEntity.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {}
