/*
 * Runs an automatic melee loop on the client. Each end-of-tick callback first reads the toggle and
 * config keys. While the loop is enabled, it stops on any change of block position, counts nearby
 * allowed mobs, and eats from the food slot when hunger is low. Otherwise it picks, aims at and
 * attacks the nearest allowed mob. Throttle counters, the current target and the cached aim point
 * are shared instance state, reset by enable, disable and resetRuntimeState. The allowed entity
 * type ids live in ModConfig, which is loaded once at init, edited through ConfigScreen and stored
 * as JSON. Session metrics feed both the HUD and a log file appended every five minutes and on
 * disable.
 */
package com.auto.combate.spawner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mojang.blaze3d.platform.InputConstants;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.lwjgl.glfw.GLFW;

public final class AutoCombateSpawnerClient implements ClientModInitializer {

    /**
     * Hotbar indices: 0 is the first slot and 8 the last, so the player has to keep a weapon and
     * food in those exact slots.
     */
    private static final int SWORD_SLOT = 0;
    private static final int FOOD_SLOT = 8; 
    /**
     * Together with the stop threshold this forms a hysteresis. Eating starts below 14 food points
     * and, once started, continues until the level reaches 20. So at level 15 eating continues
     * only if it was already in progress.
     */
    private static final int HUNGER_TO_START_EATING = 14;
    private static final int HUNGER_TO_STOP_EATING = 20;
    /**
     * Kept squared so it can be compared with distanceToSqr without a square root: 2.8 blocks
     * gives 7.84.
     */
    private static final double ATTACK_RANGE_SQR = 2.8 * 2.8; 
    /**
     * Mobs beyond 4.5 blocks (20.25 squared) are never chosen and cause a held target to be
     * dropped.
     */
    private static final double MAX_TARGET_DISTANCE_SQR = 4.5 * 4.5; 
    private static final int TICKS_PER_SECOND = 20;
    /**
     * 100 ticks without an attack trigger a forced scan and an attack that skips the aim, range
     * and charge checks.
     */
    private static final int EMERGENCY_ATTACK_INTERVAL_TICKS = TICKS_PER_SECOND * 5; 

    /**
     * Fraction of the remaining angle gap closed each tick: a 40-degree yaw gap becomes 34 degrees
     * after one tick.
     */
    private static final float SMOOTH_FACTOR = 0.15f; 
    /**
     * Tick periods for throttling the target scan, the mob count and the line-of-sight aim refresh
     * respectively.
     */
    private static final int TARGET_SCAN_INTERVAL = 4; 
    private static final int MOB_COUNT_INTERVAL = 10;
    private static final int LOS_INTERVAL = 2;
    private static final long LOG_INTERVAL_MILLIS = 300000; // 5 Minutos

    private static final Identifier KEY_CATEGORY_ID = Identifier.fromNamespaceAndPath(AutoCombateSpawner.MOD_ID, "main");

    // Identificador para el HUD
    private static final Identifier HUD_ID = Identifier.fromNamespaceAndPath(
            AutoCombateSpawner.MOD_ID, "status"
    );

    private KeyMapping toggleKey;
    private KeyMapping configKey;

    private boolean enabled;
    private boolean eating;
    /**
     * Kept across ticks and re-validated on every lookup. When it is found dead it is counted as a
     * kill, whatever killed it.
     */
    private Entity currentTarget;
    /**
     * Block position captured on enable; any later difference disables the loop.
     */
    private BlockPos activationBlockPos; 
    private int ticksSinceLastAttack;
    private int ticksSinceTargetScan;
    private int ticksSinceMobCount;
    private int ticksSinceLosCheck;
    private int mobCount;
    
    // Métricas
    private long activationTime;   
    /**
     * Last result of getBestAimPoint; null means no visible point was found or a new scan cleared
     * it.
     */
    private Vec3 cachedAimPoint;   
    private ModConfig config;

    // Métricas para logs
    private int mobsKilled;
    /**
     * Experience total at enable; subtracting it from the current total gives the session gain
     * shown in the HUD and log.
     */
    private int startTotalXP;
    private long lastLogTime;

    @Override
    public void onInitializeClient() {
        // Loaded before anything else because isTargetAllowed reads this field on every scan and
        // count.
        config = ModConfig.load();

        KeyMapping.Category category = KeyMapping.Category.register(KEY_CATEGORY_ID);
        
        this.toggleKey = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.auto-combate-spawner.toggle", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_K, category));
        
        this.configKey = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.auto-combate-spawner.config", InputConstants.Type.KEYSYM, GLFW.GLFW_KEY_O, category));

        // Drawn every frame, but renderHud returns immediately unless the loop is enabled and a
        // player exists.
        HudElementRegistry.addLast(
                HUD_ID,
                (graphics, deltaTracker) -> renderHud(graphics)
        );

        ClientTickEvents.END_CLIENT_TICK.register(this::onClientTick);
    }

    private void onClientTick(Minecraft client) {
        // Without a player or level only the held use key is released; enabled is left untouched,
        // so the loop resumes when a world is present.
        if (client.player == null || client.level == null) {
            forceStopUsingItem(client);
            return;
        }

        // Input is read before the enabled check so a toggle press can start the loop on this same
        // tick.
        handleInput(client);

        if (!enabled) {
            // Runs every tick while disabled; it leaves eating and the session metrics alone.
            resetRuntimeState();
            return;
        }
        
        if (playerMoved(client.player)) {
            disable(client, "Movimiento detectado");
            return;
        }

        // A dead target clears the aim as well, so the next lookup scans afresh.
        if (currentTarget != null && !currentTarget.isAlive()) {
            mobsKilled++; // Contabilizar muerte
            currentTarget = null;
            cachedAimPoint = null;
        }

        updateMobCount(client);

        // Eating and fighting are exclusive within a tick; stopEating runs first so the weapon
        // slot is back before combat.
        if (needsHealing(client.player)) {
            startEating(client);
        } else {
            stopEating(client);
            handleCombat(client);
        }

        // Logica de auto-guardado de métricas cada 5 minutos
        long now = System.currentTimeMillis();
        // lastLogTime is set on enable, so the first periodic entry comes five minutes after
        // activation.
        if (now - lastLogTime >= LOG_INTERVAL_MILLIS) {
            lastLogTime = now;
            writeLog(client, "Progreso periódico");
        }
    }

    private void handleInput(Minecraft client) {
        // consumeClick drains every queued press, so two presses in one tick switch the loop on
        // and then off again.
        while (toggleKey.consumeClick()) {
            if (enabled) {
                disable(client, null);
            } else {
                enable(client);
            }
        }
        
        while (configKey.consumeClick()) {
            // Opens only over the game view, which makes the parent null, so saving returns
            // straight to the game.
            if (client.screen == null) {
                client.setScreen(new ConfigScreen(client.screen, config));
            }
        }
    }

    private void enable(Minecraft client) {
        this.enabled = true;
        this.eating = false;
        this.currentTarget = null;
        this.cachedAimPoint = null;
        this.activationBlockPos = client.player.blockPosition();
        this.activationTime = System.currentTimeMillis(); 
        this.ticksSinceLastAttack = 0;
        // The counters start at their intervals so the first tick already scans (4 becomes 5,
        // which is at least 4), counts mobs and checks line of sight.
        this.ticksSinceTargetScan = TARGET_SCAN_INTERVAL;
        this.ticksSinceMobCount = MOB_COUNT_INTERVAL;
        this.ticksSinceLosCheck = LOS_INTERVAL;

        // Reiniciar métricas
        this.mobsKilled = 0;
        this.startTotalXP = client.player.totalExperience;
        this.lastLogTime = System.currentTimeMillis();

        selectSlot(client.player, SWORD_SLOT);
        client.player.sendSystemMessage(Component.literal("Auto-Combate: ON"));
    }

    private void disable(Minecraft client, String reason) {
        // Guardar log antes de resetear variables
        if (client.player != null) {
            writeLog(client, reason == null ? "Desactivado manualmente" : reason);
        }

        this.enabled = false;
        stopEating(client);
        this.currentTarget = null;
        this.cachedAimPoint = null;
        this.activationBlockPos = null;
        this.mobCount = 0;
        this.ticksSinceLastAttack = 0;
        
        String msg = "Auto-Combate: OFF";
        if (reason != null) msg += " (" + reason + ")";
        if (client.player != null) {
            client.player.sendSystemMessage(Component.literal(msg));
        }
    }

    /**
     * Counters go to 0 here, but enable overwrites them with the interval values before they are
     * used again.
     */
    private void resetRuntimeState() {
        this.currentTarget = null;
        this.cachedAimPoint = null;
        this.activationBlockPos = null;
        this.mobCount = 0;
        this.ticksSinceLastAttack = 0;
        this.ticksSinceTargetScan = 0;
        this.ticksSinceMobCount = 0;
        this.ticksSinceLosCheck = 0;
    }

    private boolean playerMoved(LocalPlayer player) {
        // A null activation position counts as not moved.
        return activationBlockPos != null && !player.blockPosition().equals(activationBlockPos);
    }

    private void updateMobCount(Minecraft client) {
        ticksSinceMobCount++;
        // The count is refreshed once every 10 ticks; in between, the HUD and log show the last
        // value.
        if (ticksSinceMobCount < MOB_COUNT_INTERVAL) return;
        ticksSinceMobCount = 0;

        // The box is inflated by 4.5 with no exact distance filter, so mobs in the box corners
        // count even beyond MAX_TARGET_DISTANCE_SQR.
        AABB box = client.player.getBoundingBox().inflate(4.5);
        mobCount = client.level.getEntitiesOfClass(
                Mob.class,
                box,
                mob -> mob.isAlive() && isTargetAllowed(mob)
        ).size();
    }

    private boolean needsHealing(LocalPlayer player) {
        FoodData food = player.getFoodData();
        int currentHunger = food.getFoodLevel();
        // Example: at level 16 this returns true only while eating is already set; at 13 it always
        // returns true.
        return currentHunger < HUNGER_TO_START_EATING || (eating && currentHunger < HUNGER_TO_STOP_EATING);
    }

    private void startEating(Minecraft client) {
        // Holding the use key down makes the game keep consuming whatever sits in the food slot
        // until stopEating releases it.
        if (eating) return;
        selectSlot(client.player, FOOD_SLOT);
        client.options.keyUse.setDown(true);
        eating = true;
    }

    private void stopEating(Minecraft client) {
        if (!eating) return;
        client.options.keyUse.setDown(false);
        selectSlot(client.player, SWORD_SLOT);
        eating = false;
    }

    /**
     * The weapon slot is not reselected here because the player may be null.
     */
    private void forceStopUsingItem(Minecraft client) {
        if (eating) {
            client.options.keyUse.setDown(false);
            eating = false;
        }
    }

    private void handleCombat(Minecraft client) {
        if (client.gameMode == null) return;
        selectSlot(client.player, SWORD_SLOT);

        // Reset only when an attack actually fires, so skipped or out-of-range ticks keep building
        // toward the forced path.
        ticksSinceLastAttack++;

        // Forced path: the scan ignores its throttle and the attack fires at any range and charge.
        // The counter resets even when no target was found.
        if (ticksSinceLastAttack >= EMERGENCY_ATTACK_INTERVAL_TICKS) {
            Entity target = getOrFindTarget(client, true); 
            if (target != null) {
                attack(client, target);
            }
            ticksSinceLastAttack = 0;
            return;
        }

        Entity target = getOrFindTarget(client, false); 
        if (target == null) return;

        ticksSinceLosCheck++;
        // The aim is recomputed every second tick, or at once after a new scan has cleared it.
        if (ticksSinceLosCheck >= LOS_INTERVAL || cachedAimPoint == null) {
            ticksSinceLosCheck = 0;
            cachedAimPoint = getBestAimPoint(client, target);
        }

        // With no visible point, a target in melee range is still attacked without turning; a
        // farther one is skipped.
        if (cachedAimPoint == null && client.player.distanceToSqr(target) > ATTACK_RANGE_SQR) {
            return; 
        }

        if (cachedAimPoint != null) {
            smoothLookAt(client, cachedAimPoint);
        }

        // An attack requires full charge (strength scale at least 1.0) and then passes a further
        // 80% random chance. On a skipped tick the counter keeps rising.
        if (client.player.distanceToSqr(target) <= ATTACK_RANGE_SQR &&
            client.player.getAttackStrengthScale(0.5f) >= 1.0f) {
            
            if (client.player.getRandom().nextFloat() > 0.2f) {
                attack(client, target);
                ticksSinceLastAttack = 0;
            }
        }
    }

    private Entity getOrFindTarget(Minecraft client, boolean forceScan) {
        // A still-valid target is returned without advancing the scan counter.
        if (isValidTarget(client, currentTarget)) return currentTarget;

        ticksSinceTargetScan++;
        // Outside forced mode a fresh scan happens only once the counter reaches 4.
        if (!forceScan && ticksSinceTargetScan < TARGET_SCAN_INTERVAL) return null; 
        
        ticksSinceTargetScan = 0;
        this.cachedAimPoint = null; 

        // The box lookup is coarse; the predicate then applies the exact 4.5-block squared
        // distance.
        AABB box = client.player.getBoundingBox().inflate(4.5);
        List<Mob> targets = client.level.getEntitiesOfClass(
                Mob.class,
                box,
                mob -> mob.isAlive() && isTargetAllowed(mob) && client.player.distanceToSqr(mob) <= MAX_TARGET_DISTANCE_SQR
        );

        // Picks the nearest mob; on equal distances the earlier one in the list is kept. If the
        // list is empty the result is null.
        currentTarget = null;
        double closestDistanceSqr = Double.MAX_VALUE;
        
        for (Mob mob : targets) {
            double distanceSqr = mob.distanceToSqr(client.player);
            if (distanceSqr < closestDistanceSqr) {
                closestDistanceSqr = distanceSqr;
                currentTarget = mob;
            }
        }
        return currentTarget;
    }

    private boolean isTargetAllowed(Entity entity) {
        Identifier id = BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType());
        // Config entries are full id strings such as "minecraft:zombie" and are matched exactly.
        return id != null && config.targetEntities.contains(id.toString());
    }

    private boolean isValidTarget(Minecraft client, Entity target) {
        // The level comparison drops a target left over from a previous world or dimension.
        return target != null
                && target.isAlive()
                && target.level() == client.level
                && isTargetAllowed(target)
                && client.player.distanceToSqr(target) <= MAX_TARGET_DISTANCE_SQR;
    }

    private void attack(Minecraft client, Entity target) {
        client.gameMode.attack(client.player, target);
        client.player.swing(InteractionHand.MAIN_HAND);
    }

    private Vec3 getBestAimPoint(Minecraft client, Entity target) {
        Vec3 playerEyes = client.player.getEyePosition();
        
        // With a height of 2, the three samples sit at y+0.1, y+1.0 and y+1.9 on the mob's
        // vertical centre line.
        double h = target.getBbHeight();
        Vec3 feet = new Vec3(target.getX(), target.getY() + 0.1, target.getZ()); 
        Vec3 body = new Vec3(target.getX(), target.getY() + h * 0.5, target.getZ()); 
        Vec3 head = new Vec3(target.getX(), target.getY() + h - 0.1, target.getZ()); 

        boolean hitFeet = canSeePosition(client, playerEyes, feet);
        boolean hitHead = canSeePosition(client, playerEyes, head);
        boolean hitBody = canSeePosition(client, playerEyes, body);

        // Preference order: body when both ends are visible (even if the body ray failed), then
        // feet, then head, then body alone.
        if (hitFeet && hitHead) return body;
        if (hitFeet) return feet;
        if (hitHead) return head;
        if (hitBody) return body;

        return null; 
    }

    private boolean canSeePosition(Minecraft client, Vec3 eyes, Vec3 target) {
        // Rays stop on block outline shapes and ignore fluids; the player is passed as the context
        // entity.
        BlockHitResult result = client.level.clip(
                new ClipContext(eyes, target, ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, client.player)
        );
        if (result.getType() == HitResult.Type.MISS) return true;
        // A hit still counts as visible if it lands at most 0.1 short of the target. That
        // tolerance is in squared distance, not blocks.
        return eyes.distanceToSqr(result.getLocation()) >= eyes.distanceToSqr(target) - 0.1;
    }

    private void smoothLookAt(Minecraft client, Vec3 targetPos) {
        Vec3 eyes = client.player.getEyePosition();
        
        // Each axis is offset by up to ±0.04 blocks every tick, so the view never settles exactly
        // on the point.
        double jitterX = (client.player.getRandom().nextDouble() - 0.5) * 0.08;
        double jitterY = (client.player.getRandom().nextDouble() - 0.5) * 0.08;
        double jitterZ = (client.player.getRandom().nextDouble() - 0.5) * 0.08;
        
        double dx = (targetPos.x + jitterX) - eyes.x;
        double dy = (targetPos.y + jitterY) - eyes.y;
        double dz = (targetPos.z + jitterZ) - eyes.z;
        double distXZ = Math.sqrt(dx * dx + dz * dz);
        
        // Yaw 0 faces +Z, while atan2 measures from +X, hence the 90-degree shift. For example,
        // dx=0 and dz=1 give 90 and then yaw 0.
        float targetYaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        // Pitch is positive when looking down, so a point above the eyes (dy>0) yields a negative
        // pitch.
        float targetPitch = (float) -Math.toDegrees(Math.atan2(dy, distXZ));

        float currentYaw = client.player.getYRot();
        float currentPitch = client.player.getXRot();

        // Wrapping picks the short way around: from 170 to -170 the difference is 20 rather than
        // -340.
        float yawDiff = Mth.wrapDegrees(targetYaw - currentYaw);
        float pitchDiff = Mth.wrapDegrees(targetPitch - currentPitch);

        client.player.setYRot(currentYaw + yawDiff * SMOOTH_FACTOR);
        client.player.setXRot(currentPitch + pitchDiff * SMOOTH_FACTOR);
    }

    private void selectSlot(LocalPlayer player, int slot) {
        // Writes only on change, since handleCombat calls this every tick.
        if (player.getInventory().getSelectedSlot() != slot) {
            player.getInventory().setSelectedSlot(slot);
        }
    }

    //Sistema de Logs
    private void writeLog(Minecraft client, String motivo) {
        try {
            // Logs go to a per-mod folder under the config directory.
            File logDir = new File(FabricLoader.getInstance().getConfigDir().toFile(), AutoCombateSpawner.MOD_ID);
            if (!logDir.exists()) logDir.mkdirs();
            File logFile = new File(logDir, "progreso.log");

            String timestamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            
            // Clamped so a clock moving backwards cannot produce negative time. Example: 3725000
            // ms formats as 01:02:05.
            long durationMs = Math.max(0, System.currentTimeMillis() - activationTime);
            long seconds = (durationMs / 1000) % 60;
            long minutes = (durationMs / (1000 * 60)) % 60;
            long hours = (durationMs / (1000 * 60 * 60));
            String tiempo = String.format("%02d:%02d:%02d", hours, minutes, seconds);
            
            int gainedXP = client.player.totalExperience - startTotalXP;

            // Opened in append mode, so each entry adds to the file; try-with-resources closes the
            // writer.
            try (PrintWriter pw = new PrintWriter(new FileWriter(logFile, true))) {
                pw.println("========================================");
                pw.println("[" + timestamp + "] " + motivo);
                pw.println("  Tiempo AFK   : " + tiempo);
                pw.println("  Mobs Muertos : " + mobsKilled);
                pw.println("  XP Obtenida  : " + gainedXP);
                pw.println("  Mobs Cercanos: " + mobCount);
                pw.println("========================================");
            }
        } catch (Exception e) {
            // Failures are only printed; the tick continues without the entry.
            e.printStackTrace();
        }
    }

    //Renderizado del HUD (Esquina superior izquierda)
    private void renderHud(GuiGraphicsExtractor graphics) {
        Minecraft client = Minecraft.getInstance();
        LocalPlayer player = client.player;
        
        if (!enabled || player == null) return;

        long durationMs = Math.max(0, System.currentTimeMillis() - activationTime);
        long seconds = (durationMs / 1000) % 60;
        long minutes = (durationMs / (1000 * 60)) % 60;
        long hours = (durationMs / (1000 * 60 * 60));
        int gainedXP = player.totalExperience - startTotalXP;

        // Lines are stacked 12 pixels apart from (10,10); colours are ARGB with opaque alpha.
        int x = 10;
        int y = 10;
        int color = 0xFFFFFFFF; 

        String lineTime = "AFK: " + String.format("%02d:%02d:%02d", hours, minutes, seconds);
        graphics.text(client.font, lineTime, x, y, color, false);
        y += 12;
        
        String lineMobs = "Mobs Cercanos: " + mobCount;
        graphics.text(client.font, lineMobs, x, y, color, false);
        y += 12;

        String lineKills = "Mobs Muertos: " + mobsKilled;
        graphics.text(client.font, lineKills, x, y, 0xFFFF5555, false); 
        y += 12;

        String lineXP = "Exp Obtenida: " + gainedXP;
        graphics.text(client.font, lineXP, x, y, 0xFF55FF55, false); 
    }

    /**
     * Holds the allowed entity ids; the same instance is shared by the tick logic and
     * ConfigScreen, so saved changes apply immediately.
     */
    public static class ModConfig {
        private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
        private static final File CONFIG_FILE = new File(FabricLoader.getInstance().getConfigDir().toFile(), AutoCombateSpawner.MOD_ID + ".json");

        /**
         * Serialized by Gson; an empty set means no mob is ever targeted or counted.
         */
        public Set<String> targetEntities = new HashSet<>();

        /**
         * A missing file, a read or parse error, or JSON that decodes to null all lead to a fresh
         * empty config that is written back to disk.
         */
        public static ModConfig load() {
            if (CONFIG_FILE.exists()) {
                try (FileReader reader = new FileReader(CONFIG_FILE)) {
                    ModConfig config = GSON.fromJson(reader, ModConfig.class);
                    if (config != null) return config;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ModConfig config = new ModConfig();
            config.save();
            return config;
        }

        public void save() {
            // Rewrites the whole file each time.
            try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
                GSON.toJson(this, writer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static class ConfigScreen extends Screen {
        private final Screen parent;
        private final ModConfig config;
        /**
         * Maps each entity id to its checkbox; the save button reads this map.
         */
        private final Map<String, Checkbox> checkboxes = new HashMap<>();

        public ConfigScreen(Screen parent, ModConfig config) {
            super(Component.literal("Configuración Auto-Combate"));
            this.parent = parent;
            this.config = config;
        }

        @Override
        protected void init() {
            int y = this.height / 4;
            int x = this.width / 2 - 80;

            // Only these six ids are offered; any other id in the config is dropped on save,
            // because the set is cleared first.
            String[] availableMobs = {
                "minecraft:zombie",
                "minecraft:blaze",
                "minecraft:skeleton",
                "minecraft:spider",
                "minecraft:zombified_piglin",
                "minecraft:enderman"
            };

            // init runs again when the screen is resized, so the old entries are discarded first.
            checkboxes.clear();
            for (String mobId : availableMobs) {
                boolean selected = config.targetEntities.contains(mobId);
                // For example, "minecraft:zombified_piglin" becomes "Zombified piglin".
                String displayName = mobId.replace("minecraft:", "").replace("_", " ");
                displayName = displayName.substring(0, 1).toUpperCase() + displayName.substring(1);
                
                Checkbox checkbox = Checkbox.builder(Component.literal(displayName), this.font)
                        .pos(x, y)
                        .selected(selected)
                        .build();
                
                this.addRenderableWidget(checkbox);
                checkboxes.put(mobId, checkbox);
                y += 22;
            }

            // Save rebuilds the set from the checked boxes, writes the file and returns to the
            // parent screen.
            this.addRenderableWidget(Button.builder(Component.literal("Guardar"), button -> {
                config.targetEntities.clear();
                for (Map.Entry<String, Checkbox> entry : checkboxes.entrySet()) {
                    if (entry.getValue().selected()) {
                        config.targetEntities.add(entry.getKey());
                    }
                }
                config.save();
                this.minecraft.setScreen(parent);
            }).bounds(this.width / 2 - 100, y + 10, 200, 20).build());
        }

        @Override
        public void extractRenderState(GuiGraphicsExtractor extractor, int mouseX, int mouseY, float delta) {
            // The title is drawn after the superclass render so it sits on top, centred at y=20;
            // -1 is opaque white in ARGB.
            super.extractRenderState(extractor, mouseX, mouseY, delta);
            int titleWidth = this.font.width(this.title);
            int x = (this.width - titleWidth) / 2;
            extractor.text(this.font, this.title, x, 20, -1, false);
        }
    }
}
