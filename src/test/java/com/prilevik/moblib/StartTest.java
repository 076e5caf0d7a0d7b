/*
 * Starts the game as a separate JVM through launcher.Main, once for each loader and side, on a
 * fresh directory with the sample packs. Each test checks the text report the game prints: the
 * mounted packs, each mob's type, name, placement and biomes, and on clients its resolved assets,
 * clips and sounds. The expected strings are exact down to newlines and two-space indents, so any
 * change to the report format breaks these tests.
 */
package com.prilevik.moblib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

/** The game started by each loader's launcher, as a process of its own, on the sample packs. */
class StartTest {
    /**
     * The grunt, a monster, may spawn only in the dark, and the deer only on lit grass, on every
     * loader.
     */
    private static final String GRUNT_PLACEMENT = "spawn placement: on_ground, MOTION_BLOCKING_NO_LEAVES, lit grass false, dark true, water false\n";
    private static final String DEER_PLACEMENT = "spawn placement: on_ground, MOTION_BLOCKING_NO_LEAVES, lit grass true, dark false, water false\n";
    /**
     * The user pack beasts mounts at index 0, followed by the generated pack.
     */
    private static final String PACKS = "moblib/0_beasts, moblib/generated\n";

    private static String start(String loader, String side, Path dir) throws Exception {
        // Reuses the running java binary and classpath, passing the game directory as a property
        // the same way TestGame.start does in-process.
        Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "-DgameDir=" + dir, "launcher.Main", loader, side)
                .redirectErrorStream(true).start();
        // stderr is merged into the output, which is read in full before waitFor so the child
        // cannot stall on a full pipe.
        String out = new String(p.getInputStream().readAllBytes());
        // A nonzero exit fails the test and shows the whole log.
        assertEquals(0, p.waitFor(), out);
        return out;
    }

    private static Path game() throws Exception {
        Path dir = Files.createTempDirectory("moblib-game");
        TestGame.samplePacks(dir);
        return dir;
    }

    @Test
    void fabricServerMountsPacksThroughTheMixinAndWiresSpawning() throws Exception {
        String report = start("fabric", "server", game());
        // A server lists only SERVER_DATA packs and never a renderer.
        assertTrue(report.contains("Packs (SERVER_DATA): " + PACKS), report);
        // The name comes from the generated pack's lang file, read through the game's resources.
        assertTrue(report.contains("Mob example:grunt\n  type: CustomMonster, category monster, size 0.9 x 1.4, tracking range 8\n  name: Grunt\n"), report);
        // Weight 10 and 1-3 come from the grunt's weight and max_group, with the group minimum at
        // its default of 1.
        assertTrue(report.contains(GRUNT_PLACEMENT + "  biomes: minecraft:plains (weight 10, 1-3), minecraft:forest (weight 10, 1-3)\n"), report);
        assertTrue(report.contains(DEER_PLACEMENT + "  biomes: minecraft:plains (weight 1, 1-1), minecraft:forest (weight 1, 1-1), minecraft:desert"), report);
        assertFalse(report.contains("CLIENT_RESOURCES") || report.contains("renderer"), report);
    }

    @Test
    void fabricClientResolvesOwnAssetsOrTheFallbacks() throws Exception {
        String report = start("fabric", "client", game());
        // The deer ships no assets, so its model, texture and animations resolve to the mod's
        // fallback files.
        String fallback = "texture moblib:textures/entity/fallback.png, animations moblib:animations/fallback.animation.json\n";
        assertTrue(report.contains("Packs (CLIENT_RESOURCES): mod_resources, " + PACKS), report);
        // The grunt's own clips are chosen by name, with the attack using play rather than loop.
        // Its ambient sound is null, while hurt and death take the generic defaults.
        assertTrue(report.contains("model example:geo/grunt.geo.json, texture example:textures/entity/grunt.png, animations "
                + "example:animations/grunt.animation.json\n  clips (main): idle loop grunt.idle, moving loop grunt.walk, swinging play "
                + "grunt.attack\n  sounds: ambient null, hurt minecraft:entity.generic.hurt, death minecraft:entity.generic.death"), report);
        // The fallback file has no attack clip, so swinging loops the idle clip.
        assertTrue(report.contains("model moblib:geo/fallback.geo.json, " + fallback + "  clips (main): idle loop animation.model.idle, "
                + "moving loop animation.model.walk, swinging loop animation.model.idle\n"), report);
        assertTrue(report.contains("  name: Forest Deer\n") && report.contains("sounds: ambient example:deer.call, hurt minecraft:entity.generic.hurt"), report);
    }

    @Test
    void forgeMountsPacksAndRegistersPlacementsAndRenderers() throws Exception {
        String report = start("forge", "client", game());
        assertTrue(report.contains("Packs (SERVER_DATA): " + PACKS) && report.contains("Packs (CLIENT_RESOURCES): mod_resources, " + PACKS), report);
        assertTrue(report.contains(GRUNT_PLACEMENT) && report.contains(DEER_PLACEMENT), report);
        // Forge uses CustomMobRenderer, built on the grunt's own model.
        assertTrue(report.contains("renderer: CustomMobRenderer, model example:geo/grunt.geo.json"), report);
    }

    @Test
    void neoForgeMountsPacksAndAppliesTheBiomeModifiers() throws Exception {
        Path dir = game();
        // The user pack ships the deer's modifier, which takes the place of the generated one.
        TestGame.write(dir, "config/moblib/beasts/data/example/neoforge/biome_modifier/deer_spawns_0.json", """
                {"type": "neoforge:add_spawns", "biomes": ["minecraft:desert"],
                 "spawners": {"type": "example:deer", "weight": 4, "minCount": 2, "maxCount": 5}}""");
        String report = start("neoforge", "server", dir);
        assertTrue(report.contains("Packs (SERVER_DATA): " + PACKS), report);
        assertTrue(report.contains(GRUNT_PLACEMENT + "  biomes: minecraft:plains (weight 10, 1-3), minecraft:forest (weight 10, 1-3)\n"), report);
        // Desert only, with weight 4 and groups of 2-5, exactly as the user file gives; no entries
        // from the generated overworld modifier remain.
        assertTrue(report.contains(DEER_PLACEMENT + "  biomes: minecraft:desert (weight 4, 2-5)\n"), report);
    }
}
