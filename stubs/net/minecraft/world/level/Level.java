// Stand-in for the host's class: the entities and the solid full blocks of a world.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Level {
    private static final double CLIP_STEP = 0.01;

    private final List<Entity> entities = new ArrayList<>();
    private final Set<BlockPos> blocks = new HashSet<>();

    public void addFreshEntity(Entity entity) {
        entities.add(entity);
    }

    public List<Entity> entities() {
        return entities;
    }

    public void addBlock(BlockPos pos) {
        blocks.add(pos);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && entity.getBoundingBox().intersects(box) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    /** Walks the segment in small steps: the first solid block gives a BLOCK hit there, else a MISS at its end. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        double steps = Math.ceil(Math.sqrt(from.distanceToSqr(to)) / CLIP_STEP);
        // Samples points about 0.01 apart, so a BLOCK location can lie up to one step inside the
        // block, whereas the game returns the exact point on its face.
        for (double t = 0; t <= 1; t += 1 / steps) {
            Vec3 point = new Vec3(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
            if (blocks.contains(BlockPos.containing(point.x, point.y, point.z))) {
                return new BlockHitResult(HitResult.Type.BLOCK, point);
            }
        }
        return new BlockHitResult(HitResult.Type.MISS, to);
    }
}
