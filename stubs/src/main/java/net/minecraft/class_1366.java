// Stand-in for Minecraft: MeleeAttackGoal.
package net.minecraft;

public class class_1366 extends class_1352 {
    public final double speed;

    public class_1366(class_1314 mob, double speed, boolean pauseWhenMobIdle) {
        super(mob);
        // The idle flag is dropped; the game's goal keeps it.
        this.speed = speed;
    }
}
