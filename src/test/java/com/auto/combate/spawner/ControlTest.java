/*
 * Checks turning the mod on and off and what it does besides fighting: K toggles it with a chat
 * line, a move out of the starting block switches it off, and hunger makes it hold the use key
 * with slot 8 selected instead of attacking.
 */
package com.auto.combate.spawner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import net.minecraft.world.entity.Mob;

import org.junit.jupiter.api.Test;

class ControlTest extends GameTest {

    @Test
    void kSwitchesOnAndOffAndTwoPressesInOneTickCancelOut() throws IOException {
        mc.player.getInventory().setSelectedSlot(3);
        // Experience held before the start must not count, so the HUD reads 0 rather than 50.
        mc.player.totalExperience = 50;
        assertEquals(List.of("[chat] Auto-Combate: ON"), press(K, 1));
        assertEquals(0, mc.player.getInventory().getSelectedSlot());
        assertTrue(frame().contains("Exp Obtenida: 0"));

        // Both clicks are handled within one tick, off and then on, so the mod stays on and the
        // HUD keeps its four lines.
        assertEquals(List.of("[chat] Auto-Combate: OFF", "[chat] Auto-Combate: ON"), printed(() -> {
            mc.pressKey(K);
            mc.pressKey(K);
            mc.tick();
        }));
        assertEquals(4, frame().size());

        assertEquals(List.of("[chat] Auto-Combate: OFF"), press(K, 1));
        assertTrue(lastLogEntry().contains("] Desactivado manualmente\n"));
        assertEquals(List.of(), frame());
    }

    @Test
    void leavingTheBlockStopsItButMovingInsideItDoesNot() throws IOException {
        press(K, 1);
        // Still inside block (0, 64, 0), so nothing is printed; x 1.5 below lies in block (1, 64,
        // 0).
        mc.player.setPos(0.9, 64, 0.1);
        assertEquals(List.of(), printed(() -> tick(1)));
        mc.player.setPos(1.5, 64, 0.5);
        assertEquals(List.of("[chat] Auto-Combate: OFF (Movimiento detectado)"), printed(() -> tick(1)));
        assertTrue(lastLogEntry().contains("] Movimiento detectado\n"));
    }

    @Test
    void eatsBelow14UntilFullAndDoesNotFightMeanwhile() {
        mc.player.getFoodData().setFoodLevel(15);
        press(K, 1);
        assertEating(false);

        mc.player.getFoodData().setFoodLevel(13);
        Mob zombie = spawn("zombie", 2.5, 0.5);
        // Food 13 is below 14, so the mod eats, and the zombie 2 blocks off stays at 20 meanwhile.
        tick(30);
        assertEating(true);
        assertEquals(20, zombie.getHealth());

        // 15 is above the threshold of 14, yet eating goes on until the food level reaches 20.
        mc.player.getFoodData().setFoodLevel(15);
        tick(1);
        assertEating(true);
        mc.player.getFoodData().setFoodLevel(20);
        tick(1);
        assertEating(false);
    }

    @Test
    void withNoPlayerTheHeldUseKeyIsReleased() {
        mc.player.getFoodData().setFoodLevel(10);
        press(K, 1);
        assertTrue(mc.options.keyUse.isDown());
        mc.player = null;
        // With no player the game skips the player's tick but still fires the end-tick listeners,
        // and the held use key is expected to come up.
        tick(1);
        assertFalse(mc.options.keyUse.isDown());
    }

    private static void assertEating(boolean eating) {
        assertEquals(eating, mc.options.keyUse.isDown());
        assertEquals(eating ? 8 : 0, mc.player.getInventory().getSelectedSlot());
    }
}
