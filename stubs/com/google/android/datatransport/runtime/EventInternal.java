package com.google.android.datatransport.runtime;

/**
 * Stand-in for datatransport's EventInternal (not served): one event to send.
 */
public final class EventInternal {
}
