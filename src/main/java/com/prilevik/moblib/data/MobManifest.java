package com.prilevik.moblib.data;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1311;
import net.minecraft.class_2960;

/**
 * A manifest describing one custom mob: its stats, GeckoLib model/animation/texture
 * paths, and optional natural spawning. Decoded from a JSON file by {@link #CODEC}.
 *
 * <p>Stats are nested under an {@code attributes} object (grouped, with validation
 * and defaults in {@link Stats#CODEC}).
 *
 * <p>Models/animations are referenced by <b>file</b> (a {@code .geo.json} /
 * {@code .animation.json}). The {@code model}, {@code texture}, and {@code animations}
 * fields compose into the convention paths: {@code assets/<ns>/geo/<model>.geo.json},
 * {@code assets/<ns>/textures/entity/<texture>.png},
 * {@code assets/<ns>/animations/<animations>.animation.json}. Those fields
 * are written as {@code <ns>:<path>}.
 */
public record MobManifest(
        class_2960 id,
        class_1311 category,
        boolean hostile,
        Optional<String> displayName,
        Stats stats,
        float width,
        float height,
        /** {@code <ns>:<path>} → {@code assets/<ns>/geo/<path>.geo.json} */
        class_2960 model,
        /** {@code <ns>:<path>} → {@code assets/<ns>/textures/entity/<path>.png} */
        class_2960 texture,
        /** {@code <ns>:<path>} → {@code assets/<ns>/animations/<path>.animation.json} */
        class_2960 animations,
        /** Animation slot → actual animation name in the file. */
        Map<String, String> animationNames,
        int eggPrimaryColor,
        int eggSecondaryColor,
        /** Present → the mob participates in natural world spawning. */
        Optional<SpawnRule> spawn,
        Sounds sounds) {

    /** Grouped living-entity attributes, with defaults + range validation. */
    public record Stats(
            double health,
            double attackDamage,
            double movementSpeed,
            double followRange,
            double knockbackResistance,
            double armor) {

        /**
         * Must match the per-field defaults in CODEC. A missing attributes object yields DEFAULT,
         * while a partial one fills each absent field with the same value.
         */
        public static final Stats DEFAULT = new Stats(10.0, 2.0, 0.25, 16.0, 0.0, 0.0);

        /**
         * Out-of-range values are rejected, not clamped, and that fails the manifest. Health
         * excludes zero; every other stat accepts it.
         */
        public static final Codec<Stats> CODEC = RecordCodecBuilder.create(i -> i.group(
                Codec.doubleRange(POSITIVE_MIN, ATTR_MAX).optionalFieldOf("health", 10.0).forGetter(Stats::health),
                Codec.doubleRange(0.0, ATTR_MAX).optionalFieldOf("attack_damage", 2.0).forGetter(Stats::attackDamage),
                Codec.doubleRange(0.0, ATTR_MAX).optionalFieldOf("movement_speed", 0.25).forGetter(Stats::movementSpeed),
                Codec.doubleRange(0.0, ATTR_MAX).optionalFieldOf("follow_range", 16.0).forGetter(Stats::followRange),
                Codec.doubleRange(0.0, 1.0).optionalFieldOf("knockback_resistance", 0.0).forGetter(Stats::knockbackResistance),
                Codec.doubleRange(0.0, 30.0).optionalFieldOf("armor", 0.0).forGetter(Stats::armor)
        ).apply(i, Stats::new));
    }

    /** Optional sound events for ambient / hurt / death. */
    public record Sounds(Optional<class_2960> ambient, Optional<class_2960> hurt,
            Optional<class_2960> death) {
        /**
         * Used when the sounds object is absent; each entry is then empty.
         */
        public static final Sounds NONE = new Sounds(Optional.empty(), Optional.empty(), Optional.empty());
        public static final Codec<Sounds> CODEC = RecordCodecBuilder.create(i -> i.group(
                class_2960.field_25139.optionalFieldOf("ambient").forGetter(Sounds::ambient),
                class_2960.field_25139.optionalFieldOf("hurt").forGetter(Sounds::hurt),
                class_2960.field_25139.optionalFieldOf("death").forGetter(Sounds::death)
        ).apply(i, Sounds::new));
    }

    /** Upper bound for attribute values. */
    private static final double ATTR_MAX = 1024.0;
    /** Lower bound for values that must be strictly positive. */
    private static final double POSITIVE_MIN = 0.0001;

    /**
     * Only id, model, texture and animations are required. Every other field falls back to a
     * default, so a four-field manifest is valid.
     */
    public static final Codec<MobManifest> CODEC = RecordCodecBuilder.create(i -> i.group(
            class_2960.field_25139.fieldOf("id").forGetter(MobManifest::id),
            class_1311.field_24655.optionalFieldOf("category", class_1311.field_6294).forGetter(MobManifest::category),
            Codec.BOOL.optionalFieldOf("hostile", false).forGetter(MobManifest::hostile),
            Codec.STRING.optionalFieldOf("name").forGetter(MobManifest::displayName),
            Stats.CODEC.optionalFieldOf("attributes", Stats.DEFAULT).forGetter(MobManifest::stats),
            // Hitbox dimensions must be positive; capped to keep collision/culling sane.
            Codec.floatRange(0.0001f, 64.0f).optionalFieldOf("width", 0.6f).forGetter(MobManifest::width),
            Codec.floatRange(0.0001f, 64.0f).optionalFieldOf("height", 1.8f).forGetter(MobManifest::height),
            class_2960.field_25139.fieldOf("model").forGetter(MobManifest::model),
            class_2960.field_25139.fieldOf("texture").forGetter(MobManifest::texture),
            class_2960.field_25139.fieldOf("animations").forGetter(MobManifest::animations),
            Codec.unboundedMap(Codec.STRING, Codec.STRING).optionalFieldOf("animation_names", Map.of())
                    .forGetter(MobManifest::animationNames),
            colorField("egg_primary_color", 0x4a4a4a).forGetter(MobManifest::eggPrimaryColor),
            colorField("egg_secondary_color", 0x8fb36b).forGetter(MobManifest::eggSecondaryColor),
            SpawnRule.CODEC.optionalFieldOf("spawn").forGetter(MobManifest::spawn),
            Sounds.CODEC.optionalFieldOf("sounds", Sounds.NONE).forGetter(MobManifest::sounds)
    ).apply(i, MobManifest::new));

    /**
     * Follow ranges below this keep the mob from pathfinding, so {@link #effectiveFollowRange()}
     * replaces them with the default.
     */
    public static final double MIN_FUNCTIONAL_FOLLOW_RANGE = 1.0;

    /**
     * Egg color as a packed {@code 0xRRGGBB} {@code int}, accepted as either a plain int
     * ({@code 4868682}) or a hex string ({@code "4a4a4a"} / {@code "#4a4a4a"}) for readability.
     */
    private static MapCodec<Integer> colorField(String name, int fallback) {
        // Ints pass through unchanged. Strings have every '#' removed and are parsed as base 16,
        // so "#4a4a4a" gives 4868682. Encoding always writes the int form.
        Codec<Integer> intOrHex = Codec.either(Codec.INT, Codec.STRING).flatXmap(either -> either.map(
                DataResult::success,
                s -> {
                    try {
                        // parseInt takes only values up to 7fffffff here, so "ffffffff" overflows,
                        // throws and becomes a decode error.
                        return DataResult.success(Integer.parseInt(s.replace("#", ""), 16));
                    } catch (NumberFormatException e) {
                        return DataResult.error(() -> "Invalid color \"" + s + "\": expected an int (0xRRGGBB) or a \"#rrggbb\"/\"rrggbb\" hex string");
                    }
                }
        ), n -> DataResult.success(Either.left(n)));
        return intOrHex.optionalFieldOf(name, fallback);
    }

    // Shortcut accessors into the stats.
    public double health() { return stats.health(); }
    public double attackDamage() { return stats.attackDamage(); }
    public double movementSpeed() { return stats.movementSpeed(); }
    public double followRange() { return stats.followRange(); }

    /**
     * The follow range the entity actually uses. Below {@link #MIN_FUNCTIONAL_FOLLOW_RANGE} the mob
     * could never path, so anything smaller falls back to the {@link Stats#DEFAULT} follow range (16).
     * A warning is logged at load when the manifest value is replaced.
     */
    public double effectiveFollowRange() {
        // For example, follow_range 0.5 yields 16.0 and 0 yields 16.0, while exactly 1.0 is kept.
        return stats.followRange() < MIN_FUNCTIONAL_FOLLOW_RANGE ? Stats.DEFAULT.followRange() : stats.followRange();
    }
    public double knockbackResistance() { return stats.knockbackResistance(); }
    public double armor() { return stats.armor(); }

    /** {@code namespace:path} → the GeckoLib model file path inside that namespace. */
    public class_2960 modelFile() {
        // For example, model example:beast resolves to example:geo/beast.geo.json, in the same
        // namespace.
        return class_2960.method_60655(model.method_12836(), "geo/" + model.method_12832() + ".geo.json");
    }

    /** {@code namespace:path} → the texture PNG path inside that namespace. */
    public class_2960 textureFile() {
        return class_2960.method_60655(texture.method_12836(),
                "textures/entity/" + texture.method_12832() + ".png");
    }

    /** {@code namespace:path} → the animation file path inside that namespace. */
    public class_2960 animationFile() {
        return class_2960.method_60655(animations.method_12836(),
                "animations/" + animations.method_12832() + ".animation.json");
    }

    /** Resolves an animation slot to the file's actual animation name. */
    public String animationName(String slot, String fallback) {
        // Slots absent from animation_names use the caller's fallback name unchanged.
        return animationNames.getOrDefault(slot, fallback);
    }

    public class_2960 eggId() {
        // For example, id example:beast gives example:beast_spawn_egg.
        return class_2960.method_60655(id.method_12836(), id.method_12832() + "_spawn_egg");
    }
}
