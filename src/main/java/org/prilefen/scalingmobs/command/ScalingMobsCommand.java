package org.prilefen.scalingmobs.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLPaths;

public class ScalingMobsCommand {
    // Register the '/scalingmobs reload' command
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Registers /scalingmobs reload, usable only at permission level 2.
        dispatcher.register(Commands.literal("scalingmobs")
                .then(Commands.literal("reload")
                        .requires(source -> source.hasPermission(2)) // Permission level for OP
                        .executes(ScalingMobsCommand::reloadConfig))); // Execute reload logic
    }

    // Reload the config when the command is executed
    private static int reloadConfig(CommandContext<CommandSourceStack> context) {
        // Reload all common configs from the config directory
        ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, FMLPaths.CONFIGDIR.get());

        // Notify the command source that the config has been reloaded
        context.getSource().sendSuccess(() -> Component.translatable("config.scalingmobs.comment.8"), false);
        // Brigadier treats the return value as the count of successes.
        return 1; // Indicate success
    }
}
