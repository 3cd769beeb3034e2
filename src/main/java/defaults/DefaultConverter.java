package defaults;

import loading.ValueConverter;

/**
 * The catch-all converter of app.binding.AppRegistry.
 */
public final class DefaultConverter implements ValueConverter {
}
