package com.prilevik.moblib;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** A temporary game directory for the mod to start in, with packs written under config/moblib/. */
public final class TestGame {
    private TestGame() {}

    /** A fresh game directory, set as the one the game runs in. */
    public static Path start() throws IOException {
        Path dir = Files.createTempDirectory("moblib-game");
        System.setProperty("gameDir", dir.toString());
        return dir;
    }

    public static Path write(Path dir, String rel, String text) throws IOException {
        Path file = dir.resolve(rel);
        Files.createDirectories(file.getParent());
        return Files.writeString(file, text);
    }

    /**
     * Pack "beasts": a hostile grunt spawning in forests with its own model, animations and texture,
     * and a passive deer spawning in the overworld with no assets of its own.
     */
    public static void samplePacks(Path dir) throws IOException {
        String pack = "config/moblib/beasts/";
        write(dir, pack + "mobs/grunt.json", """
                {"id": "example:grunt", "category": "monster", "hostile": true,
                 "model": "example:grunt", "texture": "example:grunt", "animations": "example:grunt",
                 "spawn": {"biomes": ["#minecraft:is_forest"], "weight": 10, "min_group": 1, "max_group": 3}}""");
        write(dir, pack + "mobs/deer.json", """
                {"id": "example:deer", "name": "Forest Deer", "model": "example:deer", "texture": "example:deer",
                 "animations": "example:deer", "spawn": {"biomes": []}}""");
        write(dir, pack + "assets/example/geo/grunt.geo.json", """
                {"minecraft:geometry": [{"bones": [{"name": "body"}]}]}""");
        write(dir, pack + "assets/example/animations/grunt.animation.json", """
                {"animations": {"grunt.idle": {}, "grunt.walk": {}, "grunt.attack": {}}}""");
        write(dir, pack + "assets/example/textures/entity/grunt.png", "png");
    }
}
