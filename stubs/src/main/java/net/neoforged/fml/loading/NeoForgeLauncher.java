// Stand-in for NeoForge's launcher: loads the mod named in META-INF/neoforge.mods.toml the way NeoForge does, applies
// the neoforge:add_spawns biome modifiers of the enabled data packs, then starts the game.
package net.neoforged.fml.loading;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.List;

import launcher.ModScan;

import net.minecraft.Game;
import net.minecraft.class_1299;
import net.minecraft.class_1959;
import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class NeoForgeLauncher {
    private static final Logger LOGGER = LoggerFactory.getLogger("NeoForge");

    private NeoForgeLauncher() {}

    public static String launch(boolean client) throws Exception {
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        Class<?> modClass = ModScan.find("META-INF/neoforge.mods.toml", Mod.class);
        IEventBus modBus = BusBuilder.builder().build();
        // Tries only a constructor taking an IEventBus, whereas NeoForge also accepts mod
        // constructors that take a ModContainer or a Dist.
        modClass.getDeclaredConstructor(IEventBus.class).newInstance(modBus);

        modBus.post(new RegisterSpawnPlacementsEvent());
        Game.PACK_FINDERS.add((type, sources) -> modBus.post(new AddPackFindersEvent(type)).getSources().forEach(sources));
        Game.BIOME_MODIFIERS.add((data, biomes) -> data.method_14488("neoforge/biome_modifier",
                id -> id.method_12832().endsWith(".json")).forEach((id, res) -> apply(id, res, biomes)));
        return Game.run(client);
    }

    private static void apply(class_2960 id, class_3298 resource, List<class_1959> biomes) {
        try (Reader reader = resource.method_43039()) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            // Other modifier types are skipped here, whereas NeoForge also applies types such as
            // neoforge:remove_spawns and neoforge:add_features.
            if (!"neoforge:add_spawns".equals(json.get("type").getAsString())) return;
            for (JsonElement e : list(json.get("spawners"))) {
                JsonObject spawner = e.getAsJsonObject();
                class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_60654(spawner.get("type").getAsString()));
                class_1959.SpawnEntry entry = new class_1959.SpawnEntry(type, spawner.get("weight").getAsInt(),
                        spawner.get("minCount").getAsInt(), spawner.get("maxCount").getAsInt());
                for (class_1959 biome : biomes) {
                    // The biomes are an id, a #tag, or a list of ids.
                    for (JsonElement b : list(json.get("biomes"))) {
                        String s = b.getAsString();
                        if (s.startsWith("#") ? biome.isIn(class_6862.method_40092(class_7924.field_41236, class_2960.method_60654(s.substring(1))))
                                : biome.key().method_29177().equals(class_2960.method_60654(s))) biome.addSpawn(type.method_5891(), entry);
                    }
                }
            }
        } catch (Exception e) {
            // A bad file is logged and skipped here, whereas in NeoForge a malformed biome
            // modifier makes data pack loading fail.
            LOGGER.error("Bad biome modifier {}: {}", id, e.toString());
        }
    }

    private static JsonArray list(JsonElement e) {
        if (e.isJsonArray()) return e.getAsJsonArray();
        JsonArray one = new JsonArray();
        one.add(e);
        return one;
    }
}
