/*
 * Registers the common-side initializer, whose only work is logging a load message under the mod
 * identifier that the client code reuses for its keys and files.
 */
package com.auto.combate.spawner;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AutoCombateSpawner implements ModInitializer {
    public static final String MOD_ID = "auto-combate-spawner";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Auto Combate Spawner cargado.");
    }
}
