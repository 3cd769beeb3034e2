/*
 * Checks that all AppRegistry instances share one static registry holding a single catch-all
 * descriptor for Object with a DefaultConverter, while each instance gets its own store and starts
 * with nothing pending.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import defaults.DefaultConverter;

import org.junit.Test;

public class AppRegistryTest {
    @Test
    public void oneSharedCatchAllRegistryAndAStorePerInstance() {
        AppRegistry first = new AppRegistry();
        AppRegistry second = new AppRegistry();
        // One descriptor after two constructions shows that building instances does not add to the
        // shared registry.
        assertEquals(1, AppRegistry.registry.descriptors.size());
        assertEquals(Object.class, AppRegistry.registry.descriptors.get(0).sourceType);
        assertTrue(AppRegistry.registry.descriptors.get(0).converter instanceof DefaultConverter);
        assertNotSame(first.store, second.store);
        assertNull(first.pending.get());
    }
}
