/*
 * Runs the app under Robolectric the way a TV would. start() starts StubServer, binds the voice
 * assistant and download services, launches the first activity, then sends each configured key or
 * spoken phrase and calls follow() after every step. follow() lets the main looper run through
 * settle(), takes a picture of the front screen with shoot(), and acts on each started intent: it
 * launches the activity, prints it, installs or uninstalls. It then closes finished activities so
 * the one beneath comes back. settle() calls host() on every round, which runs and stops services,
 * answers installer broadcasts through install() and hands window focus to the top focusable
 * window.
 */
package com.letv.tvos.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewRootImpl;
import android.view.WindowManager.LayoutParams;
import android.view.WindowManagerGlobal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.util.ApkInstaller;
import com.tencent.commonsdk.download.multiplex.DownloadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

import cn.gardario.letvassistant.TalkService;
import stubserver.StubServer;

/**
 * The start (README): runs the app in Robolectric as a TV would. It starts the stand-in servers,
 * lets Robolectric create AndroidApplication from the manifest (with -Dstart.meta=name=value,... as
 * the build's meta-data, -Dstart.account=name as the TV's system account of that user), launches
 * the launcher activity (or -Dstart.activity=class with -Dstart.extras=key=value,...), sends
 * -Dstart.keys (KeyEvent names without KEYCODE_, or SAY:phrase for the voice assistant,
 * comma-separated) to the focused window, follows each activity that gets started, prints its name
 * and writes a PNG of each shown screen, its dialogs and pop-ups drawn over it, to target/screens/.
 * It does the TV's part too: the services the app starts run, an APK handed to the installer is
 * installed, another package's activity is printed as started.
 * Not a test: surefire's patterns skip it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi", application = AppStart.Tv.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Package of the system installer. host() takes any broadcast aimed at a component in it as a
     * quiet-install request, and Tv registers its InstallQuietReceiver so such broadcasts have a
     * target.
     */
    private static final String INSTALLER = "com.android.packageinstaller";
    /**
     * MIME type that marks an ACTION_VIEW intent in follow() as an APK to install rather than an
     * activity to launch.
     */
    private static final String APK = "application/vnd.android.package-archive";
    /**
     * Relative to the working directory; shoot() creates it on the first picture.
     */
    private final File screens = new File("target/screens");
    /** The activities shown, bottom to top: the top one resumed, those under it stopped. */
    private final List<ActivityController<? extends Activity>> tasks = new ArrayList<>();
    /**
     * Running services keyed by class name, the same name resolveService reports as
     * serviceInfo.name, so host() reuses an entry instead of creating the service again and end()
     * can destroy and remove it.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Application app;
    /**
     * Set by bindDeviceServices(), which start() calls before any SAY: step uses it.
     */
    private TalkService assistant;
    /**
     * Count of pictures taken, used as the two-digit file prefix so the files sort in the order
     * the screens were shown.
     */
    private int shown;
    /**
     * Cursor into Robolectric's single growing list of sent broadcasts, so host() looks at each
     * install request only once across rounds.
     */
    private int broadcasts;
    /**
     * Shared by every service and raised before each start, so the first start gets 1 and the next
     * gets 2, whichever service it is.
     */
    private int startId;

    /**
     * AndroidApplication on the TV: the build's meta-data and the system's quiet installer are in place before it
     * starts, and with -Dstart.account=name the TV's brand and its system account (type com.letv) of that user of
     * apidata/users.json, holding the user's sysToken, as the TV's account app keeps it.
     */
    public static class Tv extends AndroidApplication {
        /**
         * Changes the package manager and the accounts before super.onCreate(), so the
         * application's own startup already sees the meta-data, the installer receiver and the
         * account.
         */
        @Override
        public void onCreate() {
            ShadowPackageManager pm = shadowOf(getPackageManager());
            ApplicationInfo info = pm.getInternalMutablePackageInfo(getPackageName()).applicationInfo;
            // A manifest without meta-data leaves it null, so a fresh Bundle is needed before
            // putString.
            info.metaData = info.metaData == null ? new Bundle() : info.metaData;
            // Each -Dstart.meta pair becomes a string entry and overrides a manifest entry with
            // the same key; for example, start.meta=channel=tv adds channel -> tv.
            pairs("start.meta").forEach(info.metaData::putString);
            // Without this receiver, the explicit install broadcast would have no component to
            // reach.
            pm.addReceiverIfNotPresent(new ComponentName(INSTALLER, INSTALLER + ".InstallQuietReceiver"));
            String name = System.getProperty("start.account", "");
            // With the empty default, the brand and the accounts stay as Robolectric sets them.
            if (!name.isEmpty()) {
                ShadowBuild.setBrand("letv");
                Account account = new Account(name, "com.letv");
                // The authenticator for the type is added before the account and its token.
                shadowOf(AccountManager.get(this)).addAuthenticator("com.letv");
                shadowOf(AccountManager.get(this)).addAccount(account);
                // sysToken throws for an unknown user, which ends the start before the application
                // has run.
                AccountManager.get(this).setAuthToken(account, "com.letv", sysToken(name));
            }
            super.onCreate();
        }
    }

    /** The system-account token of the user of apidata/users.json with that user name. */
    private static String sysToken(String name) {
        // Reads users.json from the test classpath on every call. It expects an object whose users
        // array holds entries with username and sysToken strings.
        JsonObject data = JsonParser.parseReader(new InputStreamReader(AppStart.class.getResourceAsStream("/apidata/users.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (name.equals(user.getAsJsonObject().get("username").getAsString())) {
                return user.getAsJsonObject().get("sysToken").getAsString();
            }
        }
        // Matching is exact and case-sensitive, and the first matching user wins.
        throw new IllegalArgumentException("start.account: no user " + name + " in apidata/users.json");
    }

    /**
     * The order of steps matters: the servers answer before the first requests go out, the devices
     * are bound before an activity can bind them, and frames are paused before the first one is
     * drawn.
     */
    @Test
    public void start() throws Exception {
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        bindDeviceServices();
        // frames come on the clock, as on a TV: an endless scroll or animation (the new-year page's record list)
        // then runs while settle() lets time go on instead of keeping one idle() from ever ending
        ShadowChoreographer.setPaused(true);
        // a TV has no touch screen: it starts out of touch mode, so views take focus for D-pad keys
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);

        // Without -Dstart.activity the manifest's launcher intent is used; with it, the named
        // class is taken from the app's own package.
        String name = System.getProperty("start.activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        // Extras always go in as strings: start.extras=id=7 puts the String "7", not an int.
        pairs("start.extras").forEach(intent::putExtra);
        launch(intent);
        follow();
        // Splitting the empty default gives one empty step. That step is skipped without another
        // follow(), so with no keys only the first screen is run and shown.
        for (String step : System.getProperty("start.keys", "").split(",")) {
            String key = step.trim();
            // Once every activity has finished, the remaining steps are dropped.
            if (tasks.isEmpty()) {
                break;
            } else if (key.isEmpty()) {
                continue;
            } else if (key.startsWith("SAY:")) {
                // The text after SAY: goes to the bound TalkService and its reply is printed; no
                // key reaches a window.
                System.out.println("say: " + key.substring(4) + " -> " + assistant.say(key.substring(4)));
            } else {
                // Names are KeyEvent constants without the prefix, so DPAD_RIGHT becomes
                // KEYCODE_DPAD_RIGHT.
                int code = KeyEvent.keyCodeFromString("KEYCODE_" + key);
                // through the focused window's input queue, which also moves focus for unhandled arrows
                ViewRootImpl window = focus();
                window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
            }
            // Every step is followed, a spoken one too, so any activity it starts is launched and
            // pictured.
            follow();
        }
        if (tasks.isEmpty()) {
            System.out.println("app: ended, no activity is left");
        }
    }

    /** The key=value pairs of a comma-separated option. */
    private static Map<String, String> pairs(String option) {
        // LinkedHashMap keeps the option's order, and a repeated key keeps its last value.
        Map<String, String> pairs = new LinkedHashMap<>();
        for (String pair : System.getProperty(option, "").split(",")) {
            // Entries without = are ignored. The value is everything after the first =, so a=b=c
            // gives a -> b=c.
            if (pair.contains("=")) {
                pairs.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        return pairs;
    }

    /** The TV's voice assistant (an installed service) and the zone's download service, which the host binds. */
    private void bindDeviceServices() {
        Intent talk = new Intent(TalkService.ACTION).setPackage(TalkService.PACKAGE);
        ComponentName voice = new ComponentName(TalkService.PACKAGE, TalkService.class.getName());
        // The assistant is created here rather than in host(), so that bindService for its action
        // returns this instance's binder.
        ServiceController<TalkService> running = Robolectric.buildService(TalkService.class, talk).create();
        assistant = running.get();
        // Kept under its class name so that a later startService resolving to it reuses this
        // instance in host().
        services.put(voice.getClassName(), running);
        // The package manager learns the service and its filter so that resolveService finds it
        // for an intent with TalkService.ACTION.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(voice);
        shadowOf(app.getPackageManager()).addIntentFilterForService(voice, new IntentFilter(TalkService.ACTION));
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(talk, voice, assistant.onBind(talk));
        // The download service is in the app's own package; with the same binding setup,
        // bindService with this intent returns its binder.
        Intent download = new Intent(DownloadService.class.getName()).setPackage(app.getPackageName());
        ServiceController<DownloadService> zone = Robolectric.buildService(DownloadService.class, download).create();
        services.put(DownloadService.class.getName(), zone);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(download,
                new ComponentName(app, DownloadService.class), zone.get().onBind(download));
    }

    /**
     * Callers check tasks.isEmpty() first, because get(-1) throws on an empty stack.
     */
    private ActivityController<? extends Activity> top() {
        return tasks.get(tasks.size() - 1);
    }

    /**
     * Runs the screen in front and shows it (a finished one only while another is started over it), then each
     * activity started since, in turn; finished activities end, and the one under them comes back.
     */
    private void follow() throws Exception {
        // The front screen runs for start.seconds of looper time before anything is checked.
        settle();
        // A finishing activity is pictured only if it started another one first, such as a splash
        // that opens the main screen and then finishes.
        if (!tasks.isEmpty() && (!top().get().isFinishing() || shadowOf(app).peekNextStartedActivity() != null)) {
            shoot();
        }
        // Each started intent is taken in turn. The nested follow() makes a chain of starts run
        // depth-first before the next queued intent.
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            // Implicit intents are resolved through the package manager, while explicit ones keep
            // their component.
            ResolveInfo resolved = next.getComponent() != null ? null : app.getPackageManager().resolveActivity(next, 0);
            ComponentName to = resolved == null ? next.getComponent()
                    : new ComponentName(resolved.activityInfo.packageName, resolved.activityInfo.name);
            // An APK view intent is the app asking for an install; the current activity stays in
            // front.
            if (Intent.ACTION_VIEW.equals(next.getAction()) && APK.equals(next.getType())) {
                install(next.getData(), null);
            } else if (Intent.ACTION_DELETE.equals(next.getAction())) {
                // The data has the form package:name, so its scheme-specific part is the package
                // name.
                String gone = next.getData().getSchemeSpecificPart();
                shadowOf(app.getPackageManager()).deletePackage(gone);
                app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.fromParts("package", gone, null)));
                System.out.println("uninstalled: " + gone);
            } else if (to == null || !to.getPackageName().equals(app.getPackageName())) {
                System.out.println("started: " + (to == null ? next : to.flattenToString()));
                continue;
            } else {
                // With the resolved component set, launch() can load the class by name.
                launch(next.setComponent(to));
            }
            follow();
        }
        // Decided before closing: the one beneath comes back only when the top activity itself has
        // finished.
        boolean back = !tasks.isEmpty() && top().get().isFinishing();
        // Iterates over a copy because finished entries are removed during the loop. A finished
        // activity at any depth is closed.
        for (ActivityController<? extends Activity> task : new ArrayList<>(tasks)) {
            if (task.get().isFinishing()) {
                task.close();
                tasks.remove(task);
            }
        }
        if (back && !tasks.isEmpty()) {
            // The uncovered activity goes through restart, start and resume, as after being
            // stopped, regains top-resumed state and is followed again so it runs and is pictured.
            top().restart().start().resume().topActivityResumed(true);
            follow();
        }
    }

    private void launch(Intent intent) throws Exception {
        // The component must name a class on this classpath; otherwise ClassNotFoundException ends
        // start().
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("activity: " + type.getName());
        ActivityController<? extends Activity> under = tasks.isEmpty() ? null : top();
        if (under != null) {
            // The activity beneath is paused before the new one is set up and stopped only after
            // the new one has focus.
            under.pause();
        }
        tasks.add(Robolectric.buildActivity(type, intent).setup());
        ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).idleFor(Duration.ofMillis(20)); // its first frame attaches the window
        // Focus goes to the new activity at once; host() later moves it to any dialog shown over
        // it.
        top().windowFocusChanged(true);
        if (under != null) {
            under.stop();
        }
    }

    /** Runs the main looper, its clock going on, while the stand-in servers answer and the host does its part. */
    private void settle() throws Exception {
        ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
        // With the default of 5, the loop runs 50 rounds of 100 ms, which is 5 seconds of looper
        // time.
        long seconds = Long.getLong("start.seconds", 5);
        for (int i = 0; i < seconds * 10; i++) {
            host();
            // Gives other threads up to 50 ms to post work, such as server answers, before the
            // clock moves on.
            looper.poll(50);
            looper.idleFor(Duration.ofMillis(100));
        }
    }

    /** The system's part: runs the services started and ends those stopped, installs quietly, gives window focus. */
    private void host() throws Exception {
        // Runs every startService since the last round. An intent that resolves to no service is
        // printed and dropped.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            ResolveInfo to = app.getPackageManager().resolveService(intent, 0);
            if (to == null) {
                System.out.println("service: none for " + intent);
                continue;
            }
            ServiceController<? extends Service> service = services.get(to.serviceInfo.name);
            if (service == null) {
                // A service is created the first time it is seen and then kept, so later starts
                // deliver another onStartCommand to the same instance.
                service = Robolectric.buildService(Class.forName(to.serviceInfo.name).asSubclass(Service.class), intent).create();
                services.put(to.serviceInfo.name, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
            System.out.println("service: " + to.serviceInfo.name + " ran");
        }
        // stopService ends the resolved service. An intent that does not resolve passes null,
        // which matches no entry.
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            ResolveInfo to = app.getPackageManager().resolveService(intent, 0);
            end(to == null ? null : to.serviceInfo.name);
        }
        // Iterates over a copy of the keys because end() removes entries. A service that called
        // stopSelf is destroyed here.
        for (String name : new ArrayList<>(services.keySet())) {
            if (shadowOf(services.get(name).get()).isStoppedBySelf()) {
                end(name);
            }
        }
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        while (broadcasts < sent.size()) {
            Intent broadcast = sent.get(broadcasts++);
            // A broadcast aimed at the installer carries the APK in its data and the download
            // record's package name in ApkInstaller.EXTRA_PACKAGE.
            if (broadcast.getComponent() != null && INSTALLER.equals(broadcast.getComponent().getPackageName())) {
                install(broadcast.getData(), broadcast.getStringExtra(ApkInstaller.EXTRA_PACKAGE));
            }
        }
        if (!tasks.isEmpty()) {
            // Focus is recomputed every round, so a dialog that opened or closed takes or gives up
            // keys.
            focus();
        }
    }

    /**
     * Unknown and null names are ignored, so a service stopped twice is destroyed only once.
     */
    private void end(String service) {
        ServiceController<? extends Service> ended = services.remove(service);
        if (ended != null) {
            ended.destroy();
            System.out.println("service: " + service + " stopped");
        }
    }

    /**
     * The installer's part: adds the APK's package, under the name and version it names (else the name the
     * download record gives), with a launcher activity, and announces it.
     */
    private void install(Uri apk, String recorded) {
        // Starts empty, so an APK without app.json, or a file that is not a zip, names nothing.
        JsonObject named = new JsonObject();
        try (ZipFile zip = new ZipFile(apk.getPath())) {
            ZipEntry entry = zip.getEntry("app.json");
            if (entry != null) {
                named = JsonParser.parseReader(new InputStreamReader(zip.getInputStream(entry), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException notZip) {
            // the APK names nothing: the download record's name stands
        }
        // packageName in app.json wins over the recorded name. With neither, nothing is installed.
        String pkg = named.has("packageName") ? named.get("packageName").getAsString() : recorded;
        if (pkg == null) {
            System.out.println("install: " + apk + " names no package");
            return;
        }
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        PackageInfo info = pm.getInternalMutablePackageInfo(pkg);
        // A known package is updated in place and announced as replaced. Only a new package gets a
        // label, taken from app.json's name or else the package name.
        boolean replacing = info != null;
        if (!replacing) {
            info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            info.applicationInfo.nonLocalizedLabel = named.has("name") ? named.get("name").getAsString() : pkg;
        }
        // versionCode and version are read together, so an app.json with versionCode must also
        // have version.
        if (named.has("versionCode")) {
            info.setLongVersionCode(named.get("versionCode").getAsLong());
            info.versionName = named.get("version").getAsString();
        }
        if (!replacing) {
            // Only a new package is installed and passed to Net.launcher with the .MainActivity
            // suffix.
            pm.installPackage(info);
            Net.launcher(pkg, ".MainActivity");
        }
        // The data uses the package: scheme, so receivers read the package name from it.
        app.sendBroadcast(new Intent(replacing ? Intent.ACTION_PACKAGE_REPLACED : Intent.ACTION_PACKAGE_ADDED,
                Uri.fromParts("package", pkg, null)));
        // versionName stays null when neither the existing record nor app.json gave one.
        System.out.println("installed: " + pkg + " " + info.versionName);
    }

    /**
     * The window's root view holds the WindowManager layout params it was added with.
     */
    private static LayoutParams params(ViewRootImpl window) {
        return (LayoutParams) window.getView().getLayoutParams();
    }

    /**
     * WindowManagerGlobal's private list of root windows, read by reflection.
     */
    private static List<ViewRootImpl> roots() {
        return ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mRoots");
    }

    /** The top activity's window and the shown ones over it (dialogs, pop-ups, system alerts last), bottom to top. */
    private List<ViewRootImpl> windows() {
        List<ViewRootImpl> all = roots();
        // base is the index of the top activity's window. It is -1 when the decor has no root yet,
        // and then the list is empty.
        int base = all.indexOf(top().get().getWindow().getDecorView().getViewRootImpl());
        List<ViewRootImpl> shown = new ArrayList<>();
        for (int i = 0; base >= 0 && i < all.size(); i++) {
            ViewRootImpl window = all.get(i);
            // Keeps the activity's own window, shown windows after it, and shown system windows
            // anywhere. Roots [old activity, alert, activity, dialog] give alert, activity and
            // dialog.
            if (i == base || window.getView().isShown() && (i > base || params(window).type >= LayoutParams.FIRST_SYSTEM_WINDOW)) {
                shown.add(window);
            }
        }
        // The sort is stable and false sorts before true, so app windows keep their order and
        // system windows move to the end. The example becomes activity, dialog, alert.
        shown.sort(Comparator.comparing(window -> params(window).type >= LayoutParams.FIRST_SYSTEM_WINDOW));
        return shown;
    }

    /** Gives window focus as the window manager does, to the top window that takes keys; returns it. */
    private ViewRootImpl focus() {
        ViewRootImpl focused = null;
        // The last focusable window in that order wins, so a dialog over the activity takes the
        // keys. The result is null if no window is focusable.
        for (ViewRootImpl window : windows()) {
            if ((params(window).flags & LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                focused = window;
            }
        }
        for (ViewRootImpl window : roots()) {
            // Only windows whose focus is wrong are told, so every other root loses focus and none
            // gets a repeated callback.
            if (window.getView().hasWindowFocus() != (window == focused)) {
                window.windowFocusChanged(window == focused);
            }
        }
        return focused;
    }

    private void shoot() throws Exception {
        List<ViewRootImpl> windows = windows();
        // After sorting, the first window is the activity's, and its size sets the picture size.
        View root = windows.isEmpty() ? null : windows.get(0).getView();
        // Nothing is written until the activity has been laid out.
        if (root == null || root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Rect screen = new Rect(0, 0, root.getWidth(), root.getHeight());
        Rect at = new Rect();
        for (ViewRootImpl window : windows) {
            LayoutParams params = params(window);
            // A dimming window darkens everything already drawn beneath it; a dimAmount of 0.6
            // gives alpha 153.
            if (window.getView() != root && (params.flags & LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
            }
            // placed as the window manager places it: its gravity and offsets on the screen
            View view = window.getView();
            // CENTER gravity with a 400x200 view on a 1920x1080 root puts the top-left corner at
            // 760,440.
            Gravity.apply(params.gravity, view.getWidth(), view.getHeight(), screen, params.x, params.y, at,
                    View.LAYOUT_DIRECTION_LTR);
            canvas.save();
            canvas.translate(at.left, at.top);
            view.draw(canvas);
            canvas.restore();
        }
        screens.mkdirs();
        // Named by sequence and top activity, for example 03-MainActivity.png.
        File file = new File(screens, String.format("%02d-%s.png", ++shown, top().get().getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
