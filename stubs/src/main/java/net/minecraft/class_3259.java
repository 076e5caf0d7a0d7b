// Stand-in for Minecraft: DirectoryResourcePack.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import org.jetbrains.annotations.Nullable;

public class class_3259 implements class_3262 {
    private final String id;
    private final Path root;

    public class_3259(class_9224 info, Path root) {
        this.id = info.id();
        this.root = root;
    }

    @Nullable
    private static class_7367<InputStream> file(Path file) {
        return Files.isRegularFile(file) ? () -> Files.newInputStream(file) : null;
    }

    @Nullable
    @Override
    public class_7367<InputStream> method_14410(String... segments) {
        return file(root.resolve(String.join("/", segments)));
    }

    @Nullable
    @Override
    public class_7367<InputStream> method_14405(class_3264 type, class_2960 id) {
        return file(root.resolve(type.method_14413()).resolve(id.method_12836()).resolve(id.method_12832()));
    }

    @Override
    public void method_14408(class_3264 type, String namespace, String prefix,
                             BiConsumer<class_2960, class_7367<InputStream>> consumer) {
        Path nsDir = root.resolve(type.method_14413()).resolve(namespace);
        Path dir = nsDir.resolve(prefix);
        if (!Files.isDirectory(dir)) return;
        try (Stream<Path> files = Files.walk(dir)) {
            files.filter(Files::isRegularFile).sorted().forEach(f -> {
                String path = nsDir.relativize(f).toString().replace('\\', '/');
                class_2960 id = class_2960.method_12829(namespace + ":" + path);
                if (id != null) consumer.accept(id, () -> Files.newInputStream(f));
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public Set<String> method_14406(class_3264 type) {
        Set<String> namespaces = new TreeSet<>();
        try (Stream<Path> dirs = Files.list(root.resolve(type.method_14413()))) {
            // Any folder name counts as a namespace here; the game skips names that aren't valid
            // namespaces.
            dirs.filter(Files::isDirectory).forEach(d -> namespaces.add(d.getFileName().toString()));
        } catch (IOException e) {
            // No type directory: no namespaces.
        }
        return namespaces;
    }

    @Override
    public String method_14409() {
        return id;
    }
}
