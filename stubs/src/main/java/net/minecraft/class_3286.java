// Stand-in for Minecraft: VanillaDataPackProvider, the built-in data pack source of server data repositories.
package net.minecraft;

import java.util.function.Consumer;

public class class_3286 implements class_3285 {
    @Override
    public void method_14453(Consumer<class_3288> profileAdder) {
        // This stand-in has no vanilla data, so the built-in pack is not listed.
    }
}
