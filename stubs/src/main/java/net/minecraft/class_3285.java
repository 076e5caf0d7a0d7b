// Stand-in for Minecraft: ResourcePackProvider.
package net.minecraft;

import java.util.function.Consumer;

@FunctionalInterface
public interface class_3285 {
    /** register: hands each pack it provides to the consumer. */
    void method_14453(Consumer<class_3288> profileAdder);
}
