// Stand-in for the host's launcher: starts the stand-in game and plays the player with typed commands (README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;

public final class Main {
    private Main() {
    }

    /**
     * Unlike the game's launcher, which reads command-line options and opens a window, this runs
     * one typed command per line from standard input until input ends.
     */
    public static void main(String[] args) throws IOException {
        Minecraft game = new Minecraft();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                run(game, line.trim());
            } catch (RuntimeException e) {
                System.out.println("? " + line + " (" + e + ")");
            }
        }
    }

    private static void run(Minecraft game, String line) {
        String[] word = line.split("\\s+");
        LocalPlayer player = game.player;
        switch (word[0]) {
            case "" -> { }
            // Only the first character, upper-cased, becomes the key code, which for a letter is
            // its GLFW code, as A to Z are 65 to 90.
            case "key" -> game.pressKey(word[1].toUpperCase().charAt(0));
            case "tick" -> {
                for (int i = word.length > 1 ? Integer.parseInt(word[1]) : 1; i > 0; i--) game.tick();
            }
            case "spawn" -> {
                String[] id = word[1].split(":", 2);
                Mob mob = new Mob(new EntityType(Identifier.fromNamespaceAndPath(id[0], id[1])), game.level);
                mob.setPos(Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4]));
                game.level.addFreshEntity(mob);
            }
            case "block" -> game.level.addBlock(BlockPos.containing(Double.parseDouble(word[1]),
                    Double.parseDouble(word[2]), Double.parseDouble(word[3])));
            case "move" -> player.setPos(Double.parseDouble(word[1]), Double.parseDouble(word[2]),
                    Double.parseDouble(word[3]));
            case "food" -> player.getFoodData().setFoodLevel(Integer.parseInt(word[1]));
            case "frame" -> {
                for (GuiGraphicsExtractor.Text text : game.frame().texts()) {
                    System.out.printf("[frame] %s at (%d, %d) colour %08X%n", text.text(), text.x(), text.y(), text.colour());
                }
            }
            case "click" -> {
                String label = line.substring(5).trim();
                if (game.screen == null || !game.screen.press(label)) System.out.println("no widget " + label);
            }
            case "status" -> {
                System.out.printf("[status] player in %s at %s yaw %.1f pitch %.1f slot %d food %d use %s xp %d%n",
                        player.blockPosition(), at(player), player.getYRot(), player.getXRot(),
                        player.getInventory().getSelectedSlot(), player.getFoodData().getFoodLevel(),
                        game.options.keyUse.isDown() ? "held" : "up", player.totalExperience);
                for (Entity mob : game.level.entities()) {
                    System.out.printf("[status] %s at %s health %.1f%n", mob.getType().id(), at(mob), ((Mob) mob).getHealth());
                }
            }
            default -> System.out.println("? " + line);
        }
    }

    private static String at(Entity entity) {
        return String.format("(%.2f, %.2f, %.2f)", entity.getX(), entity.getY(), entity.getZ());
    }
}
