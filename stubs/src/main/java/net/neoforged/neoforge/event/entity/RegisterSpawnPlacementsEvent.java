// Stand-in for NeoForge: RegisterSpawnPlacementsEvent, registrations go into the game's spawn placements.
package net.neoforged.neoforge.event.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1317;
import net.minecraft.class_2902;
import net.minecraft.class_9168;
import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event {
    public enum Operation {
        OR,
        AND,
        REPLACE
    }

    /** REPLACE sets the placement; OR and AND combine the predicate with the one already there. */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> void register(class_1299<T> entityType, class_9168 placementType,
                                                class_2902.class_2903 heightmap, class_1317.class_4306<T> predicate,
                                                Operation operation) {
        class_1317.Entry old = class_1317.entry(entityType);
        class_1317.class_4306<T> combined = predicate;
        if (operation != Operation.REPLACE) {
            if (old == null) throw new IllegalStateException("No spawn placement to combine with for " + entityType);
            class_1317.class_4306<T> before = (class_1317.class_4306<T>) old.predicate();
            combined = operation == Operation.OR
                    ? (t, w, r, p, rand) -> before.test(t, w, r, p, rand) || predicate.test(t, w, r, p, rand)
                    : (t, w, r, p, rand) -> before.test(t, w, r, p, rand) && predicate.test(t, w, r, p, rand);
            placementType = old.location();
            heightmap = old.heightmap();
        }
        class_1317.replace(entityType, new class_1317.Entry(placementType, heightmap, combined));
    }
}
