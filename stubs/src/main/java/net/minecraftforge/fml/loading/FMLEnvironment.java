// Stand-in for Forge: FMLEnvironment.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * The launcher sets this here, whereas Forge's field is final and read from its loader.
     */
    public static Dist dist = Dist.DEDICATED_SERVER;

    private FMLEnvironment() {}
}
