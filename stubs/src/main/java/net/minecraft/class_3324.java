package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's player manager: the players online and chat broadcasts. */
public class class_3324 {
    private final List<class_3222> players = new ArrayList<>();

    public List<class_3222> method_14571() {
        return players;
    }

    public void method_43514(class_2561 message, boolean overlay) {
        System.out.println(message.getString());
    }
}
