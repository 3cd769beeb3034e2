package strings;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions, handed on to the Kotlin runtime.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /**
     * With ignoreCase false the match is exact.
     */
    public static boolean contains(String text, String part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /**
     * Splits on any of the delimiters; an empty piece stays in the list.
     */
    public static List<String> split(String text, String[] delimiters) {
        // false and 0: delimiters match case-sensitively with no limit, so "a,,b" split on ","
        // gives [a, , b].
        return StringsKt.split(text, delimiters, false, 0);
    }
}
