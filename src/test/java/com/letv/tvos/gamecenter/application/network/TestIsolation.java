package com.letv.tvos.gamecenter.application.network;

import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.util.ApkInstaller;
import com.letv.tvos.gamecenter.util.PopMessageQueue;
import com.letv.tvos.gamecenter.util.PopupWindowManager;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Runs before each Robolectric test sets up its application (META-INF/services), so that each test starts as a new
 * process of the app would: the requests an earlier test left in flight end, and what they posted to the main
 * looper is dropped unheard, so no answer reaches a later test's screens; the process-wide request manager (with
 * its signed-in token), preferences, cache, installer, pop-up queue and managers and the local broadcast manager start
 * anew, so no token, stored value, install, pop-up, window or receiver of an earlier test is reached again.
 */
public class TestIsolation implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        HttpRequestManager manager = ReflectionHelpers.getStaticField(HttpRequestManager.class, "instance");
        if (manager != null) {
            ThreadPoolExecutor pool = ReflectionHelpers.getField(manager, "executor");
            pool.shutdown();
            long deadline = System.currentTimeMillis() + 60000;
            while (!pool.isTerminated() && System.currentTimeMillis() < deadline) {
                Thread.yield();
            }
            ReflectionHelpers.setStaticField(HttpRequestManager.class, "instance", null);
        }
        if (Looper.getMainLooper() != null) {
            Shadow.<ShadowPausedMessageQueue>extract(Looper.getMainLooper().getQueue()).reset();
        }
        ApkInstaller installer = ReflectionHelpers.getStaticField(ApkInstaller.class, "instance");
        if (installer != null) {
            installer.clearInstallTasks();
            ReflectionHelpers.setStaticField(ApkInstaller.class, "instance", null);
        }
        ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null);
        ReflectionHelpers.setStaticField(CacheStore.class, "instance", null);
        ReflectionHelpers.setStaticField(PopMessageQueue.class, "instance", null);
        ReflectionHelpers.setStaticField(PopupWindowManager.class, "instance", null);
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }
}
