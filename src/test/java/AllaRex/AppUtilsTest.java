/*
 * Runs AppUtils helpers under Robolectric so that Context, Uri, preferences and resources work on
 * the JVM. Each test feeds one group of helpers fixed inputs and checks exact results or the
 * exception type and message. The tests that change global state, the default locale and a system
 * property, restore it in finally. Two private helpers build a context element for a chosen key
 * and an animation backed by a boolean flag.
 */
package AllaRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import coroutinecontext.CombinedContext;
import coroutinecontext.ContextElement;
import coroutinecontext.ContextFoldFunction;
import coroutinecontext.ContextKey;
import coroutinecontext.EmptyCoroutineContext;
import coroutines.CancellableContinuationImpl;
import coroutines.CompletedResult;
import coroutines.CompletionFailure;
import completion.CompletionHandler;
import motion.Animation;
import reflect.ClassReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.JobCancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @Config(qualifiers = "xxhdpi")
    public void dpToPxRoundsAndRejectsNaN() {
        // xxhdpi means density 3, so 8.7 dp is 26.1 px, which rounds to 26.
        assertEquals(26f, AppUtils.dpToPxRounded(context, 8.7f), 0f);
        assertThrows(IllegalArgumentException.class, () -> AppUtils.dpToPxRounded(context, Float.NaN));
        // dpToPx takes no context, so its result is compared with the system resources' density,
        // truncated by the int cast.
        float density = Resources.getSystem().getDisplayMetrics().density;
        assertEquals((int) (10 * density), AppUtils.dpToPx(10));
    }

    @Test
    public void calculateCapacityFitsTheLoadFactor() {
        // The expected values follow expected/0.75 + 1 for 12 (16 + 1 = 17) and expected + 1 for
        // 2, and the result saturates at Integer.MAX_VALUE for 1 << 30.
        assertEquals(17, AppUtils.calculateCapacity(12));
        assertEquals(3, AppUtils.calculateCapacity(2));
        assertEquals(Integer.MAX_VALUE, AppUtils.calculateCapacity(1 << 30));
    }

    @Test
    public void mediaContentUrisAreRecognised() {
        // Only the media authority counts, so another authority or a null URI gives false.
        assertTrue(AppUtils.isMediaContentUri(Uri.parse("content://media/external/images/1")));
        assertFalse(AppUtils.isMediaContentUri(Uri.parse("content://downloads/1")));
        assertFalse(AppUtils.isMediaContentUri(null));
    }

    @Test
    public void booleanPrefsAreSavedAndRead() {
        // Robolectric starts each test with a fresh application, so the key is unset and the read
        // falls back to false.
        assertFalse(AppUtils.getBooleanPref(context, "rated"));
        AppUtils.saveBooleanPref(context, "rated", true);
        assertTrue(AppUtils.getBooleanPref(context, "rated"));
    }

    @Test
    public void savedLocaleIsAppliedAgain() {
        // The default locale is JVM-wide, so it is saved here and restored in finally to keep
        // other tests unaffected.
        Locale before = Locale.getDefault();
        try {
            Context french = AppUtils.setLocale(context, "fr");
            assertEquals("fr", french.getResources().getConfiguration().getLocales().get(0).getLanguage());
            // Switching the default to English shows that applySavedLocale reads the saved "fr"
            // rather than the current default, and that it also sets the default back to French.
            Locale.setDefault(Locale.ENGLISH);
            Context again = AppUtils.applySavedLocale(context);
            assertEquals("fr", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertEquals("fr", Locale.getDefault().getLanguage());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void animationsStartStopAndReportRunning() {
        Animation first = new FlagAnimation();
        Animation second = new FlagAnimation();
        // Both start stopped. After only the first is stopped, the second still runs, so
        // anyRunning stays true until both are stopped.
        assertFalse(AppUtils.anyRunning(first, second));
        AppUtils.startAnimators(first, second);
        assertTrue(first.isRunning() && second.isRunning());
        AppUtils.stopAnimators(first);
        assertTrue(AppUtils.anyRunning(first, second));
        AppUtils.stopAnimators(second);
        assertFalse(AppUtils.anyRunning(first, second));
    }

    @Test
    public void requireAndCheckHelpersThrowWithTheMessage() {
        // Passing conditions return normally. Below, each failing call must throw
        // IllegalArgumentException with the given message, or a fixed message for the helpers that
        // take none.
        AppUtils.requireArgument(true, "unused");
        AppUtils.requireNotArgument(false, "unused");
        AppUtils.requireNonEmpty("a");
        AppUtils.requireNotNullObject("a");
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> AppUtils.requireArgument(false, "bad")).getMessage());
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> AppUtils.requireNotArgument(true, "bad")).getMessage());
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> AppUtils.throwIllegalArgument("bad")).getMessage());
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> AppUtils.requireNotNullWithMessage(null, "bad")).getMessage());
        // An empty string fails checkNotEmpty just as null does for requireNonEmpty.
        assertEquals("bad", assertThrows(IllegalArgumentException.class, () -> AppUtils.checkNotEmpty("", "bad")).getMessage());
        assertEquals("Must be true", assertThrows(IllegalArgumentException.class, () -> AppUtils.requireTrue(false)).getMessage());
        assertEquals("Must be false", assertThrows(IllegalArgumentException.class, () -> AppUtils.requireFalse(true)).getMessage());
        assertEquals("String must not be empty", assertThrows(IllegalArgumentException.class, () -> AppUtils.requireNonEmpty(null)).getMessage());
        assertEquals("Object must not be null", assertThrows(IllegalArgumentException.class, () -> AppUtils.requireNotNullObject(null)).getMessage());
    }

    @Test
    public void drawablesLoadThroughAppCompatWithAndWithoutTheme() {
        // A drawable from AppCompat's own resources loads without app resources, and it must load
        // both with a null theme and with the context's theme.
        int id = androidx.appcompat.R.drawable.abc_ic_ab_back_material;
        assertNotNull(AppUtils.loadDrawableCompat(context, context, id, null));
        assertNotNull(AppUtils.loadDrawableCompat(context, context, id, context.getTheme()));
    }

    @Test
    public void singletonMapKeepsTheFirstEntry() {
        // LinkedHashMap keeps insertion order, so "a" is the first entry. An empty map has no
        // first entry and throws NoSuchElementException.
        Map map = new LinkedHashMap();
        map.put("a", 1);
        map.put("b", 2);
        assertEquals(Collections.singletonMap("a", 1), AppUtils.toSingletonMap(map));
        assertThrows(NoSuchElementException.class, () -> AppUtils.toSingletonMap(new LinkedHashMap()));
    }

    @Test
    public void primitiveClassesBecomeTheirWrappers() {
        // Primitive classes map to their wrapper classes, void maps to Void, and a reference class
        // comes back unchanged.
        assertEquals(Integer.class, AppUtils.toJavaClass(new ClassReference(int.class)));
        assertEquals(Void.class, AppUtils.toJavaClass(new ClassReference(void.class)));
        assertEquals(String.class, AppUtils.toJavaClass(new ClassReference(String.class)));
    }

    @Test
    public void resultsBecomeCompletionStates() {
        // A failed Kotlin result becomes a CompletionFailure that carries the same exception. A
        // value with a handler becomes a CompletedResult holding both, and a value with no handler
        // comes back as it is.
        CompletionHandler handler = cause -> Unit.INSTANCE;
        IllegalStateException failure = new IllegalStateException("failed");
        Object failed = AppUtils.createResult(ResultKt.createFailure(failure), handler);
        assertSame(failure, ((CompletionFailure) failed).cause);
        CompletedResult completed = (CompletedResult) AppUtils.createResult("value", handler);
        assertEquals("value", completed.result);
        assertSame(handler, completed.onCancellation);
        assertEquals("value", AppUtils.createResult("value", null));
    }

    @Test
    public void contextElementsAreFoundRemovedAndAdded() {
        // Each anonymous ContextKey subclass is a distinct key, so first and replacement share a
        // key while other does not.
        ContextKey key = new ContextKey() { };
        ContextElement first = element(key);
        ContextElement replacement = element(key);
        ContextElement other = element(new ContextKey() { });
        assertSame(first, AppUtils.getContextElement(first, key));
        assertNull(AppUtils.getContextElement(other, key));
        // Removing the only element's key leaves the empty context, and removing an absent key
        // returns the context unchanged.
        assertSame(EmptyCoroutineContext.INSTANCE, AppUtils.minusElement(first, key));
        assertSame(other, AppUtils.minusElement(other, key));
        assertSame(first, AppUtils.plusContext(first, EmptyCoroutineContext.INSTANCE));
        // An element with the same key replaces the old one instead of being combined with it.
        assertSame(replacement, AppUtils.plusContext(first, replacement));
        CombinedContext both = (CombinedContext) AppUtils.plusContext(first, other);
        assertSame(first, both.left);
        assertSame(other, both.element);
        // Folding both into replacement lets first take replacement's key slot and then appends
        // other, so the result is again first combined with other.
        CombinedContext replaced = (CombinedContext) AppUtils.plusContext(replacement, both);
        assertSame(first, replaced.left);
        assertSame(other, replaced.element);
    }

    @Test
    public void systemPropertiesAreParsedWithinTheirRange() {
        // A test-only property name, cleared in finally so that no value leaks into other tests.
        String name = "appUtilsTest.value";
        try {
            // With the property unset, the long parser returns the default 7 and the boolean
            // reader returns the default true.
            assertEquals(7, AppUtils.parseLongProperty(name, 7, 1, 10));
            assertTrue(AppUtils.getBooleanProperty(name, true));
            // The text of Long.MIN_VALUE must parse exactly, so the most negative value survives
            // parsing.
            System.setProperty(name, "-9223372036854775808");
            assertEquals(Long.MIN_VALUE, AppUtils.parseLongProperty(name, 7, Long.MIN_VALUE, 10));
            // A leading + is accepted, so "+5" gives 5 within 1..10, while the boolean reader
            // treats "+5" as not true.
            System.setProperty(name, "+5");
            assertEquals(5, AppUtils.parseIntProperty(name, 7, 1, 10, 0));
            assertFalse(AppUtils.getBooleanProperty(name, true));
            // Zero fails the positive-only parser, yet parseIntProperty returns 0 when the lower
            // bound is 0.
            System.setProperty(name, "0");
            assertThrows(IllegalStateException.class, () -> AppUtils.parseLongPropertyPositive(name, 7));
            assertEquals(0, AppUtils.parseIntProperty(name, 7, 0, 10, 8));
            // The texts are empty, a lone sign, trailing letters and one more than Long.MAX_VALUE.
            // Each must throw IllegalStateException even when the full long range is allowed.
            for (String malformed : new String[]{"", "-", "5x", "9223372036854775808"}) {
                System.setProperty(name, malformed);
                assertThrows(IllegalStateException.class, () -> AppUtils.parseLongProperty(name, 7, Long.MIN_VALUE, Long.MAX_VALUE));
            }
        } finally {
            System.clearProperty(name);
        }
    }

    @Test
    public void cancelTellsTheCompletionHandlers() {
        // The first handler is told once, with a JobCancellationException that names the job. The
        // second handler, registered after cancellation, runs within that call, so the count
        // reaches 2.
        CancellableContinuationImpl job = new CancellableContinuationImpl(true);
        List<Throwable> causes = new ArrayList<>();
        AppUtils.createContinuationResult(job, true, false, cause -> {
            causes.add(cause);
            return Unit.INSTANCE;
        }, 2, null);
        AppUtils.cancel(job, null, 1, null);
        assertTrue(job.isCancelled());
        assertEquals(1, causes.size());
        assertSame(job, ((JobCancellationException) causes.get(0)).job);
        AppUtils.createContinuationResult(job, true, true, cause -> {
            causes.add(cause);
            return Unit.INSTANCE;
        }, 0, null);
        assertEquals(2, causes.size());
    }

    @Test
    public void onlyGetAndHeadHaveNoBody() {
        // Only an exact "GET" or "HEAD" counts as bodiless, and the check is case-sensitive, so
        // "get" is treated as a method with a body.
        assertFalse(AppUtils.isBodyMethod("GET"));
        assertFalse(AppUtils.isBodyMethod("HEAD"));
        assertTrue(AppUtils.isBodyMethod("POST"));
        assertTrue(AppUtils.isBodyMethod("get"));
    }

    @Test
    public void noDecisionIsANamedMarker() {
        // The marker's text is its symbol in angle brackets.
        assertEquals("<NO_DECISION>", AppUtils.noDecision.toString());
    }

    /**
     * A minimal single element whose fold applies the operation once, with itself as the element.
     */
    private static ContextElement element(ContextKey key) {
        return new ContextElement() {
            @Override
            public ContextKey getKey() {
                return key;
            }

            @Override
            public Object fold(Object initial, ContextFoldFunction operation) {
                return operation.invoke(initial, this);
            }
        };
    }

    /**
     * Records start and stop in one boolean so that startAnimators, stopAnimators and anyRunning
     * can be checked without real animators.
     */
    private static final class FlagAnimation implements Animation {
        private boolean running;

        @Override
        public void start() {
            running = true;
        }

        @Override
        public void stop() {
            running = false;
        }

        @Override
        public boolean isRunning() {
            return running;
        }
    }
}
