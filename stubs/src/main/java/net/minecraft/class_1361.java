// Stand-in for Minecraft: LookAtEntityGoal.
package net.minecraft;

public class class_1361 extends class_1352 {
    public final Class<? extends class_1309> target;

    public class_1361(class_1308 mob, Class<? extends class_1309> target, float range) {
        super(mob);
        // The range is dropped; the game's goal keeps it.
        this.target = target;
    }
}
