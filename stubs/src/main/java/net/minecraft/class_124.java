package net.minecraft;

/** Stand-in for the game's text formatting: gold, yellow, gray and green. */
public enum class_124 {
    field_1065, field_1054, field_1080, field_1060
}
