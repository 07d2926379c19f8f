package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's chat text: a formatted literal followed by appended texts. */
public class class_2561 {
    private final String literal;
    private final List<class_2561> siblings = new ArrayList<>();
    private class_124 formatting;

    private class_2561(String literal) {
        this.literal = literal;
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    public class_2561 method_27692(class_124 formatting) {
        this.formatting = formatting;
        return this;
    }

    public class_2561 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public String getString() {
        return literal + String.join("", siblings.stream().map(class_2561::getString).toList());
    }
}
