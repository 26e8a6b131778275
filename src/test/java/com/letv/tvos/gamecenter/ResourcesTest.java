/*
 * Checks under Robolectric that the generated R class resolves to real resources: the splash
 * layout inflates with an ImageView under iv_ad, and no string resource's text is merely its own
 * key.
 */
package com.letv.tvos.gamecenter;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ResourcesTest {
    @Test
    public void inflatesTheSplashLayoutThroughR() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_splash, null);
        assertTrue(root.findViewById(R.id.iv_ad) instanceof ImageView);
    }

    @Test
    public void noStringReadsAsItsOwnName() throws Exception {
        for (java.lang.reflect.Field f : R.string.class.getFields()) {
            String value = RuntimeEnvironment.getApplication().getString(f.getInt(null));
            // Key and text are reduced before the comparison: underscores leave the key, and the
            // text is lowercased with everything but letters and digits removed, so key ab_cd with
            // text "Ab-Cd" fails.
            assertNotEquals(f.getName(), f.getName().replace("_", ""), value.toLowerCase().replaceAll("[^\\p{L}\\p{N}]", ""));
        }
    }
}
