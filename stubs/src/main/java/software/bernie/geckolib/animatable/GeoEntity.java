// Stand-in for GeckoLib: GeoEntity, an animatable entity.
package software.bernie.geckolib.animatable;

public interface GeoEntity extends GeoAnimatable {}
