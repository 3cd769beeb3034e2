package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for datatransport's WorkScheduler (not served): plans the upload of a backend's events.
 */
public interface WorkScheduler {
    void schedule(TransportContext transportContext, int attemptNumber);
}
