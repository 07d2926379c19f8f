package net.minecraft;

/** Stand-in for the game's chat text, as plain text: the console shows no formatting. */
public class class_2561 {
    private final StringBuilder text;

    private class_2561(String literal) {
        text = new StringBuilder(literal);
    }

    public static class_2561 method_43470(String literal) {
        return new class_2561(literal);
    }

    public class_2561 method_27692(class_124 formatting) {
        return this;
    }

    public class_2561 method_10852(class_2561 sibling) {
        text.append(sibling.text);
        return this;
    }

    public String getString() {
        return text.toString();
    }
}
