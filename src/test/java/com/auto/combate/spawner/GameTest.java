/*
 * Shared base of the tests: start writes a config naming zombie and creeper and then builds the
 * game, whose constructor runs the mod's entrypoints, and freshWorld gives every test a new level
 * and player with the mod off. The helpers drive the game through key clicks and ticks, capture
 * what is printed, and read back the HUD lines of a frame and the last log entry.
 */
package com.auto.combate.spawner;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.lwjgl.glfw.GLFW;

/**
 * Starts the stand-in game once per test class (each class runs in a JVM of its own, as the host's
 * registries are static) and plays the player.
 */
abstract class GameTest {
    static final int K = GLFW.GLFW_KEY_K;
    static final int O = GLFW.GLFW_KEY_O;
    static final Path CONFIG = Path.of("config", "auto-combate-spawner.json");
    static final Path LOG = Path.of("config", "auto-combate-spawner", "progreso.log");
    static Minecraft mc;

    @BeforeAll
    static void start() throws IOException {
        Files.createDirectories(CONFIG.getParent());
        // Written before the game is built, as building it initialises the mod.
        Files.writeString(CONFIG, "{\"targetEntities\": [\"minecraft:zombie\", \"minecraft:creeper\"]}");
        mc = new Minecraft();
    }

    /** A new world, the player at (0.5, 64, 0.5) facing +Z, and the mod off. */
    @BeforeEach
    void freshWorld() {
        mc.setScreen(null);
        mc.level = new Level();
        mc.player = new LocalPlayer(mc.level);
        mc.player.setPos(0.5, 64, 0.5);
        // The game and the mod's state outlive each test; the HUD draws nothing while the mod is
        // off, so any line left means it is on and one K press switches it off.
        if (!frame().isEmpty()) press(K, 1);
    }

    static Mob spawn(String path, double x, double z) {
        Mob mob = new Mob(new EntityType(Identifier.fromNamespaceAndPath("minecraft", path)), mc.level);
        mob.setPos(x, 64, z);
        mc.level.addFreshEntity(mob);
        return mob;
    }

    /** Presses the key, then runs the ticks; returns the lines printed meanwhile (chat, attacks, log). */
    static List<String> press(int key, int ticks) {
        return printed(() -> {
            mc.pressKey(key);
            // The key press only adds a click, which is taken during the ticks, so with zero ticks
            // it would stay pending.
            tick(ticks);
        });
    }

    static List<String> printed(Runnable action) {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        // Errors go into the same buffer, so they appear in order among the printed lines.
        System.setErr(System.out);
        try {
            action.run();
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        return buffer.toString().lines().toList();
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) mc.tick();
    }

    static List<String> frame() {
        return mc.frame().texts().stream().map(GuiGraphicsExtractor.Text::text).toList();
    }

    static String lastLogEntry() throws IOException {
        String log = Files.readString(LOG);
        // Each entry begins with '[' at a line start, so the text after the last newline followed
        // by '[' is the last entry; with none, lastIndexOf gives -1 and the whole log is returned.
        return log.substring(log.lastIndexOf("\n[") + 1);
    }
}
