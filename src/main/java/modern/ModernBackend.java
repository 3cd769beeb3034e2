package modern;

import backends.CompatBackend;

/**
 * The backend for API 24 and up, or an unknown level.
 */
public final class ModernBackend implements CompatBackend {
}
