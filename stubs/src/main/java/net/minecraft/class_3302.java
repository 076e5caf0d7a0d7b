// Stand-in for Minecraft: ResourceReloader.
package net.minecraft;

public interface class_3302 {}
