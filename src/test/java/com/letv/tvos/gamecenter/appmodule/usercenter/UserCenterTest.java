/*
 * Covers the user center and its profile editor. It borrows MineScreensTest's setup, teardown and
 * helpers, so requests land in MineScreensTest.asked and are checked with saw. The first test
 * swaps the package's metadata to reach the voice scene and binds a live TalkService so it can
 * speak a command. The second walks the zodiac, role and avatar edit pages and checks what each
 * save reports, then checks that logout closes every edit screen.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter;

import static com.letv.tvos.gamecenter.appmodule.mine.MineScreensTest.saw;
import static com.letv.tvos.gamecenter.appmodule.mine.MineScreensTest.start;
import static com.letv.tvos.gamecenter.appmodule.mine.MineScreensTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.mine.MineScreensTest;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.gardario.letvassistant.TalkService;

/** User center and profile editing, on MineScreensTest's own stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class UserCenterTest {
    private AndroidApplication app;

    @Before
    public void api() {
        MineScreensTest.api();
        app = (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void close() {
        MineScreensTest.closeAll();
    }

    @Test
    public void userCenterShowsFourTilesThatOpenTheirEditPageAlsoByVoice() throws Exception {
        // the voice scene is entered on the brand's special channel
        android.os.Bundle meta = new android.os.Bundle();
        meta.putString("CHANNEL", "special");
        // The package's applicationInfo is mutated directly, so the manifest metadata is saved
        // here and put back in finally, even when an assertion fails.
        android.content.pm.ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        android.os.Bundle manifestMeta = info.metaData;
        info.metaData = meta;
        try {
            // A real TalkService is set up and its binder registered for the assistant intent, so
            // the activity's binding reaches the same object whose say call is used below.
            TalkService assistant = Robolectric.setupService(TalkService.class);
            Intent talk = new Intent(TalkService.ACTION).setPackage(TalkService.PACKAGE);
            shadowOf((Application) app).setComponentNameAndServiceForBindServiceForIntent(talk,
                    new android.content.ComponentName(TalkService.PACKAGE, TalkService.class.getName()), assistant.onBind(talk));
            app.setUserId(Net.token("alice", "alice123"));
            org.robolectric.android.controller.ActivityController<UserCenterActivity> screen =
                    Robolectric.buildActivity(UserCenterActivity.class, new Intent(app, UserCenterActivity.class)).setup();
            UserCenterActivity center = screen.get();
            Net.await(() -> center.metroView.getTiles()[0].getVisibility() == View.VISIBLE);
            View[] tiles = center.metroView.getTiles();
            assertEquals(4, tiles.length);
            String[] names = {app.getString(R.string.head), app.getString(R.string.zodiac), app.getString(R.string.constellation), app.getString(R.string.role)};
            for (int i = 0; i < 4; i++) {
                assertEquals(names[i], text(tiles[i], R.id.tv_metro_view_item_usercenter_desc));
            }
            tiles[3].performClick();
            Intent edit = shadowOf((Application) app).getNextStartedActivity();
            assertEquals(EditUserActivity.class.getName(), edit.getComponent().getClassName());
            // The edit type is the tile index plus one: tile 3 gives 4 here, and the zodiac tile
            // at index 1 gives 2 below.
            assertEquals(4, edit.getIntExtra("edit_user_desc_type", 0));
            // back from editing, the zodiac tile answers to the word it shows
            screen.pause().resume();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // say returns true when the spoken word is handled.
            assertTrue(assistant.say("属相"));
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(2, shadowOf((Application) app).getNextStartedActivity().getIntExtra("edit_user_desc_type", 0));
            screen.pause().stop().destroy();
        } finally {
            info.metaData = manifestMeta;
        }
    }

    @Test
    public void editingSavesEachChoiceReportsItsEventAndLogoutCloses() throws Exception {
        app.setUserId(Net.token("alice", "alice123"));
        UserCenterActivity center = start(UserCenterActivity.class, new Intent(app, UserCenterActivity.class));
        Net.await(() -> center.metroView.getTiles()[1].getVisibility() == View.VISIBLE);
        center.metroView.getTiles()[1].performClick();
        Intent intent = shadowOf((Application) app).getNextStartedActivity();
        // A list that collects broadcasts of the user-info change action, so the wait below can
        // see the save announced.
        List<String> changed = Net.local("com.letv.tvos.gamecenter.change.userinfo");
        EditUserActivity edit = start(EditUserActivity.class, intent);
        // The zodiac tile opens the editor on page 1.
        Net.await(() -> edit.adapter != null && edit.viewPager.getCurrentItem() == 1);
        // Drops earlier requests, so the checks below see only what this save sends.
        MineScreensTest.asked.clear();
        // the zodiac page: a new sign is saved
        ((GridMetroView) edit.viewPager.getCurrentView()).getTiles()[0].performClick();
        Net.await(() -> !changed.isEmpty());
        assertTrue(saw("POST /api/user/info/"));
        assertEquals(app.getString(R.string.modification_info_succeed), ShadowToast.getTextOfLatestToast());
        // The editor sets result code 1 after a successful save.
        assertEquals(1, shadowOf(edit).getResultCode());
        Net.await(() -> saw("/api/event/FILL_INFO"));
        assertFalse(saw("/api/event/UPLOAD_AVATAR"));
        // the user center reloads
        Net.await(() -> text(center.metroView.getTiles()[1], R.id.tv_metro_view_item_usercenter_name)
                .equals(app.getString(com.letv.tvos.gamecenter.util.UserResources.getZodiacNameRes(1))));

        for (int page = 2; page <= 3; page++) {
            // The pager scrolls over later frames, so one second of looper time passes before the
            // page is checked; this moves it to page 2 and then page 3.
            edit.findViewById(R.id.btn_edit_user_next).performClick();
            // the pager scrolls there over the next frames
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertEquals(page, edit.viewPager.getCurrentItem());
        }
        ((GridMetroView) edit.viewPager.getCurrentView()).getTiles()[0].performClick();
        Net.await(() -> saw("/api/event/CHOSE_ROLE"));
        // a save keeps the page it was made on
        Net.await(() -> saw("/api/event/FILL_INFO") && MineScreensTest.asked.size() > 3);
        assertEquals(3, edit.viewPager.getCurrentItem());
        // the avatar tile opens the avatar page
        center.metroView.getTiles()[0].performClick();
        EditUserActivity avatars = start(EditUserActivity.class, shadowOf((Application) app).getNextStartedActivity());
        Net.await(() -> avatars.adapter != null && avatars.viewPager.getCurrentView() != null);
        assertEquals(0, avatars.viewPager.getCurrentItem());
        ((GridMetroView) avatars.viewPager.getCurrentView()).getTiles()[0].performClick();
        Net.await(() -> saw("/api/event/UPLOAD_AVATAR"));

        app.logout();
        // Logging out finishes both edit screens, the zodiac editor and the avatar editor.
        Net.await(() -> edit.isFinishing() && avatars.isFinishing());
    }

}
