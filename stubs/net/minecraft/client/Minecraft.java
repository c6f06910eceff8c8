// Stand-in for the host's class: the game. Its constructor starts it and loads the mods through FabricLoader.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.level.Level;

public final class Minecraft {
    private static Minecraft instance;

    public LocalPlayer player;
    public Level level;
    public Screen screen;
    public final Options options = new Options();
    public MultiPlayerGameMode gameMode = new MultiPlayerGameMode();
    public final Font font = new Font();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final DeltaTracker deltaTracker = new DeltaTracker();

    public Minecraft() {
        instance = this;
        level = new Level();
        player = new LocalPlayer(level);
        player.setPos(0.5, 64, 0.5);
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    public static Minecraft getInstance() {
        return instance;
    }

    /** Null is the game view; a screen is initialised at the window size. */
    public void setScreen(Screen screen) {
        // Unlike the game, setting a screen does not tell the previous one it was removed.
        this.screen = screen;
        if (screen != null) screen.init(this, 320, 240);
    }

    /** One click on each registered mapping bound to the key. */
    public void pressKey(int key) {
        for (KeyMapping mapping : keyMappings) {
            if (mapping.key == key) mapping.click();
        }
    }

    /**
     * This tick only ticks the player and fires the end-tick listeners; the game's tick also runs
     * the level, the open screen and key bindings.
     */
    public void tick() {
        if (player != null) player.tick();
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners()) {
            listener.onEndTick(this);
        }
    }

    /** Draws the HUD elements in order, then the open screen. */
    public GuiGraphicsExtractor frame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        for (HudElement element : HudElementRegistry.elements()) {
            element.extractRenderState(graphics, deltaTracker);
        }
        if (screen != null) screen.extractRenderState(graphics, 0, 0, 0f);
        return graphics;
    }
}
