package base;

import backends.CompatBackend;

/**
 * Creates the backend that suits the running platform.
 */
public abstract class BackendFactory {
    /**
     * Subclasses decide which CompatBackend fits the running platform.
     */
    public abstract CompatBackend createBackend();
}
