// Stand-in for the host's class: a thing in a level with a type, a position and a box; it never moves by itself.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final EntityType type;
    private final Level level;
    private final double width;
    private final double height;
    private double x;
    private double y;
    private double z;

    protected Entity(EntityType type, Level level, double width, double height) {
        this.type = type;
        this.level = level;
        this.width = width;
        this.height = height;
    }

    public EntityType getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public boolean isAlive() {
        // This stub always answers true, whereas in the game an entity stops being alive once it
        // is removed.
        return true;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public double getBbHeight() {
        return height;
    }

    public AABB getBoundingBox() {
        return new AABB(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public double distanceToSqr(Entity other) {
        return new Vec3(x, y, z).distanceToSqr(new Vec3(other.x, other.y, other.z));
    }
}
