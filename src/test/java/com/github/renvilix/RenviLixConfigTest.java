package com.github.renvilix;

import static com.github.renvilix.RenviLixModTest.CONFIG;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class RenviLixConfigTest {
    @Test
    void readsTheSettingsFile() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // Starting with no file checks that load writes the defaults out.
        Files.deleteIfExists(CONFIG);
        assertEquals(50, RenviLixConfig.load().getSleepPercentage());
        assertTrue(Files.readString(CONFIG).contains("\"sleepPercentage\": 50"));
        Files.writeString(CONFIG, "{\"sleepPercentage\": 100, \"clearWeather\": false}");
        assertEquals(100, RenviLixConfig.load().getSleepPercentage());
        Files.writeString(CONFIG, "");
        assertEquals(50, RenviLixConfig.load().getSleepPercentage());
        Files.writeString(CONFIG, "{");
        assertEquals(50, RenviLixConfig.load().getSleepPercentage());
        // Unreadable: defaults, and the folder stays
        Files.delete(CONFIG);
        // A directory at the settings path cannot be read as text, so load must fail over to the
        // defaults without replacing it.
        Files.createDirectory(CONFIG);
        assertEquals(50, RenviLixConfig.load().getSleepPercentage());
        assertTrue(Files.isDirectory(CONFIG));
        Files.delete(CONFIG);
    }

    @Test
    void theModFollowsTheSettings() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, "{\"sleepPercentage\": 100, \"clearWeather\": false, \"announcesSleep\": false}");
        // No one is announced, all three must sleep, and the rain stays
        assertEquals(RenviLixModTest.MORNING + "time=24000 raining=true thundering=true asleep=[]\n", RenviLixModTest.run(
                "rain", "time 13000", "sleep A", "sleep B", "tick 1", "sleep C", "tick 1", "status"));
    }
}
