package org.prilefen.scalingmobs.config;

import net.neoforged.fml.ModLoadingContext;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// Registers the config screen for the mods list
public class ScalingMobsMenu {

    /**
     * Registers the same factory as ScalingMobsMod.clientSetup. The Minecraft argument is unused,
     * and the screen opens over the parent.
     */
    public static void registerModMenu(FMLClientSetupEvent event) {
        // Register the config screen factory
        event.enqueueWork(() ->
                ModLoadingContext.get().registerExtensionPoint(
                        IConfigScreenFactory.class,
                        () -> (minecraft, parent) -> ScalingMobsConfig.getConfigScreen(parent)
                )
        );
    }
}
