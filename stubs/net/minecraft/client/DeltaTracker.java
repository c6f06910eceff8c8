// Stand-in for the host's class: frame timing handed to HUD elements; the stand-in has none to give.
package net.minecraft.client;

public final class DeltaTracker {
}
