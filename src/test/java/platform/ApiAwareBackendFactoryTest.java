/*
 * Checks that with SdkVersion.sdkLevel at 35, ApiAwareBackendFactory creates a ModernBackend.
 */
package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiAwareBackendFactoryTest {
    @Test
    public void apiLevel35GetsTheModernBackend() {
        // Asserted first, so that a wrong level fails here and not at the factory check.
        assertEquals(Integer.valueOf(35), SdkVersion.sdkLevel);
        assertTrue(new ApiAwareBackendFactory().createBackend() instanceof modern.ModernBackend);
    }
}
