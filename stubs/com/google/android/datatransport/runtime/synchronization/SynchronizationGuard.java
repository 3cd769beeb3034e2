package com.google.android.datatransport.runtime.synchronization;

/**
 * Stand-in for datatransport's SynchronizationGuard (not served): runs work while holding its lock.
 */
public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
