// Stand-in for Minecraft: FluidState.
package net.minecraft;

import java.util.Set;

public record class_3610(class_3611 fluid, Set<class_6862<class_3611>> tags) {
    public static final class_3610 EMPTY = new class_3610(new class_3611(class_2960.method_60655("minecraft", "empty")), Set.of());

    /** isIn(tag). */
    public boolean method_15767(class_6862<class_3611> tag) {
        return tags.contains(tag);
    }
}
