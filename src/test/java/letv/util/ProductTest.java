/*
 * Sets the model, carrier and MAC system properties through ShadowSystemProperties and checks
 * Product's model predicates and TVTypeUtil's type for those values.
 */
package letv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProductTest {

    @Test
    public void answersForTheReportedModelCarrierAndMac() {
        ShadowSystemProperties.override("ro.letv.model", "T1S");
        // The T1S model value must count as C1 series without being C1 itself, and must not count
        // as S40 series.
        assertTrue(Product.isT1S());
        assertTrue(Product.isC1Series());
        assertFalse(Product.isC1());
        assertFalse(Product.isS40Series());

        // An unknown carrier falls back to the MAC ranges; a lower-case MAC still matches.
        ShadowSystemProperties.override("ro.letv.carrier", "7");
        ShadowSystemProperties.override("ro.letv.mac", "c80e770a0000");
        // TV_TYPE is read only after all three overrides are set, so the carrier and MAC values
        // are in place when it is taken.
        assertEquals(TVTypeUtil.TV_TYPE_CNTV, TVTypeUtil.TV_TYPE);
    }
}
