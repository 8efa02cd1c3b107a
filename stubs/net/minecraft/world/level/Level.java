// Stand-in for Minecraft's Level; a plain one is the client's.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityJoinLevelEvent;

public class Level {
    private final Map<UUID, Entity> entities = new HashMap<>();
    private final List<Player> players = new ArrayList<>();

    public void addFreshEntity(Entity entity) {
        entities.put(entity.getUUID(), entity);
        if (entity instanceof Player player) players.add(player);
        // The event is posted after storing the entity, so unlike in NeoForge, cancelling it
        // cannot keep the entity out.
        NeoForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity));
    }

    public Entity getEntity(UUID id) {
        return entities.get(id);
    }

    public List<Player> players() {
        return players;
    }
}
