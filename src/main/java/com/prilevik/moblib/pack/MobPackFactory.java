/*
 * Turns a pack directory into a class_3288 for the given class_3264, or returns null when the
 * directory is absent. It derives an id from the generated flag or from the index plus a sanitized
 * folder name. It pairs that id with a supplier whose methods both open a class_3259 over the same
 * directory, and it picks the class_9225 selection constant from the generated flag.
 */
package com.prilevik.moblib.pack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.class_2561;
import net.minecraft.class_3259;
import net.minecraft.class_3262;
import net.minecraft.class_3264;
import net.minecraft.class_3288;
import net.minecraft.class_5352;
import net.minecraft.class_9224;
import net.minecraft.class_9225;

import org.jetbrains.annotations.Nullable;

/** Builds the pack that mounts a MobLib pack directory as a resource/data source. */
public final class MobPackFactory {
    private MobPackFactory() {}

    /** The pack for {@code dir}, or {@code null} if the directory doesn't exist. */
    @Nullable
    public static class_3288 create(Path dir, class_3264 type, boolean generated, int index) {
        if (!Files.isDirectory(dir)) return null;
        // Index 2 with folder "My.Pack" gives "moblib/2_my_pack". The index prefix keeps ids
        // distinct when two folders share a name.
        String id = "moblib/" + (generated ? "generated" : (index + "_" + safeName(dir)));
        class_9224 loc = new class_9224(id, class_2561.method_43470(id),
                class_5352.field_25348, Optional.empty());
        class_3288.class_7680 supplier = new class_3288.class_7680() {
            @Override
            public class_3262 method_52424(class_9224 l) {
                return new class_3259(l, dir);
            }

            @Override
            public class_3262 method_52425(class_9224 l, class_3288.class_7679 meta) {
                return new class_3259(l, dir);
            }
        };
        class_9225 selection = new class_9225(true,
                generated ? class_3288.class_3289.field_14281 : class_3288.class_3289.field_14280, false);
        return class_3288.method_45275(loc, supplier, type, selection);
    }

    private static String safeName(Path dir) {
        Path name = dir.getFileName();
        // getFileName is null for a root path, which falls back to "pack". Locale.ROOT keeps the
        // lowercasing independent of the default locale.
        String s = name == null ? "pack" : name.toString();
        return s.replace('.', '_').toLowerCase(Locale.ROOT);
    }
}
