// Stand-in for the host's class: the player's food level, 20 when full.
package net.minecraft.world.food;

public final class FoodData {
    private int foodLevel = 20;

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
