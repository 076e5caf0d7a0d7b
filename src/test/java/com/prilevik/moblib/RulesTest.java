/*
 * Tests the rules under the boot path one at a time: manifest decoding with its defaults and
 * per-field errors, the loader's first run and folder scan, which folders mount as packs and under
 * what id, and the spawn placement type and predicates. Manifests are built by splicing extra JSON
 * after the four required fields. Predicates run against a stub world holding one position and the
 * block beneath it.
 */
package com.prilevik.moblib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.JsonOps;
import com.prilevik.moblib.data.MobManifest;
import com.prilevik.moblib.data.MobManifestLoader;
import com.prilevik.moblib.data.MobPacks;
import com.prilevik.moblib.entity.MobSpawnRules;
import com.prilevik.moblib.pack.MobPackFactory;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3264;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3730;
import net.minecraft.class_5819;
import net.minecraft.class_9169;

import org.junit.jupiter.api.Test;

/** The rules that loading, mounting and spawning rest on: manifest decoding, the first run, pack mounting and spawn placement. */
class RulesTest {
    /**
     * Fields every manifest needs; with only an id, decoding fails and names model, texture and
     * animations.
     */
    private static final String REQUIRED = "\"id\": \"example:m\", \"model\": \"a:b\", \"texture\": \"a:b\", \"animations\": \"a:b\"";

    private static DataResult<MobManifest> decode(String extra) {
        // extra is appended right after the last required field, so a non-empty extra must start
        // with a comma.
        JsonObject json = JsonParser.parseString("{" + REQUIRED + extra + "}").getAsJsonObject();
        return MobManifest.CODEC.parse(JsonOps.INSTANCE, json);
    }

    @Test
    void absentFieldsTakeTheirDefaults() {
        MobManifest m = decode("").result().orElseThrow();
        assertEquals(class_1311.field_6294, m.category());
        assertEquals(MobManifest.Stats.DEFAULT, m.stats());
        assertEquals(List.of(0.6f, 1.8f, 0x4a4a4a, 0x8fb36b), List.of(m.width(), m.height(), m.eggPrimaryColor(), m.eggSecondaryColor()));
        assertTrue(m.spawn().isEmpty() && m.displayName().isEmpty() && !m.hostile());
        assertEquals(MobManifest.Sounds.NONE, m.sounds());
        // Giving only armor still leaves health at its default 10.0, so a partial attributes block
        // is merged with the defaults field by field.
        assertEquals(10.0, decode(", \"attributes\": {\"armor\": 3}").result().orElseThrow().health());
    }

    @Test
    void badValuesFailTheManifestNamingTheField() {
        // Each bad value fails the whole manifest, with an error that names its field: health 0,
        // width 65, spawn weight 0, a string where a boolean is due, a non-hex colour, max_group
        // below min_group, and an unknown category.
        Map<String, String> cases = Map.of(
                ", \"attributes\": {\"health\": 0}", "health",
                ", \"width\": 65", "width",
                ", \"spawn\": {\"biomes\": [], \"weight\": 0}", "weight",
                ", \"hostile\": \"yes\"", "hostile",
                ", \"egg_primary_color\": \"#zz0000\"", "egg_primary_color",
                ", \"spawn\": {\"biomes\": [], \"min_group\": 3, \"max_group\": 2}", "max_group",
                ", \"category\": \"dragons\"", "category");
        cases.forEach((extra, field) -> {
            // When a case is wrongly accepted, the failure message shows its JSON.
            String error = decode(extra).error().orElseThrow(() -> new AssertionError("accepted " + extra));
            assertTrue(error.contains(field), error);
        });
        String missing = MobManifest.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString("{\"id\": \"a:b\"}")).error().orElseThrow();
        assertTrue(missing.contains("model") && missing.contains("texture") && missing.contains("animations"), missing);
    }

    @Test
    void firstRunCreatesAnEmptyPackFolderAndLaterRunsReadRootAndSubfolders() throws Exception {
        Path dir = TestGame.start();
        // With no config/moblib folder, load creates the folder and returns the shared EMPTY
        // instance itself.
        assertSame(MobPacks.EMPTY, MobManifestLoader.load());
        assertTrue(Files.isDirectory(dir.resolve("config/moblib")));
        // The root counts as a pack, and mobs folders may nest. broken.json is skipped without
        // failing p. c.json lies outside any mobs folder, and q never shows up among the pack
        // dirs.
        TestGame.write(dir, "config/moblib/mobs/a.json", "{" + REQUIRED.replace("example:m", "example:a") + "}");
        TestGame.write(dir, "config/moblib/p/mobs/nested/b.json", "{" + REQUIRED.replace("example:m", "example:b") + "}");
        TestGame.write(dir, "config/moblib/p/mobs/broken.json", "{not json");
        TestGame.write(dir, "config/moblib/q/other/c.json", "{" + REQUIRED + "}");
        MobPacks packs = MobManifestLoader.load();
        assertEquals(Set.of(class_2960.method_60654("example:a"), class_2960.method_60654("example:b")), packs.mobs().keySet());
        // The root comes first and subfolders after, which is the order BootTest relies on for the
        // sample deer to override the root one.
        assertEquals(List.of(dir.resolve("config/moblib"), dir.resolve("config/moblib/p")), packs.packDirs());
    }

    @Test
    void packsMountOnlyWithAPackMcmeta() throws Exception {
        Path dir = Files.createTempDirectory("packs").resolve("My.Pack");
        Files.createDirectories(dir);
        // There is no pack.mcmeta yet, so create returns null.
        assertNull(MobPackFactory.create(dir, class_3264.field_14190, false, 2));
        TestGame.write(dir, "pack.mcmeta", "{\"pack\": {\"description\": \"x\", \"pack_format\": 48}}");
        // The id is the index plus the folder name, lowercased with the dot turned into an
        // underscore: index 2 and My.Pack give 2_my_pack. The generated flag gives
        // moblib/generated whatever the index.
        assertEquals("moblib/2_my_pack", MobPackFactory.create(dir, class_3264.field_14190, false, 2).method_14463());
        assertEquals("moblib/generated", MobPackFactory.create(dir, class_3264.field_14188, true, 0).method_14463());
        assertNull(MobPackFactory.create(dir.resolve("missing"), class_3264.field_14190, false, 0));
    }

    @Test
    void placementTypeFollowsTheCategory() {
        // The first two categories share one placement type and the third has its own, while
        // monster and creature share another.
        assertEquals(List.of(class_9169.field_48743, class_9169.field_48743, class_9169.field_48742, class_9169.field_48745, class_9169.field_48745),
                Stream.of(class_1311.field_6300, class_1311.field_30092, class_1311.field_17715, class_1311.field_6302, class_1311.field_6294)
                        .map(MobSpawnRules::placementType).toList());
    }

    private static final class_2338 POS = new class_2338(0, 64, 0);

    /**
     * Builds a stub world with air at POS, plus water if asked, and grass carrying a tag or plain
     * stone below it. Both positions get the same light.
     */
    private static class_1937 world(boolean grass, boolean water, int light) {
        class_2680 below = new class_2680(new class_2248(class_2960.method_60654(grass ? "grass_block" : "stone")),
                grass ? Set.of(class_3481.field_35567) : Set.of());
        class_3610 fluid = water ? new class_3610(new class_3611(class_2960.method_60654("water")), Set.of(class_3486.field_15517))
                : class_3610.EMPTY;
        return new class_1937().set(POS, class_2680.AIR, fluid, light).set(POS.method_10074(), below, class_3610.EMPTY, light);
    }

    private static boolean test(boolean hostile, class_1311 category, class_1937 world) {
        // Picks the predicate from the hostile flag and category, then tests it with a seeded
        // random and null as the type argument.
        class_1317.class_4306<?> p = MobSpawnRules.predicate(hostile, category);
        return p.test(null, world, class_3730.field_16459, POS, class_5819.method_43049(0));
    }

    @Test
    void predicatesForWaterMonstersAndCreatures() {
        // Creatures: a spawnable block below and light above 8.
        assertTrue(test(false, class_1311.field_6294, world(true, false, 9)));
        // Light 8 fails while 9 passes, so the creature bound is strictly above 8. Stone below
        // fails even at full light.
        assertFalse(test(false, class_1311.field_6294, world(true, false, 8)));
        assertFalse(test(false, class_1311.field_6294, world(false, false, 15)));
        // Monsters: the dark.
        assertTrue(test(true, class_1311.field_6302, world(false, false, 0)));
        assertFalse(test(true, class_1311.field_6302, world(true, false, 15)));
        // Water wins over hostile.
        assertTrue(test(true, class_1311.field_6300, world(false, true, 15)));
        assertFalse(test(true, class_1311.field_6300, world(false, false, 0)));
    }
}
