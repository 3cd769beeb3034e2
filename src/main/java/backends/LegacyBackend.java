package backends;

/**
 * The backend for API levels below 24.
 */
public final class LegacyBackend implements CompatBackend {
}
