// Stand-in for Minecraft: HostileEntity.
package net.minecraft;

public abstract class class_1588 extends class_1314 {
    protected class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    /** createHostileAttributes. */
    public static class_5132.class_5133 method_26918() {
        return class_1308.method_26828().method_26867(class_5134.field_23721);
    }

    /**
     * canSpawnInDark: no light at the position, not in a fluid, and a block (not air) beneath.
     * The game's random light threshold and difficulty check are left out of this stand-in.
     */
    public static boolean method_20680(class_1299<? extends class_1588> type, class_5425 world, class_3730 reason,
                                       class_2338 pos, class_5819 random) {
        return world.method_22335(pos, 0) == 0 && world.method_8316(pos).equals(class_3610.EMPTY)
                && !world.method_8320(pos.method_10074()).method_26215();
    }
}
