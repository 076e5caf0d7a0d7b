// Stand-in for Minecraft: ActiveTargetGoal.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    public final Class<T> target;

    /**
     * checkVisibility is ignored here, while the game's goal uses it when choosing a target.
     */
    public class_1400(class_1308 mob, Class<T> target, boolean checkVisibility) {
        super(mob);
        this.target = target;
    }
}
