package org.prilefen.scalingmobs;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

import org.prilefen.scalingmobs.Utils.BossUtils;

/**
 * Tracks bosses by UUID on the server and scales each one once, from the players near it when it
 * is first handled.
 */
public class BossScaler {
    private static final Set<UUID> activeBosses = new HashSet<>(); // List of all active bosses
    /**
     * Passed to BossUtils.scaleBoss; a UUID present here is never scaled again.
     */
    private static final Map<UUID, Double> bossMaxScales = new HashMap<>(); // Cache for maximum scale values

    // Add boss to the list when it spawns
    @SubscribeEvent
    public static void onMobSpawn(EntityJoinLevelEvent event) {
        if (event.getEntity() instanceof LivingEntity entity) {
            // Join events also fire on the client; only the server level changes attributes.
            if (!(entity.level() instanceof ServerLevel)) return;

            if (BossUtils.isBoss(entity)) {
                activeBosses.add(entity.getUUID()); // Add boss to active list

                // Scale boss immediately upon spawn
                int nearbyPlayers = BossUtils.getNearbyPlayers(entity, 100.0);
                BossUtils.scaleBoss(entity, nearbyPlayers, bossMaxScales);
            }
        }
    }

    // Loop to periodically update and remove defeated bosses
    @SubscribeEvent
    public static void onWorldTick(LevelTickEvent.Post event) {
        if (!(event.getLevel() instanceof ServerLevel world)) return;

        // Removal goes through the iterator so the set can shrink during the loop.
        Iterator<UUID> iterator = activeBosses.iterator();
        while (iterator.hasNext()) {
            UUID bossID = iterator.next();

            // Get entity from the world instead of maintaining cached `LivingEntity`
            Entity entity = world.getEntity(bossID);
            // A null lookup, meaning the entity is not in this level, also falls through to
            // removal.
            if (entity instanceof LivingEntity livingEntity && !livingEntity.isDeadOrDying()) {
                // Update boss scaling
                int nearbyPlayers = BossUtils.getNearbyPlayers(livingEntity, 100.0);
                // scaleBoss returns early for cached UUIDs, so this changes stats only for a boss
                // not yet scaled.
                BossUtils.scaleBoss(livingEntity, nearbyPlayers, bossMaxScales);
            } else {
                // Remove dead bosses or invalid entities
                iterator.remove();
            }
        }
    }
}
