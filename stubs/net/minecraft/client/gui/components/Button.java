// Stand-in for the host's class: pressing it runs its OnPress.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public final class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) {
        return new Builder(new Button(message, onPress));
    }

    @Override
    public void onPress() {
        onPress.onPress(this);
    }

    @FunctionalInterface
    public interface OnPress {
        void onPress(Button button);
    }

    public record Builder(Button button) {
        /**
         * Width and height are ignored here, so presses go by label rather than by position.
         */
        public Builder bounds(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            return this;
        }

        public Button build() {
            return button;
        }
    }
}
