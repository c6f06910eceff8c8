// Stand-in for the host's class: the player, 0.6 wide and 1.8 high with eyes at 1.62; no physics or items.
package net.minecraft.client.player;

import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class LocalPlayer extends Entity {
    public int totalExperience;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private final Random random = new Random(1);
    private float yRot;
    private float xRot;
    private int attackStrengthTicker = 13;

    public LocalPlayer(Level level) {
        super(new EntityType(Identifier.fromNamespaceAndPath("minecraft", "player")), level, 0.6, 1.8);
    }

    public void tick() {
        // Only the attack timer advances here, whereas the game's tick also moves the player and
        // runs its physics.
        attackStrengthTicker++;
    }

    public Vec3 getEyePosition() {
        return new Vec3(getX(), getY() + 1.62, getZ());
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Random getRandom() {
        return random;
    }

    /** 0 right after an attack, 1 once 12.5 ticks have passed. */
    public float getAttackStrengthScale(float partialTick) {
        // The delay is fixed at 12.5 ticks here, whereas the game derives it from the player's
        // attack speed.
        return Math.min(1f, (attackStrengthTicker + partialTick) / 12.5f);
    }

    public void resetAttackStrengthTicker() {
        attackStrengthTicker = 0;
    }

    /** An animation only. */
    public void swing(InteractionHand hand) {
    }

    /**
     * Prints to standard output, whereas the game shows the text in the chat.
     */
    public void sendSystemMessage(Component message) {
        System.out.println("[chat] " + message.getString());
    }
}
