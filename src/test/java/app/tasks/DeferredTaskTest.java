/*
 * Tests DeferredTask, one class whose last int picks its role. The roles shown are a transport
 * scheduler step, a remote-config decision on whether to activate fetched values, and wrappers
 * around commons-lang Failable functions. Inputs are built by hand with completed Tasks and inline
 * executors, so each result can be checked synchronously.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.Functions;
import org.junit.Test;

public class DeferredTaskTest {
    @Test
    public void criticalSectionPersistsTheEventAndSchedulesItOnce() {
        List<Object> calls = new ArrayList<>();
        TransportContext context = new TransportContext();
        EventInternal event = new EventInternal();
        // The two lambdas record persist and schedule calls in the order they happen.
        DefaultScheduler scheduler = new DefaultScheduler((c, e) -> calls.add(List.of(c, e)),
                (c, attempt) -> calls.add(List.of(c, attempt)));
        // execute returns null. The recorded calls show the event persisted for its context first,
        // then the context scheduled with attempt 1.
        assertNull(new DeferredTask(scheduler, context, event, 0).execute());
        assertEquals(List.of(List.of(context, event), List.of(context, 1)), calls);
    }

    @Test
    public void fetchedConfigIsActivatedOnlyWhenItDiffersFromTheActiveOne() throws Exception {
        // Runnable::run runs continuations inline, so the returned Task has already completed when
        // it is read.
        FirebaseRemoteConfig config = new FirebaseRemoteConfig(new ConfigCacheClient(), Runnable::run);
        Task<ConfigContainer> fetched = Tasks.forResult(new ConfigContainer(new Date(2000)));
        Task<ConfigContainer> older = Tasks.forResult(new ConfigContainer(new Date(1000)));
        Task<ConfigContainer> same = Tasks.forResult(new ConfigContainer(new Date(2000)));
        // It activates when the active config is older or missing (a failed task). Equal fetch
        // dates give false even though the containers are separate objects. A failed or null fetch
        // also gives false.
        assertTrue(result(new DeferredTask(config, fetched, older, 0)));
        assertTrue(result(new DeferredTask(config, fetched, Tasks.forException(new Exception("none")), 0)));
        assertFalse(result(new DeferredTask(config, fetched, same, 0)));
        assertFalse(result(new DeferredTask(config, Tasks.forException(new Exception("offline")), older, 0)));
        assertFalse(result(new DeferredTask(config, Tasks.forResult(null), older, 0)));
    }

    @Test
    public void getAppliesOrTestsByKindAndRunAccepts() {
        Functions.FailableBiFunction<String, String, String, RuntimeException> join = (a, b) -> a + b;
        Functions.FailableBiPredicate<String, String, RuntimeException> same = String::equals;
        // Mode 2 applies the function and mode 1 tests the predicate, giving a boxed Boolean.
        // Below, run with mode 3 calls the consumer.
        assertEquals("ab", new DeferredTask(join, "a", "b", 2).get());
        assertEquals(true, new DeferredTask(same, "a", "a", 1).get());
        List<String> seen = new ArrayList<>();
        Functions.FailableBiConsumer<String, String, RuntimeException> add = (a, b) -> seen.add(a + b);
        new DeferredTask(add, "c", "d", 3).run();
        assertEquals(List.of("cd"), seen);
    }

    /**
     * Passes null as the incoming task and reads the Boolean result directly, since the inline
     * executor has already finished it.
     */
    private static boolean result(DeferredTask task) throws Exception {
        return (Boolean) ((Task) task.then(null)).getResult();
    }
}
