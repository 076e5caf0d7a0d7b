// Stand-in for Fabric Loader: FabricLoader.
package net.fabricmc.loader.api;

import net.fabricmc.api.EnvType;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private volatile EnvType environment = EnvType.SERVER;

    private FabricLoader() {}

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public EnvType getEnvironmentType() {
        return environment;
    }

    /** Set by the launcher before any mod runs. */
    public void setEnvironmentType(EnvType environment) {
        this.environment = environment;
    }
}
