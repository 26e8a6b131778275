/*
 * Shared helpers for the plaza tests. startPlaza starts StubServer and the plaza entry point,
 * checks that the START intent it issues resolves to StartActivity, and builds that activity.
 * follow then launches each later screen from the next queued started intent. await and press
 * drive the main looper: await polls a condition until it holds or twenty seconds pass. install
 * registers a package and its launcher entries with the shadow package manager.
 */
package com.xu.xutvgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.KeyEvent;

import org.robolectric.RuntimeEnvironment;

import com.xu.xuplaza.XuPlazaEntry;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import stubserver.StubServer;

/** Starts screens of the plaza as the game center and the plaza start them, and waits on them. */
final class XuPlaza {
    private XuPlaza() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds, while the stand-in server answers. */
    static void await(BooleanSupplier condition) {
        // Wall-clock deadline: a condition still false after 20000 ms fails the test rather than
        // hanging it.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Idling runs the posted tasks, and Thread.yield lets other threads run before the
            // condition is checked again.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }

    /** Starts the plaza as the game center does and launches the activity its intent resolves to. */
    static ActivityController<StartActivity> startPlaza() {
        StubServer.start();
        // The entry point is expected to start an activity through the application; the queued
        // intent is read straight after.
        XuPlazaEntry.start(app(), "C2");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.xu.xuplaza.START", intent.getAction());
        // Resolving through the package manager checks that a declared activity handles the
        // action, not only that the intent was sent.
        ResolveInfo info = app().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("nothing handles " + intent, info);
        assertEquals(StartActivity.class.getName(), info.activityInfo.name);
        return Robolectric.buildActivity(StartActivity.class, intent).setup();
    }

    /** Launches the activity the app asked for last, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> follow(Class<T> expected) {
        // Takes the oldest queued intent, so any intent the test left unread is taken first and
        // fails the class check.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    static void press(Activity activity, int keyCode) {
        // Both down and up are sent, as from a real key press, and the looper is idled after so
        // work posted by the key has run.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Installs a game's package with a launcher activity, as the TV would. */
    static void install(String pkg, int version) {
        ShadowPackageManager pm = shadowOf(XuPlaza.app().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        pm.installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".Main";
        // The same ResolveInfo answers both the info-category and launcher-category queries for
        // this package.
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_INFO).setPackage(pkg), launcher);
        pm.addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }
}
