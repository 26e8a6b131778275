/*
 * Puts the easy-play fragment into a bare host activity and lets it load through Net while every
 * request URI is recorded. It then checks the request parameters, the four loaded items, the
 * cached entry, that the first tile starts the 3D games screen and that the reload broadcast makes
 * the tab ask again. The controller is kept in a field so the @After method can tear down
 * whichever screen the test built.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroViewHolder;
import com.letv.tvos.gamecenter.appmodule.threedimensional.ThreeDimensionalGameActivity;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/** The older easy-play tab, hosted in a plain screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class EasyPlayFragmentTest {
    /** A plain host screen, as the tab's activity is one. */
    public static class Host extends BaseActivity implements EasyPlayHost {
        /**
         * Left empty; the test checks started activities, not this callback.
         */
        @Override
        public void onClickEvent(View view) {
        }
    }

    private ActivityController<Host> controller;

    /** The tab's receivers go with its screen, so they hear no later test's broadcasts. */
    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void showsThePlayLayoutCachesItOpensThe3dScreenFromItsFirstTileAndReloadsOnTheBroadcast() {
        List<String> asked = new CopyOnWriteArrayList<String>();
        // Records each request's full URI, query included, so the label and size parameters can be
        // matched as substrings; null gives no per-path replies.
        Net.standIn(asked, exchange -> exchange.getRequestURI().toString(), null);
        // Declared before the activity is built, so the feature is already present when the host
        // and fragment start.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("com.letv.software.store", true);
        controller = Robolectric.buildActivity(Host.class).setup();
        Host host = controller.get();
        EasyPlayFragment fragment = new EasyPlayFragment();
        // commitNow attaches the fragment synchronously, so its viewPager exists before the wait
        // below starts polling it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The pager only has a current view once the loaded items are laid out, so this wait also
        // covers the request and its reply.
        Net.await(() -> fragment.viewPager.getCurrentView() != null);
        assertTrue(asked.stream().anyMatch(s -> s.contains("/api/home/index") && s.contains("label=PLAY") && s.contains("size=24")));
        assertEquals(4, fragment.easyPlayItems.size());
        // The reply is stored under the easy_play cache key, and its content holds the same item
        // name that tile 1 shows below.
        assertTrue(CacheStore.loadEntry("easy_play").content.contains("\u8bd5\u73a9\u4e00"));

        // the store's first tile is the 3D games entry, the layout's tiles follow it
        RelativeLayout[] tiles = ((BaseTileView) fragment.viewPager.getCurrentView()).getTiles();
        assertEquals("\u8bd5\u73a9\u4e00", ((MetroViewHolder) tiles[1].getTag()).itemModel.name);
        tiles[0].performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ThreeDimensionalGameActivity.class.getName(), started.getComponent().getClassName());

        // the main screen's reload of failed tabs loads it again
        asked.clear();
        // The record was cleared just before this, so the wait can only pass on a request made
        // after the broadcast, not on the first load's.
        LocalBroadcastManager.getInstance(host).sendBroadcast(new Intent("com.letv.tvos.gamecenter.reload.all.data"));
        Net.await(() -> asked.stream().anyMatch(s -> s.contains("label=PLAY")));
    }
}
