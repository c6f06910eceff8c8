// Stand-in for the host's class: where a trace ended and why.
package net.minecraft.world.phys;

public abstract class HitResult {
    private final Type type;
    private final Vec3 location;

    protected HitResult(Type type, Vec3 location) {
        this.type = type;
        this.location = location;
    }

    public Type getType() {
        return type;
    }

    public Vec3 getLocation() {
        return location;
    }

    public enum Type {
        MISS,
        BLOCK
    }
}
