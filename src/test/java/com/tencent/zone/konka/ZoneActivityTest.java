package com.tencent.zone.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.tencent.common.data.AppInfoEx;
import com.tencent.common.util.PackageReceiver;
import com.tencent.commonsdk.download.multiplex.DownloadService;
import com.tencent.tvgamehall.database.DataBaseManager;
import com.tencent.tvgamehall.hall.ui.gamebox.GameItemView;
import com.tencent.tvgameletvzone.R;
import com.tencent.zone.konka.manager.AppManager;
import com.tencent.zone.konka.manager.KonkaZoneAppManager;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoneActivityTest {
    private Application app;

    @Before
    public void setUp() {
        AppManager.instance = null;
        PackageReceiver.instance = null;
        ZoneView.firstisOK = false;
        KonkaZoneAppManager.instance = null;
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // The system hands the bound download service to the app; here Robolectric's does.
        Intent bind = new Intent("com.tencent.commonsdk.download.multiplex.DownloadService").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(bind));
    }

    /** Runs the main looper, 100 ms of its clock at a time, until the condition holds (20 s at most). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private ZoneActivity openZone() throws InterruptedException {
        ZoneActivity zone = Robolectric.buildActivity(ZoneActivity.class, new Intent(app, ZoneActivity.class)).setup().get();
        View tiles = zone.findViewById(R.id.focus_parent_view);
        await(() -> ((android.view.ViewGroup) tiles).getChildCount() == 5);
        return zone;
    }

    private static GameItemView tile(ZoneActivity zone, int i) {
        return (GameItemView) ((android.view.ViewGroup) zone.findViewById(R.id.focus_parent_view)).getChildAt(i);
    }

    private void install(String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".MainActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    @Test
    public void zoneOpensWithTheServersGamesAndKeepsThemInTheDatabase() throws Exception {
        ZoneActivity zone = openZone();
        assertEquals("Star Racer", ((TextView) tile(zone, 1).findViewById(R.id.game_item_title_n)).getText().toString());
        assertEquals("Deep Diver", tile(zone, 4).mAppInfo.getAppName());
        assertEquals(View.GONE, zone.findViewById(R.id.loading_error_layout).getVisibility());
        await(() -> DataBaseManager.getInstance().getAppInfoDao().loadAll().size() == 4);
        assertEquals(4, DataBaseManager.getInstance().getAppSetDao().loadAll().size());
    }
}
