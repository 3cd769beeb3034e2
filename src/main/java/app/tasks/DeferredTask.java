/*
 * Bundles a receiver and two arguments into one callback that can act as a transport critical
 * section, a Play services task continuation, or a commons-lang failable supplier or runnable.
 * What owner, first and second must hold depends on which interface method the caller invokes. The
 * constructor stores them without checks, so a wrong type only fails at the cast inside that
 * method.
 */
package app.tasks;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.Objects;

import org.apache.commons.lang3.Functions;

public final class DeferredTask implements SynchronizationGuard.CriticalSection, Continuation, Functions.FailableSupplier, Functions.FailableRunnable {
    // Selects which of the behaviours get() performs.
    public final int kind;
    /**
     * Cast to DefaultScheduler, FirebaseRemoteConfig or a failable function type depending on the
     * method called; a mismatch throws ClassCastException.
     */
    public final Object owner;
    public final Object first;
    public final Object second;

    @Override
    public final Object execute() {
        // The event is persisted before work is scheduled, so it is already stored when the
        // scheduler is asked to run; null is returned because the critical section yields no
        // value.
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.owner;
        TransportContext transportContext = (TransportContext) this.first;
        EventInternal eventInternal = (EventInternal) this.second;
        defaultScheduler.eventStore.persist(transportContext, eventInternal);
        defaultScheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }

    @Override
    public final Object then(Task task) {
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.owner;
        final Task fetchedTask = (Task) this.first;
        final Task activatedTask = (Task) this.second;
        Objects.requireNonNull(firebaseRemoteConfig);
        if (fetchedTask.isSuccessful() && fetchedTask.getResult() != null) {
            final ConfigContainer fetchedConfig = (ConfigContainer) fetchedTask.getResult();
            if (activatedTask.isSuccessful()) {
                ConfigContainer activatedConfig = (ConfigContainer) activatedTask.getResult();
                // Equal fetch times mean the fetched config is already the active one, so
                // activation is skipped with false; a failed or null activated result falls
                // through and activates.
                if (activatedConfig != null && fetchedConfig.fetchTime.equals(activatedConfig.fetchTime)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            // Stores the fetched config as the activated one and maps the put result through
            // processActivatePutTask on the Remote Config executor.
            return firebaseRemoteConfig.activatedConfigsCache.put(fetchedConfig).continueWith(firebaseRemoteConfig.executor, firebaseRemoteConfig::processActivatePutTask);
        }
        return Tasks.forResult(Boolean.FALSE);
    }

    public DeferredTask(Object owner, Object first, Object second, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            // Example: kind 2 with a FailableBiFunction f returns f.apply(first, second); kind 0
            // casts owner to a FailableBiPredicate and returns its Boolean.
            case 2:
                return Functions.apply((Functions.FailableBiFunction) this.owner, this.first, this.second);
            default:
                return Functions.test((Functions.FailableBiPredicate) this.owner, this.first, this.second);
        }
    }

    @Override
    public final void run() {
        // Ignores kind; owner must be a FailableBiConsumer taking first and second.
        Functions.accept((Functions.FailableBiConsumer) this.owner, this.first, this.second);
    }
}
