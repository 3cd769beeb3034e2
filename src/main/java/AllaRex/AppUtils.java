/*
 * Static helpers for an Android app: dp-to-pixel conversion, hash-map sizing, locale and
 * preference storage, drawable loading with fallbacks, argument checks, Kotlin-style class boxing,
 * coroutine context and continuation glue, and system-property parsing. loadSources reads the
 * static webView and sourceManager fields, so both must be set before it is called.
 * appCompatEnabled is also shared state: loadDrawableCompat turns it off when its first loader is
 * missing, and later calls then skip that loader. parseLongProperty does the parsing for
 * parseLongPropertyPositive and parseIntProperty, and getSystemProperty supplies the raw value to
 * it and to getBooleanProperty.
 */
package AllaRex;

import app.animation.ThemedContextWrapper;

import app.markers.AdMarker;

import checks.KotlinChecks;

import internal.DecisionState;
import internal.RadixUtils;

import coroutinecontext.ContextElement;
import coroutinecontext.ContextFoldFunction;
import coroutinecontext.ContextKey;
import coroutinecontext.CoroutineScopeContext;
import coroutinecontext.EmptyCoroutineContext;

import completion.CompletionHandler;

import reflect.ClassReference;

import motion.Animation;

import drawable.DrawableLoader;

import compat.FallbackHolder;

import resources.ResourcesLoader;

import playlist.PlaylistManager;

import coroutines.CancellableContinuation;
import coroutines.CancellableContinuationImpl;
import coroutines.CompletedResult;
import coroutines.CompletionFailure;
import coroutines.ContinuationResult;

import result.ResultFailure;

import results.FormatListener;

import tasks.ResourceCache;
import tasks.ResourcesCompatHelper;

import media.VideoSource;

import system.SystemEnv;

import com.norbelor.socialdownloader.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class AppUtils {
    /**
     * Set to false once DrawableLoader throws NoClassDefFoundError, so later loadDrawableCompat
     * calls go straight to the fallback path; volatile so other threads see the change.
     */
    public static volatile boolean appCompatEnabled = true;
    /**
     * Each attribute array below is final but assigned in the static initializer, which runs
     * before any static method of the class can be used.
     */
    public static final int[] animatedTransitionAttrs;
    public static final int[] colorAttrs;
    public static final int[] fontAttrs;
    public static final int[] fontProviderAttrs;
    public static final int[] gradientAttrs;
    public static final int[] gradientColorAttrs;
    public static final int[] nameIdTagAttrs;
    public static final int[] nameTagAttrs;
    public static final DecisionState noDecision;
    public static final int[] stateItemAttrs;
    public static final int[] stateListAttrs;

    public static String[] interpolatorNames = {"standard", "accelerate", "decelerate", "linear"};

    /**
     * loadSources casts this to PlaylistManager, so it must hold one; if it is null when
     * loadSources reports a result, the call throws NullPointerException.
     */
    public static FormatListener sourceManager;
    /**
     * When set, loadSources first sends it to about:blank, before it parses anything.
     */
    public static WebView webView;

    static {
        stateListAttrs = new int[]{android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
                android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
        stateItemAttrs = new int[]{android.R.attr.id, android.R.attr.drawable};
        animatedTransitionAttrs = new int[]{android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
                android.R.attr.reversible};
        nameIdTagAttrs = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
        nameTagAttrs = new int[]{android.R.attr.name, android.R.attr.tag};
        // Mixes framework ids with the app's own R.attr ids, so alpha and lStar each appear twice,
        // once in each namespace.
        colorAttrs = new int[]{android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha,
                R.attr.lStar};
        fontProviderAttrs = new int[]{R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
                R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
                R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily};
        fontAttrs = new int[]{android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
                android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle,
                R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
        gradientAttrs = new int[]{android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
                android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
                android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
                android.R.attr.endY};
        gradientColorAttrs = new int[]{android.R.attr.color, android.R.attr.offset};
        noDecision = new DecisionState("NO_DECISION", 4);
    }

    /**
     * Scales by the density of the context's own resources and rounds to the nearest pixel. For
     * example, 10dp at density 2.625 is 26.25, which becomes 26.0.
     */
    public static final float dpToPxRounded(Context context, float dp) {
        KotlinChecks.checkNotNullParameter(context, "$this$d2p");
        Resources resources = context.getResources();
        KotlinChecks.checkNotNullExpressionValue(resources, "resources");
        float px = dp * resources.getDisplayMetrics().density;
        // Math.round would quietly turn NaN into 0, so a NaN dp is rejected here instead.
        if (Float.isNaN(px)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return (float) Math.round(px);
    }

    /**
     * Sizes a hash map for a 0.75 load factor: 12 gives 17, while 0..2 give expectedSize + 1 and values of
     * 2^30 or more give Integer.MAX_VALUE.
     */
    public static final int calculateCapacity(int expectedSize) {
        // Negative sizes are passed back unchanged rather than rejected.
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        // Worked example: 100 / 0.75 is about 133.3, plus 1 gives 134.3, which truncates to 134.
        return expectedSize < 1073741824 ? (int) ((expectedSize / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Example: 3dp at density 2.625 is 7.875, which becomes 7.
     */
    public static int dpToPx(int dp) {
        // This uses system metrics, not the app's configuration, and truncates rather than rounds.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Writes to the private "pref_app_myprefs" file with apply(), so the write finishes in the
     * background; getBooleanPref reads the same file.
     */
    public static void saveBooleanPref(Context context, String key, boolean value) {
        context.getSharedPreferences("pref_app_myprefs", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }

    /**
     * A key that was never saved reads as false.
     */
    public static boolean getBooleanPref(Context context, String key) {
        return context.getSharedPreferences("pref_app_myprefs", Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Falls back to the current default language when nothing is stored, then goes through
     * setLocale, which writes that language back to the preferences.
     */
    public static Context applySavedLocale(Context context) {
        String language = Locale.getDefault().getLanguage();
        return setLocale(context, PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", language));
    }

    /**
     * Stores the language, changes the JVM default Locale and the context's configuration. The
     * caller must use the returned context, because on API 24 and above it is a new configuration
     * context.
     */
    public static Context setLocale(Context context, String language) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString("Locale.Helper.Selected.Language", language);
        edit.apply();
        // From API 24 a new context is built from the modified Configuration. Older versions
        // change the existing Resources in place with updateConfiguration and return the same
        // context.
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = new Locale(language);
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            return context.createConfigurationContext(configuration);
        }
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /**
     * Expects a JSON array of objects that each have "file" and "label", and turns each one into a
     * VideoSource. For example, [{"file":"a.mp4","label":"720p"}] gives one source. The list goes
     * to onLoaded with true; a null input calls onLoadFailed instead.
     */
    public static void loadSources(String sourcesJson) {
        VideoSource source;
        int i = 0;
        WebView currentWebView = webView;
        if (currentWebView != null) {
            currentWebView.loadUrl("about:blank");
        }
        if (sourcesJson != null) {
            ArrayList videoSources = new ArrayList();
            try {
                JSONArray items = new JSONArray(sourcesJson);
                while (i < items.length()) {
                    // getString throws JSONException when a key is missing. That ends the loop,
                    // but the sources built before it are still delivered below.
                    String fileUrl = items.getJSONObject(i).getString("file");
                    String label = items.getJSONObject(i).getString("label");
                    CookieManager.getInstance().getCookie(fileUrl);
                    source = new VideoSource();
                    source.url = fileUrl;
                    source.label = label;
                    videoSources.add(source);
                    i++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FormatListener listener = sourceManager;
            ArrayList sources = KotlinChecks.prepareList(videoSources);
            ((PlaylistManager) listener).onLoaded(sources, true);
        } else {
            ((PlaylistManager) sourceManager).onLoadFailed();
        }
    }

    /**
     * Starts the animations in argument order; stopAnimators and anyRunning walk the array the
     * same way.
     */
    public static void startAnimators(Animation... animations) {
        for (Animation animation : animations) {
            animation.start();
        }
    }

    public static void stopAnimators(Animation... animations) {
        for (Animation animation : animations) {
            animation.stop();
        }
    }

    /**
     * Returns at the first running animation; an empty argument list gives false.
     */
    public static boolean anyRunning(Animation... animations) {
        for (Animation animation : animations) {
            if (animation.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Tries DrawableLoader first, wrapping resourceContext in the explicit theme when one is
     * given. A NoClassDefFoundError disables that path for all later calls. An
     * IllegalStateException is handled only when the two contexts belong to different packages;
     * otherwise it is rethrown. A NotFoundException, or a disabled loader, falls through to
     * ResourcesCompatHelper.
     */
    public static Drawable loadDrawableCompat(Context context, Context resourceContext, int resId, Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                return DrawableLoader.getDrawable(theme != null ? new ThemedContextWrapper(resourceContext, theme) : resourceContext, resId);
            }
        } catch (NoClassDefFoundError unused) {
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            // Drawables from a context in another package are loaded through ResourcesLoader
            // instead.
            if (!context.getPackageName().equals(resourceContext.getPackageName())) {
                Object obj = FallbackHolder.instance;
                return ResourcesLoader.loadDrawable(resourceContext, resId);
            }
            throw e;
        } catch (Resources.NotFoundException unused2) {
        }
        // The fallback path needs a theme, so it uses the resource context's own theme when none
        // was given.
        if (theme == null) {
            theme = resourceContext.getTheme();
        }
        Resources resources = resourceContext.getResources();
        ThreadLocal threadLocal = ResourceCache.cache;
        return ResourcesCompatHelper.getDrawable(resources, resId, theme);
    }

    /**
     * The require* helpers all throw IllegalArgumentException; requireNotArgument and requireFalse
     * throw when the condition is true.
     */
    public static void requireArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNotArgument(boolean condition, String message) {
        if (condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Must be true");
        }
    }

    public static void requireFalse(boolean condition) {
        if (condition) {
            throw new IllegalArgumentException("Must be false");
        }
    }

    /**
     * Both null and "" fail.
     */
    public static void requireNonEmpty(String value) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException("String must not be empty");
        }
    }

    public static void requireNotNullWithMessage(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireNotNullObject(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
    }

    /**
     * Copies only the first entry the map's iterator yields into an immutable singleton map. With
     * several entries, the map's iteration order decides which one is kept; an empty map makes
     * next() throw NoSuchElementException.
     */
    public static final Map toSingletonMap(Map map) {
        KotlinChecks.checkNotNullParameter(map, "<this>");
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        KotlinChecks.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    /**
     * Same check as requireNonEmpty, but with a message chosen by the caller.
     */
    public static void checkNotEmpty(String value, String message) {
        if (value == null || value.length() == 0) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * The argument must be a ClassReference, or the cast throws. Non-primitive classes come back
     * unchanged; primitives map to their wrapper classes, so int gives Integer and void gives
     * Void.
     */
    public static final Class toJavaClass(final AdMarker kClass) {
        KotlinChecks.checkNotNullParameter(kClass, "<this>");
        Class javaClass = ((ClassReference) kClass).getJavaClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name = javaClass.getName();
        // Each case value goes with the name compared inside it. The equals call guards against a
        // hash match on a different name; an unmatched name returns the primitive class itself.
        switch (name.hashCode()) {
            case -1325958191:
                if (name.equals("double")) {
                    return Double.class;
                }
                break;
            case 104431:
                if (name.equals("int")) {
                    return Integer.class;
                }
                break;
            case 3039496:
                if (name.equals("byte")) {
                    return Byte.class;
                }
                break;
            case 3052374:
                if (name.equals("char")) {
                    return Character.class;
                }
                break;
            case 3327612:
                if (name.equals("long")) {
                    return Long.class;
                }
                break;
            case 3625364:
                if (name.equals("void")) {
                    return Void.class;
                }
                break;
            case 64711720:
                if (name.equals("boolean")) {
                    return Boolean.class;
                }
                break;
            case 97526364:
                if (name.equals("float")) {
                    return Float.class;
                }
                break;
            case 109413500:
                if (name.equals("short")) {
                    return Short.class;
                }
                break;
        }
        return javaClass;
    }

    /**
     * Three outcomes: a failed result is wrapped in a CompletionFailure holding its exception; a
     * success with a handler becomes a CompletedResult; a success without a handler is returned as
     * it is.
     */
    public static final <T> Object createResult(T result, CompletionHandler completionHandler) {
        Throwable exception = ResultFailure.exceptionOrNull(result);
        return exception == null ? completionHandler != null ? new CompletedResult(result, completionHandler) : result : new CompletionFailure(exception);
    }

    /**
     * A single element acts as a context holding only itself, so a lookup finds it only when its
     * key equals the given key, and gives null otherwise.
     */
    public static ContextElement getContextElement(ContextElement contextElement, ContextKey contextKey) {
        KotlinChecks.checkNotNullParameter(contextKey, "key");
        if (!KotlinChecks.areEqual(contextElement.getKey(), contextKey)) {
            return null;
        }
        return contextElement;
    }

    /**
     * Removing the element's own key leaves the empty context; any other key leaves the element
     * unchanged.
     */
    public static CoroutineScopeContext minusElement(ContextElement contextElement, ContextKey contextKey) {
        KotlinChecks.checkNotNullParameter(contextKey, "key");
        if (KotlinChecks.areEqual(contextElement.getKey(), contextKey)) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return contextElement;
    }

    /**
     * Adding the empty context changes nothing; otherwise the given context is folded onto this
     * element with ContextFoldFunction.
     */
    public static CoroutineScopeContext plusContext(ContextElement contextElement, CoroutineScopeContext context) {
        KotlinChecks.checkNotNullParameter(context, "context");
        return context == EmptyCoroutineContext.INSTANCE ? contextElement : (CoroutineScopeContext) context.fold(contextElement, ContextFoldFunction.INSTANCE);
    }

    /**
     * Returns defaultValue when the property is unset; an unparseable value or one outside min..max throws
     * IllegalStateException instead of falling back to defaultValue.
     */
    public static final long parseLongProperty(String name, long defaultValue, long min, long max) {
        // A null value means unset or blocked by a SecurityException, and defaultValue is returned
        // without any checks.
        String systemProperty = getSystemProperty(name);
        if (systemProperty != null) {
            RadixUtils.checkRadix(10);
            int length = systemProperty.length();
            Long parsed = null;
            parse:
            if (length != 0) {
                // A first character below '0' must be a sign followed by at least one digit. A
                // lone "-" or "+", or any other such character, is unrecognized; an empty string
                // is unrecognized as well.
                char charAt = systemProperty.charAt(0);
                // The lower bound is -Long.MAX_VALUE for positive input, so the later negation
                // cannot overflow; only a leading '-' widens it to Long.MIN_VALUE.
                long limit = -9223372036854775807L;
                int index;
                boolean negative;
                if (KotlinChecks.compare(charAt, 48) < 0) {
                    if (length == 1) {
                        break parse;
                    }
                    if (charAt == '-') {
                        limit = Long.MIN_VALUE;
                        negative = true;
                    } else if (charAt == '+') {
                        negative = false;
                    } else {
                        break parse;
                    }
                    index = 1;
                } else {
                    negative = false;
                    index = 0;
                }
                // Digits are accumulated as a negative number so that Long.MIN_VALUE can be represented
                long result = 0L;
                long limitBeforeMultiply = -256204778801521550L;
                while (index < length) {
                    int digit = Character.digit((int) systemProperty.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    // This guards the multiply by 10. The first time result drops below the
                    // starting bound, the bound is tightened once to limit / 10 and checked again;
                    // dropping below it again ends the parse as unrecognized.
                    if (result < limitBeforeMultiply) {
                        if (limitBeforeMultiply != -256204778801521550L) {
                            break parse;
                        }
                        limitBeforeMultiply = limit / 10;
                        if (result < limitBeforeMultiply) {
                            break parse;
                        }
                    }
                    long multiplied = result * 10;
                    long digitValue = digit;
                    // Checks that subtracting the digit keeps result at or above limit. For
                    // example, "9223372036854775807" fits exactly, while "9223372036854775808"
                    // fails here.
                    if (multiplied < limit + digitValue) {
                        break parse;
                    }
                    result = multiplied - digitValue;
                    index++;
                }
                // Trace for "-12": '1' gives -1, '2' gives -12, and the negative sign keeps -12.
                // "42" builds -42, which is negated to 42.
                parsed = negative ? result : -result;
            }
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + systemProperty + '\'').toString());
            }
            defaultValue = parsed;
            // The range check runs only on a value that parsed, so a non-number fails with the
            // unrecognized-value message first.
            if (min > defaultValue || defaultValue > max) {
                throw new IllegalStateException(("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + defaultValue + '\'').toString());
            }
        }
        return defaultValue;
    }

    /**
     * A SecurityException is treated the same as an unset property, and null is returned.
     */
    public static final String getSystemProperty(String name) {
        int i = SystemEnv.value;
        String value = null;
        try {
            value = System.getProperty(name);
        } catch (SecurityException unused) {
        }
        return value;
    }

    /**
     * Any value set must be at least 1.
     */
    public static long parseLongPropertyPositive(String name, long defaultValue) {
        return parseLongProperty(name, defaultValue, 1, Long.MAX_VALUE);
    }

    /**
     * Example: with mask 12 both bits apply, so the range is 1..Integer.MAX_VALUE whatever min and
     * max are; the parsed long is then narrowed to int.
     */
    public static int parseIntProperty(String name, int defaultValue, int min, int max, int mask) {
        // Bits 4 and 8 of mask replace the minimum with 1 and the maximum with Integer.MAX_VALUE; min
        // and max are used only when those bits are clear.
        return (int) parseLongProperty(name, defaultValue, (mask & 4) != 0 ? 1 : min, (mask & 8) != 0 ? Integer.MAX_VALUE : max);
    }

    /**
     * Boolean.parseBoolean accepts only "true", in any case; "yes" or "1" give false, and only an
     * unset property gives defaultValue.
     */
    public static final boolean getBooleanProperty(String name, boolean defaultValue) {
        String systemProperty = getSystemProperty(name);
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : defaultValue;
    }

    /**
     * Mask bit 1 forces onCancelling to false and bit 2 forces invokeImmediately to true before
     * the handler is registered. The continuation must be a CancellableContinuationImpl.
     */
    public static ContinuationResult createContinuationResult(CancellableContinuation cancellableContinuation, boolean onCancelling, boolean invokeImmediately, CompletionHandler completionHandler, int mask, Object unused) {
        if ((mask & 1) != 0) {
            onCancelling = false;
        }
        if ((mask & 2) != 0) {
            invokeImmediately = true;
        }
        return ((CancellableContinuationImpl) cancellableContinuation).addCompletionHandler(onCancelling, invokeImmediately, completionHandler);
    }

    /**
     * Builds a JobCancellationException from the continuation's own cancellation message, with a
     * null cause and the continuation as its job, and cancels with it.
     */
    public static void cancel(CancellableContinuation cancellableContinuation, CancellationException cancellationException, int mask, Object unused) {
        CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) cancellableContinuation;
        Objects.requireNonNull(cancellableContinuationImpl);
        cancellableContinuationImpl.cancelInternal(new JobCancellationException(cancellableContinuationImpl.cancellationMessage(), null, cancellableContinuationImpl));
    }

    /**
     * The comparison is exact and case-sensitive, so "get" counts as a body method while "GET" and
     * "HEAD" do not.
     */
    public static final boolean isBodyMethod(String method) {
        KotlinChecks.checkNotNullParameter(method, "method");
        return !KotlinChecks.areEqual(method, "GET") && !KotlinChecks.areEqual(method, "HEAD");
    }

    /**
     * The only abstract member, so a subclass has to provide just this to be instantiated.
     */
    public abstract void onProgress(long current, long total);
}
