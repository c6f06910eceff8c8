// Stand-in for the host's class: the game's own key mappings; only the use key is needed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

public final class Options {
    /** Held, the player keeps using the selected slot. */
    public final KeyMapping keyUse = new KeyMapping("key.use", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_UNKNOWN, null);
}
