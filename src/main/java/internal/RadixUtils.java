package internal;

import kotlin.text.CharsKt;

/**
 * Checks a radix for number parsing, as Kotlin does.
 */
public final class RadixUtils {
    private RadixUtils() {
    }

    /**
     * Returns the radix; a radix outside 2..36 throws IllegalArgumentException.
     */
    public static int checkRadix(int radix) {
        // A valid radix comes back unchanged, so the call can wrap an argument inline.
        return CharsKt.checkRadix(radix);
    }
}
