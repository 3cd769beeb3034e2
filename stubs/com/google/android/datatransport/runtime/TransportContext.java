package com.google.android.datatransport.runtime;

/**
 * Stand-in for datatransport's TransportContext (not served): the backend an event goes to.
 */
public final class TransportContext {
}
