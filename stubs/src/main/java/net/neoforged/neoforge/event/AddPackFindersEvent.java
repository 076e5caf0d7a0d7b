// Stand-in for NeoForge: AddPackFindersEvent.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3264;
import net.minecraft.class_3285;
import net.neoforged.bus.api.Event;

public class AddPackFindersEvent extends Event {
    private final class_3264 packType;
    private final List<class_3285> sources = new ArrayList<>();

    public AddPackFindersEvent(class_3264 packType) {
        this.packType = packType;
    }

    public class_3264 getPackType() {
        return packType;
    }

    /**
     * Stored for getSources, whereas NeoForge passes each source straight to a consumer.
     */
    public void addRepositorySource(class_3285 source) {
        sources.add(source);
    }

    public List<class_3285> getSources() {
        return sources;
    }
}
