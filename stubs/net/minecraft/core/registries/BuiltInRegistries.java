// Stand-in for Minecraft's built-in registries: the entity types by ID.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class BuiltInRegistries {
    public static final Registry<EntityType> ENTITY_TYPE = EntityType::id;

    public interface Registry<T> {
        ResourceLocation getKey(T value);
    }
}
