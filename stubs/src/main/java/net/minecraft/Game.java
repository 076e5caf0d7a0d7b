// Stand-in for Minecraft: the game's own start once a loader has loaded the mods. It builds the
// pack repositories, reloads resources, applies biome spawns and prints a report of every modded entity type.
package net.minecraft;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.StringJoiner;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.stream.Stream;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public final class Game {
    /** Pack finders a loader adds for each pack type (Forge's and NeoForge's AddPackFindersEvent). */
    public static final List<BiConsumer<class_3264, Consumer<class_3285>>> PACK_FINDERS = new ArrayList<>();
    /** Listeners run on a reload of each pack type, in the order added. */
    public static final Map<class_3264, List<class_3302>> RELOAD_LISTENERS = new EnumMap<>(Map.of(
            class_3264.field_14188, new ArrayList<>(), class_3264.field_14190, new ArrayList<>()));
    /** Run over the loaded server data and the biomes before the world starts (Fabric API, NeoForge). */
    public static final List<BiConsumer<class_3300, List<class_1959>>> BIOME_MODIFIERS = new ArrayList<>();
    /** The vanilla biomes of this stand-in with their tags. */
    public static final List<class_1959> BIOMES = Stream.of("plains", "forest is_forest", "desert", "river is_river",
            "ocean is_ocean", "nether_wastes is_nether").map(Game::biome).toList();

    private Game() {}

    /** The game directory: the {@code gameDir} system property, else the working directory. */
    public static Path gameDir() {
        return Path.of(System.getProperty("gameDir", ".")).toAbsolutePath().normalize();
    }

    private static class_1959 biome(String nameAndTags) {
        String[] words = (nameAndTags + (nameAndTags.startsWith("nether") ? "" : " is_overworld")).split(" ");
        Set<class_6862<class_1959>> tags = new java.util.HashSet<>();
        for (int i = 1; i < words.length; i++) tags.add(class_6862.method_40092(class_7924.field_41236, class_2960.method_60654(words[i])));
        return new class_1959(class_5321.method_29179(class_7924.field_41236, class_2960.method_60654(words[0])), tags);
    }

    /** Starts the server (and on the client the client too), returning the report. */
    public static String run(boolean client) {
        StringBuilder out = new StringBuilder();
        class_6861 resources = load(class_3264.field_14190, out, new class_3286(),
                new class_3279(gameDir().resolve("world/datapacks"), class_3264.field_14190, class_5352.field_25349));
        for (BiConsumer<class_3300, List<class_1959>> modifier : BIOME_MODIFIERS) modifier.accept(resources, BIOMES);
        Map<class_1299<?>, class_897<?>> renderers = Map.of();
        if (client) {
            class_9224 info = new class_9224("mod_resources", class_2561.method_43470("Mod resources"), class_5352.field_25348, Optional.empty());
            // The mod's own resources: the class path folder holding its assets.
            Path root = Path.of(java.net.URI.create(Game.class.getClassLoader().getResource("assets").toString())).getParent();
            resources = load(class_3264.field_14188, out, new class_3279(gameDir().resolve("resourcepacks"), class_3264.field_14188,
                    class_5352.field_25349), consumer -> consumer.accept(class_3288.method_45275(info,
                    i -> new class_3259(i, root) {
                        @Override
                        public class_7367<java.io.InputStream> method_14410(String... segments) {
                            // The class path has no pack.mcmeta: the metadata is built in.
                            return () -> new java.io.ByteArrayInputStream("{\"pack\": {\"description\": \"\", \"pack_format\": 48}}".getBytes());
                        }
                    }, class_3264.field_14188, new class_9225(true, class_3288.class_3289.field_14280, true))));
            new class_310(resources);
            // GeckoLib, installed beside the mod, bakes its models and animations before the other listeners run.
            GeckoLibCache.reload(resources);
            reload(class_3264.field_14188, resources);
            renderers = class_5619.method_32174(new class_5617.class_5618(resources));
        }
        Map<String, String> lang = lang(resources);
        List<class_1299<?>> types = new ArrayList<>(class_7923.field_41177.values());
        types.sort(Comparator.comparing(t -> class_7923.field_41177.method_10221(t)));
        for (class_1299<?> type : types) report(out, type, lang, renderers.get(type));
        return out.toString();
    }

    private static class_6861 load(class_3264 type, StringBuilder out, class_3285... base) {
        List<class_3285> sources = new ArrayList<>(List.of(base));
        for (BiConsumer<class_3264, Consumer<class_3285>> finder : PACK_FINDERS) finder.accept(type, sources::add);
        class_3283 repository = new class_3283(sources.toArray(class_3285[]::new));
        repository.method_14445();
        // Every pack found is enabled; the game enables only the packs that its options or the
        // world select.
        repository.method_14447(repository.method_14441().stream().map(class_3288::method_14463).toList());
        StringJoiner ids = new StringJoiner(", ");
        repository.method_14444().forEach(p -> ids.add(p.method_14463()));
        out.append("Packs (").append(type).append("): ").append(ids).append('\n');
        class_6861 manager = new class_6861(type, repository.method_29211());
        if (type == class_3264.field_14190) reload(type, manager);
        return manager;
    }

    private static void reload(class_3264 type, class_3300 manager) {
        for (class_3302 listener : RELOAD_LISTENERS.get(type)) {
            // Only synchronous listeners run; the game runs every reload listener, including the
            // asynchronous ones.
            if (listener instanceof class_4013 sync) sync.method_14491(manager);
        }
    }

    /** The en_us lang files of every pack's assets, higher packs overriding lower ones. */
    private static Map<String, String> lang(class_6861 manager) {
        Map<String, String> lang = new HashMap<>();
        for (class_3262 pack : manager.packs()) {
            for (String ns : pack.method_14406(class_3264.field_14188)) {
                var file = pack.method_14405(class_3264.field_14188, class_2960.method_60655(ns, "lang/en_us.json"));
                if (file == null) continue;
                try (var reader = new InputStreamReader(file.get(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                } catch (Exception e) {
                    // A broken lang file adds no names.
                }
            }
        }
        return lang;
    }

    private static void report(StringBuilder out, class_1299<?> type, Map<String, String> lang, class_897<?> renderer) {
        class_1297 entity = type.method_5883(new class_1937());
        out.append(String.format("Mob %s%n  type: %s, category %s, size %s x %s, tracking range %s%n  name: %s%n  attributes: %s%n",
                type, entity.getClass().getSimpleName(), type.method_5891().method_15434(), type.method_17685(), type.method_17686(),
                type.method_18387(), lang.getOrDefault(type.method_5882(), type.method_5882()), class_5135.method_26873(type).values()));
        for (class_1792 item : class_7923.field_41178.values()) {
            if (!(item instanceof class_1826 egg) || egg.method_8015() != type) continue;
            List<class_2960> tabs = class_7923.field_44687.values().stream().filter(t -> t.items().contains(egg))
                    .map(class_7923.field_44687::method_10221).toList();
            out.append(String.format("  egg: %s, colors #%06x / #%06x, tabs %s%n", egg, egg.method_8016(0), egg.method_8016(1), tabs));
        }
        class_1317.Entry placement = class_1317.entry(type);
        out.append("  spawn placement: ").append(placement == null ? "none" : placement.location() + ", " + placement.heightmap()
                + ", lit grass " + canSpawn(type, "grass", 15) + ", dark " + canSpawn(type, "stone", 0)
                + ", water " + canSpawn(type, "water", 15)).append('\n');
        StringJoiner biomes = new StringJoiner(", ").setEmptyValue("none");
        for (class_1959 biome : BIOMES) {
            biome.spawns(type.method_5891()).stream().filter(e -> e.type() == type).forEach(e -> biomes.add(String.format(
                    "%s (weight %d, %d-%d)", biome.key().method_29177(), e.weight(), e.minGroupSize(), e.maxGroupSize())));
        }
        out.append("  biomes: ").append(biomes).append('\n');
        if (renderer != null) clientReport(out, (class_1308) entity, renderer);
    }

    /** The spawn predicate's answer at a position above grass or stone, or in water, at the given light. */
    private static boolean canSpawn(class_1299<?> type, String ground, int light) {
        class_2338 pos = new class_2338(0, 64, 0);
        class_1937 world = new class_1937();
        class_2680 block = new class_2680(new class_2248(class_2960.method_60654(ground)),
                ground.equals("grass") ? Set.of(class_3481.field_35567) : Set.of());
        class_3610 fluid = ground.equals("water") ? new class_3610(new class_3611(class_2960.method_60654("water")),
                Set.of(class_3486.field_15517)) : class_3610.EMPTY;
        world.set(pos, fluid == class_3610.EMPTY ? class_2680.AIR : block, fluid, light).set(pos.method_10074(), block, fluid, 0);
        return class_1317.method_20638(type, world, class_3730.field_16459, pos, class_5819.method_43049(0));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void clientReport(StringBuilder out, class_1308 mob, class_897 renderer) {
        out.append("  renderer: ").append(renderer.getClass().getSimpleName());
        if (renderer instanceof GeoEntityRenderer geo) {
            GeoModel model = geo.getGeoModel();
            out.append(String.format(", model %s, texture %s, animations %s", model.getModelResource((GeoEntity) mob),
                    model.getTextureResource((GeoEntity) mob), model.getAnimationResource((GeoEntity) mob)));
        }
        out.append('\n');
        if (mob instanceof GeoEntity geo) {
            for (AnimationController<?> controller : geo.getAnimatableInstanceCache().getManagerForId(mob.method_5628())
                    .getAnimationControllers().values()) {
                out.append(String.format("  clips (%s): idle %s, moving %s, swinging %s%n", controller.getName(),
                        clip(controller, mob, false, false), clip(controller, mob, true, false), clip(controller, mob, false, true)));
            }
        }
        out.append(String.format("  sounds: ambient %s, hurt %s, death %s%n", mob.method_5994(),
                mob.method_6011(new class_1282("generic")), mob.method_6002()));
    }

    /** The clip the controller plays in one frame. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object clip(AnimationController controller, class_1308 mob, boolean moving, boolean swinging) {
        mob.field_6252 = swinging;
        Object played = controller.process(new AnimationState((GeoEntity) mob, 0, 0, 0, moving));
        mob.field_6252 = false;
        return played == null ? "nothing" : played;
    }
}
