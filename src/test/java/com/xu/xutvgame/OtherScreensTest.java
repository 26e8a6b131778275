/*
 * Starts screens that the plaza doesn't open straight from an intent and drives their handlers by
 * direct calls such as onItemSelected, onKey and onItemClick. Preconditions are rows added through
 * GameDBManager and packages added with XuPlaza.install. Results are checked on the recorded
 * service or activity intents, the list adapters, the dialogs and the stored game states.
 */
package com.xu.xutvgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvatra.download.api.DownloadGameInfo;
import com.ixvatra.download.db.GameDBManager;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.dialog.QuitDialog;
import com.xu.xutvgame.dialog.UpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The screens that nothing in the plaza opens, started by intent. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OtherScreensTest {

    private static <T extends android.app.Activity> T start(Class<T> cls) {
        // Built with an explicit intent and taken through the whole setup sequence, so the screen
        // is resumed and visible.
        return Robolectric.buildActivity(cls, new Intent(XuPlaza.app(), cls)).setup().get();
    }

    @Test
    public void gameManagerListsTheDownloadsAndPausesOne() {
        GameDBManager db = GameDBManager.getInstance(XuPlaza.app());
        // A row for game 104 with state 2, for the manager to list.
        db.addGame(new DownloadGameInfo(104, "Goal Keeper", "", "", "", null, null, null, "apk"), "", 2);
        db.closeDB();
        GameManagerActivity manager = start(GameManagerActivity.class);
        ListView list = manager.findViewById(XuResUtil.getID(manager, "LtvGameManagerList"));
        // The row view is built straight from the adapter, so the test does not depend on layout
        // having run.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Goal Keeper", ((TextView) row.findViewById(
                XuResUtil.getID(manager, "TxvGameManagerItemDownloadTitle"))).getText().toString());
        // Selecting row 104 first is what makes the Enter key below act on that game.
        manager.onItemSelected(list, row, 0, 104);
        manager.onKey(list, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        Intent pause = shadowOf(XuPlaza.app()).getNextStartedService();
        assertEquals(104, pause.getLongExtra("id", -1));
        // The pause request carries the game's id and flag 4.
        assertEquals(4, pause.getIntExtra("flag", 0));
    }

    @Test
    public void appListsOpenAndUninstallTheInstalledApps() {
        XuPlaza.install("com.example.xu.tankbattle", 3);
        MoreAppActivity apps = start(MoreAppActivity.class);
        android.widget.GridView grid = apps.findViewById(XuResUtil.getID(apps, "GdvMoreAppActivity"));
        assertEquals(1, grid.getAdapter().getCount());
        // Position 0 is the only app in the grid, so the click launches tankbattle.
        apps.onItemClick(grid, null, 0, 0);
        assertEquals("com.example.xu.tankbattle.Main",
                shadowOf(XuPlaza.app()).getNextStartedActivity().getComponent().getClassName());

        AppManagerActivity uninstall = start(AppManagerActivity.class);
        ListView list = uninstall.findViewById(XuResUtil.getID(uninstall, "LtvAppManagerList"));
        assertEquals(1, list.getAdapter().getCount());
        // This screen acts on the key's ACTION_UP, not ACTION_DOWN.
        uninstall.onKey(list, KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        Intent delete = shadowOf(XuPlaza.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:com.example.xu.tankbattle", delete.getDataString());
    }

    @Test
    public void moreShowsTheCopyrightAndTheDialogsAct() {
        MoreActivity more = start(MoreActivity.class);
        // the remote's OK key is turned into Enter, which clicks the focused entry
        View copyright = more.findViewById(XuResUtil.getID(more, "MoreCopyright"));
        copyright.setFocusable(true);
        copyright.requestFocus();
        XuPlaza.press(more, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        boolean[] acted = new boolean[2];
        // The anonymous subclass records the quit call instead of running it.
        QuitDialog quit = new QuitDialog(more) {
            @Override
            public void quite() {
                acted[0] = true;
            }
        };
        quit.show();
        quit.findViewById(XuResUtil.getID(more, "ImvQuitDialogQuit")).performClick();
        assertTrue(acted[0]);
        // Clicking quit also dismisses the dialog.
        assertFalse(quit.isShowing());

        UpdateDialog update = new UpdateDialog(more) {
            @Override
            public void update() {
                acted[1] = true;
            }
        };
        // The version text is set before show and must appear in the dialog's info view.
        update.setInfo("2.0");
        update.show();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("2.0", ((TextView) shown.findViewById(XuResUtil.getID(more, "TxvUpdateDialogInfo"))).getText().toString());
        shown.findViewById(XuResUtil.getID(more, "ImvUpdateDialogUpdate")).performClick();
        assertTrue(acted[1]);
    }
    @Test
    public void anUninstalledGameLeavesTheDownloadManager() {
        XuPlaza.install("com.example.xu.tankbattle", 3);
        GameDBManager db = GameDBManager.getInstance(XuPlaza.app());
        // An installed game with state 18 and a download with state 4, so the manager lists two
        // rows.
        db.addDownloadedGame(112, "Tank Battle", "com.example.xu.tankbattle", "", 18, 1);
        db.addGame(new DownloadGameInfo(104, "Goal Keeper", "", "", "", null, null, null, "apk"), "", 4);
        GameManagerActivity manager = start(GameManagerActivity.class);
        ListView list = manager.findViewById(XuResUtil.getID(manager, "LtvGameManagerList"));
        assertEquals(2, list.getAdapter().getCount());

        shadowOf(XuPlaza.app().getPackageManager()).removePackage("com.example.xu.tankbattle");
        XuPlaza.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
                android.net.Uri.parse("package:com.example.xu.tankbattle")));
        // Runs the broadcast receiver on the main looper, which takes the uninstalled game out of
        // the list.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Goal Keeper", ((TextView) list.getAdapter().getView(0, null, list).findViewById(
                XuResUtil.getID(manager, "TxvGameManagerItemDownloadTitle"))).getText().toString());
        // The removed game's row stays in the database with state 20.
        assertEquals(20, db.getGameState(112));
        db.closeDB();
    }

    @Test
    public void anUpdatedGameStaysInTheDownloadManager() {
        XuPlaza.install("com.example.xu.tankbattle", 3);
        GameDBManager db = GameDBManager.getInstance(XuPlaza.app());
        db.addDownloadedGame(112, "Tank Battle", "com.example.xu.tankbattle", "", 18, 1);
        GameManagerActivity manager = start(GameManagerActivity.class);
        ListView list = manager.findViewById(XuResUtil.getID(manager, "LtvGameManagerList"));
        assertEquals(1, list.getAdapter().getCount());

        // an update removes the old package with the replacing flag, then installs the new one
        XuPlaza.app().sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED,
                android.net.Uri.parse("package:com.example.xu.tankbattle")).putExtra(Intent.EXTRA_REPLACING, true));
        XuPlaza.install("com.example.xu.tankbattle", 4);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        // The game's stored state is still 18 after the update.
        assertEquals(18, db.getGameState(112));
        db.closeDB();
    }
}
