// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Extends Entity here, not LivingEntity as in Minecraft.
 */
public class Player extends Entity {
    public Player(Level level, double x, double y, double z) {
        super(new EntityType(ResourceLocation.parse("player")), level, x, y, z);
    }
}
