/*
 * Robolectric tests of V3DProfile. The first test saves a profile to a temporary file, reads it
 * into a fresh instance, and compares the file size and the restored fields. The second test
 * checks the values setupLevel derives from the depth scrollbar. Both tests call init() before
 * anything else, and the file test calls setFilename before save or load.
 */
package com.evtaria.v3dcore;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class V3DProfileTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void savesAndLoadsAProfileFile() throws Exception {
        // A real Activity built by Robolectric is passed to the constructor here; the scrollbar
        // test passes null instead.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String file = new File(folder.getRoot(), "game.v3d").getPath();

        V3DProfile saved = new V3DProfile(activity);
        saved.init();
        saved.setFilename(file);
        saved.setupDeviceInfo("LeTV_SF");
        saved.setDepthScrollVal(8);
        saved.mProfileInfo.mDisparityNFocus[1] = 0.05f;
        assertTrue(saved.save());
        // 312 bytes is the exact size the written profile must have, so any change to the saved
        // layout changes this number.
        assertEquals(312, new File(file).length());

        V3DProfile loaded = new V3DProfile(activity);
        loaded.init();
        loaded.setFilename(file);
        assertTrue(loaded.load());
        assertEquals(8, loaded.getDepthScrollVal());
        assertEquals(saved.getStereoMode(), loaded.getStereoMode());
        // The test never sets mSFBState itself, so the 1 read back must come from what the saving
        // profile held before save().
        assertEquals(1, loaded.mProfileInfo.mSFBState);
        assertArrayEquals(saved.mProfileInfo.mDisparityNFocus, loaded.mProfileInfo.mDisparityNFocus, 0f);
        assertArrayEquals(saved.mProfileInfo.mResolutionLCD, loaded.mProfileInfo.mResolutionLCD);
    }

    @Test
    public void levelScalesFromTheScrollbar() {
        V3DProfile profile = new V3DProfile(null);
        profile.init();
        profile.setDepthScrollVal(10);
        profile.setupLevel();
        // At scroll value 10, rate is expected to be exactly 1.0 and ACDisp3D 0.04; the 1e-6
        // tolerance only absorbs float rounding.
        assertEquals(1.0f, profile.rate, 1e-6f);
        assertEquals(0.04f, profile.ACDisp3D, 1e-6f);
    }
}
