/*
 * Checks that an installed game shows Start game on its detail screen, that it is listed first in
 * MyGameActivity, and that both screens launch it through its launcher class. After the package
 * and its database row are swapped for another game, a pause and resume of MyGameActivity makes it
 * read them again, so the list shows the new game.
 */
package com.xu.xutvgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.ixvatra.download.db.GameDBManager;
import com.xu.xuplaza.XuResUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MyGameActivityTest {

    /**
     * Reads the title of the first item on the upper pager's first page; it throws if that page
     * has no child yet.
     */
    private static String firstGame(MyGameActivity a) {
        ViewPager up = a.findViewById(XuResUtil.getID(a, "MyGameActivityViewPager01"));
        return ((TextView) up.getChildAt(0).findViewById(XuResUtil.getID(a, "MyGamePageItem01"))
                .findViewById(XuResUtil.getID(a, "TxvBaseGameItemText"))).getText().toString();
    }

    @Test
    public void listsTheInstalledGamesAndLaunchesThem() {
        // Installed at version 4 before the plaza starts, so the plaza sees it from the start.
        XuPlaza.install("com.example.xu.mahjong", 4);
        ActivityController<StartActivity> start = XuPlaza.startPlaza();
        StartActivity plaza = start.get();
        View main = plaza.findViewById(XuResUtil.getID(plaza, "StartActivityMainView"));
        XuPlaza.await(() -> main.getVisibility() == View.VISIBLE);

        // the detail of an installed game starts it
        plaza.findViewById(XuResUtil.getID(plaza, "RecommendItem02")).performClick();
        GameDetailActivity detail = XuPlaza.follow(GameDetailActivity.class).get();
        TextView msg = detail.findViewById(XuResUtil.getID(detail, "TxvGameDetailActivityMsg"));
        XuPlaza.await(() -> "Start game".equals(msg.getText().toString()));
        detail.findViewById(XuResUtil.getID(detail, "BtnGameDetailActivityDownload")).performClick();
        // The started component is the launcher class that XuPlaza.install registered for the
        // package.
        assertEquals("com.example.xu.mahjong.Main",
                shadowOf(XuPlaza.app()).getNextStartedActivity().getComponent().getClassName());

        plaza.findViewById(XuResUtil.getID(plaza, "RecommendItem01")).performClick();
        ActivityController<MyGameActivity> controller = XuPlaza.follow(MyGameActivity.class);
        MyGameActivity games = controller.get();
        assertEquals("Mahjong Tiles", firstGame(games));
        ViewPager up = games.findViewById(XuResUtil.getID(games, "MyGameActivityViewPager01"));
        up.getChildAt(0).findViewById(XuResUtil.getID(games, "MyGamePageItem01"))
                .findViewById(XuResUtil.getID(games, "TxvBaseGameItemText")).performClick();
        assertEquals("com.example.xu.mahjong.Main",
                shadowOf(XuPlaza.app()).getNextStartedActivity().getComponent().getClassName());

        // one game swapped for another: the same count, other rows
        shadowOf(XuPlaza.app().getPackageManager()).removePackage("com.example.xu.mahjong");
        XuPlaza.install("com.example.xu.bubblepop", 2);
        GameDBManager db = GameDBManager.getInstance(games);
        db.addDownloadedGame(110, "Bubble Pop", "com.example.xu.bubblepop", "", 18, System.currentTimeMillis());
        db.closeDB();
        // Pause and resume make the screen read the installed packages and rows again.
        controller.pause().resume();
        assertEquals("Bubble Pop", firstGame(games));
        start.destroy();
    }
}
