package com.prilevik.moblib.data;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.mojang.serialization.JsonOps;

import dev.architectury.platform.Platform;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.class_1311;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads mob manifest JSONs from one or more pack roots, strictly via {@link MobManifest#CODEC}.
 *
 * <p>It scans the pack root {@code <config>/moblib/}. Any manifest found there is loaded.
 */
public final class MobManifestLoader {
    private static final Logger LOGGER = LoggerFactory.getLogger("MobLib/Manifest");
    private static final Gson GSON = new Gson();

    private MobManifestLoader() {}

    /**
     * The pack root: {@code <config>/moblib/}. Created as an empty directory on first run,
     * in which case nothing is loaded.
     */
    public static MobPacks load() {
        Path root = Platform.getConfigFolder().resolve("moblib");
        try {
            // A missing folder is created and the load ends empty, even though creation succeeded.
            // A plain file at this path makes createDirectories throw and lands in the catch
            // below.
            if (!Files.isDirectory(root)) {
                Files.createDirectories(root);
                LOGGER.info("Created empty MobLib pack folder at {}", root);
                return MobPacks.EMPTY;
            }
        } catch (Exception e) {
            LOGGER.error("Could not access MobLib config folder {}: {}", root, e.toString());
            return MobPacks.EMPTY;
        }

        // Pack roots = the config dir itself if it holds a mobs/; plus each subfolder with one.
        List<Path> packDirs = new ArrayList<>();
        // The root is added before any subfolder, so its manifests parse first and a subfolder's
        // duplicate id replaces them.
        if (Files.isDirectory(root.resolve("mobs"))) {
            packDirs.add(root);
        }
        // Files.list is not recursive, so only direct children can be pack roots. Its order is
        // unspecified, which also decides which duplicate wins between subfolders.
        try (Stream<Path> children = Files.list(root)) {
            children
                    .filter(dir -> Files.isDirectory(dir))
                    .filter(p -> Files.isDirectory(p.resolve("mobs")))
                    .forEach(packDirs::add);
        } catch (Exception e) {
            // Roots already collected, including the root itself, are still loaded after a listing
            // failure.
            LOGGER.error("Failed to list MobLib packs under {}: {}", root, e.toString());
        }

        // A duplicate put replaces the value in place. Map.copyOf below does not keep this order.
        Map<class_2960, MobManifest> mobs = new LinkedHashMap<>();
        for (Path pack : packDirs) {
            parsePack(pack.resolve("mobs"), mobs);
        }

        // Counts unique ids, so duplicates collapsed by parseOne are not included.
        LOGGER.info("Loaded {} mob manifest(s) from {} pack(s)", mobs.size(), packDirs.size());
        for (MobManifest m : mobs.values()) {
            // Runs only after every pack is parsed, so an asset may come from any pack root, not
            // just the manifest's own.
            validateManifest(m, packDirs);
        }
        return new MobPacks(List.copyOf(packDirs), Map.copyOf(mobs));
    }

    /**
     * Validates one parsed manifest against the loaded packs and logs what it finds, without
     * ever failing the load — a bundled fallback asset stands in for anything missing.
     * Checks:
     * <ul>
     *   <li>{@code hostile} flag vs {@code category} (warns on an obvious mismatch only);</li>
     *   <li>{@code follow_range} below {@link MobManifest#MIN_FUNCTIONAL_FOLLOW_RANGE};</li>
     *   <li>asset existence for {@code model}/{@code texture}/{@code animations} across every
     *       loaded pack root, checked as {@code assets/<ns>/<path>} under each pack directory.
     *       A file missing from every root triggers a warning naming the path checked and the
     *       asset's role.</li>
     * </ul>
     */
    private static void validateManifest(MobManifest m, List<Path> packDirs) {
        // 1) hostile vs category — a warning rather than an error: an
        //    unusual-but-legitimate combination shouldn't block a pack from loading.
        boolean isMonsterCategory = m.category() == class_1311.field_6302;
        // Warnings only; the manifest still loads with the flag and category as written.
        if (m.hostile() && !isMonsterCategory) {
            LOGGER.warn("Mob {} is hostile=true but category={} (not monster) — spawn caps/placement "
                            + "may behave unexpectedly; hostile mobs are usually category \"monster\"",
                    m.id(), m.category().method_15434());
        } else if (!m.hostile() && isMonsterCategory) {
            LOGGER.warn("Mob {} is hostile=false but category=monster — spawn caps/placement may "
                            + "behave unexpectedly; passive mobs are usually a non-monster category",
                    m.id());
        }

        // 1b) follow_range below the functional minimum would keep the entity from walking; the
        //     effective value is the default — this warning makes the override explicit.
        if (m.followRange() < MobManifest.MIN_FUNCTIONAL_FOLLOW_RANGE) {
            LOGGER.warn("Mob {} has follow_range={} — values under {} disable pathfinding entirely "
                            + "(the mob could never walk), so MobLib uses the default {} instead; "
                            + "set it explicitly to silence this",
                    m.id(), m.followRange(), MobManifest.MIN_FUNCTIONAL_FOLLOW_RANGE, m.effectiveFollowRange());
        }

        // 2) asset existence. A missing animations file is reported more loudly when the
        //    manifest names specific animations (animation_names non-empty).
        checkAsset(m, packDirs, m.modelFile(), "model", false);
        checkAsset(m, packDirs, m.textureFile(), "texture", false);
        // All three checks always run; the flag only changes the wording of the warning.
        checkAsset(m, packDirs, m.animationFile(), "animations", !m.animationNames().isEmpty());
    }

    /**
     * Checks one referenced asset's path ({@code assets/<ns>/<path>}) against every pack root
     * on disk. If no root has the file, warns with the exact path checked (the load never
     * fails over this).
     *
     * @param criticalAnimation when true, the warning says the manifest declares
     *     {@code animation_names} that GeckoLib will error on without the file.
     */
    private static void checkAsset(MobManifest m, List<Path> packDirs, class_2960 assetFile,
                                   String field, boolean criticalAnimation) {
        // For example, example:geo/beast.geo.json is looked up as
        // <pack>/assets/example/geo/beast.geo.json.
        String relPath = "assets/" + assetFile.method_12836() + "/" + assetFile.method_12832();
        for (Path pack : packDirs) {
            // The first root holding the file ends the check; the asset need only exist in one
            // pack.
            if (Files.exists(pack.resolve(relPath))) {
                return;
            }
        }
        if (criticalAnimation) {
            LOGGER.warn("Mob {} declares animation_names but its {} file is missing on disk (expected {}); "
                            + "ship the animation file or GeckoLib will error on the missing animation name — "
                            + "the bundled fallback will be used",
                    m.id(), field, relPath);
        } else {
            LOGGER.warn("Mob {} {} file not found on disk (expected {}); the bundled fallback will be used",
                    m.id(), field, relPath);
        }
    }

    private static void parsePack(Path mobsDir, Map<class_2960, MobManifest> out) {
        // Files.walk is recursive, so manifests in nested folders under mobs/ are also loaded.
        // Only the file name suffix is checked.
        try (Stream<Path> files = Files.walk(mobsDir)) {
            files
                    .filter(p -> p.toString().endsWith(".json"))
                    .forEach(file -> parseOne(file, out));
        } catch (Exception e) {
            LOGGER.error("Failed to walk {}: {}", mobsDir, e.toString());
        }
    }

    private static void parseOne(Path file, Map<class_2960, MobManifest> out) {
        try (Reader reader = Files.newBufferedReader(file)) {
            JsonElement json = GSON.fromJson(reader, JsonElement.class);
            // Decode errors are logged, and a manifest is stored only if the codec still produced
            // a result.
            MobManifest.CODEC.parse(JsonOps.INSTANCE, json)
                    .resultOrPartial(err -> LOGGER.error("Bad mob manifest {}: {}", file, err))
                    .ifPresent(m -> {
                        // The last file parsed with a given id wins.
                        if (out.put(m.id(), m) != null) {
                            LOGGER.warn("Duplicate mob id {} (from {}) overrides a previous entry", m.id(), file);
                        }
                    });
        } catch (Exception e) {
            // A file that cannot be read or parsed is logged and skipped, and the remaining files
            // still load.
            LOGGER.error("Failed to read mob manifest {}: {}", file, e.toString());
        }
    }
}
