// Stand-in for the host's class: the result of tracing a segment against blocks.
package net.minecraft.world.phys;

public final class BlockHitResult extends HitResult {
    public BlockHitResult(Type type, Vec3 location) {
        super(type, location);
    }
}
