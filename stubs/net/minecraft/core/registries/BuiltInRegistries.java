// Stand-in for the host's class: the game's registries; only entity types are needed.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.entity.EntityType;

public final class BuiltInRegistries {
    public static final Registry<EntityType> ENTITY_TYPE = EntityType::id;

    private BuiltInRegistries() {
    }
}
