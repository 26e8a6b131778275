/*
 * Tests DesktopManager first with no desktop service, then with a DesktopManagerService registered
 * in the shadow service manager. freshManager clears the static sDesktopManager by reflection so
 * that DesktopManager.get() builds a new instance, which looks up the service as it stands at that
 * moment. With the service present, desktop switches are checked through the home intent they
 * start, and a port switch through the broadcast it sends.
 */
package letv.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DesktopManagerTest {

    private static DesktopManager freshManager() throws Exception {
        // Without this reset, get() would return the instance cached by an earlier call, together
        // with the service lookup that instance made.
        Field instance = DesktopManager.class.getDeclaredField("sDesktopManager");
        instance.setAccessible(true);
        instance.set(null, null);
        return DesktopManager.get();
    }

    @Test
    public void switchesDesktopsThroughTheSystemService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No desktop service: every call gives its fallback instead of throwing.
        DesktopManager absent = freshManager();
        assertEquals(DesktopManager.DESKTOP_TV, absent.getCurrentDesktopIndex());
        assertFalse(absent.switchToRightDesktop());

        ShadowServiceManager.addBinderService(DesktopManager.SERVICE_NAME, IDesktopManager.class,
                new DesktopManagerService(app));
        DesktopManager dm = freshManager();
        dm.setCurrentDesktopIndex(DesktopManager.DESKTOP_SEARCH);
        // A second DesktopManagerService reads back the index set through the manager, so the
        // index is kept where any service instance sees it.
        assertEquals(DesktopManager.DESKTOP_SEARCH, new DesktopManagerService(app).getCurrentDesktopIndex());

        // From the search desktop, right goes to the TV desktop with the direction extra true; the
        // manager then reports a switch in progress.
        assertTrue(dm.switchToRightDesktop());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(DesktopManager.LAUNCHER_PACKAGENAME, home.getPackage());
        assertEquals(DesktopManager.DESKTOP_TV, home.getIntExtra(DesktopManager.EXTRA_DESKTOP_INDEX, -1));
        assertTrue(home.getBooleanExtra(DesktopManager.EXTRA_DIRECTION, false));
        assertTrue(dm.isSwitching());

        dm.setCurrentDesktopIndex(DesktopManager.DESKTOP_TV);
        // With thin set, left from the TV desktop goes to the box desktop with the direction extra
        // false.
        dm.setDesktopThin(true);
        assertTrue(dm.switchToLeftDesktop());
        home = shadowOf(app).getNextStartedActivity();
        assertEquals(DesktopManager.DESKTOP_BOX, home.getIntExtra(DesktopManager.EXTRA_DESKTOP_INDEX, -1));
        assertFalse(home.getBooleanExtra(DesktopManager.EXTRA_DIRECTION, true));

        // A C1-series TV has no signal desktop to the left of the box.
        ShadowSystemProperties.override("ro.letv.model", "C1S");
        // The model override above comes after the earlier switches, so only the checks from here
        // on run under it.
        dm.setDesktopThin(false);
        dm.setCurrentDesktopIndex(DesktopManager.DESKTOP_BOX);
        assertFalse(dm.switchToLeftDesktop());
        // A refused switch starts no activity, so the queue is empty.
        assertNull(shadowOf(app).getNextStartedActivity());

        dm.setCurrentDesktopIndex(DesktopManager.DESKTOP_SIGNAL);
        dm.setCurrentDesktopVisibility(true);
        assertTrue(dm.switchToSignalDesktop(DesktopManager.PORT_HDMI1));
        // A port switch is a broadcast, not an activity start; index 0 is the first broadcast this
        // test saw.
        Intent port = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(DesktopManager.ACTION_SWITCH_PORT, port.getAction());
        assertEquals(DesktopManager.PORT_HDMI1, port.getStringExtra(DesktopManager.EXTRA_PORT));
        assertEquals(DesktopManager.PORT_HDMI1, dm.getCurrentPortName());
    }
}
