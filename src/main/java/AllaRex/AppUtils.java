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
    public static volatile boolean appCompatEnabled = true;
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

    public static FormatListener sourceManager;
    public static WebView webView;

    static {
        stateListAttrs = new int[]{android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
                android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
        stateItemAttrs = new int[]{android.R.attr.id, android.R.attr.drawable};
        animatedTransitionAttrs = new int[]{android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
                android.R.attr.reversible};
        nameIdTagAttrs = new int[]{android.R.attr.name, android.R.attr.id, android.R.attr.tag};
        nameTagAttrs = new int[]{android.R.attr.name, android.R.attr.tag};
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
     * Converts dp to pixels using the context's density and rounds to a whole pixel, for example
     * 10 dp at density 2.625 gives 26.25, returned as 26.0.
     */
    public static final float dpToPxRounded(Context context, float f) {
        KotlinChecks.checkNotNullParameter(context, "$this$d2p");
        Resources resources = context.getResources();
        KotlinChecks.checkNotNullExpressionValue(resources, "resources");
        float f2 = f * resources.getDisplayMetrics().density;
        // A NaN size, or a NaN density, is reported instead of being rounded to 0.
        if (Float.isNaN(f2)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return (float) Math.round(f2);
    }

    /**
     * Sizes a hash map for a 0.75 load factor: 12 gives 17, while 0..2 give i + 1 and values of
     * 2^30 or more give Integer.MAX_VALUE.
     */
    public static final int calculateCapacity(int i) {
        if (i < 0) {
            return i;
        }
        if (i < 3) {
            return i + 1;
        }
        // Above 2^30 the division would exceed the int range.
        return i < 1073741824 ? (int) ((((float) i) / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }

    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    public static int dpToPx(int i) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP; it uses system metrics, not the app's
        // configuration, and truncates rather than rounds.
        return (int) TypedValue.applyDimension(1, (float) i, Resources.getSystem().getDisplayMetrics());
    }

    public static void saveBooleanPref(Context context, String str, boolean z) {
        context.getSharedPreferences("pref_app_myprefs", 0).edit().putBoolean(str, z).apply();
    }

    public static boolean getBooleanPref(Context context, String str) {
        return context.getSharedPreferences("pref_app_myprefs", 0).getBoolean(str, false);
    }

    /**
     * Falls back to the device language when no language has been saved.
     */
    public static Context applySavedLocale(Context context) {
        String language = Locale.getDefault().getLanguage();
        return setLocale(context, PreferenceManager.getDefaultSharedPreferences(context).getString("Locale.Helper.Selected.Language", language));
    }

    /**
     * Saves the language choice and sets it as the JVM default before building the localized
     * context.
     */
    public static Context setLocale(Context context, String str) {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putString("Locale.Helper.Selected.Language", str);
        edit.apply();
        // From API 24 a new configuration context must be used; older versions change the shared
        // Resources in place and return the same context.
        if (Build.VERSION.SDK_INT >= 24) {
            Locale locale = new Locale(str);
            Locale.setDefault(locale);
            Configuration configuration = context.getResources().getConfiguration();
            configuration.setLocale(locale);
            return context.createConfigurationContext(configuration);
        }
        Locale locale2 = new Locale(str);
        Locale.setDefault(locale2);
        Resources resources = context.getResources();
        Configuration configuration2 = resources.getConfiguration();
        configuration2.locale = locale2;
        resources.updateConfiguration(configuration2, resources.getDisplayMetrics());
        return context;
    }

    /**
     * Clears the web view first, then turns each JSON item's "file" and "label" into a source.
     */
    public static void loadSources(String str) {
        VideoSource source;
        int i = 0;
        WebView webView2 = webView;
        if (webView2 != null) {
            webView2.loadUrl("about:blank");
        }
        // A null payload is reported as a failed load rather than an empty list.
        if (str != null) {
            ArrayList arrayList = new ArrayList();
            try {
                JSONArray jSONArray = new JSONArray(str);
                while (i < jSONArray.length()) {
                    String string = jSONArray.getJSONObject(i).getString("file");
                    String string2 = jSONArray.getJSONObject(i).getString("label");
                    CookieManager.getInstance().getCookie(string);
                    source = new VideoSource();
                    source.url = string;
                    source.label = string2;
                    arrayList.add(source);
                    i++;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            FormatListener pl = sourceManager;
            ArrayList sources = KotlinChecks.prepareList(arrayList);
            ((PlaylistManager) pl).onLoaded(sources, true);
        } else {
            ((PlaylistManager) sourceManager).onLoadFailed();
        }
    }

    public static void startAnimators(Animation... animationArr) {
        for (Animation aud : animationArr) {
            aud.start();
        }
    }

    public static void stopAnimators(Animation... animationArr) {
        for (Animation aud : animationArr) {
            aud.stop();
        }
    }

    public static boolean anyRunning(Animation... animationArr) {
        for (Animation isRunning : animationArr) {
            if (isRunning.isRunning()) {
                return true;
            }
        }
        return false;
    }

    public static void throwIllegalArgument(String str) {
        throw new IllegalArgumentException(str);
    }

    /**
     * Once a NoClassDefFoundError is seen, AppCompat loading is turned off for every later call.
     */
    public static Drawable loadDrawableCompat(Context context, Context context2, int i, Resources.Theme theme) {
        try {
            if (appCompatEnabled) {
                return DrawableLoader.getDrawable(theme != null ? new ThemedContextWrapper(context2, theme) : context2, i);
            }
        } catch (NoClassDefFoundError unused) {
            appCompatEnabled = false;
        } catch (IllegalStateException e) {
            // Only drawables from another package get the fallback loader; the error is rethrown
            // for this app's own resources.
            if (!context.getPackageName().equals(context2.getPackageName())) {
                Object obj = FallbackHolder.instance;
                return ResourcesLoader.loadDrawable(context2, i);
            }
            throw e;
        } catch (Resources.NotFoundException unused2) {
        }
        if (theme == null) {
            theme = context2.getTheme();
        }
        Resources resources = context2.getResources();
        ThreadLocal threadLocal = ResourceCache.cache;
        return ResourcesCompatHelper.getDrawable(resources, i, theme);
    }

    public static void requireArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void requireNotArgument(boolean z, String str) {
        if (z) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void requireTrue(boolean z) {
        if (!z) {
            throw new IllegalArgumentException("Must be true");
        }
    }

    public static void requireFalse(boolean z) {
        if (z) {
            throw new IllegalArgumentException("Must be false");
        }
    }

    public static void requireNonEmpty(String str) {
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("String must not be empty");
        }
    }

    public static void requireNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void requireNotNullObject(Object obj) {
        if (obj == null) {
            throw new IllegalArgumentException("Object must not be null");
        }
    }

    /**
     * Keeps only the first entry; an empty map makes next() throw NoSuchElementException.
     */
    public static final Map toSingletonMap(Map map) {
        KotlinChecks.checkNotNullParameter(map, "<this>");
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        Map singletonMap = Collections.singletonMap(entry.getKey(), entry.getValue());
        KotlinChecks.checkNotNullExpressionValue(singletonMap, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singletonMap;
    }

    public static void checkNotEmpty(String str, String str2) {
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException(str2);
        }
    }

    /**
     * Maps primitive classes to their wrappers so callers always get a reference type; a
     * non-primitive class is returned unchanged.
     */
    public static final Class toJavaClass(final AdMarker kClass) {
        KotlinChecks.checkNotNullParameter(kClass, "<this>");
        Class javaClass = ((ClassReference) kClass).getJavaClass();
        if (!javaClass.isPrimitive()) {
            return javaClass;
        }
        String name = javaClass.getName();
        // Each case holds the String hashCode of the name, and equals confirms the match in case
        // of a collision.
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

    public static final <T> Object createResult(T t, CompletionHandler completionHandler) {
        Throwable exception = ResultFailure.exceptionOrNull(t);
        // A failed result becomes a CompletionFailure; a success is wrapped with its handler only
        // if one is given, otherwise returned bare.
        return exception == null ? completionHandler != null ? new CompletedResult(t, completionHandler) : t : new CompletionFailure(exception);
    }

    public static ContextElement getContextElement(ContextElement contextElement, ContextKey contextKey) {
        KotlinChecks.checkNotNullParameter(contextKey, "key");
        if (!KotlinChecks.areEqual(contextElement.getKey(), contextKey)) {
            return null;
        }
        return contextElement;
    }

    /**
     * Removing this element's own key leaves the empty context.
     */
    public static CoroutineScopeContext minusElement(ContextElement contextElement, ContextKey contextKey) {
        KotlinChecks.checkNotNullParameter(contextKey, "key");
        if (KotlinChecks.areEqual(contextElement.getKey(), contextKey)) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return contextElement;
    }

    public static CoroutineScopeContext plusContext(ContextElement contextElement, CoroutineScopeContext context) {
        KotlinChecks.checkNotNullParameter(context, "context");
        // Adding to an empty context returns the element itself without folding.
        return context == EmptyCoroutineContext.INSTANCE ? contextElement : (CoroutineScopeContext) context.fold(contextElement, ContextFoldFunction.INSTANCE);
    }

    /**
     * Returns j when the property is unset; an unparseable value or one outside j2..j3 throws
     * IllegalStateException instead of falling back to j.
     */
    public static final long parseLongProperty(String str, long j, long j2, long j3) {
        String systemProperty = getSystemProperty(str);
        if (systemProperty != null) {
            RadixUtils.checkRadix(10);
            int length = systemProperty.length();
            Long parsed = null;
            parse:
            if (length != 0) {
                char charAt = systemProperty.charAt(0);
                long limit = -9223372036854775807L;
                int index;
                boolean negative;
                // A first character below '0' must be a sign followed by at least one digit; a
                // lone "-" or "+" is not a number.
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
                // Long.MIN_VALUE / 10 for radix 10; a smaller accumulated value would overflow
                // when multiplied by 10.
                long limitBeforeMultiply = -256204778801521550L;
                while (index < length) {
                    int digit = Character.digit((int) systemProperty.charAt(index), 10);
                    if (digit < 0) {
                        break parse;
                    }
                    if (result < limitBeforeMultiply) {
                        // The first crossing may only be due to a positive limit; the limit is
                        // recomputed once from the actual sign before giving up.
                        if (limitBeforeMultiply != -256204778801521550L) {
                            break parse;
                        }
                        limitBeforeMultiply = limit / 10;
                        if (result < limitBeforeMultiply) {
                            break parse;
                        }
                    }
                    long multiplied = result * 10;
                    long digitValue = (long) digit;
                    // Checks result * 10 - digit stays at or above the limit, so
                    // "9223372036854775808" is rejected but "-9223372036854775808" is accepted.
                    if (multiplied < limit + digitValue) {
                        break parse;
                    }
                    result = multiplied - digitValue;
                    index++;
                }
                parsed = negative ? result : -result;
            }
            // Empty text, a non-digit or overflow all leave parsed null.
            if (parsed == null) {
                throw new IllegalStateException(("System property '" + str + "' has unrecognized value '" + systemProperty + '\'').toString());
            }
            j = parsed;
            if (j2 > j || j > j3) {
                throw new IllegalStateException(("System property '" + str + "' should be in range " + j2 + ".." + j3 + ", but is '" + j + '\'').toString());
            }
        }
        return j;
    }

    /**
     * A SecurityException is treated as an unset property and gives null.
     */
    public static final String getSystemProperty(String str) {
        int i = SystemEnv.value;
        String str2 = null;
        try {
            str2 = System.getProperty(str);
        } catch (SecurityException unused) {
        }
        return str2;
    }

    public static long parseLongPropertyPositive(String str, long j) {
        return parseLongProperty(str, j, 1, Long.MAX_VALUE);
    }

    public static int parseIntProperty(String str, int i, int i2, int i3, int i4) {
        // Bits 4 and 8 of i4 replace the minimum with 1 and the maximum with Integer.MAX_VALUE; i2
        // and i3 are used only when those bits are clear.
        return (int) parseLongProperty(str, (long) i, (long) ((i4 & 4) != 0 ? 1 : i2), (long) ((i4 & 8) != 0 ? Integer.MAX_VALUE : i3));
    }

    public static final boolean getBooleanProperty(String str, boolean z) {
        String systemProperty = getSystemProperty(str);
        // Any value other than a case-insensitive "true" parses as false.
        return systemProperty != null ? Boolean.parseBoolean(systemProperty) : z;
    }

    public static ContinuationResult createContinuationResult(CancellableContinuation cancellableContinuation, boolean z, boolean z2, CompletionHandler completionHandler, int i, Object obj) {
        if ((i & 1) != 0) {
            z = false;
        }
        if ((i & 2) != 0) {
            z2 = true;
        }
        return ((CancellableContinuationImpl) cancellableContinuation).addCompletionHandler(z, z2, completionHandler);
    }

    public static void cancel(CancellableContinuation cancellableContinuation, CancellationException cancellationException, int i, Object obj) {
        CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) cancellableContinuation;
        Objects.requireNonNull(cancellableContinuationImpl);
        cancellableContinuationImpl.cancelInternal(new JobCancellationException(cancellableContinuationImpl.cancellationMessage(), null, cancellableContinuationImpl));
    }

    public static final boolean isBodyMethod(String str) {
        KotlinChecks.checkNotNullParameter(str, "method");
        // True for every method except GET and HEAD, and the comparison is case-sensitive.
        return !KotlinChecks.areEqual(str, "GET") && !KotlinChecks.areEqual(str, "HEAD");
    }

    public abstract void onProgress(long current, long total);
}
