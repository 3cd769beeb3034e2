/*
 * Joins strings with + or a StringBuilder, and appendAndBuild also changes the caller's builder. A
 * null passed to format, concat or appendAndBuild becomes the text "null", while builder(null)
 * throws.
 */
package strings;

/**
 * The string building that Kotlin's templates compile to.
 */
public final class JsScriptBuilder {
    private JsScriptBuilder() {
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }

    public static String format(String prefix, String value) {
        return prefix + value;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        return builder.append(value).append(end).toString();
    }
}
