// Stand-in for the host's class: only the selected hotbar slot.
package net.minecraft.world.entity.player;

public final class Inventory {
    private int selectedSlot;

    public int getSelectedSlot() {
        return selectedSlot;
    }

    public void setSelectedSlot(int selectedSlot) {
        this.selectedSlot = selectedSlot;
    }
}
