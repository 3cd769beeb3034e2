package backends;

/**
 * A backend picked by platform.ApiAwareBackendFactory.
 */
public interface CompatBackend {
}
