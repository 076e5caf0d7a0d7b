// Stand-in for Fabric Loader's launcher: reads fabric.mod.json, applies its mixins with the real Mixin library, runs
// the "main" (and on the client the "client") entrypoints, then starts the game, all through the transforming loader.
package net.fabricmc.loader.impl.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class FabricLauncher {
    private FabricLauncher() {}

    public static String launch(boolean client) throws Exception {
        FabricLoader.getInstance().setEnvironmentType(client ? EnvType.CLIENT : EnvType.SERVER);
        JsonObject mod;
        try (InputStream in = FabricLauncher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            if (in == null) throw new IllegalStateException("No fabric.mod.json on the class path: no mod to load");
            mod = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        List<String> mixins = new ArrayList<>();
        if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(e -> mixins.add(e.getAsString()));
        ClassLoader loader = MixinLoader.create(FabricLauncher.class.getClassLoader(), mixins);
        Thread.currentThread().setContextClassLoader(loader);

        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (Object main : entrypoints(entrypoints, "main", loader)) ((ModInitializer) main).onInitialize();
        if (client) {
            for (Object entry : entrypoints(entrypoints, "client", loader)) ((ClientModInitializer) entry).onInitializeClient();
        }
        Class<?> game = Class.forName("net.minecraft.Game", true, loader);
        return (String) game.getMethod("run", boolean.class).invoke(null, client);
    }

    private static List<Object> entrypoints(JsonObject entrypoints, String name, ClassLoader loader) throws Exception {
        List<Object> out = new ArrayList<>();
        if (entrypoints == null || !entrypoints.has(name)) return out;
        for (JsonElement e : entrypoints.getAsJsonArray(name)) {
            // Only plain class-name strings work here; Fabric Loader also accepts entries as
            // objects with an adapter and value, and Class::member references, which getAsString
            // cannot read.
            out.add(Class.forName(e.getAsString(), true, loader).getDeclaredConstructor().newInstance());
        }
        return out;
    }
}
