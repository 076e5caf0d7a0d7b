// Stand-in for Minecraft (the game): Goal, an AI behaviour a mob runs.
package net.minecraft;

public abstract class class_1352 {
    protected final class_1308 mob;

    protected class_1352(class_1308 mob) {
        this.mob = mob;
    }
}
