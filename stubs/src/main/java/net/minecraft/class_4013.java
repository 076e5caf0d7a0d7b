// Stand-in for Minecraft: SynchronousResourceReloader.
package net.minecraft;

@FunctionalInterface
public interface class_4013 extends class_3302 {
    /** reload. */
    void method_14491(class_3300 manager);
}
