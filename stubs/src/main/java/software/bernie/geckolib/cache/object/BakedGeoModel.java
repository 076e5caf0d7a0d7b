// Stand-in for GeckoLib: BakedGeoModel.
package software.bernie.geckolib.cache.object;

import java.util.List;

public record BakedGeoModel(List<String> bones) {}
