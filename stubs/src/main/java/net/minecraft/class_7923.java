// Stand-in for Minecraft: Registries.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2378<?>> field_41167 =
            new class_2378<>(class_5321.method_29180(class_2960.method_60655("minecraft", "root")));
    public static final class_2378<class_1299<?>> field_41177 = create(class_7924.field_41266);
    public static final class_2378<class_1792> field_41178 = create(class_7924.field_41197);
    public static final class_2378<class_1761> field_44687 = create(class_7924.field_44688);

    static {
        // Registers only the spawn eggs group, while Minecraft fills this registry with every
        // vanilla item group.
        class_2378.method_10230(field_44687, class_7706.field_40205.method_29177(), new class_1761());
    }

    private class_7923() {}

    private static <T> class_2378<T> create(class_5321<class_2378<T>> key) {
        class_2378<T> registry = new class_2378<>(key);
        class_2378.method_10230(field_41167, key.method_29177(), registry);
        return registry;
    }
}
