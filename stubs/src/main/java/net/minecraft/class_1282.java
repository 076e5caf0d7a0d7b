// Stand-in for Minecraft (the game): DamageSource.
package net.minecraft;

public record class_1282(String name) {}
