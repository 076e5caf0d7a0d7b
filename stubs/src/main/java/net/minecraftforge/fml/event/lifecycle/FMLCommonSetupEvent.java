// Stand-in for Forge: FMLCommonSetupEvent.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        return CompletableFuture.runAsync(runnable, work::add);
    }

    /** Runs the enqueued work in order (the launcher calls this once the event is posted). */
    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
    }
}
