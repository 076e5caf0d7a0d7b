/*
 * Holds a mob's natural spawning settings, decoded from the optional spawn object of a mob
 * manifest. The biomes list is required and read as plain strings, while weight and both group
 * sizes default to 1 when omitted.
 */
package com.prilevik.moblib.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

/**
 * Optional natural world spawning for a mob. When present on a {@link MobManifest},
 * the mob spawns in the matching biomes.
 */
public record SpawnRule(
        List<String> biomes,
        int weight,
        int minGroup,
        int maxGroup) {

    /**
     * Each int field must be at least 1. The validate step runs on the decoded record, so
     * min_group 3 with max_group 2 fails with an error, while 2 and 2 passes.
     */
    public static final Codec<SpawnRule> CODEC = RecordCodecBuilder.<SpawnRule>create(i -> i.group(
            Codec.STRING.listOf().fieldOf("biomes").forGetter(SpawnRule::biomes),
            Codec.intRange(1, Integer.MAX_VALUE).optionalFieldOf("weight", 1).forGetter(SpawnRule::weight),
            Codec.intRange(1, Integer.MAX_VALUE).optionalFieldOf("min_group", 1).forGetter(SpawnRule::minGroup),
            Codec.intRange(1, Integer.MAX_VALUE).optionalFieldOf("max_group", 1).forGetter(SpawnRule::maxGroup)
    ).apply(i, SpawnRule::new)).validate(rule -> rule.maxGroup() >= rule.minGroup()
            ? DataResult.success(rule)
            : DataResult.error(() -> "spawn.max_group (" + rule.maxGroup()
                    + ") must be >= spawn.min_group (" + rule.minGroup() + ")"));
}
