// Stand-in for the host's class: a player's attack takes 7 health; a kill gives 5 experience.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public final class MultiPlayerGameMode {
    /**
     * The game has the server apply an attack; this stub applies it on the client at once.
     */
    public void attack(LocalPlayer player, Entity target) {
        if (target instanceof Mob mob && mob.isAlive()) {
            mob.setHealth(Math.max(0, mob.getHealth() - 7));
            if (!mob.isAlive()) player.totalExperience += 5;
        }
        player.resetAttackStrengthTicker();
        System.out.println("[attack] " + BuiltInRegistries.ENTITY_TYPE.getKey(target.getType())
                + (target instanceof Mob mob ? " health " + mob.getHealth() : ""));
    }
}
