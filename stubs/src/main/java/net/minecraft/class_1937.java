// Stand-in for Minecraft: World.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_5425 {
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_3610> fluids = new HashMap<>();
    private final Map<class_2338, Integer> light = new HashMap<>();
    /**
     * Positions are set by hand. Unset ones read as air, with no fluid and light 0, whereas the
     * game's World reads its chunks.
     */
    public class_1937 set(class_2338 pos, class_2680 block, class_3610 fluid, int lightLevel) {
        blocks.put(pos, block);
        fluids.put(pos, fluid);
        light.put(pos, lightLevel);
        return this;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2680.AIR);
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        return fluids.getOrDefault(pos, class_3610.EMPTY);
    }

    @Override
    public int method_22335(class_2338 pos, int ambientDarkness) {
        return Math.max(0, light.getOrDefault(pos, 0) - ambientDarkness);
    }
}
