// Stand-in for NeoForge: RegisterSpawnPlacementsEvent.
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

    /** Sets the type's placement in place of any earlier one; combining (OR, AND) is not used by the mod. */
    public <T extends class_1297> void register(class_1299<T> entityType, class_9168 placementType,
                                                class_2902.class_2903 heightmap, class_1317.class_4306<T> predicate,
                                                Operation operation) {
        if (operation != Operation.REPLACE) throw new UnsupportedOperationException(operation + " placements");
        class_1317.replace(entityType, new class_1317.Entry(placementType, heightmap, predicate));
    }
}
