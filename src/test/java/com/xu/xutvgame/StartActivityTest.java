/*
 * Starts the plaza, then checks device registration and the start pager once loading has finished.
 * It then steps the pager with the shoulder buttons and leaves with back.
 */
package com.xu.xutvgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.ixvatra.RegisterDevice;
import com.xu.xuplaza.XuResUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StartActivityTest {

    @Test
    public void registersLoadsAndShowsTheFourPages() {
        ActivityController<StartActivity> controller = XuPlaza.startPlaza();
        StartActivity activity = controller.get();
        View main = activity.findViewById(XuResUtil.getID(activity, "StartActivityMainView"));
        // focus reaching the footer while the pages still load changes nothing
        View footer = activity.findViewById(XuResUtil.getID(activity, "BtnFooterBarLatest"));
        // Calls the footer's focus listener by hand before the main view shows, to check that
        // early focus does not disturb loading. The listener must already be set at this point, or
        // this line throws.
        footer.getOnFocusChangeListener().onFocusChange(footer, true);
        XuPlaza.await(() -> main.getVisibility() == View.VISIBLE);

        // The device id is non-null once the main view shows.
        assertNotNull(RegisterDevice.getInstance(activity).getNetworkAllocID().getDeviceID());
        ViewPager pager = activity.findViewById(XuResUtil.getID(activity, "StartActivityViewPager"));
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE,
                activity.findViewById(XuResUtil.getID(activity, "StartActivityLoadingView")).getVisibility());

        XuPlaza.press(activity, KeyEvent.KEYCODE_BUTTON_R1);
        assertEquals(1, pager.getCurrentItem());
        // From page 1, L1 goes to 0 and the next L1 lands on 3, not 4, so stepping left past the
        // start wraps to page 3 and never shows the adapter's last item.
        XuPlaza.press(activity, KeyEvent.KEYCODE_BUTTON_L1);
        XuPlaza.press(activity, KeyEvent.KEYCODE_BUTTON_L1);
        assertEquals(3, pager.getCurrentItem());

        XuPlaza.press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}
