// Stand-in for Minecraft: SoundEvents.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_15019 = of("entity.generic.hurt");
    public static final class_3414 field_14899 = of("entity.generic.death");

    private class_3417() {}

    /**
     * Unlike the game's SoundEvents, nothing is registered here.
     */
    private static class_3414 of(String path) {
        return class_3414.method_47908(class_2960.method_60655("minecraft", path));
    }
}
