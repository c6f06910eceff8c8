/*
 * Starts the game with no config file and checks what loading leaves: the start message, the two
 * key mappings with their category and English names, an empty config written out, and a K that
 * works. Another test checks that a config file that is not JSON is overwritten with an empty one.
 */
package com.auto.combate.spawner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest extends GameTest {
    /**
     * Files are reparsed and printed by Gson before comparing, so only their content, not their
     * spacing, has to match this.
     */
    private static final String EMPTY_CONFIG = "{\"targetEntities\":[]}";
    private static List<String> startLog;

    /** Hides GameTest.start: this game starts with no config file, and its log is kept. */
    @BeforeAll
    static void start() throws IOException {
        Files.deleteIfExists(CONFIG);
        // Construction is captured so that its start-up output can be checked.
        startLog = printed(() -> mc = new Minecraft());
    }

    @Test
    void theGameLoadsBothEntrypointsFromFabricModJson() throws IOException {
        assertTrue(startLog.toString().contains("Auto Combate Spawner cargado."), startLog.toString());
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(
                getClass().getResourceAsStream("/assets/auto-combate-spawner/lang/en_us.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(List.of("key.auto-combate-spawner.toggle", "key.auto-combate-spawner.config"),
                mc.keyMappings.stream().map(KeyMapping::getName).toList());
        for (KeyMapping key : mc.keyMappings) {
            Identifier category = key.getCategory().id();
            assertEquals("auto-combate-spawner:main", category.toString());
            assertTrue(lang.has(key.getName()));
            // For the category auto-combate-spawner:main this key is
            // key.category.auto-combate-spawner.main.
            assertTrue(lang.has("key.category." + category.namespace() + "." + category.path()));
        }
        assertEquals(EMPTY_CONFIG, JsonParser.parseString(Files.readString(CONFIG)).toString());
        assertEquals(List.of("[chat] Auto-Combate: ON"), press(K, 1));
        // With no target listed the HUD still draws its four lines.
        assertEquals(4, frame().size());
    }

    @Test
    void aConfigThatIsNotJsonIsReplacedByAnEmptyOne() throws IOException {
        Files.writeString(CONFIG, "no es json");
        // Loading is called directly, without a new game, and the invalid file is rewritten as it
        // is read.
        assertTrue(AutoCombateSpawnerClient.ModConfig.load().targetEntities.isEmpty());
        assertEquals(EMPTY_CONFIG, JsonParser.parseString(Files.readString(CONFIG)).toString());
    }
}
