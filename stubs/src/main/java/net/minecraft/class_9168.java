// Stand-in for Minecraft: SpawnLocation.
package net.minecraft;

public interface class_9168 {}
