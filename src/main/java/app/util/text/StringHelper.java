/*
 * Static helpers for joining text and starting builders.
 */
package app.util.text;

/**
 * Small string helpers shared by the app's messages and logs.
 */
public final class StringHelper {

    public static String concatObject(String text, Object value) {
        // Java concatenation turns a null value into the text null.
        return text + value;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
