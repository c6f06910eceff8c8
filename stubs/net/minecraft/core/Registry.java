// Stand-in for the host's class: gives the id of a registered value.
package net.minecraft.core;

import net.minecraft.resources.Identifier;

@FunctionalInterface
public interface Registry<T> {
    Identifier getKey(T value);
}
