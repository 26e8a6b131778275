/*
 * Drives the input-device tip and the recommend-to-friends screen against a stub server and checks
 * the intents, dialogs, toasts and logs they produce. Before each test, api() empties the shared
 * request record and the queued answers. It then routes api.example to a handler that records each
 * request and serves either a test's queued answer or the shared game center API. The tip test
 * covers the buy, go and USB-attach paths. The recommend test lists friends, makes one
 * recommendation fail, resends it from the reload dialog, then goes to the main screen and logs
 * out.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.hardware.usb.UsbConfiguration;
import android.hardware.usb.IUsbSerialReader;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.service.GameMonitoringService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.GameCenterApi;
import stubserver.StubServer;

/** Recommend to friends and the input-device tip against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecommendAndTipTest {
    /**
     * Every request in arrival order, as path?query. It is static and concurrent because the
     * server handler adds to it while the test streams over it.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    /** A test's own answer, once, by path. */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private Application app;

    /**
     * Both collections are cleared first, so an answer queued by an earlier test can never be
     * served to this one.
     */
    @Before
    public void api() {
        asked.clear();
        answers.clear();
        StubServer.start().host("api.example", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // getRawQuery keeps the encoded form and is null with no query, so such a request is
            // recorded ending in ?null.
            asked.add(path + "?" + exchange.getRequestURI().getRawQuery());
            // remove rather than get makes each queued answer one-shot. The first request to that
            // path takes it and later ones fall through to the shared API, which is how a failure
            // followed by a successful resend is staged.
            String answer = answers.remove(path);
            if (answer != null) {
                Net.json(exchange, 200, answer);
            } else {
                GameCenterApi.shared().handle(exchange);
            }
        });
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Installs the package through the package manager shadow and returns a model carrying the
     * same package and name, so later launch checks can match by package.
     */
    private static AppDetailModel game(String pkg, String name) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        Net.launcher(pkg, ".MainActivity");
        AppDetailModel model = new AppDetailModel();
        model.packageName = pkg;
        model.name = name;
        return model;
    }

    /**
     * Depth-first, pre-order search; children are visited in index order and the first match wins.
     */
    private static View find(View view, int id, String text) {
        // Any view carrying the id must be a TextView, or the cast throws. The id is compared
        // first, so other views are never cast.
        if (view.getId() == id && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when nothing in this subtree matches; the waits treat that as not loaded yet.
        return null;
    }

    @Test
    public void tipBuysOrGoesAndAnAttachedCameraStartsTheGame() {
        AppDetailModel game = game("com.games.skyrunner", "天空跑酷");
        // start2 only needs a context to start from, so a bare activity serves. The intent it
        // starts is taken from that activity's shadow and used to build the real tip screen.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        InputDevicieTipActivity.start2(detail, game, 1);
        Intent tipIntent = shadowOf(detail).getNextStartedActivity();
        InputDevicieTipActivity tip = Robolectric.buildActivity(InputDevicieTipActivity.class, tipIntent).setup().get();
        tip.findViewById(R.id.btn_device_tips_buy).performClick();
        // Read from the application's shadow, where activities started from any context are
        // recorded.
        Intent shop = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, shop.getAction());
        assertEquals("http://shop.example/product/product-pid-409900002251.html", shop.getDataString());
        // Go must launch the game's package, start GameMonitoringService and finish the tip.
        tip.findViewById(R.id.btn_device_tips_go).performClick();
        assertEquals("com.games.skyrunner", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(GameMonitoringService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(tip.isFinishing());

        // the 3PM camera is plugged in while the tip waits
        InputDevicieTipActivity waiting = Robolectric.buildActivity(InputDevicieTipActivity.class,
                new Intent(tipIntent).putExtra("needDeviceType", 3)).setup().get();
        UsbDevice camera = new UsbDevice.Builder("/dev/bus/usb/001/002", 0x114d, 0x8589, 0, 0, 0, null, null, "1",
                new UsbConfiguration[0], null, false, false, false, false, false).build(new IUsbSerialReader.Default());
        // The device is listed on the UsbManager shadow before the attach broadcast, so a receiver
        // reacting to it can already find the device.
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(camera, true);
        app.sendBroadcast(new Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        Net.await(waiting::isFinishing);
        assertEquals("com.games.skyrunner", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void friendsListedAFailedRecommendationIsSentAgainGoAndSeeAndLogout() throws Exception {
        ((AndroidApplication) app).setUserId(Net.token("alice", "alice123"));
        // Cleared so the DataEye check below sees only this test's events.
        ShadowLog.clear();
        RecommendActivity recommend = Robolectric.buildActivity(RecommendActivity.class,
                RecommendActivity.createIntent(app, game("com.games.skyrunner", "天空跑酷"))).setup().get();
        View root = recommend.getWindow().getDecorView();
        Net.await(() -> find(root, R.id.tv_name, "Bob") != null);
        assertTrue(asked.stream().anyMatch(a -> a.startsWith("/api/player/friendslist")));
        assertEquals("共2位好友", ((TextView) recommend.findViewById(R.id.tv_friends_count)).getText().toString());

        // The name label is not the clickable item. The loop climbs to the first ancestor tagged
        // with tag_sec, the friend's tile, so some ancestor must carry that tag.
        View bob = find(root, R.id.tv_name, "Bob");
        while (bob.getTag(R.id.tag_sec) == null) {
            bob = (View) bob.getParent();
        }
        // Queued just before the click so only the first recommend request fails; the resend
        // reaches the shared API.
        answers.put("/api/player/app-recommend", "{\"status\":0,\"msg\":\"busy\"}");
        bob.performClick();
        View tile = bob;
        // the reload dialog, not the loading one before it
        Net.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_reload) != null);
        // The wait above passes over the loading dialog shown first and holds until the dialog
        // with a reload button is up. Clicking reload sends the same recommendation again.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reload).performClick();
        Net.await(() -> app.getString(R.string.recommend_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, tile.findViewById(R.id.iv_recommend).getVisibility());
        // Exactly two requests for this game and friend: the failed one and the resend.
        assertEquals(2, asked.stream().filter(a -> a.startsWith("/api/player/app-recommend")
                && a.contains("packageName=com.games.skyrunner") && a.contains("friendsId=10002")).count());
        assertTrue(ShadowLog.getLogsForTag("DataEye").stream().anyMatch(l -> l.msg.startsWith("event 游戏分享成功")
                && l.msg.contains("name=天空跑酷")));

        recommend.findViewById(R.id.btn_go_and_see).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Go and see also sets the static currentScene to player.
        assertEquals("player", MainActivity.currentScene);

        ((AndroidApplication) app).logout();
        // Logging out must make the recommend screen finish on its own.
        Net.await(recommend::isFinishing);
    }
}
