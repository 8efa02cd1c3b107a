package org.prilefen.scalingmobs.Utils;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.prilefen.scalingmobs.config.ScalingMobsConfig;

/**
 * Per-boss state is keyed by entity UUID.
 */
public class BossUtils {
    private static final Map<UUID, Double> originalHealth = new HashMap<>(); // Store base health for each boss
    private static final Map<UUID, Double> originalDamage = new HashMap<>(); // Store base damage for each boss
    private static final Map<UUID, Double> originalArmor = new HashMap<>(); // Store base armor for each boss
    private static final Map<UUID, Integer> lastPlayerCount = new HashMap<>(); // Store the last known player count for each boss

    /**
     * Rebuilt from the config on each call, so a reloaded list applies to the next check. A
     * malformed ID throws, and the exception reaches the caller.
     */
    public static Set<ResourceLocation> getBosses() {
        Set<ResourceLocation> bosses = new HashSet<>();
        for (String id : ScalingMobsConfig.BOSSES.get()) {
            try {
                bosses.add(ResourceLocation.parse(id)); // Parse each string into a ResourceLocation
            } catch (Exception e) {
                // Handle invalid ResourceLocation strings, if any
                throw new IllegalArgumentException("Invalid boss ID: " + id, e);
            }
        }
        return bosses;
    }

    public static boolean isBoss(LivingEntity entity) {
        ResourceLocation entityID = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        return getBosses().contains(entityID); // Check if the entity's ID matches any boss IDs
    }

    /**
     * Counts every player in the boss's level within radius blocks, measured in straight-line 3D
     * distance.
     */
    public static int getNearbyPlayers(LivingEntity boss, double radius) {
        return (int) boss.level().players().stream()
                .filter(player -> player.distanceTo(boss) <= radius)
                .count();
    }

    public static void scaleBoss(LivingEntity entity, int nearbyPlayers, Map<UUID, Double> bossMaxScales) {
        UUID bossID = entity.getUUID();

        // Skip bosses that have already been scaled, also before a restart
        if (bossMaxScales.containsKey(bossID) || !entity.addTag("scalingmobs_scaled")) {
            return;
        }

        // Calculate max scale based on square root of nearby players (at least one, so stats never drop to zero)
        double maxScale = Math.sqrt(Math.max(1, nearbyPlayers));
        // Cached before the attribute checks, so a boss without these attributes is still marked
        // done.
        bossMaxScales.put(bossID, maxScale); // Cache max scale

        AttributeInstance healthAttr = entity.getAttribute(Attributes.MAX_HEALTH);
        AttributeInstance damageAttr = entity.getAttribute(Attributes.ATTACK_DAMAGE);
        AttributeInstance armorAttr = entity.getAttribute(Attributes.ARMOR);

        if (healthAttr != null) {
            // Scale health
            double newHealth = healthAttr.getBaseValue() * maxScale;
            healthAttr.setBaseValue(newHealth);
            // Runs after the max is raised because setHealth clamps to max health, and the boss
            // then starts at full scaled health.
            entity.setHealth((float) newHealth);

            // Scale damage
            if (damageAttr != null) {
                double newDamage = damageAttr.getBaseValue() * maxScale;
                damageAttr.setBaseValue(newDamage);
            }

            // Scale armor
            if (armorAttr != null) {
                double baseArmor = armorAttr.getBaseValue();
                if (baseArmor > 0) {
                    // If the mob already has armor, scale from its base armor value
                    armorAttr.setBaseValue(baseArmor * maxScale);
                } else {
                    // If the mob has no armor, give it armor based on square root of nearby players
                    double newArmor = 5 + Math.sqrt(nearbyPlayers);  // Base armor of 5 plus the square root of player count
                    armorAttr.setBaseValue(newArmor);
                }
            }
        }
    }
}
