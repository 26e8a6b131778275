/*
 * Drives the scene-code handling of the app's screens against an in-process TalkService, binding
 * its binder to the intent the screens bind with so that no installed assistant is needed. The
 * first test feeds codes straight to onSceneCode and checks whether the screen finishes. The
 * second brings MainActivity up with a changed manifest channel, then checks the assistant's
 * current scene while the screen resumes, is spoken to and pauses.
 */
package com.letv.tvos.gamecenter.application.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.letv.tvos.gamecenter.GuideActivity;
import com.letv.tvos.gamecenter.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.gardario.letvassistant.TalkService;

@RunWith(RobolectricTestRunner.class)
public class BaseActivitySceneCodeTest {

    @Test
    public void sceneCodesActOnTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent talk = new Intent(TalkService.ACTION).setPackage(TalkService.PACKAGE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(talk,
                new ComponentName(TalkService.PACKAGE, TalkService.class.getName()), new TalkService().onBind(talk));
        GuideActivity screen = Robolectric.buildActivity(GuideActivity.class).setup().get();

        // item codes with words that are no numbers, and an exit code with another word, are ignored
        screen.onSceneCode(30, "first", "second");
        screen.onSceneCode(32, "打开", null);
        assertFalse(screen.isFinishing());

        // a registered listener takes the code first
        screen.registerSceneCodeListener((code, p1, p2) -> code == 32);
        // The listener returns true for 32, so the word never reaches the screen's own handling
        // and the screen stays open.
        screen.onSceneCode(32, "退出", null);
        assertFalse(screen.isFinishing());

        // A fresh screen with no listener shows that 32 with 返回 does finish a screen when nothing
        // takes the code first.
        GuideActivity other = Robolectric.buildActivity(GuideActivity.class).setup().get();
        other.onSceneCode(32, "返回", null);
        assertTrue(other.isFinishing());
    }
    @Test
    public void aScreenEntersItsVoiceSceneOnResumeAndLeavesItOnPause() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        android.os.Bundle meta = new android.os.Bundle();
        meta.putString("CHANNEL", "special");
        // The package manager's own ApplicationInfo is changed in place, so MainActivity reads
        // CHANNEL as special while it sets up; the old bundle goes back in finally.
        android.content.pm.ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        android.os.Bundle manifestMeta = info.metaData;
        info.metaData = meta;
        try {
            speakToTheMainScreen(app);
        } finally {
            // the parsed manifest outlives the test
            info.metaData = manifestMeta;
        }
    }

    /**
     * Starts a real TalkService, binds it, and brings MainActivity up; the scene must then hold
     * the tab's word, speaking that word must move to page 2, and pausing must clear the scene.
     */
    private static void speakToTheMainScreen(Application app) throws Exception {
        TalkService assistant = Robolectric.setupService(TalkService.class);
        Intent talk = new Intent(TalkService.ACTION).setPackage(TalkService.PACKAGE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(talk,
                new ComponentName(TalkService.PACKAGE, TalkService.class.getName()), assistant.onBind(talk));
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        // Runs what setup left posted on the main looper before the scene is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(assistant.currentScene().toString().contains("\u5206\u7c7b"));

        // saying the category tab's word clicks it, and its page opens
        assertTrue(assistant.say("\u5206\u7c7b"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The tab that the spoken word clicks leads to page index 2.
        assertEquals(2, controller.get().getCurrentPage());

        controller.pause();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Pausing alone, without stopping or destroying the screen, must leave the assistant with
        // no scene.
        assertNull(assistant.currentScene());
    }
}
