package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks, handed on to the Kotlin runtime.
 */
public final class KotlinChecks {
    private KotlinChecks() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
