// Stand-in for Minecraft: WanderAroundFarGoal.
package net.minecraft;

/**
 * Only the speed is kept; a move goal with no other behaviour shown.
 */
public class class_1394 extends class_1352 {
    public final double speed;

    public class_1394(class_1314 mob, double speed) {
        super(mob);
        this.speed = speed;
    }
}
