package net.minecraft;

import com.mojang.authlib.GameProfile;

/** Stand-in for the game's server player: its profile and whether it is in bed. */
public class class_3222 {
    private final GameProfile profile;
    public boolean sleeping;

    public class_3222(GameProfile profile) {
        this.profile = profile;
    }

    public boolean method_6113() {
        return sleeping;
    }

    public GameProfile method_7334() {
        return profile;
    }

    public void method_18400() {
        sleeping = false;
    }
}
