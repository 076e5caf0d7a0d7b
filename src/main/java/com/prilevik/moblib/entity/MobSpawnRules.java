package com.prilevik.moblib.entity;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1588;
import net.minecraft.class_2902;
import net.minecraft.class_3481;
import net.minecraft.class_3486;
import net.minecraft.class_9168;
import net.minecraft.class_9169;

/**
 * Loader-neutral helpers for the manifest spawn rules: placement type, heightmap and
 * base spawn predicate per spawn category. Each loader owns the actual registration
 * and calls into here.
 *
 * <p>Base predicates: water mobs need to be in water, hostile mobs follow the vanilla
 * monster-spawn rules, everything else needs a suitable block beneath and enough light.
 */
public final class MobSpawnRules {
    private MobSpawnRules() {}

    /**
     * asMonster narrows the type without checking it, so every hostile non-aquatic mob gets this
     * test whatever its type.
     */
    private static final class_1317.class_4306<class_1308> MONSTER =
            (type, level, reason, pos, random) -> class_1588.method_20680(asMonster(type), level, reason, pos, random);
    /**
     * The block below pos must carry tag field_35567, and method_22335(pos, 0) must exceed 8; a
     * reading of exactly 8 fails.
     */
    private static final class_1317.class_4306<class_1308> CREATURE = (type, level, reason, pos, random) ->
            level.method_8320(pos.method_10074()).method_26164(class_3481.field_35567) && level.method_22335(pos, 0) > 8;
    /**
     * Only the fluid at pos is tested; there is no light or block-below check.
     */
    private static final class_1317.class_4306<class_1308> WATER = (type, level, reason, pos, random) ->
            level.method_8316(pos).method_15767(class_3486.field_15517);

    /** Where the game is allowed to spawn an instance of this category. */
    public static class_9168 placementType(class_1311 category) {
        // Aquatic categories are checked first; field_17715 is tested only after that.
        return isAquatic(category) ? class_9169.field_48743
                : category == class_1311.field_17715 ? class_9169.field_48742
                : class_9169.field_48745;
    }

    /** The heightmap used to place spawns; the same for every category. */
    public static class_2902.class_2903 heightmap(class_1311 category) {
        // The category argument is ignored.
        return class_2902.class_2903.field_13203;
    }

    /**
     * The spawn predicate for this mob. Water mobs just need to be in water; hostile
     * mobs use the vanilla monster test; other mobs need a matching block beneath and
     * a light level above 8.
     */
    public static <T extends class_1308> class_1317.class_4306<T> predicate(boolean hostile, class_1311 category) {
        // Aquatic wins over hostile: a hostile mob in a water category gets WATER, not MONSTER.
        class_1317.class_4306<class_1308> p = isAquatic(category) ? WATER : hostile ? MONSTER : CREATURE;
        @SuppressWarnings("unchecked")
        class_1317.class_4306<T> cast = (class_1317.class_4306<T>) (class_1317.class_4306<?>) p;
        return cast;
    }

    private static boolean isAquatic(class_1311 category) {
        // predicate and placementType both use this list, so changing it changes both.
        return category == class_1311.field_6300 || category == class_1311.field_24460
                || category == class_1311.field_34447 || category == class_1311.field_30092;
    }

    @SuppressWarnings("unchecked")
    private static class_1299<? extends class_1588> asMonster(class_1299<? extends class_1308> type) {
        // Unchecked: the vanilla monster test expects a monster entity type.
        return (class_1299<? extends class_1588>) type;
    }
}
