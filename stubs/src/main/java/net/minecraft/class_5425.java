// Stand-in for Minecraft: ServerWorldAccess.
package net.minecraft;

public interface class_5425 {
    /** getBlockState. */
    class_2680 method_8320(class_2338 pos);

    /** getFluidState. */
    class_3610 method_8316(class_2338 pos);

    /** getBaseLightLevel. */
    int method_22335(class_2338 pos, int ambientDarkness);
}
