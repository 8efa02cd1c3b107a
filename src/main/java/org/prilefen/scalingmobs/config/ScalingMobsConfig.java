/*
 * Defines the COMMON config, a single list of entity registry ids that count as bosses, and a
 * client-only Cloth Config screen for editing it. The static block builds the spec once, when the
 * class loads. BossUtils.getBosses re-reads BOSSES on every isBoss check, so entities that spawn
 * after the list changes see the new list. The screen edits a copy of the current list and writes
 * it back through BOSSES.set when saved.
 */
package org.prilefen.scalingmobs.config;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ScalingMobsConfig {

    public static final ModConfigSpec.Builder BUILDER;
    public static final ModConfigSpec CONFIG;

    /**
     * Each entry must be a namespace:path string, because getBosses throws
     * IllegalArgumentException for any entry that fails to parse.
     */
    public static final ModConfigSpec.ConfigValue<List<? extends String>> BOSSES;

    static {
        BUILDER = new ModConfigSpec.Builder();

        // Use Component.translatable().getString() for the comments
        BUILDER.comment(Component.translatable("config.scalingmobs.comment.1").getString());
        // The three comment lines are attached to the next defined key, "bosses". Their text is
        // resolved through the translation system once, when this class loads.
        BUILDER.comment(Component.translatable("config.scalingmobs.comment.2").getString());
        BUILDER.comment(Component.translatable("config.scalingmobs.comment.3").getString());
        // The validator only checks that each element is a String, so malformed ids are accepted
        // here and only fail later in getBosses. Ids from mods that are not installed still parse
        // and simply never match a registry key.
        BOSSES = BUILDER.defineList(
                "bosses",  // Config key
                List.of(   // Default values (pre-filled boss entries)
                        "minecraft:warden",
                        "minecraft:ender_dragon",
                        "minecraft:wither",
                        "minecraft:elder_guardian",
                        "minecells:concierge",
                        "minecells:conjunctivius",
                        "twilightforest:naga",
                        "twilightforest:lich",
                        "twilightforest:alpha_yeti",
                        "twilightforest:ur_ghast",
                        "twilightforest:hydra",
                        "twilightforest:minoshroom",
                        "twilightforest:snow_queen",
                        "alexsmobs:void_worm",
                        "alexscaves:luxtructosaurus",
                        "aquamirae:captain_cornelia",
                        "cataclysm:maledictus",
                        "cataclysm:ignis",
                        "cataclysm:the_leviathan",
                        "cataclysm:netherite_monstrosity",
                        "cataclysm:the_harbinger",
                        "cataclysm:ender_guardian",
                        "cataclysm:ancient_ancient_remnant",
                        "mowziesmobs:ferrous_wroughtnaut",
                        "mowziesmobs:frostmaw",
                        "mowziesmobs:sculptor",
                        "mowziesmobs:umvuthi",
                        "irons_spellbooks:dead_king"
                ),
                (entry) -> entry instanceof String
        );

        // Must come after every define call, because the spec only holds entries defined before it
        // is built.
        CONFIG = BUILDER.build();
    }

    /**
     * Client-only because it uses Screen and Cloth Config classes; it is reached through the
     * screen factory registered during client setup.
     */
    @OnlyIn(Dist.CLIENT)
    public static Screen getConfigScreen(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("config.scalingmobs.comment.4"));

        ConfigCategory category = builder.getOrCreateCategory(Component.translatable("config.scalingmobs.comment.5"));

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // The list given to the editor is a copy, so the live value stays unchanged until the
        // player saves. The default list duplicates the one in the static block and must be kept
        // identical to it, or resetting in the screen restores a different list.
        category.addEntry(entryBuilder.startStrList(Component.translatable("config.scalingmobs.comment.6"), new ArrayList<>(BOSSES.get()))
                .setDefaultValue(List.of(
                        "minecraft:warden",
                        "minecraft:ender_dragon",
                        "minecraft:wither",
                        "minecraft:elder_guardian",
                        "minecells:concierge",
                        "minecells:conjunctivius",
                        "twilightforest:naga",
                        "twilightforest:lich",
                        "twilightforest:alpha_yeti",
                        "twilightforest:ur_ghast",
                        "twilightforest:hydra",
                        "twilightforest:minoshroom",
                        "twilightforest:snow_queen",
                        "alexsmobs:void_worm",
                        "alexscaves:luxtructosaurus",
                        "aquamirae:captain_cornelia",
                        "cataclysm:maledictus",
                        "cataclysm:ignis",
                        "cataclysm:the_leviathan",
                        "cataclysm:netherite_monstrosity",
                        "cataclysm:the_harbinger",
                        "cataclysm:ender_guardian",
                        "cataclysm:ancient_ancient_remnant",
                        "mowziesmobs:ferrous_wroughtnaut",
                        "mowziesmobs:frostmaw",
                        "mowziesmobs:sculptor",
                        "mowziesmobs:umvuthi",
                        "irons_spellbooks:dead_king"
                ))
                .setSaveConsumer(newList -> BOSSES.set(newList))
                .setTooltip(Component.translatable("config.scalingmobs.comment.7"))
                .setExpanded(true)
                .build());

        // Closing the built screen returns the player to the parent passed in.
        return builder.build();
    }
}
