// Stand-in for Minecraft: LivingEntity.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1309 extends class_1297 {
    /** handSwinging. */
    public boolean field_6252;

    private final class_5132 attributes;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5135.method_26873(type);
        if (defaults == null) throw new IllegalStateException("No default attributes for " + type);
        // Keeps the type's shared defaults; the game wraps them in a new container for each
        // entity.
        this.attributes = defaults;
    }

    /** createLivingAttributes. */
    public static class_5132.class_5133 method_26827() {
        return new class_5132.class_5133().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
                .method_26868(class_5134.field_23719, 0.7).method_26867(class_5134.field_23724);
    }

    /** getHurtSound. */
    @Nullable
    protected class_3414 method_6011(class_1282 source) {
        return class_3417.field_15019;
    }

    /** getDeathSound. */
    @Nullable
    protected class_3414 method_6002() {
        return class_3417.field_14899;
    }
}
