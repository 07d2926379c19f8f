package com.github.renvilix;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each test class has its own JVM, where the stand-in server loads the mod once. */
class RenviLixModTest {
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("renvilix.json");
    static final String A = "[RenviLix] A wants to sleep (1/2 required)\n";
    static final String MORNING = "[RenviLix] Good morning! The night has been skipped.\n";

    /** Starts a server with A, B and C online, runs the lines and returns what it printed. */
    static String run(String... lines) {
        var console = System.out;
        var out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(("join A\njoin B\njoin C\n" + String.join("\n", lines)).getBytes()));
        System.setOut(new PrintStream(out));
        Main.main(null);
        System.setOut(console);
        return out.toString();
    }

    @BeforeAll
    static void defaults() throws Exception {
        Files.deleteIfExists(CONFIG);
    }

    @Test
    void announcesEachPlayerNewlyInBedOnce() {
        assertEquals(A + A, run("time 13000", "sleep A", "tick 2", "wake A", "tick 1", "sleep A", "tick 1"));
    }

    @Test
    void skipsTheNightWhenEnoughSleep() {
        // 3 players at 50% need 2; after the skip, the same night is ignored
        assertEquals(A + "[RenviLix] B wants to sleep (2/2 required)\n" + MORNING
                + "time=24000 raining=false thundering=false asleep=[]\ntime=14001 raining=false thundering=false asleep=[C]\n",
                run("rain", "time 13000", "sleep A", "tick 1", "sleep B", "tick 1", "status",
                        "time 14000", "sleep C", "tick 1", "status"));
    }

    @Test
    void countsBedsInTheNightWindowOnly() {
        // Each tick adds 1 to the time before the mod sees it
        assertEquals("time=12541 raining=false thundering=false asleep=[A]\n" + A + A,
                run("sleep A", "time 12540", "tick 1", "status", "tick 1", "time 23459", "tick 1", "time 23458", "tick 1"));
        // A server start resets the vote
        assertEquals(A, run("sleep A", "time 13000", "tick 1"));
    }
}
