/*
 * Clears process-wide state between Robolectric tests by reflection. It first stops or waits out
 * work that could still post results: the request manager's pool, the GameApplication queues and
 * the picture executors. Only then does it reset the main looper's queue, so nothing a late worker
 * posted survives into the next test. Last, it nulls the static instance fields, so later access
 * through them finds no earlier object.
 */
package com.letv.tvos.gamecenter.application.network;

import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.android.volley.RequestQueue;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.ixvatra.GameApplication;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.util.ApkInstaller;
import com.letv.tvos.gamecenter.util.PopMessageQueue;
import com.letv.tvos.gamecenter.util.PopupWindowManager;
import com.tencent.imageloader.imageloader.ImageLoader;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs before each Robolectric test sets up its application (META-INF/services), so that each test starts as a new
 * process of the app would: the requests and picture loads an earlier test left in flight end, and what they
 * posted to the main looper is dropped unheard, so no answer reaches a later test's screens; the process-wide
 * request manager (with its signed-in token), the Xu plaza's request queues, preferences, cache, installer, pop-up
 * queue and managers and the local broadcast manager start anew, so no token, stored value, install, pop-up,
 * window or receiver of an earlier test is reached again.
 */
public class TestIsolation implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // Null when no test has created the manager yet, so the first setup skips this block.
        HttpRequestManager manager = ReflectionHelpers.getStaticField(HttpRequestManager.class, "instance");
        if (manager != null) {
            // The pool is shut down and awaited for up to 60 seconds before the field is cleared,
            // so a request still running ends before the next test.
            end(ReflectionHelpers.getField(manager, "executor"));
            ReflectionHelpers.setStaticField(HttpRequestManager.class, "instance", null);
        }
        GameApplication plaza = ReflectionHelpers.getStaticField(GameApplication.class, "sInstance");
        if (plaza != null) {
            // cancelAll with a predicate that accepts every request cancels them all before stop
            // ends the queue's threads.
            stop(plaza.getRequestQueueData());
            stop(plaza.getRequestQueuePicture());
            ReflectionHelpers.setStaticField(GameApplication.class, "sInstance", null);
        }
        // the pictures' loaders are kept for the process: what they hold ends
        idle(ReflectionHelpers.getStaticField(AbstractDraweeController.class, "LOADER"));
        ImageLoader pictures = ReflectionHelpers.getStaticField(ImageLoader.class, "instance");
        if (pictures != null) {
            idle(ReflectionHelpers.getField(pictures, "executor"));
        }
        // Reset after the pools are idle, so messages they posted while being waited on are
        // dropped too; getMainLooper may be null before any looper is prepared.
        if (Looper.getMainLooper() != null) {
            Shadow.<ShadowPausedMessageQueue>extract(Looper.getMainLooper().getQueue()).reset();
        }
        ApkInstaller installer = ReflectionHelpers.getStaticField(ApkInstaller.class, "instance");
        if (installer != null) {
            // Pending install tasks are cleared before the instance is dropped.
            installer.clearInstallTasks();
            ReflectionHelpers.setStaticField(ApkInstaller.class, "instance", null);
        }
        // These singletons get no stop or wait step here; their fields are only set to null.
        ReflectionHelpers.setStaticField(AppPreferences.class, "instance", null);
        ReflectionHelpers.setStaticField(CacheStore.class, "instance", null);
        ReflectionHelpers.setStaticField(PopMessageQueue.class, "instance", null);
        ReflectionHelpers.setStaticField(PopupWindowManager.class, "instance", null);
        // The instance holds registered receivers, such as those Net.local adds, so nulling
        // mInstance leaves them unreachable.
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }

    /** Waits until {@code tasks} runs and holds no task. */
    private static void idle(ThreadPoolExecutor tasks) {
        long deadline = System.currentTimeMillis() + 60000;
        // Spins with Thread.yield for at most 60 seconds, then returns even if tasks remain; no
        // error is raised on timeout.
        while ((tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()) && System.currentTimeMillis() < deadline) {
            Thread.yield();
        }
    }

    /** Cancels the requests on {@code queue}, so none is answered, and stops its threads. */
    private static void stop(RequestQueue queue) {
        queue.cancelAll(request -> true);
        queue.stop();
    }

    /** Lets the requests on {@code pool} end, and takes no more. */
    private static void end(ExecutorService pool) {
        // shutdown lets queued tasks still run but takes no new ones; an interrupt during the wait
        // is set again on the thread, not swallowed.
        pool.shutdown();
        try {
            pool.awaitTermination(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
