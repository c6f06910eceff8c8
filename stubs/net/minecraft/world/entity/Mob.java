// Stand-in for the host's class: a mob, 0.6 wide and 1.95 high with 20 health; dead at 0. It has no AI.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class Mob extends Entity {
    private float health = 20;

    public Mob(EntityType type, Level level) {
        super(type, level, 0.6, 1.95);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = health;
    }

    @Override
    public boolean isAlive() {
        return health > 0;
    }
}
