package net.minecraft.server;

import com.mojang.authlib.GameProfile;

import java.util.NoSuchElementException;
import java.util.Scanner;

import net.fabricmc.api.DedicatedServerModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_3222;

/** Stand-in for the game's dedicated server: starts the mods, then runs console lines until input ends. */
public class Main {
    static {
        // The loader initializes each mod once per JVM.
        FabricLoader.getInstance().getEntrypoints("server", DedicatedServerModInitializer.class)
                .forEach(DedicatedServerModInitializer::onInitializeServer);
    }

    /**
     * Unlike the game's Main, this ignores its arguments and runs scripted commands from standard
     * input instead of launching a real server.
     */
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        ServerLifecycleEvents.SERVER_STARTED.invoker().accept(server);
        var world = server.method_30002();
        var players = server.method_3760().method_14571();
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
            String[] words = (console.nextLine() + " ").split(" +", 2);
            String argument = words[1].trim();
            int ticks = 0;
            try {
                switch (words[0]) {
                    case "join" -> players.add(new class_3222(new GameProfile(argument)));
                    case "sleep", "wake" -> players.stream().filter(p -> p.method_7334().getName().equals(argument))
                            .findFirst().orElseThrow().sleeping = words[0].equals("sleep");
                    case "time" -> world.method_29199(Long.parseLong(argument));
                    case "rain" -> world.method_27910(0, 12000, true, true);
                    case "tick" -> ticks = Integer.parseInt(argument);
                    case "status" -> System.out.println("time=" + world.method_8532() + " raining=" + world.raining
                            + " thundering=" + world.thundering + " asleep=" + players.stream()
                            .filter(class_3222::method_6113).map(p -> p.method_7334().getName()).toList());
                    default -> throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException | NoSuchElementException e) {
                System.out.println("Unknown command");
            }
            // Outside the try: a mod's exception is no mistyped line
            for (; ticks > 0; ticks--) {
                // Each tick only adds one to the time; unlike the game, weather never changes on
                // its own here.
                world.method_29199(world.method_8532() + 1);
                ServerTickEvents.END_SERVER_TICK.invoker().accept(server);
            }
        }
    }
}
