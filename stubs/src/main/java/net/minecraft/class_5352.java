// Stand-in for Minecraft: ResourcePackSource.
package net.minecraft;

public record class_5352(String name) {
    public static final class_5352 field_25347 = new class_5352("none");
    public static final class_5352 field_25348 = new class_5352("builtin");
    public static final class_5352 field_25349 = new class_5352("world");
}
