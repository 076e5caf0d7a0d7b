// Stand-in for Minecraft: SpawnLocationTypes.
package net.minecraft;

public final class class_9169 {
    public static final class_9168 field_48742 = new Named("no_restrictions");
    public static final class_9168 field_48743 = new Named("in_water");
    public static final class_9168 field_48745 = new Named("on_ground");

    private class_9169() {}

    /**
     * Carries only a name, whereas Minecraft's spawn location types also check candidate spawn
     * positions.
     */
    private record Named(String name) implements class_9168 {
        @Override
        public String toString() {
            return name;
        }
    }
}
