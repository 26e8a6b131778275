/*
 * Drives the main screen's settings tab, the game manager, the about screen and the low-storage
 * prompt under Robolectric, on a landscape television configuration. Before each test the request
 * list asked is cleared and handed to Net.standIn, and a TalkService binder is registered so that
 * binding to the assistant's intent connects. Every activity built through open is kept for close
 * to tear down, and started activities are read back one at a time through next. The
 * pending-update list is seeded with pending, and close resets it and gives the file host back its
 * GameFiles handler, because the game manager test swaps that handler out.
 */
package com.letv.tvos.gamecenter.appmodule.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.GameAppManageActivity;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.model.FindNewModel;
import com.letv.tvos.gamecenter.appmodule.update.UpdateActivity;
import com.letv.tvos.gamecenter.widget.MemoryDialog;
import com.letv.tvos.gamecenter.widget.RoundProgressBar;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import cn.gardario.letvassistant.TalkService;
import stubserver.GameFiles;
import stubserver.StubServer;

/** The settings tab and the screens it leads to against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SettingScreensTest {
    /**
     * Request keys collected through Net.standIn. A copy-on-write list lets entries be added from
     * another thread while Net.await conditions iterate it on the test thread, without a
     * ConcurrentModificationException.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    /**
     * Controllers of every activity started through open, in creation order, so close can destroy
     * each one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private Application app;

    @Before
    public void api() {
        asked.clear();
        // The key is the URI path only, which has no query string, so assertions compare bare
        // paths such as /api/event/upgrade.
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath(), null);
        app = RuntimeEnvironment.getApplication();
        // A fresh TalkService's binder is registered for this exact intent, so a bindService call
        // with a matching intent connects to it.
        Intent talk = new Intent(TalkService.ACTION).setPackage(TalkService.PACKAGE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(talk,
                new ComponentName(TalkService.PACKAGE, TalkService.class.getName()), new TalkService().onBind(talk));
        // Out of touch mode, views that are focusable but not focusable in touch mode can take
        // focus; the tab test relies on this, because it switches tabs with requestFocus.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            // Each activity goes through pause, stop and destroy, so none stays alive into the
            // next test.
            c.pause().stop().destroy();
        }
        // The pending list is held on the application singleton, so it would carry over into later
        // tests without this reset.
        AndroidApplication.instance.setFindNewList(null);
        // Restores the default handler for the file host after the game manager test replaced it
        // with a download that blocks halfway.
        StubServer.start().host("files.api.example", new GameFiles());
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start and resume, so the returned activity is already resumed.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * Replaces the application's pending-update list with one FindNewModel per package, filling in
     * only packageName. With no arguments the list is set to an empty list, not to null.
     */
    private static void pending(String... packages) {
        List<FindNewModel> list = new ArrayList<>();
        for (String p : packages) {
            FindNewModel m = new FindNewModel();
            m.packageName = p;
            list.add(m);
        }
        AndroidApplication.instance.setFindNewList(list);
    }

    private Intent next() {
        // Each call consumes the oldest recorded activity start and returns null once none are
        // left.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void settingsTabMarksTheUpgradeOpensItsScreensAndCountsPendingUpdates() {
        MainActivity main = open(MainActivity.class, null);
        // Focusing the tab is what switches the page. The wait needs both the page index and the
        // upgrade request before the fragment is looked up.
        main.findViewById(R.id.rl_main_tab_setting).requestFocus();
        Net.await(() -> main.getCurrentPage() == 7 && asked.contains("/api/event/upgrade"));
        SettingFragment setting = null;
        // If several SettingFragment instances are attached, the last one wins; setting stays null
        // if there is none.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SettingFragment) {
                setting = (SettingFragment) f;
            }
        }
        // Copied to an effectively final local so the await lambdas below can read it.
        SettingFragment tab = setting;
        Net.await(() -> tab.updateInfo != null);
        assertEquals(app.getString(R.string.updata_available), tab.upgradeLabel.getText().toString());
        assertEquals("3.2.0", tab.upgradeVersionView.getText().toString());
        // Drains every start recorded so far, so each next() below returns only the start caused
        // by the click just before it.
        while (next() != null) { }

        View[] tiles = tab.gridView.getTiles();
        tiles[0].performClick();
        Intent manage = next();
        assertEquals(GameAppManageActivity.class.getName(), manage.getComponent().getClassName());
        // Delivers result code 1 with no data for the manager intent; the assertion then waits for
        // main to move to page 2.
        shadowOf(main).receiveResult(manage, 1, null);
        Net.await(() -> main.getCurrentPage() == 2);
        tiles[1].performClick();
        assertEquals(UpdateActivity.class.getName(), next().getComponent().getClassName());
        tiles[2].performClick();
        assertEquals(AboutActivity.class.getName(), next().getComponent().getClassName());

        pending("com.games.skyrunner", "com.games.pixelkart");
        // sendBroadcastSync runs the receivers before it returns, so the red point and the count
        // can be asserted without waiting.
        LocalBroadcastManager.getInstance(main).sendBroadcastSync(
                new Intent("com.letv.tvos.gamecenter.main.setting").putExtra("intent_extra_red_point", true));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_main_tab_setting_red_point).getVisibility());
        // The expected text has a trailing space, so this assertion depends on the exact format of
        // the count.
        assertEquals("2 ", ((TextView) tiles[0].findViewById(R.id.tv_game_need_update_count)).getText().toString());
    }

    /**
     * Registers a package with version code 1, flagged as a system app or not, and hands it to
     * Net.launcher with ".Main". The open action's intent later resolves to this package.
     */
    private void install(String pkg, boolean system) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = 1;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).installPackage(info);
        Net.launcher(pkg, ".Main");
    }

    private static String name(View tile) {
        return ((TextView) tile.findViewById(R.id.tv_app_name)).getText().toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as the start draws: the action dialog's focus frame is read as a nine-patch
    public void gameManagerListsInstalledGamesAndUpdatesOpensShowsAndUninstallsThem() {
        install("com.games.skyrunner", false);
        install("com.games.pixelkart", false);
        // Installed as a system package, so the manager's list is expected to leave it out.
        install("com.games.chessmaster", true);
        pending("com.games.pixelkart");
        GameAppManageActivity manage = open(GameAppManageActivity.class, null);
        // Waits for the ckpn request and for the update-all button, which appears once pixelkart's
        // pending update is known.
        Net.await(() -> asked.contains("/api/app/ckpn") && manage.findViewById(R.id.tv_gamemanage_update_all).getVisibility() == View.VISIBLE);
        View[] tiles = ((BaseTileView) ((com.letv.tvos.gamecenter.widget.LetvVerticalViewPager)
                manage.findViewById(R.id.lvvp_game_manage)).getCurrentView()).getTiles();
        // the game with an update comes first; the system package is left out
        assertEquals("像素卡丁车", name(tiles[0]));
        assertEquals("天空跑酷", name(tiles[1]));
        // Only two games qualify, so the third tile slot is hidden rather than removed.
        assertEquals(View.GONE, tiles[2].getVisibility());

        Map<Integer, Intent> actions = new HashMap<>();
        // Tile 1 is clicked again for each button, so every action starts from a freshly shown
        // dialog; getLatestDialog returns the newest one.
        for (int button : new int[]{R.id.btn_gamemanage_dialog_open, R.id.btn_gamemanage_dialog_appdetail, R.id.btn_gamemanage_dialog_uninstall}) {
            tiles[1].performClick();
            ShadowDialog.getLatestDialog().findViewById(button).performClick();
            actions.put(button, next());
        }
        assertEquals("com.games.skyrunner", actions.get(R.id.btn_gamemanage_dialog_open).getComponent().getPackageName());
        assertEquals(AppDetailActivity.class.getName(), actions.get(R.id.btn_gamemanage_dialog_appdetail).getComponent().getClassName());
        assertEquals(Intent.ACTION_DELETE, actions.get(R.id.btn_gamemanage_dialog_uninstall).getAction());
        assertEquals("package:com.games.skyrunner", actions.get(R.id.btn_gamemanage_dialog_uninstall).getDataString());

        // the update's download shows its progress on the tile until it completes and installs
        CountDownLatch half = new CountDownLatch(1);
        // The handler announces 2000 bytes, sends 1000 and flushes, then blocks on the latch
        // before sending the rest. This holds the download at exactly half while the ring is
        // checked. An interrupt while waiting surfaces as an IllegalStateException.
        StubServer.start().host("files.api.example", exchange -> {
            exchange.sendResponseHeaders(200, 2000);
            exchange.getResponseBody().write(new byte[1000]);
            exchange.getResponseBody().flush();
            try {
                half.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            exchange.getResponseBody().write(new byte[1000]);
            exchange.close();
        });
        // Tile 0 is pixelkart, the game with the pending update.
        tiles[0].performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_gamemanage_dialog_update).performClick();
        RoundProgressBar ring = tiles[0].findViewById(R.id.pb_game_manage);
        // The ring's private progress field reads 1000, matching the first 1000 bytes sent, while
        // the server is still blocked.
        Net.await(() -> ring.getVisibility() == View.VISIBLE && (int) ReflectionHelpers.getField(ring, "progress") == 1000);
        // Releases the second 1000 bytes, so the download can complete.
        half.countDown();
        // Completion is shown by the analytics log's download-complete event for pixelkart, and by
        // the ring no longer drawing its arc.
        Net.await(() -> ShadowLog.getLogsForTag("DataEye").stream().anyMatch(l -> l.msg.startsWith("event gc_download_complete_event")
                && l.msg.contains("com.games.pixelkart")) && !(Boolean) ReflectionHelpers.getField(ring, "showArc"));

        // After the removal broadcast the list is rebuilt, so skyrunner moves up into tile 0.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.games.pixelkart")));
        Net.await(() -> "天空跑酷".equals(name(tiles[0])));
        // Cleared so that the ckpn wait below matches only a request made after the new package is
        // added.
        asked.clear();
        install("com.games.ninjadash", false);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.games.ninjadash")));
        Net.await(() -> asked.contains("/api/app/ckpn") && "忍者冲刺".equals(name(tiles[1])));
    }

    private static String text(View tile) {
        return ((TextView) tile.findViewById(R.id.tv_about_item_text)).getText().toString();
    }

    @Test
    public void aboutShowsThePhoneAbroadAndAllFourContactsInChina() {
        AboutActivity about = open(AboutActivity.class, null);
        // The tiles are those of the first child of the content layout.
        View[] tiles = ((BaseTileView) ((android.view.ViewGroup) about.findViewById(R.id.rl_about_content)).getChildAt(0)).getTiles();
        assertEquals(app.getString(R.string.tv_about_telnum), text(tiles[0]));
        // In the default locale the fourth contact tile is hidden.
        assertEquals(View.GONE, tiles[3].getVisibility());

        // Only activities created after the qualifier change pick it up, so AboutActivity is
        // opened again.
        RuntimeEnvironment.setQualifiers("+zh-rCN");
        about = open(AboutActivity.class, null);
        tiles = ((BaseTileView) ((android.view.ViewGroup) about.findViewById(R.id.rl_about_content)).getChildAt(0)).getTiles();
        List<String> shown = new ArrayList<>();
        for (View tile : tiles) {
            // A hidden tile's label gets the " hidden" suffix, so one list comparison checks both
            // the text and the visibility of all four tiles.
            shown.add(text(tile) + (tile.getVisibility() == View.VISIBLE ? "" : " hidden"));
        }
        assertEquals(List.of(about.getString(R.string.tv_about_weixin), about.getString(R.string.tv_about_weibo),
                about.getString(R.string.tv_about_telnum), about.getString(R.string.tv_about_qqnum)), shown);
        about.findViewById(R.id.ll_about_titleback).performClick();
        assertTrue(about.isFinishing());
    }

    private MemoryDialog prompt(int type) {
        // The prompt is an activity whose kind comes from the key_memory_type extra: 1 leads to
        // the file manager and 2 to the game manager.
        return open(MemoryDialog.class, new Intent(app, MemoryDialog.class).putExtra("key_memory_type", type));
    }

    private static boolean reported(String event) {
        // Requires an exact message, so "event " plus the name must match the whole log line,
        // including any parameters.
        return ShadowLog.getLogsForTag("DataEye").stream().anyMatch(l -> l.msg.equals("event " + event));
    }

    @Test
    public void lowStoragePromptOpensTheFileManagerOrTheGameManagerOrCloses() {
        // A system file-manager package is installed, so the type-1 submit has something to
        // launch.
        install("com.letv.filemanager", true);
        MemoryDialog files = prompt(1);
        assertEquals(app.getString(R.string.download_memory_out), ((TextView) files.findViewById(R.id.tv_memory_title)).getText().toString());
        files.findViewById(R.id.btn_memory_submit).performClick();
        assertEquals("com.letv.filemanager", next().getComponent().getPackageName());
        assertTrue(files.isFinishing() && reported("gc_memory_goto_event {type=1}"));

        MemoryDialog games = prompt(2);
        games.findViewById(R.id.btn_memory_submit).performClick();
        assertEquals(GameAppManageActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(games.isFinishing() && reported("gc_memory_goto_event {type=2}"));

        MemoryDialog cancel = prompt(2);
        cancel.findViewById(R.id.btn_memory_cancel).performClick();
        assertTrue(cancel.isFinishing() && reported("gc_memory_cancel_event"));
        // Null shows that cancel started nothing, since the two earlier starts were already
        // consumed.
        assertEquals(null, next());
    }
}
