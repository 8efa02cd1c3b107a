/*
 * The annotation registers this on the game event bus, so each time commands are registered it
 * adds /scalingmobs reload to that dispatcher.
 */
package org.prilefen.scalingmobs.command;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

import org.prilefen.scalingmobs.ScalingMobsMod;

@EventBusSubscriber(modid = ScalingMobsMod.MODID, bus = EventBusSubscriber.Bus.GAME)
public class ModEventHandler {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        ScalingMobsCommand.register(event.getDispatcher());  // Register the reload command
    }
}
