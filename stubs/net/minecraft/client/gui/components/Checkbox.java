// Stand-in for the host's class: pressing it flips it; drawn as "[x] label" or "[ ] label".
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public final class Checkbox extends AbstractWidget {
    private boolean selected;

    private Checkbox(Component message) {
        super(message);
    }

    /**
     * The font is ignored here; the game's checkbox uses it to size itself to its label.
     */
    public static Builder builder(Component message, Font font) {
        return new Builder(new Checkbox(message));
    }

    public boolean selected() {
        return selected;
    }

    @Override
    public void onPress() {
        selected = !selected;
    }

    @Override
    protected String label() {
        return (selected ? "[x] " : "[ ] ") + super.label();
    }

    public record Builder(Checkbox checkbox) {
        public Builder pos(int x, int y) {
            checkbox.x = x;
            checkbox.y = y;
            return this;
        }

        public Builder selected(boolean selected) {
            checkbox.selected = selected;
            return this;
        }

        public Checkbox build() {
            return checkbox;
        }
    }
}
