package com.google.android.gms.internal.measurement;

import android.util.Log;

import java.io.PrintStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * Logging helpers the app's Kotlin code compiled to.
 */
public final class aux_2 {
    /**
     * Logs prefix plus value under the tag's text.
     */
    public static void cOPde(String prefix, String value, Object tag) {
        Log.e(String.valueOf(tag), prefix + value);
    }

    public static void CoYr4(String prefix, String value, PrintStream stream) {
        stream.println(prefix + value);
    }

    /**
     * Prints the builder's text followed by the exception's message.
     */
    public static void coU(Throwable throwable, StringBuilder builder, PrintStream stream) {
        builder.append(throwable.getMessage());
        stream.println(builder);
    }

    public static void AUFgt(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }
}
