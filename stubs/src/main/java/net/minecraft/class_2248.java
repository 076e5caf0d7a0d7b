// Stand-in for Minecraft (the game): Block.
package net.minecraft;

public record class_2248(class_2960 id) {}
