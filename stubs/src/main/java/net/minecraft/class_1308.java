// Stand-in for Minecraft: MobEntity.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1308 extends class_1309 {
    /** goalSelector. */
    protected final class_1355 field_6201 = new class_1355();
    /** targetSelector. */
    protected final class_1355 field_6185 = new class_1355();

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        // Goals are set up on every construction here; the game's mob does this only when the
        // world is not a client world.
        method_5959();
    }

    /** initGoals. */
    protected void method_5959() {}

    /** createMobAttributes. */
    public static class_5132.class_5133 method_26828() {
        return class_1309.method_26827().method_26868(class_5134.field_23717, 16.0);
    }

    /** getAmbientSound. */
    @Nullable
    protected class_3414 method_5994() {
        return null;
    }

    public class_1355 goals() {
        return field_6201;
    }

    public class_1355 targets() {
        return field_6185;
    }
}
