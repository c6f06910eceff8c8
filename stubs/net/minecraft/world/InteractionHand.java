// Stand-in for the host's class: the hand that acts.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND
}
