/*
 * Checks the screen that O opens: a checkbox per mob type in a fixed order, ticked from the loaded
 * config, and a Guardar button that closes it, writes the ticked ids and applies them to targeting
 * without a restart.
 */
package com.auto.combate.spawner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.Mob;

import org.junit.jupiter.api.Test;

class ConfigScreenTest extends GameTest {

    @Test
    void oOpensTheScreenAndGuardarSavesTheTickedIdsForTargetingAtOnce() throws IOException {
        Mob blaze = spawn("blaze", 2.5, 0.5);
        press(O, 1);
        assertEquals(List.of("[x] Zombie", "[ ] Blaze", "[ ] Skeleton", "[ ] Spider", "[ ] Zombified piglin",
                "[ ] Enderman", "Guardar", "Configuración Auto-Combate"), frame());

        mc.screen.press("Blaze");
        // Ticking Blaze and unticking Zombie leaves blaze as the only ticked type.
        mc.screen.press("Zombie");
        mc.screen.press("Guardar");
        assertNull(mc.screen);
        // The unlisted creeper is dropped too.
        assertEquals("{\"targetEntities\":[\"minecraft:blaze\"]}",
                JsonParser.parseString(Files.readString(CONFIG)).toString());
        // The blaze 2 blocks off is now a target, so one tick takes it to 13.
        press(K, 1);
        assertEquals(13, blaze.getHealth());
    }

    @Test
    void oWhileAScreenIsOpenKeepsThatScreen() {
        press(O, 1);
        Screen open = mc.screen;
        // A second O must leave the same screen object open.
        press(O, 1);
        assertSame(open, mc.screen);
    }
}
