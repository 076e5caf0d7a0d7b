// Stand-in for Minecraft: Heightmap.
package net.minecraft;

public final class class_2902 {
    private class_2902() {}

    /** Type. */
    public enum class_2903 {
        /**
         * The game has several more heightmap types.
         */
        field_13203;

        @Override
        public String toString() {
            return "MOTION_BLOCKING_NO_LEAVES";
        }
    }
}
