/*
 * Boots the mod once, through MobLibFabric.onInitialize, on a temporary game directory holding the
 * sample pack and extra files that probe the loader's rules. The tests then check what that single
 * boot left in shared static state: registered types, attributes, eggs and the creative tab, AI
 * goals, the generated pack on disk, and biome spawns. Every test reads the same boot result, and
 * registersOnlyOnce confirms that a second registration is refused rather than applied.
 */
package com.prilevik.moblib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.prilevik.moblib.data.MobPacks;
import com.prilevik.moblib.entity.CustomCreature;
import com.prilevik.moblib.entity.CustomMonster;
import com.prilevik.moblib.fabric.MobLibFabric;
import com.prilevik.moblib.registry.MobRegistry;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.Game;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1347;
import net.minecraft.class_1355;
import net.minecraft.class_1361;
import net.minecraft.class_1366;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1400;
import net.minecraft.class_1826;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5135;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The mod booted through its Fabric entrypoint on a game directory with packs. */
class BootTest {
    /**
     * The booted game's config/moblib folder; writesTheGeneratedPack resolves the generated
     * outputs from here.
     */
    private static Path moblib;

    @BeforeAll
    static void boot() throws Exception {
        Path dir = TestGame.start();
        moblib = dir.resolve("config/moblib");
        TestGame.samplePacks(dir);
        // The user pack ships a grunt loot table, so the generated pack must leave the grunt's
        // out.
        TestGame.write(dir, "config/moblib/beasts/data/example/loot_table/entities/grunt.json", "{\"pools\": [1]}");
        // The root pack is read before the subfolders, so the sample pack's deer overrides it.
        TestGame.write(dir, "config/moblib/mobs/deer.json", """
                {"id": "example:deer", "name": "Old Deer", "model": "a:b", "texture": "a:b", "animations": "a:b"}""");
        // hostile given as a string fails decoding, so example:bad never registers and only grunt
        // and deer remain.
        TestGame.write(dir, "config/moblib/beasts/mobs/bad.json", """
                {"id": "example:bad", "hostile": "yes", "model": "a:b", "texture": "a:b", "animations": "a:b"}""");
        // A leftover file in .generated that must be gone after boot, which shows the folder is
        // rewritten rather than added to.
        TestGame.write(dir, "config/moblib/.generated/stale.json", "{}");

        new MobLibFabric().onInitialize();
    }

    private static class_1299<?> type(String id) {
        // Looks up an entity type by id; the result is null for an id never registered, such as
        // example:bad.
        return class_7923.field_41177.method_10223(class_2960.method_60654(id));
    }

    @Test
    void registersEachManifestsTypeAttributesAndEgg() {
        class_1299<?> grunt = type("example:grunt");
        class_1299<?> deer = type("example:deer");
        assertInstanceOf(CustomMonster.class, grunt.method_5883(new class_1937()));
        assertInstanceOf(CustomCreature.class, deer.method_5883(new class_1937()));
        assertEquals(class_1311.field_6302, grunt.method_5891());
        assertEquals(class_1311.field_6294, deer.method_5891());
        // Width 0.9 and height 1.4 come from grunt.json. The tracking range of 8 is not in the
        // manifest, so it comes from a default.
        assertEquals(List.of(0.9f, 1.4f, 8), List.of(grunt.method_17685(), grunt.method_17686(), grunt.method_18387()));
        assertNull(type("example:bad"));
        // Two, not three or four: bad.json failed, and the root deer.json was replaced by the
        // sample pack's deer.
        assertEquals(2, MobRegistry.all().size());
        assertEquals("Forest Deer", MobRegistry.byType(deer).displayName().orElseThrow());

        class_5132 gruntAttributes = class_5135.method_26873(grunt);
        // Health 30, attack_damage 5 and armor 2 are the grunt's manifest attributes.
        assertEquals(30.0, gruntAttributes.method_26864(class_5134.field_23716));
        assertEquals(5.0, gruntAttributes.method_26864(class_5134.field_23721));
        assertEquals(2.0, gruntAttributes.method_26864(class_5134.field_23724));
        // follow_range under 1 is replaced by the default; armor 0 keeps the base set's value.
        assertEquals(16.0, class_5135.method_26873(deer).method_26864(class_5134.field_23717));
        assertEquals(0.0, class_5135.method_26873(deer).method_26864(class_5134.field_23724));

        class_1826 egg = (class_1826) class_7923.field_41178.method_10223(class_2960.method_60654("example:grunt_spawn_egg"));
        // The primary colour is given as the hex string #aa0000 and the secondary as the plain
        // number 3355443, and both decode to ints.
        assertEquals(List.of(0xaa0000, 3355443), List.of(egg.method_8016(0), egg.method_8016(1)));
        assertEquals(grunt, egg.method_8015());
        List<?> tab = class_7923.field_44687.method_10223(class_7706.field_40205.method_29177()).items();
        // Size 2 means one egg for each registered type and none for the failed manifest.
        assertTrue(tab.contains(egg) && tab.size() == 2);
    }

    @Test
    void monstersAttackPlayersAndEveryMobSwimsAndWanders() {
        class_1308 grunt = (class_1308) type("example:grunt").method_5883(new class_1937());
        class_1308 deer = (class_1308) type("example:deer").method_5883(new class_1937());
        // The grunt needs only to contain these goals, while the deer's goal list is checked whole
        // and in order and must have no target goals.
        assertTrue(goals(grunt.goals()).containsAll(List.of(class_1347.class, class_1366.class)));
        assertTrue(goals(grunt.targets()).contains(class_1400.class));
        assertEquals(List.of(class_1347.class, class_1394.class, class_1361.class, class_1376.class), goals(deer.goals()));
        assertTrue(deer.targets().method_35115().isEmpty());
    }

    private static List<Class<?>> goals(class_1355 selector) {
        // Maps each entry of the selector to its goal's class, keeping the selector's order.
        return selector.method_35115().stream().<Class<?>>map(g -> g.goal().getClass()).toList();
    }

    @Test
    void writesTheGeneratedPack() throws Exception {
        Path gen = moblib.resolve(".generated");
        assertTrue(Files.exists(gen.resolve("pack.mcmeta")));
        assertFalse(Files.exists(gen.resolve("stale.json")));
        assertTrue(Files.exists(gen.resolve("data/example/loot_table/entities/deer.json")));
        assertFalse(Files.exists(gen.resolve("data/example/loot_table/entities/grunt.json")), "user pack ships it");
        assertTrue(Files.exists(gen.resolve("assets/example/models/item/grunt_spawn_egg.json")));
        // There is one modifier file per spawn biome entry, numbered by index. The grunt's entries
        // are #minecraft:is_forest (0), minecraft:plains (1) and an unparsable third, so file 1
        // holds plains with weight 10.
        JsonObject modifier = read(gen.resolve("data/example/neoforge/biome_modifier/grunt_spawns_1.json"));
        assertEquals("minecraft:plains", modifier.get("biomes").getAsString());
        assertEquals(10, modifier.getAsJsonArray("spawners").get(0).getAsJsonObject().get("weight").getAsInt());
        // The deer lists no biomes, so its single modifier at index 0 falls back to the overworld
        // tag.
        assertEquals("#minecraft:is_overworld",
                read(gen.resolve("data/example/neoforge/biome_modifier/deer_spawns_0.json")).get("biomes").getAsString());
        JsonObject lang = read(gen.resolve("assets/example/lang/en_us.json"));
        assertEquals("Forest Deer", lang.get("entity.example.deer").getAsString());
        // The egg name is built from the id path, so grunt becomes "Grunt Spawn Egg".
        assertEquals("Grunt Spawn Egg", lang.get("item.example.grunt_spawn_egg").getAsString());
        // The user pack folder beasts, which samplePacks gave no pack.mcmeta, now has one.
        assertTrue(Files.exists(moblib.resolve("beasts/pack.mcmeta")));
    }

    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void biomeSpawnsSelectIdsAndTagsAndSkipUnparsableEntries() {
        // Applies each registered biome modifier once to the test biomes. biomesOf then finds the
        // biomes whose spawn list for the type's category holds that type.
        Game.BIOME_MODIFIERS.forEach(m -> m.accept(null, Game.BIOMES));
        // The forest tag matches minecraft:forest, plains is named directly, and "Not A Biome!" is
        // skipped rather than failing the mob.
        assertEquals(List.of("minecraft:plains", "minecraft:forest"), biomesOf(type("example:grunt")));
        assertEquals(List.of("minecraft:plains", "minecraft:forest", "minecraft:desert", "minecraft:river", "minecraft:ocean"),
                biomesOf(type("example:deer")));
    }

    private static List<String> biomesOf(class_1299<?> type) {
        // The result lists biomes in Game.BIOMES order, not in the manifest's order.
        return Game.BIOMES.stream().filter(b -> b.spawns(type.method_5891()).stream().anyMatch(e -> e.type() == type))
                .map(b -> b.key().method_29177().toString()).toList();
    }

    @Test
    void registersOnlyOnce() {
        // Boot has already registered, so a second call throws even with no mobs to add.
        assertThrows(IllegalStateException.class, () -> MobRegistry.register(MobPacks.EMPTY));
    }
}
