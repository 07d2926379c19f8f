package net.minecraft;

/** Stand-in for the game's server world: its time of day and weather. */
public class class_3218 {
    private long timeOfDay;
    public boolean raining;
    public boolean thundering;

    public long method_8532() {
        return timeOfDay;
    }

    public void method_29199(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public void method_27910(int clearTicks, int rainTicks, boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }
}
