// Stand-in for Minecraft: BlockState.
package net.minecraft;

import java.util.Set;

public record class_2680(class_2248 block, Set<class_6862<class_2248>> tags) {
    public static final class_2680 AIR = new class_2680(new class_2248(class_2960.method_60655("minecraft", "air")), Set.of());

    /** isIn(tag). */
    public boolean method_26164(class_6862<class_2248> tag) {
        return tags.contains(tag);
    }

    /**
     * Only AIR counts; the game also counts cave and void air.
     */
    public boolean method_26215() {
        return this.equals(AIR);
    }
}
