/*
 * Rebuilds a data and asset pack under the config folder's moblib/.generated directory from the
 * mobs in a MobPacks. generate first wipes that directory and writes its pack.mcmeta, then gives a
 * pack.mcmeta to each user pack directory that lacks one. For each mob it writes a loot table, a
 * spawn-egg item model and biome modifier files, skipping any relative path that a user pack
 * already contains. It gathers lang entries per namespace while looping and writes them only after
 * every mob is done. Any exception stops the run, and the method logs it and returns null instead
 * of the directory.
 */
package com.prilevik.moblib.pack;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prilevik.moblib.data.MobManifest;
import com.prilevik.moblib.data.MobPacks;
import com.prilevik.moblib.data.SpawnRule;

import dev.architectury.platform.Platform;

import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Writes default content (loot tables, egg models, biome modifiers, lang) derived from manifests
 * into a {@code .generated} pack. Files already present in a user pack are skipped here;
 * {@code .generated} is wiped and rewritten on every call.
 */
public final class MobLibPackGenerator {
    private static final Logger LOGGER = LoggerFactory.getLogger("MobLib/Gen");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private MobLibPackGenerator() {}

    /** Writes the generated pack and returns its directory, or {@code null} on failure. */
    public static Path generate(MobPacks packs) {
        Path gen = Platform.getConfigFolder().resolve("moblib").resolve(".generated");
        try {
            // Clearing first keeps files for mobs that no longer exist from surviving;
            // deleteRecursively only logs files it cannot remove, so generation continues over any
            // leftovers.
            deleteRecursively(gen);
            Files.createDirectories(gen);
            writeJson(gen.resolve("pack.mcmeta"), packMeta());
            // Existing user pack.mcmeta files are left alone; only missing ones get the same
            // metadata as the generated pack.
            for (Path userPack : packs.packDirs()) {
                Path meta = userPack.resolve("pack.mcmeta");
                if (!Files.exists(meta)) writeJson(meta, packMeta());
            }

            // One lang object per namespace collects every mob's entries; LinkedHashMap keeps
            // namespaces in first-seen order, so the files are written in a stable order.
            Map<String, JsonObject> langByNamespace = new LinkedHashMap<>();
            for (MobManifest m : packs.mobs().values()) {
                writeLootTable(gen, packs, m);
                writeEggModel(gen, packs, m);
                writeBiomeModifiers(gen, packs, m);
                String ns = m.id().method_12836();
                JsonObject lang = langByNamespace.computeIfAbsent(ns, k -> new JsonObject());
                // Slashes become dots, so if method_12836 gives "foo" and method_12832 gives
                // "forest/big_bear", the key is "entity.foo.forest.big_bear". Lang entries are not
                // checked against user packs.
                lang.addProperty("entity." + ns + "." + m.id().method_12832().replace('/', '.'),
                        displayName(m));
                lang.addProperty("item." + ns + "." + m.eggId().method_12832().replace('/', '.'),
                        displayName(m) + " Spawn Egg");
            }
            for (Map.Entry<String, JsonObject> e : langByNamespace.entrySet()) {
                writeJson(gen.resolve("assets").resolve(e.getKey())
                        .resolve("lang").resolve("en_us.json"), e.getValue());
            }
            LOGGER.info("Generated default content for {} mob(s) at {}", packs.mobs().size(), gen);
            return gen;
        } catch (Exception e) {
            // Files written before the failure stay in the directory; the null return is the only
            // signal to callers.
            LOGGER.error("Failed to generate default MobLib pack at {}: {}", gen, e.toString());
            return null;
        }
    }

    /**
     * Returns true on the first pack directory holding the same relative path; with no pack
     * directories it returns false, so everything is generated.
     */
    private static boolean userShipped(MobPacks packs, String relPath) {
        for (Path pack : packs.packDirs()) {
            if (Files.exists(pack.resolve(relPath))) return true;
        }
        return false;
    }

    private static JsonObject packMeta() {
        JsonObject pack = new JsonObject();
        pack.addProperty("description", "MobLib generated content");
        pack.addProperty("pack_format", 48);
        JsonObject supported = new JsonObject();
        supported.addProperty("min_inclusive", 0);
        supported.addProperty("max_inclusive", 99);
        pack.add("supported_formats", supported);
        JsonObject root = new JsonObject();
        root.add("pack", pack);
        return root;
    }

    /**
     * The table has type minecraft:entity and an empty pools array, so it defines no drops.
     */
    private static void writeLootTable(Path gen, MobPacks packs, MobManifest m) throws Exception {
        String rel = "data/" + m.id().method_12836() + "/loot_table/entities/"
                + m.id().method_12832() + ".json";
        if (userShipped(packs, rel)) return;
        JsonObject table = new JsonObject();
        table.addProperty("type", "minecraft:entity");
        table.add("pools", new JsonArray());
        writeJson(gen.resolve(rel), table);
    }

    private static void writeEggModel(Path gen, MobPacks packs, MobManifest m) throws Exception {
        // The folder comes from the mob id's namespace part, while the file name comes from the
        // egg id's method_12832.
        String rel = "assets/" + m.id().method_12836() + "/models/item/"
                + m.eggId().method_12832() + ".json";
        if (userShipped(packs, rel)) return;
        JsonObject model = new JsonObject();
        model.addProperty("parent", "minecraft:item/template_spawn_egg");
        writeJson(gen.resolve(rel), model);
    }

    private static void writeBiomeModifiers(Path gen, MobPacks packs, MobManifest m) throws Exception {
        // A mob without a spawn rule gets no biome modifier files.
        if (m.spawn().isEmpty()) return;
        SpawnRule rule = m.spawn().get();
        // An empty biome list falls back to the single tag "#minecraft:is_overworld", giving one
        // file.
        List<String> biomes = rule.biomes().isEmpty()
                ? List.of("#minecraft:is_overworld") : rule.biomes();
        // The index advances for every biome, including skipped ones, so the file number always
        // matches the biome's position in the list. For biomes [a, b], the files are
        // _spawns_0.json and _spawns_1.json, and a user pack shipping only _spawns_0 replaces just
        // the first.
        int i = 0;
        for (String biome : biomes) {
            String rel = "data/" + m.id().method_12836() + "/neoforge/biome_modifier/"
                    + m.id().method_12832() + "_spawns_" + (i++) + ".json";
            if (userShipped(packs, rel)) continue;
            JsonObject spawner = new JsonObject();
            // The spawner type is the mob id's full string form, naming the entity to spawn.
            spawner.addProperty("type", m.id().toString());
            spawner.addProperty("weight", rule.weight());
            spawner.addProperty("minCount", rule.minGroup());
            spawner.addProperty("maxCount", rule.maxGroup());
            JsonArray spawners = new JsonArray();
            spawners.add(spawner);
            JsonObject mod = new JsonObject();
            mod.addProperty("type", "neoforge:add_spawns");
            mod.addProperty("biomes", biome);
            mod.add("spawners", spawners);
            writeJson(gen.resolve(rel), mod);
        }
    }

    /**
     * Uses the manifest's display name when present, otherwise a title-cased form of the id path.
     */
    private static String displayName(MobManifest m) {
        return m.displayName().orElseGet(() -> humanize(m.id().method_12832()));
    }

    /**
     * Traces as "forest/big_bear" to "forest big bear", then to "Forest Big Bear". Only each
     * word's first character is uppercased and the rest is kept as is. An empty or blank path
     * splits to a single empty string, which is skipped, so the result is "".
     */
    static String humanize(String path) {
        String[] parts = path.replace('/', ' ').replace('_', ' ').trim().split("\\s+");
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (p.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(Character.toUpperCase(p.charAt(0)))
                    .append(p.substring(1));
        }
        return sb.toString();
    }

    /**
     * Creates missing parent directories first. newBufferedWriter with default options truncates
     * an existing file rather than appending.
     */
    private static void writeJson(Path file, JsonObject json) throws Exception {
        Files.createDirectories(file.getParent());
        try (Writer w = Files.newBufferedWriter(file)) {
            GSON.toJson(json, w);
        }
    }

    /**
     * A missing directory is a no-op.
     */
    private static void deleteRecursively(Path dir) throws Exception {
        if (!Files.exists(dir)) return;
        List<Path> failed = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(dir)) {
            // In reverse order, a directory's contents sort before the directory itself, so files
            // are deleted before their parents. A file that fails also leaves its parent
            // directories undeletable, and those are collected too.
            walk.sorted(Comparator.reverseOrder()).forEach(p -> {
                try {
                    Files.delete(p);
                } catch (Exception ignored) {
                    // Collected so a failure to clear the dir can be reported below.
                    failed.add(p);
                }
            });
        }
        if (!failed.isEmpty()) {
            // Only the count and the first failed path are logged.
            LOGGER.warn("Could not delete {} stale generated file(s) under {} (first: {}) — stale content may linger until they are removed manually",
                    failed.size(), dir, failed.get(0));
        }
    }
}
