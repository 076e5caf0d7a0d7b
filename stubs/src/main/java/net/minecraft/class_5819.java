// Stand-in for Minecraft: Random.
package net.minecraft;

public final class class_5819 {
    private final long seed;

    private class_5819(long seed) {
        this.seed = seed;
    }

    /**
     * Keeps the seed only and draws no numbers.
     */
    public static class_5819 method_43049(long seed) {
        return new class_5819(seed);
    }
}
