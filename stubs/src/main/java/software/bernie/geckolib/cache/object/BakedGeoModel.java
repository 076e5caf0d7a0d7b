// Stand-in for GeckoLib: BakedGeoModel, the bones of one model file.
package software.bernie.geckolib.cache.object;

import java.util.List;

public record BakedGeoModel(List<String> bones) {}
