package com.letv.tvos.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.View;

import com.tencent.commonsdk.download.multiplex.DownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedLooper;

import cn.gardario.letvassistant.TalkService;
import stubserver.StubServer;

/**
 * The start (README): runs the app in Robolectric as a TV would. It starts the stand-in servers,
 * lets Robolectric create AndroidApplication from the manifest, launches the launcher activity (or
 * -Dstart.activity=class with -Dstart.extras=key=value,...), sends -Dstart.keys (KeyEvent names
 * without KEYCODE_, comma-separated), follows each activity that gets started, prints its name and
 * writes a PNG of each shown screen to target/screens/. Not a test: surefire's patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private final File screens = new File("target/screens");
    private int shown;

    @Test
    public void start() throws Exception {
        StubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        bindDeviceServices(app);
        // frames come on the clock, as on a TV: an endless scroll or animation (the new-year page's record list)
        // then runs while settle() lets time go on instead of keeping one idle() from ever ending
        ShadowChoreographer.setPaused(true);
        // a TV has no touch screen: it starts out of touch mode, so views take focus for D-pad keys
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);

        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        for (String extra : System.getProperty("start.extras", "").split(",")) {
            if (extra.contains("=")) {
                intent.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        Activity current = follow(app, launch(intent));
        for (String key : System.getProperty("start.keys", "").split(",")) {
            if (!key.isEmpty()) {
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + key.trim());
                // through the window's input queue, which also moves focus for unhandled arrows
                View decor = current.getWindow().getDecorView();
                Object window = View.class.getMethod("getViewRootImpl").invoke(decor);
                Method input = window.getClass().getMethod("dispatchInputEvent", InputEvent.class);
                input.invoke(window, new KeyEvent(KeyEvent.ACTION_DOWN, code));
                input.invoke(window, new KeyEvent(KeyEvent.ACTION_UP, code));
                current = follow(app, current);
            }
        }
    }

    /** The TV's voice assistant and the zone's download service, which the host binds. */
    private static void bindDeviceServices(Application app) {
        Intent talk = new Intent(TalkService.ACTION).setPackage(TalkService.PACKAGE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(talk,
                new ComponentName(TalkService.PACKAGE, TalkService.class.getName()), new TalkService().onBind(talk));
        Intent download = new Intent(DownloadService.class.getName()).setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(download,
                new ComponentName(app, DownloadService.class), Robolectric.setupService(DownloadService.class).onBind(download));
    }

    /** Shows each activity started since, in turn; returns the last one shown. */
    private Activity follow(Application app, Activity current) throws Exception {
        settle();
        shoot(current);
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                current = follow(app, launch(next));
            }
        }
        return current;
    }

    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("activity: " + type.getName());
        ActivityController<? extends Activity> shown = Robolectric.buildActivity(type, intent).setup();
        ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).idleFor(Duration.ofMillis(20)); // its first frame attaches the window
        return shown.windowFocusChanged(true).get();
    }

    /** Runs the main looper, its clock going on, while the stand-in servers answer. */
    private static void settle() {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        long seconds = Long.getLong("start.seconds", 5);
        for (int i = 0; i < seconds * 10; i++) {
            looper.poll(50);
            looper.idleFor(Duration.ofMillis(100));
        }
    }

    private void shoot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        File file = new File(screens, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
