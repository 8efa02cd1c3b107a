// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final EntityType type;
    private final Level level;
    private final double x, y, z;
    private final Set<String> tags = new HashSet<>();

    public Entity(EntityType type, Level level, double x, double y, double z) {
        this.type = type;
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public UUID getUUID() {
        return uuid;
    }

    public EntityType getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    /**
     * There is no limit on the tag count here, whereas Minecraft refuses tags past 1024 and
     * returns false.
     */
    public boolean addTag(String tag) {
        return tags.add(tag);
    }

    public float distanceTo(Entity other) {
        return (float) Math.hypot(Math.hypot(x - other.x, y - other.y), z - other.z);
    }
}
