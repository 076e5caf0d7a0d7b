// Stand-in for Minecraft: MinecraftClient.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_310 {
    @Nullable
    private static class_310 instance;

    private final class_3300 resourceManager;

    public class_310(class_3300 resourceManager) {
        this.resourceManager = resourceManager;
        instance = this;
    }

    /** getInstance: null unless a client runs. */
    @Nullable
    public static class_310 method_1551() {
        return instance;
    }

    /** getResourceManager. */
    public class_3300 method_1478() {
        return resourceManager;
    }
}
