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
     * Pack "beasts": a hostile grunt spawning in forests and plains with its own model, animations and texture,
     * and a passive deer spawning in the overworld with sounds and no assets of its own.
     */
    public static void samplePacks(Path dir) throws IOException {
        String pack = "config/moblib/beasts/";
        write(dir, pack + "mobs/grunt.json", """
                {"id": "example:grunt", "category": "monster", "hostile": true, "width": 0.9, "height": 1.4,
                 "attributes": {"health": 30, "attack_damage": 5, "armor": 2},
                 "model": "example:grunt", "texture": "example:grunt", "animations": "example:grunt",
                 "egg_primary_color": "#aa0000", "egg_secondary_color": 3355443,
                 "spawn": {"biomes": ["#minecraft:is_forest", "minecraft:plains", "Not A Biome!"], "weight": 10, "max_group": 3}}""");
        write(dir, pack + "mobs/deer.json", """
                {"id": "example:deer", "name": "Forest Deer", "attributes": {"follow_range": 0.5},
                 "model": "example:deer", "texture": "example:deer", "animations": "example:deer",
                 "sounds": {"ambient": "example:deer.call"}, "spawn": {"biomes": []}}""");
        write(dir, pack + "assets/example/geo/grunt.geo.json", """
                {"minecraft:geometry": [{"bones": [{"name": "body"}]}]}""");
        write(dir, pack + "assets/example/animations/grunt.animation.json", """
                {"animations": {"grunt.idle": {}, "grunt.walk": {}, "grunt.attack": {}}}""");
        write(dir, pack + "assets/example/textures/entity/grunt.png", "png");
    }
}
