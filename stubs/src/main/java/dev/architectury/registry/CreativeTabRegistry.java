// Stand-in for Architectury API: CreativeTabRegistry.
package dev.architectury.registry;

import java.util.function.Supplier;

import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_5321;
import net.minecraft.class_7923;

public final class CreativeTabRegistry {
    private CreativeTabRegistry() {}

    @SafeVarargs
    public static void append(class_5321<class_1761> tab, Supplier<? extends class_1792>... items) {
        class_1761 group = class_7923.field_44687.method_10223(tab.method_29177());
        if (group == null) throw new IllegalArgumentException("Unknown creative tab " + tab.method_29177());
        for (Supplier<? extends class_1792> item : items) group.add(item);
    }
}
