// Stand-in for the host's class: the base of buttons and checkboxes, a label at a place that can be pressed.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    private final Component message;
    int x;
    int y;

    protected AbstractWidget(Component message) {
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    public abstract void onPress();

    protected String label() {
        return message.getString();
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, Font font) {
        graphics.text(font, label(), x, y, -1, false);
    }
}
