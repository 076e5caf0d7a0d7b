// Stand-in for Minecraft (the game): Heightmap and its types.
package net.minecraft;

public final class class_2902 {
    private class_2902() {}

    public enum class_2903 {
        field_13197("WORLD_SURFACE"),
        field_13203("MOTION_BLOCKING_NO_LEAVES");

        private final String name;

        class_2903(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
