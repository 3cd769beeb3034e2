/*
 * Checks that Attribution.isAttributed is true for DIRECT and INDIRECT and false for UNATTRIBUTED
 * and DISABLED. It also checks that ChannelType.matches compares case-sensitively with the
 * lower-case name that toString returns, and reads each enum's lookup kind.
 */
package u0;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AttributionTest {
    @Test
    public void onlyDirectAndIndirectAreAttributed() {
        assertTrue(Attribution.DIRECT.isAttributed());
        assertTrue(Attribution.INDIRECT.isAttributed());
        assertFalse(Attribution.UNATTRIBUTED.isAttributed());
        assertFalse(Attribution.DISABLED.isAttributed());
        assertEquals(4, Attribution.lookup.kind);
    }

    @Test
    public void channelMatchesItsLowerCaseName() {
        assertTrue(ChannelType.IAM.matches("iam"));
        // Upper-case "IAM" does not match, so the comparison is case-sensitive.
        assertFalse(ChannelType.IAM.matches("IAM"));
        assertEquals("notification", ChannelType.NOTIFICATION.toString());
        assertEquals(3, ChannelType.lookup.kind);
    }
}
