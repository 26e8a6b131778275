package com.letv.tvos.gamecenter.application.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.letv.tvos.gamecenter.GuideActivity;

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
        screen.onSceneCode(32, "退出", null);
        assertFalse(screen.isFinishing());

        GuideActivity other = Robolectric.buildActivity(GuideActivity.class).setup().get();
        other.onSceneCode(32, "返回", null);
        assertTrue(other.isFinishing());
    }
}
