/*
 * Installs a game package, opens the launch screen for it, and checks that the 3D profile is
 * requested, a game list file is written and the package's profile file is saved with the expected
 * stereo mode and depth. The 3D row then starts the game's launcher activity, and the 2D row
 * starts the game as well as GameMonitoringService. install() is package-visible and static, and
 * works on whatever Application it is given.
 */
package com.letv.tvos.gamecenter.appmodule.gamelaunch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.Button;

import com.evtaria.v3dcore.V3DProfile;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.service.GameMonitoringService;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;


/** The 3D launch against the API, file-host and download-provider stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class GameLaunchTest {
    /**
     * Static and cleared in api(); it holds each request's path only.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    private Application app;

    @Before
    public void api() {
        asked.clear();
        // Only the path is kept, so the checks match without query strings; null gives no per-path
        // replies.
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath(), null);
        app = RuntimeEnvironment.getApplication();
    }

    /** Installs a game with its launcher activity, as the TV would. */
    static AppDetailModel install(Application app, String pkg, String name) {
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        // Gives the package a launcher named by appending .MainActivity, which is the full
        // component the 3D click is expected to start.
        Net.launcher(pkg, ".MainActivity");
        // The model carries only the package and the name, and the launch screen receives it as
        // the app_details_info extra.
        AppDetailModel model = new AppDetailModel();
        model.packageName = pkg;
        model.name = name;
        return model;
    }

    @Test
    public void profileIsFetchedUnzippedAndWrittenThenTheGameStartsIn3dOr2d() throws Exception {
        AppDetailModel game = install(app, "com.games.tennisace", "网球王牌");
        ActivityController<GameLaunchActivity> controller = Robolectric.buildActivity(GameLaunchActivity.class,
                new Intent(app, GameLaunchActivity.class).putExtra("app_details_info", game));
        // left and come back to before the profile arrives: its receiver must still hear it
        GameLaunchActivity launch = controller.setup().pause().resume().get();
        Button button3d = launch.findViewById(R.id.btn_game_launch_3d);
        // The 3D button's text changes to the 3D mode string once the profile has arrived and been
        // handled.
        Net.await(() -> app.getString(R.string.mode_3d).equals(button3d.getText().toString()));
        assertTrue(asked.contains("/api/resource/3dcfg/0"));
        // The game list is written into the app's files directory while the profile is handled.
        assertTrue(new File(app.getFilesDir(), "GameList.list").exists());

        launch.findViewById(R.id.rl_game_launch_3d).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.games.tennisace", "com.games.tennisace.MainActivity"), started.getComponent());
        // Reads back the profile file named after the package with _profile.r3v, using a fresh
        // V3DProfile.
        V3DProfile written = new V3DProfile(launch);
        written.init();
        written.setFilename(new File(app.getFilesDir(), "com.games.tennisace_profile.r3v").getPath());
        assertTrue(written.load());
        // The stereo mode and depth read back must be the values the launch wrote.
        assertEquals(0x3102, written.getStereoMode());
        assertEquals(8, written.getDepthScrollVal());

        // The 2D row starts an activity of the game's package and also the monitoring service;
        // each is read from the application's own queue.
        launch.findViewById(R.id.rl_game_launch_2d).performClick();
        assertEquals("com.games.tennisace", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(GameMonitoringService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
