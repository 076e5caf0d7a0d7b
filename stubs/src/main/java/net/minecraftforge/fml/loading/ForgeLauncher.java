// Stand-in for Forge's launcher: loads the mod named in META-INF/mods.toml the way Forge does.
package net.minecraftforge.fml.loading;

import launcher.ModScan;

import net.minecraft.Game;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.AddPackFindersEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.bus.api.BusBuilder;

public final class ForgeLauncher {
    private ForgeLauncher() {}

    public static String launch(boolean client) throws Exception {
        FMLEnvironment.dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        Class<?> modClass = ModScan.find("META-INF/mods.toml", Mod.class);
        IEventBus modBus = IEventBus.of(BusBuilder.builder().build());
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(modBus));
        modClass.getDeclaredConstructor().newInstance();
        FMLJavaModLoadingContext.set(null);

        // Work queued through enqueueWork runs here on the launching thread, after every listener
        // returns; Forge also defers it to the main thread.
        modBus.post(new FMLCommonSetupEvent()).runEnqueuedWork();
        Game.PACK_FINDERS.add((type, sources) -> modBus.post(new AddPackFindersEvent(type)).getSources().forEach(sources));
        return Game.run(client);
    }
}
