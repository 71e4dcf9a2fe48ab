package app.util;

/**
 * Starts a StringBuilder, as in StringBuilders.of("main_3/").append(suffix).
 */
public class StringBuilders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
