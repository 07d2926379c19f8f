package com.github.renvilix;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Settings read from and written to renvilix.json in the config directory; field initializers are
 * the defaults used whenever no file is read.
 */
public class RenviLixConfig {
    private int sleepPercentage = 50;
    private boolean clearWeather = true;
    private boolean announcesSleep = true;

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    public static RenviLixConfig load() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve("renvilix.json");
        
        RenviLixConfig config;
        // A missing file is created with defaults so it can be edited, while a read or parse failure
        // only falls back to defaults and leaves the file as it is.
        if (Files.exists(configPath)) {
            try {
                String json = Files.readString(configPath);
                config = GSON.fromJson(json, RenviLixConfig.class);
                // An empty file parses to null
                if (config == null) {
                    config = new RenviLixConfig();
                }
                RenviLixMod.LOGGER.info("Loaded RenviLix config");
            } catch (IOException | JsonParseException e) {
                RenviLixMod.LOGGER.error("Failed to load config, using defaults", e);
                config = new RenviLixConfig();
            }
        } else {
            config = new RenviLixConfig();
            config.save();
        }
        
        return config;
    }

    /**
     * Failures are logged, not thrown, so the values in memory stay in use.
     */
    public void save() {
        Path configPath = FabricLoader.getInstance().getConfigDir().resolve("renvilix.json");
        try {
            Files.createDirectories(configPath.getParent());
            Files.writeString(configPath, GSON.toJson(this));
        } catch (IOException e) {
            RenviLixMod.LOGGER.error("Failed to save config", e);
        }
    }

    public int getSleepPercentage() {
        return sleepPercentage;
    }

    public boolean getClearWeather() {
        return clearWeather;
    }

    public boolean getAnnouncesSleep() {
        return announcesSleep;
    }
}
