/*
 * Checks fighting after K switches the mod on, with GameTest's config of zombie and creeper and a
 * game whose attack takes 7 of a mob's 20 health, so 13 means one hit and the third hit kills. The
 * player should turn step by step toward the nearest listed mob in reach and strike it, hold back
 * when no aim point is visible, force a hit after 100 idle ticks, and report its progress on the
 * HUD and in the log.
 */
package com.auto.combate.spawner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;

import org.junit.jupiter.api.Test;

class CombatTest extends GameTest {

    @Test
    void fightsTheNearestTickedMobInRangeTurningSmoothlyTowardIt() {
        // About 4.95 blocks off (3.5 on each axis), this zombie should stay out of reach.
        Mob far = spawn("zombie", 4, 4);
        // Near the player but not listed in the config, so not a target.
        Mob skeleton = spawn("skeleton", 0.5, 1.5);
        Mob west = spawn("zombie", -1, 0.5);
        Mob east = spawn("zombie", 2.5, 0.5);
        press(K, 1);
        // West is 1.5 blocks off and east 2, so the first tick strikes only west: 20 - 7 = 13.
        assertEquals(13, west.getHealth());
        assertEquals(20, east.getHealth());
        float yaw = mc.player.getYRot();
        assertTrue(yaw > 10 && yaw < 20, "a sixth of the way toward yaw 90: " + yaw);

        tick(150);
        assertFalse(west.isAlive());
        assertFalse(east.isAlive());
        // Yaw 90 faces west and -90 east, so the player ends turned toward the second zombie
        // killed.
        assertEquals(-90, mc.player.getYRot(), 3);
        assertEquals(17.9, mc.player.getXRot(), 2, "at the body, as feet and head are visible");
        assertEquals(20, far.getHealth());
        assertEquals(20, skeleton.getHealth());
    }

    @Test
    void withEveryAimPointHiddenItNeitherTurnsNorAttacksBeyondReach() {
        // The two stacked blocks stand between the player and the zombie at feet and head height,
        // hiding every aim point.
        mc.level.addBlock(new BlockPos(0, 64, 1));
        mc.level.addBlock(new BlockPos(0, 65, 1));
        Mob zombie = spawn("zombie", 0.5, 3.5);
        // 90 ticks stay below the 100 that force an attack, so the zombie 3 blocks off keeps its
        // health and the view does not move.
        press(K, 90);
        assertEquals(20, zombie.getHealth());
        assertEquals(0, mc.player.getYRot());
        assertEquals(0, mc.player.getXRot());

        // At 2 blocks it is in reach though still hidden, and it is struck with the pitch left at
        // 0.
        zombie.setPos(0.5, 64, 2.5);
        tick(5);
        assertEquals(13, zombie.getHealth());
        assertEquals(0, mc.player.getXRot());
    }

    @Test
    void after100TicksWithoutAnAttackOneIsForced() {
        // At 3.5 blocks this zombie is not attacked in the normal way, so only the forced hit on
        // the 100th tick reaches it.
        Mob zombie = spawn("zombie", 0.5, 4);
        press(K, 99);
        assertEquals(20, zombie.getHealth());
        tick(1);
        assertEquals(13, zombie.getHealth());
    }

    @Test
    void hudShowsTimeNearbyMobsKillsAndExperienceOnlyWhileOn() {
        spawn("zombie", 2.5, 0.5);
        spawn("zombie", 4, 4);
        spawn("skeleton", 0.5, -2);
        press(K, 1);
        assertTrue(frame().get(0).matches("AFK: \\d\\d:\\d\\d:\\d\\d"));
        // The count takes the zombie 2 blocks off and the unlisted skeleton 2.5 off, but not the
        // zombie about 4.95 away.
        assertEquals(List.of("Mobs Cercanos: 2", "Mobs Muertos: 0", "Exp Obtenida: 0"), frame().subList(1, 4));
        tick(60);
        // Three hits take the near zombie from 20 to 13, 6 and 0, and its death gives 5
        // experience.
        assertEquals(List.of("Mobs Cercanos: 1", "Mobs Muertos: 1", "Exp Obtenida: 5"), frame().subList(1, 4));
        press(K, 1);
        assertEquals(List.of(), frame());
    }

    @Test
    void aStopLogsTheSessionsProgress() throws IOException {
        spawn("zombie", 2.5, 0.5);
        press(K, 60);
        press(K, 1);
        String entry = lastLogEntry();
        // The time is matched only as 00:00:00 to 00:00:09, and nearby mobs read 0 because the one
        // zombie is dead.
        assertTrue(entry.matches("\\[\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d] Desactivado manualmente\n"
                + "  Tiempo AFK   : 00:00:0\\d\n  Mobs Muertos : 1\n  XP Obtenida  : 5\n  Mobs Cercanos: 0\n=+\n"), entry);
    }
}
