// Stand-in for Architectury API: ArchitecturySpawnEggItem.
package dev.architectury.core.item;

import dev.architectury.registry.registries.RegistrySupplier;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1792;
import net.minecraft.class_1826;

public class ArchitecturySpawnEggItem extends class_1826 {
    private final RegistrySupplier<? extends class_1299<? extends class_1308>> entityType;

    public ArchitecturySpawnEggItem(RegistrySupplier<? extends class_1299<? extends class_1308>> entityType,
                                    int backgroundColor, int highlightColor, class_1792.class_1793 properties) {
        super(null, backgroundColor, highlightColor, properties);
        this.entityType = entityType;
    }

    @Override
    public class_1299<?> method_8015() {
        return entityType.get();
    }
}
