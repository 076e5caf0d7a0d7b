// Stand-in for Minecraft (the game): SpawnLocation, where a spawn may be placed.
package net.minecraft;

public interface class_9168 {}
