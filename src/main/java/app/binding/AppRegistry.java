/*
 * Builds one static TypeConverterRegistry when the class loads, holding a single descriptor that
 * uses a DefaultConverter with Object for every class argument. Each AppRegistry instance also
 * gets its own TypeStore and an empty AtomicReference slot.
 */
package app.binding;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import conversion.ConverterDescriptor;
import conversion.TypeConverterRegistry;
import defaults.DefaultConverter;
import storage.TypeStore;

public final class AppRegistry {

    /**
     * Set during static initialisation, so it exists before any AppRegistry instance and every
     * instance shares it.
     */
    public static final TypeConverterRegistry registry = buildRegistry();

    private static TypeConverterRegistry buildRegistry() {
        ConverterDescriptor desc =
                new ConverterDescriptor(
                        Object.class, Object.class,
                        Object.class, Collections.emptyList(),
                        new DefaultConverter(),

                        null
                );
        return new TypeConverterRegistry(
                Object.class, Object.class,
                Object.class, Collections.singletonList(desc),

                null
        );
    }

    public final TypeStore store =
            new TypeStore();
    /**
     * Holds null until some caller sets it; it is a raw type, so any object fits.
     */
    public final AtomicReference pending =
            new AtomicReference<>();

    public AppRegistry() {
    }

}
