// Stand-in for Minecraft (the game): ResourceReloader, something run on a resource reload.
package net.minecraft;

public interface class_3302 {}
