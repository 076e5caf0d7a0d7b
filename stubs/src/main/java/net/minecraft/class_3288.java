// Stand-in for Minecraft: ResourcePackProfile.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.Nullable;

public class class_3288 {
    private final class_9224 info;
    private final class_7680 factory;
    private final class_7679 metadata;
    private final class_9225 position;

    private class_3288(class_9224 info, class_7680 factory, class_7679 metadata, class_9225 position) {
        this.info = info;
        this.factory = factory;
        this.metadata = metadata;
        this.position = position;
    }

    /** create: reads the pack's pack.mcmeta; null when it has none or it can't be read. */
    @Nullable
    public static class_3288 method_45275(class_9224 info, class_7680 factory, class_3264 type, class_9225 position) {
        // The type argument goes unused here; the game uses it to judge the pack's format
        // compatibility.
        class_7679 metadata = method_52418(info, factory);
        return metadata == null ? null : new class_3288(info, factory, metadata, position);
    }

    /** loadMetadata. */
    @Nullable
    public static class_7679 method_52418(class_9224 info, class_7680 factory) {
        try (class_3262 pack = factory.method_52424(info)) {
            class_7367<InputStream> meta = pack.method_14410("pack.mcmeta");
            if (meta == null) return null;
            try (Reader reader = new InputStreamReader(meta.get(), StandardCharsets.UTF_8)) {
                JsonObject section = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("pack");
                // The description must be a plain string here, or the profile is null; the game
                // also accepts a text component.
                return new class_7679(section.get("description").getAsString(), section.get("pack_format").getAsInt());
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** getId. */
    public String method_14463() {
        return info.id();
    }

    public class_9225 position() {
        return position;
    }

    /** createResourcePack. */
    public class_3262 method_14458() {
        return factory.method_52425(info, metadata);
    }

    /** Metadata read from pack.mcmeta. */
    public record class_7679(String description, int packFormat) {}

    /** PackFactory. */
    @FunctionalInterface
    public interface class_7680 {
        /** open. */
        class_3262 method_52424(class_9224 info);

        /** openWithOverlays. */
        default class_3262 method_52425(class_9224 info, class_7679 metadata) {
            return method_52424(info);
        }
    }

    /** InsertionPosition. */
    public enum class_3289 {
        field_14280,
        field_14281
    }
}
