// Stand-in for NeoForge: FMLEnvironment.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public final class FMLEnvironment {
    /**
     * Mutable here, unlike NeoForge's final field.
     */
    public static Dist dist = Dist.DEDICATED_SERVER;

    private FMLEnvironment() {}
}
