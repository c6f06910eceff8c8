// Stand-in for the host's class: a kind of entity, known by its id.
package net.minecraft.world.entity;

import net.minecraft.resources.Identifier;

public record EntityType(Identifier id) {
}
