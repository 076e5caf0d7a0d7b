// Stand-in for Minecraft (the game): EntityAttribute, a named attribute with its default value.
package net.minecraft;

public record class_1320(String name, double fallback) {
    @Override
    public String toString() {
        return name;
    }
}
