// Stand-in for Minecraft's entity type, known by its registry ID.
package net.minecraft.world.entity;

import net.minecraft.resources.ResourceLocation;

public record EntityType(ResourceLocation id) {
}
