package checks;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collection;

import app.ads.ImageRequestManager;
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

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNullParameter(Object value, String name) {
        // Throws NullPointerException naming name when value is null.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Always throws UninitializedPropertyAccessException; it never returns normally.
     */
    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /**
     * A new ArrayList holding the collection's elements in order.
     */
    public static ArrayList prepareList(Collection collection) {
        // A copy: later changes to collection don't show in the list.
        return new ArrayList(collection);
    }

    /**
     * Glide's request manager for the context: the app's module makes it an ImageRequestManager.
     */
    public static ImageRequestManager with(Context context) {
        // The cast fails with ClassCastException if Glide isn't set up with the app's module.
        return (ImageRequestManager) Glide.with(context);
    }
}
