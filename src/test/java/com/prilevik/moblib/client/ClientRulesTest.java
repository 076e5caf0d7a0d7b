/*
 * Boots the common and client init on a pack p with four hostile mobs whose animation files probe
 * clip lookup. alpha declares custom names, beta has two clips with unrelated names, gamma has no
 * file, and delta has an empty one. The test then builds a resource manager over the mod's bundled
 * assets and p, and gives it to the client and GeckoLib. It checks which clip
 * MobAnimations.idleWalk picks, that CustomMobModel keeps cached paths until the reload listeners
 * run, and MobSounds' fallback rule.
 */
package com.prilevik.moblib.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.prilevik.moblib.MobLib;
import com.prilevik.moblib.TestGame;
import com.prilevik.moblib.entity.CustomMonster;
import com.prilevik.moblib.entity.MobAnimations;
import com.prilevik.moblib.entity.MobSounds;

import java.nio.file.Path;
import java.util.List;
import java.util.Optional;

import net.minecraft.Game;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3259;
import net.minecraft.class_3264;
import net.minecraft.class_3414;
import net.minecraft.class_4013;
import net.minecraft.class_5352;
import net.minecraft.class_6861;
import net.minecraft.class_7923;
import net.minecraft.class_9224;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.cache.GeckoLibCache;

/** Client rules: clip names, the model cache across a reload, and sounds. */
class ClientRulesTest {
    /**
     * The cache test writes new assets into this folder after boot.
     */
    private static Path pack;
    /**
     * Reused for every reload, so files written later become visible.
     */
    private static class_6861 resources;

    private static String mob(String name, String extra) {
        // Every mob here is hostile in the monster category, which lets entity() cast to
        // CustomMonster.
        return "{\"id\": \"example:" + name + "\", \"hostile\": true, \"category\": \"monster\", \"model\": \"example:" + name
                + "\", \"texture\": \"example:" + name + "\", \"animations\": \"example:" + name + "\"" + extra + "}";
    }

    @BeforeAll
    static void boot() throws Exception {
        Path dir = TestGame.start();
        pack = dir.resolve("config/moblib/p");
        // alpha's file has custom_idle, the generic walk name and Big_Attack_Swing, a clip no
        // manifest field names.
        TestGame.write(pack, "mobs/alpha.json", mob("alpha", ", \"animation_names\": {\"idle\": \"custom_idle\", \"walk\": \"gone\"},"
                + " \"sounds\": {\"ambient\": \"example:alpha.call\"}"));
        TestGame.write(pack, "assets/example/animations/alpha.animation.json",
                "{\"animations\": {\"custom_idle\": {}, \"animation.model.walk\": {}, \"Big_Attack_Swing\": {}}}");
        TestGame.write(pack, "mobs/beta.json", mob("beta", ""));
        TestGame.write(pack, "assets/example/animations/beta.animation.json", "{\"animations\": {\"first\": {}, \"second\": {}}}");
        TestGame.write(pack, "mobs/gamma.json", mob("gamma", ""));
        TestGame.write(pack, "mobs/delta.json", mob("delta", ""));
        TestGame.write(pack, "assets/example/animations/delta.animation.json", "{\"animations\": {}}");
        // Common init registers the types before client init and entity() look them up.
        MobLib.init();
        MobLibClient.init();
        class_9224 info = new class_9224("test", class_2561.method_43470("test"), class_5352.field_25347, Optional.empty());
        // The parent of the bundled /assets folder supplies the moblib fallbacks, and p supplies
        // the example namespace.
        resources = new class_6861(class_3264.field_14188, List.of(
                new class_3259(info, Path.of(MobLib.class.getResource("/assets").toURI()).getParent()), new class_3259(info, pack)));
        new class_310(resources);
        // Loads the animation files into GeckoLib's cache before any clip is resolved.
        GeckoLibCache.reload(resources);
    }

    private static CustomMonster entity(String name) {
        class_1299<?> type = class_7923.field_41177.method_10223(class_2960.method_60654("example:" + name));
        return (CustomMonster) type.method_5883(new class_1937());
    }

    private static String clip(String name, boolean moving, boolean swinging) {
        CustomMonster mob = entity(name);
        // The swinging case depends on this field.
        mob.field_6252 = swinging;
        AnimationState<CustomMonster> state = new AnimationState<>(mob, 0, 0, 0, moving);
        MobAnimations.idleWalk(state);
        RawAnimation played = state.getAnimation();
        // The result is null when idleWalk set no animation.
        return played == null ? null : played.toString();
    }

    @Test
    void clipsResolveDeclaredThenGenericThenByNameThenFirst() {
        // Lookup for each clip goes to the declared name first, then the generic animation.model
        // name, then a clip whose name holds the slot's word, then the file's first clip.
        assertEquals("loop custom_idle", clip("alpha", false, false));
        assertEquals("loop animation.model.walk", clip("alpha", true, false), "a declared name the file lacks is ignored");
        assertEquals("play Big_Attack_Swing", clip("alpha", true, true));
        assertEquals("loop first", clip("beta", false, false));
        assertEquals("loop first", clip("beta", false, true), "no attack clip: idle plays");
        // The first-clip fallback covers idle only; beta has no walk clip, so moving plays
        // nothing.
        assertNull(clip("beta", true, false));
        assertEquals("loop animation.model.walk", clip("gamma", true, false), "no file of its own: the fallback file");
        assertNull(clip("delta", false, false), "a file without clips plays nothing");
    }

    @Test
    void modelCacheIsClearedByTheReloadListener() throws Exception {
        CustomMobModel<CustomMonster> model = new CustomMobModel<>();
        // Before alpha's own files exist, both paths resolve to the mod's fallbacks.
        assertEquals("moblib:geo/fallback.geo.json", model.getModelResource(entity("alpha")).toString());
        assertEquals("moblib:textures/entity/fallback.png", model.getTextureResource(entity("alpha")).toString());
        TestGame.write(pack, "assets/example/geo/alpha.geo.json", "{\"minecraft:geometry\": []}");
        TestGame.write(pack, "assets/example/textures/entity/alpha.png", "png");
        GeckoLibCache.reload(resources);
        // Reloading GeckoLib alone keeps the cached fallback path.
        assertEquals("moblib:geo/fallback.geo.json", model.getModelResource(entity("alpha")).toString(), "still cached");
        // Runs every client-resource reload listener, including the one that clears the model's
        // cache.
        for (var listener : Game.RELOAD_LISTENERS.get(class_3264.field_14188)) ((class_4013) listener).method_14491(resources);
        assertEquals("example:geo/alpha.geo.json", model.getModelResource(entity("alpha")).toString());
        assertEquals("example:textures/entity/alpha.png", model.getTextureResource(entity("alpha")).toString());
        assertEquals("example:animations/alpha.animation.json", model.getAnimationResource(entity("alpha")).toString());
    }

    @Test
    void soundsComeFromTheManifestOrTheDefault() {
        class_1308 alpha = entity("alpha");
        class_3414 fallback = class_3414.method_47908(class_2960.method_60654("entity.generic.hurt"));
        // The manifest's ambient sound wins even when the default passed in is null.
        assertEquals("example:alpha.call", MobSounds.ambient(alpha, null).toString());
        assertEquals(fallback, MobSounds.hurt(alpha, fallback));
        // beta names no sounds, so the default passed in comes back.
        assertEquals(fallback, MobSounds.death(entity("beta"), fallback));
    }
}
