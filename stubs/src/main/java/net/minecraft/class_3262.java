// Stand-in for Minecraft: ResourcePack.
package net.minecraft;

import java.io.InputStream;
import java.util.Set;
import java.util.function.BiConsumer;

import org.jetbrains.annotations.Nullable;

public interface class_3262 extends AutoCloseable {
    /** openRoot: a file at the pack's root, such as pack.mcmeta, or null. */
    @Nullable
    class_7367<InputStream> method_14410(String... segments);

    /** open: {@code <type dir>/<namespace>/<path>}, or null. */
    @Nullable
    class_7367<InputStream> method_14405(class_3264 type, class_2960 id);

    /** findResources: every file under {@code <type dir>/<namespace>/<prefix>/}. */
    void method_14408(class_3264 type, String namespace, String prefix, BiConsumer<class_2960, class_7367<InputStream>> consumer);

    /** getNamespaces. */
    Set<String> method_14406(class_3264 type);

    /** getId. */
    String method_14409();

    @Override
    default void close() {}
}
