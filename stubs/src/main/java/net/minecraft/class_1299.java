// Stand-in for Minecraft: EntityType.
package net.minecraft;

public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float width;
    private final float height;
    private final int maxTrackingRange;
    private final String name;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, int range, String name) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.maxTrackingRange = range;
        this.name = name;
    }

    /** create: a new entity of this type in the world. */
    public T method_5883(class_1937 world) {
        // There are no feature flags here; the game returns null for a type not enabled in the
        // world.
        return factory.create(this, world);
    }

    public class_1311 method_5891() {
        return spawnGroup;
    }

    public float method_17685() {
        return width;
    }

    public float method_17686() {
        return height;
    }

    public int method_18387() {
        return maxTrackingRange;
    }

    /** getTranslationKey: entity.namespace.path. */
    public String method_5882() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        // An unregistered type uses the builder name; the game's defaulted registry gives the
        // default id instead.
        return id == null ? "entity." + name : "entity." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id == null ? name : id.toString();
    }

    /** EntityFactory. */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** Builder. */
    public static final class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6f;
        private float height = 1.8f;
        private int maxTrackingRange = 5;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1300<T> method_27299(int maxTrackingRange) {
            this.maxTrackingRange = maxTrackingRange;
            return this;
        }

        public class_1299<T> method_5905(String name) {
            return new class_1299<>(factory, spawnGroup, width, height, maxTrackingRange, name);
        }
    }
}
