// Stand-in for Minecraft: EntityRendererFactory and its Context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 ctx);

    /** Context. */
    final class class_5618 {
        public final class_3300 resourceManager;

        public class_5618(class_3300 resourceManager) {
            this.resourceManager = resourceManager;
        }
    }
}
