/*
 * Checks the splash-ad cache through SplashActivity. The splash fetches the ad list from
 * GameCenterApi and saves it to a list file. It then downloads each listed image into the image
 * directory under a name made by NameHasher.hash of its URL. When the splash is destroyed, images
 * not in the list are deleted. Both tests clear the static pendingDownloads set first, so URLs
 * left by another splash don't block new downloads. Both read the process-wide manager through
 * getInstance.
 */
package com.letv.tvos.gamecenter.appmodule.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.letv.tvos.gamecenter.SplashActivity;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.util.NameHasher;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.GameCenterApi;
import stubserver.StubServer;

/** Splash ads: the splash fetches them from the stand-in and prunes old images when it ends. */
@RunWith(RobolectricTestRunner.class)
public class AdCacheManagerTest {

    @Test
    public void theSplashSavesTheAdListAndItsImagesAndDropsImagesNoLongerListed() throws Exception {
        // Serves the API host from the shared GameCenterApi handler, whose ad list names splash1
        // and splash2.
        StubServer.start().host("api.example", GameCenterApi.shared());
        // downloads an earlier test's splash left unfinished would hold their URLs
        AdCacheManager.pendingDownloads.clear();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // the one manager of the process, whichever splash made it first
        AdCacheManager ads = AdCacheManager.getInstance(null, null, null);
        // The list file lives under the manager's cacheDir with its cacheFileName.
        File list = new File(ads.cacheDir, ads.cacheFileName);
        // Image files are named by the hash of their full URL, so the test can work out each path
        // in advance.
        File first = new File(ads.advDir, NameHasher.hash("http://img.api.example/ad/splash1.jpg"));
        File second = new File(ads.advDir, NameHasher.hash("http://img.api.example/ad/splash2.jpg"));
        // The list and the images are written in the background, so the test waits for all three
        // files.
        Net.await(() -> list.exists() && first.exists() && second.exists());
        assertTrue(new String(Files.readAllBytes(list.toPath()), "UTF-8").contains("http://img.api.example/ad/splash2.jpg"));

        // An image under a hashed name of a URL that the current list doesn't hold.
        File old = new File(ads.advDir, NameHasher.hash("http://img.api.example/ad/retired.jpg"));
        assertTrue(old.createNewFile());
        // Destroying the splash triggers the pruning, so old is gone once destroy returns.
        splash.pause().stop().destroy();
        assertFalse(old.exists());
        assertTrue(first.exists() && second.exists());
    }

    @Test
    public void aCutShortAdListFromAnEarlierLaunchStillLetsTheSplashStart() throws Exception {
        StubServer.start().host("api.example", GameCenterApi.shared());
        AdCacheManager.pendingDownloads.clear();
        // the last launch's write of the list stopped half-way
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ad");
        dir.mkdirs();
        // Truncated JSON in the list file the manager reads; the launch must not fail on it.
        Files.write(new File(dir, "cache.ad").toPath(), "{\"list\":[{\"url\":\"http://img.api.ex".getBytes("UTF-8"));
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        AdCacheManager ads = AdCacheManager.getInstance(null, null, null);
        // it goes on to fetch the current list and its images
        File image = new File(ads.advDir, NameHasher.hash("http://img.api.example/ad/splash2.jpg"));
        // The current list replaces the broken one and its images are fetched.
        Net.await(image::exists);
        // Destroyed so that this splash leaves no live activity for later tests.
        splash.pause().stop().destroy();
    }
}
