package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

/**
 * Stand-in for datatransport's EventStore (not served): keeps events until they are sent.
 */
public interface EventStore {
    void persist(TransportContext transportContext, EventInternal event);
}
