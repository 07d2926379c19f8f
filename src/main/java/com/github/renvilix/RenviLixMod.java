/*
 * Runs a sleep vote on a dedicated server by checking the online players each night tick against a
 * configured share of them. Newly sleeping names are announced, and when enough players sleep,
 * time jumps to the next day boundary. Static state keeps the previous tick's sleeper names and a
 * flag, so each night is skipped once. Both are reset when the server starts and on any tick
 * outside the night range.
 */
package com.github.renvilix;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenviLixMod implements DedicatedServerModInitializer {
    public static final String MOD_ID = "renvilix";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    /**
     * Stays null until onInitializeServer runs, so getConfig and onServerTick rely on that call
     * happening first.
     */
    private static RenviLixConfig config;
    /**
     * Names seen sleeping on the previous night tick, so each player is announced only when they
     * newly lie down.
     */
    private static final Set<String> sleepingPlayers = new HashSet<>();
    /**
     * Set after a skip and cleared on the next tick outside the night range, which blocks further
     * skips in between.
     */
    private static boolean nightSkipped = false;

    @Override
    public void onInitializeServer() {
        config = RenviLixConfig.load();
        LOGGER.info("RenviLix initialized! Sleep threshold: {}%", config.getSleepPercentage());
        
        // The fields are static, so they are reset here rather than carried into a newly started
        // server.
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            nightSkipped = false;
            sleepingPlayers.clear();
        });
        
        ServerTickEvents.END_SERVER_TICK.register(server -> onServerTick(server));
    }
    
    private static void onServerTick(MinecraftServer server) {
        class_3218 overworld = server.method_30002();
        if (overworld == null) return;
        
        // Ticks of the day during which beds can be used
        long timeOfDay = overworld.method_8532() % 24000;
        boolean isNight = timeOfDay >= 12542 && timeOfDay < 23460;
        
        if (!isNight) {
            if (!sleepingPlayers.isEmpty()) {
                sleepingPlayers.clear();
            }
            nightSkipped = false;
            return;
        }
        
        if (nightSkipped) return;
        
        int totalPlayers = server.method_3760().method_14571().size();
        // With nobody online there is nothing to count, so the tick ends before any sets are
        // built.
        if (totalPlayers == 0) return;
        
        Set<String> currentlySleeping = new HashSet<>();
        for (class_3222 player : server.method_3760().method_14571()) {
            if (player.method_6113()) {
                currentlySleeping.add(player.method_7334().getName());
            }
        }
        
        // Only names not seen last tick are announced, and only while announcesSleep is on, but the
        // count shown includes everyone asleep now.
        for (String name : currentlySleeping) {
            if (config.getAnnouncesSleep() && !sleepingPlayers.contains(name)) {
                int required = getRequiredSleepers(totalPlayers);
                class_2561 message = class_2561.method_43470("[RenviLix] ")
                        .method_27692(class_124.field_1065)
                        .method_10852(class_2561.method_43470(name + " wants to sleep ")
                                .method_27692(class_124.field_1054))
                        .method_10852(class_2561.method_43470("(" + currentlySleeping.size() + "/" + required + " required)")
                                .method_27692(class_124.field_1080));
                
                server.method_3760().method_43514(message, false);
            }
        }
        
        // Replacing the set rather than adding to it drops players who got up, so lying down again
        // is announced again.
        sleepingPlayers.clear();
        sleepingPlayers.addAll(currentlySleeping);
        
        int required = getRequiredSleepers(totalPlayers);
        if (currentlySleeping.size() >= required) {
            // Subtracting timeOfDay and adding 24000 lands on the next multiple of 24000; for time
            // 37000, timeOfDay is 13000, giving 37000 - 13000 + 24000 = 48000.
            overworld.method_29199(overworld.method_8532() - timeOfDay + 24000);
            
            if (config.getClearWeather()) {
                overworld.method_27910(0, 0, false, false);
            }
            
            // After the time change, every player still passing method_6113 gets method_18400.
            for (class_3222 player : server.method_3760().method_14571()) {
                if (player.method_6113()) {
                    player.method_18400();
                }
            }
            
            class_2561 skipMessage = class_2561.method_43470("[RenviLix] ")
                    .method_27692(class_124.field_1065)
                    .method_10852(class_2561.method_43470("Good morning! The night has been skipped.")
                            .method_27692(class_124.field_1060));
            
            server.method_3760().method_43514(skipMessage, false);
            
            nightSkipped = true;
            // Emptied so that the next night starts with no known sleepers and every name is
            // announced afresh.
            sleepingPlayers.clear();
        }
    }
    
    private static int getRequiredSleepers(int totalPlayers) {
        // Multiplies before dividing and rounds up, with a floor of one: 3 players at 50 gives
        // ceil(1.5) = 2, and a percentage of 0 gives max(1, 0) = 1.
        return Math.max(1, (int) Math.ceil(totalPlayers * config.getSleepPercentage() / 100.0));
    }

    public static RenviLixConfig getConfig() {
        return config;
    }
}
