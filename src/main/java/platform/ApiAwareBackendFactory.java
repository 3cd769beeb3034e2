package platform;

import backends.CompatBackend;
import backends.LegacyBackend;

import base.BackendFactory;

/**
 * Picks the backend implementation from the running platform's API level.
 */
public class ApiAwareBackendFactory extends BackendFactory {
    @Override
    public final CompatBackend createBackend() {
        Integer sdkLevel = SdkVersion.sdkLevel;
        // an unknown level or API 24 and up gets the modern backend
        return (sdkLevel == null || sdkLevel.intValue() >= 24) ? new modern.ModernBackend() : new LegacyBackend();
    }
}
