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
    // Selects which of the merged behaviours get() performs.
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.owner;
        TransportContext transportContext = (TransportContext) this.first;
        EventInternal eventInternal = (EventInternal) this.second;
        defaultScheduler.eventStore.persist(transportContext, eventInternal);
        defaultScheduler.workScheduler.schedule(transportContext, 1);
        return null;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) this.owner;
        final Task task2 = (Task) this.first;
        final Task task3 = (Task) this.second;
        Objects.requireNonNull(firebaseRemoteConfig);
        if (task2.isSuccessful() && task2.getResult() != null) {
            final ConfigContainer configContainer = (ConfigContainer) task2.getResult();
            if (task3.isSuccessful()) {
                ConfigContainer configContainer2 = (ConfigContainer) task3.getResult();
                if (configContainer2 != null && configContainer.fetchTime.equals(configContainer2.fetchTime)) {
                    return Tasks.forResult(Boolean.FALSE);
                }
            }
            return firebaseRemoteConfig.activatedConfigsCache.put(configContainer).continueWith(firebaseRemoteConfig.executor, new com.google.firebase.remoteconfig.aux_2(firebaseRemoteConfig));
        }
        return Tasks.forResult(Boolean.FALSE);
    }

    public DeferredTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override // org.apache.commons.lang3.Functions.FailableSupplier
    public final Object get() {
        switch (this.kind) {
            case 2:
                return Functions.apply((Functions.FailableBiFunction) this.owner, this.first, this.second);
            default:
                return Functions.test((Functions.FailableBiPredicate) this.owner, this.first, this.second);
        }
    }

    @Override // org.apache.commons.lang3.Functions.FailableRunnable
    public final void run() {
        Functions.accept((Functions.FailableBiConsumer) this.owner, this.first, this.second);
    }
}
