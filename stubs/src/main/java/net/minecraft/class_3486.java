// Stand-in for Minecraft: FluidTags.
package net.minecraft;

public final class class_3486 {
    public static final class_6862<class_3611> field_15517 =
            class_6862.method_40092(class_7924.field_41270, class_2960.method_60655("minecraft", "water"));

    private class_3486() {}
}
