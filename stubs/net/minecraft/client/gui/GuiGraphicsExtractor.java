// Stand-in for the host's class: keeps each text drawn in a frame with its place and colour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public final class GuiGraphicsExtractor {
    private final List<Text> texts = new ArrayList<>();

    public void text(Font font, String text, int x, int y, int colour, boolean shadow) {
        texts.add(new Text(text, x, y, colour));
    }

    public void text(Font font, Component text, int x, int y, int colour, boolean shadow) {
        text(font, text.getString(), x, y, colour, shadow);
    }

    public List<Text> texts() {
        return texts;
    }

    public record Text(String text, int x, int y, int colour) {
    }
}
