// Stand-in for GeckoLib: GeckoLibCache.
package software.bernie.geckolib.cache;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_3298;
import net.minecraft.class_3300;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import software.bernie.geckolib.animation.Animation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.loading.object.BakedAnimations;

public final class GeckoLibCache {
    private static final Logger LOGGER = LoggerFactory.getLogger("GeckoLib");
    private static Map<class_2960, BakedGeoModel> models = Collections.emptyMap();
    private static Map<class_2960, BakedAnimations> animations = Collections.emptyMap();

    private GeckoLibCache() {}

    public static Map<class_2960, BakedGeoModel> getBakedModels() {
        return models;
    }

    public static Map<class_2960, BakedAnimations> getBakedAnimations() {
        return animations;
    }

    /** Bakes every {@code geo/*.json} and {@code animations/*.json}; a file that fails to parse is logged and left out. */
    public static void reload(class_3300 manager) {
        // Runs synchronously on the caller, whereas GeckoLib's reload is an asynchronous
        // reload-listener step run on background executors.
        Map<class_2960, BakedGeoModel> newModels = new LinkedHashMap<>();
        read(manager, "geo").forEach((id, json) -> {
            List<String> bones = new ArrayList<>();
            for (JsonElement geo : json.getAsJsonArray("minecraft:geometry")) {
                JsonElement list = geo.getAsJsonObject().get("bones");
                if (list != null) list.getAsJsonArray().forEach(b -> bones.add(b.getAsJsonObject().get("name").getAsString()));
            }
            // Keeps only the bone names, whereas GeckoLib bakes the full geometry with cubes,
            // pivots and the parent-child bone tree.
            newModels.put(id, new BakedGeoModel(bones));
        });
        Map<class_2960, BakedAnimations> newAnimations = new LinkedHashMap<>();
        read(manager, "animations").forEach((id, json) -> {
            Map<String, Animation> clips = new LinkedHashMap<>();
            // Keeps only the clip names, whereas GeckoLib also bakes each clip's keyframes, length
            // and loop setting.
            json.getAsJsonObject("animations").keySet().forEach(name -> clips.put(name, new Animation(name)));
            newAnimations.put(id, new BakedAnimations(clips));
        });
        models = newModels;
        animations = newAnimations;
        LOGGER.info("Baked {} model(s) and {} animation file(s)", models.size(), animations.size());
    }

    private static Map<class_2960, JsonObject> read(class_3300 manager, String dir) {
        Map<class_2960, JsonObject> out = new LinkedHashMap<>();
        manager.method_14488(dir, id -> id.method_12832().endsWith(".json")).forEach((class_2960 id, class_3298 res) -> {
            try (Reader reader = res.method_43039()) {
                out.put(id, JsonParser.parseReader(reader).getAsJsonObject());
            } catch (Exception e) {
                LOGGER.error("Failed to load {}: {}", id, e.toString());
            }
        });
        return out;
    }
}
