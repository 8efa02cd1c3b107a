/*
 * Entry point that wires the mod into NeoForge at load time. The constructor registers the
 * boss-list config as a COMMON config, adds the two setup listeners to the mod bus, and puts
 * BossScaler's static spawn and tick handlers on the game bus. Client setup then makes the config
 * screen available from the mods list.
 */
package org.prilefen.scalingmobs;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import org.prilefen.scalingmobs.config.ScalingMobsConfig;

@Mod(ScalingMobsMod.MODID)
public class ScalingMobsMod {
    public static final String MODID = "scalingmobs";

    public ScalingMobsMod(IEventBus modEventBus, ModContainer modContainer) {
        // Register the config file
        modContainer.registerConfig(ModConfig.Type.COMMON, ScalingMobsConfig.CONFIG);

        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(this::clientSetup);
        // Register the BossScaler class as an event listener
        NeoForge.EVENT_BUS.register(BossScaler.class);
    }

    private void commonSetup(final FMLCommonSetupEvent event) {
        // No common setup needed
    }

    /**
     * enqueueWork defers the registration to the main thread after parallel setup; the factory
     * ignores the game instance and hands only the parent screen to the Cloth Config builder.
     */
    private void clientSetup(final FMLClientSetupEvent event) {
        // Register the config screen factory
        event.enqueueWork(() ->
                ModLoadingContext.get().registerExtensionPoint(
                        IConfigScreenFactory.class,
                        () -> (minecraft, parent) -> ScalingMobsConfig.getConfigScreen(parent)
                )
        );
    }
}
