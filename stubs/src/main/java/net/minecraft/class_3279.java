// Stand-in for Minecraft: FileResourcePackProvider.
package net.minecraft;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class class_3279 implements class_3285 {
    private final Path packsDir;
    private final class_3264 type;
    private final class_5352 source;

    public class_3279(Path packsDir, class_3264 type, class_5352 source) {
        this.packsDir = packsDir;
        this.type = type;
        this.source = source;
    }

    @Override
    public void method_14453(Consumer<class_3288> profileAdder) {
        if (!Files.isDirectory(packsDir)) return;
        try (Stream<Path> dirs = Files.list(packsDir)) {
            // Only folders become packs here; the game's provider also opens zip files as packs.
            dirs.filter(Files::isDirectory).sorted().forEach(dir -> {
                String id = "file/" + dir.getFileName();
                class_9224 info = new class_9224(id, class_2561.method_43470(id), source, Optional.empty());
                class_3288 profile = class_3288.method_45275(info, i -> new class_3259(i, dir), type,
                        new class_9225(false, class_3288.class_3289.field_14281, false));
                if (profile != null) profileAdder.accept(profile);
            });
        } catch (IOException e) {
            // An unreadable folder provides no packs.
        }
    }
}
