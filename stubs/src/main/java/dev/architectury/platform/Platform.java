// Stand-in for Architectury API: Platform.
package dev.architectury.platform;

import java.nio.file.Path;

import net.minecraft.Game;

public final class Platform {
    private Platform() {}

    public static Path getGameFolder() {
        return Game.gameDir();
    }

    public static Path getConfigFolder() {
        return getGameFolder().resolve("config");
    }
}
