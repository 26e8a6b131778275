/*
 * Drives the launcher flow in Robolectric on a television-sized landscape configuration: the
 * splash screen's upgrade check, the main screen's tab keys and red dots, the back prompt, the
 * once-a-day draw and reload offer, a settings page's entry report and the three-page guide.
 * Before each test, api() empties the shared records, hands them to Net.standIn and binds the
 * voice assistant service, so every test starts with no asked paths and no overridden answers.
 * main() opens a main screen, remembers its controller and waits for the first category request,
 * and close() destroys every remembered screen after each test. press() feeds a key through the
 * window's input queue, and started() drains Robolectric's queue of started activities or
 * services.
 */
package com.letv.tvos.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.View;

import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.exercise.ExerciseDialogFragment;
import com.letv.tvos.gamecenter.appmodule.setting.SettingFragment;
import com.letv.tvos.gamecenter.appmodule.update.UpdateActivity;
import com.letv.tvos.gamecenter.service.GameMonitoringService;
import com.letv.tvos.gamecenter.service.PackageUpdateInfoService;
import com.letv.tvos.gamecenter.service.PushService;
import com.letv.tvos.gamecenter.widget.ExitDialogFragment;

import java.util.ArrayList;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.gardario.letvassistant.TalkService;

/** The start's jobs, from the launcher against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class MainScreenTest {
    /**
     * Every key the server records is appended here. A copy-on-write list lets request threads add
     * to it while the test's lambdas read it, and api() empties it so each test sees only its own
     * requests.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    /**
     * Paths a test answers itself, mapped to the JSON body to send. It is cleared before each
     * test, so an override such as the upgrade with a null entity cannot reach the next test.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private Application app;

    /** The stand-in, with a record of the paths asked and a test's own answers for some. */
    @Before
    public void api() {
        asked.clear();
        answers.clear();
        // Requests are recorded by URI path alone, so a query string never appears and the checks
        // compare bare paths like /pride/catg/list.
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath(), answers);
        app = RuntimeEnvironment.getApplication();
        // the TV's voice assistant, which the host binds as the start does
        Intent talk = new Intent(TalkService.ACTION).setPackage(TalkService.PACKAGE);
        // Registers the TalkService binder as the answer to binding this exact intent, so the
        // screens' bindService call for the assistant connects to it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(talk,
                new android.content.ComponentName(TalkService.PACKAGE, TalkService.class.getName()), new TalkService().onBind(talk));
        // With touch mode off, as on a remote-driven TV, views take focus from requestFocus and
        // the arrow keys sent by press() move it; the tab test relies on this.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    /**
     * Each call consumes the queue it reads, so a second call returns only what was started since
     * the first. The names keep start order.
     */
    private List<String> started(boolean services) {
        List<String> names = new ArrayList<>();
        // The loop ends at the first null from the shadow, which means the queue is empty; an
        // intent without a component would throw here.
        for (Intent i; (i = services ? shadowOf(app).getNextStartedService() : shadowOf(app).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    /**
     * The list is static but emptied in close(), so it only ever holds the screens of the running
     * test.
     */
    private static final List<org.robolectric.android.controller.ActivityController<MainActivity>> opened = new ArrayList<>();

    /** Main screens are closed after each test, so their receivers hear no later test's broadcasts. */
    @org.junit.After
    public void close() {
        for (org.robolectric.android.controller.ActivityController<MainActivity> c : opened) {
            // The full pause, stop, destroy sequence lets each screen run its whole teardown.
            c.pause().stop().destroy();
        }
        opened.clear();
    }

    /**
     * setup() takes the activity through create, start and resume to visible, and the focus change
     * follows. Waiting for the category list request means the first page has begun loading before
     * the caller touches the screen.
     */
    private static MainActivity main() {
        org.robolectric.android.controller.ActivityController<MainActivity> c =
                Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        opened.add(c);
        MainActivity main = c.get();
        Net.await(() -> asked.contains("/pride/catg/list"));
        return main;
    }

    /** A key through the window's input queue, as the TV's remote sends it. */
    private static void press(Activity activity, int code) throws Exception {
        // getViewRootImpl is not public API, hence the reflection. Dispatching through the view
        // root sends the key through the window's own focus handling rather than straight to one
        // view.
        Object window = View.class.getMethod("getViewRootImpl").invoke(activity.getWindow().getDecorView());
        java.lang.reflect.Method input = window.getClass().getMethod("dispatchInputEvent", InputEvent.class);
        // Both halves of the key are sent, since a handler that acts on the up event would
        // otherwise never run.
        input.invoke(window, new KeyEvent(KeyEvent.ACTION_DOWN, code));
        input.invoke(window, new KeyEvent(KeyEvent.ACTION_UP, code));
        Net.await(() -> true);
        // Draining the main looper runs the work the key posted, such as a page switch, before the
        // caller asserts.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void splashChecksTheUpgradeStartsServicesThenOpensUpdateOrMain() {
        List<String> opened = new ArrayList<>();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // addAll returns true only once at least one activity has been started, so the wait also
        // collects the splash screen's next screen.
        Net.await(() -> opened.addAll(started(false)));
        // the stand-in offers its release record
        assertEquals(List.of(UpdateActivity.class.getName()), opened);
        assertTrue(asked.contains("/api/event/upgrade"));
        // containsAll rather than equality, so other started services and their order do not
        // matter.
        assertTrue(started(true).containsAll(List.of(PackageUpdateInfoService.class.getName(), GameMonitoringService.class.getName())));

        // An upgrade answer with a null entity offers no release, so the second splash run goes
        // straight on to the main screen.
        answers.put("/api/event/upgrade", "{\"status\":1,\"entity\":null}");
        opened.clear();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Net.await(() -> opened.addAll(started(false)));
        assertEquals(List.of(MainActivity.class.getName()), opened);
    }

    @Test
    public void tabKeysSwitchPagesThatLoadTheirContentAndRedDotsFollowBroadcasts() throws Exception {
        MainActivity main = main();
        main.mineTab.requestFocus();
        assertEquals(0, main.getCurrentPage());
        // Starting from page 0 with the mine tab focused, each right press must advance exactly
        // one page, so seven presses end on page 7 and one left press returns to 6.
        for (int page = 1; page < 8; page++) {
            press(main, KeyEvent.KEYCODE_DPAD_RIGHT);
            assertEquals(page, main.getCurrentPage());
        }
        press(main, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(6, main.getCurrentPage());
        // Visiting the pages triggers their loads; the subject list request shows that a later
        // page fetched its own content.
        Net.await(() -> asked.containsAll(List.of("/pride/catg/list", "/pride/sbj/list")));

        // sendBroadcastSync delivers on this thread before it returns, so the red dot can be
        // checked at once; true shows the message dot.
        LocalBroadcastManager.getInstance(main).sendBroadcastSync(
                new Intent("com.letv.tvos.gamecenter.main.msg").putExtra("intent_extra_red_point", true));
        assertEquals(View.VISIBLE, main.messageRedPoint.getVisibility());
        LocalBroadcastManager.getInstance(main).sendBroadcastSync(
                new Intent("com.letv.tvos.gamecenter.main.setting").putExtra("intent_extra_red_point", false));
        // false hides the setting dot as INVISIBLE, which still reserves the dot's space, unlike
        // GONE.
        assertEquals(View.INVISIBLE, main.settingRedPoint.getVisibility());
    }

    @Test
    public void backAsksBeforeTheAppEnds() {
        // the day's activity pop-up was seen at an earlier start
        AppPreferences.getInstance();
        AppPreferences.setExerciseTime(System.currentTimeMillis());
        MainActivity main = main();
        main.onBackPressed();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // The exit prompt is looked up by the tag the main screen adds it under.
        Fragment prompt = main.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(prompt instanceof ExitDialogFragment);
        prompt.getView().findViewById(R.id.btn_gamecenter_exit_cancel).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Cancel removes the prompt and leaves the screen running.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(""));
        assertFalse(main.isFinishing());

        main.onBackPressed();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Confirm finishes the screen and stops its services; the stopped queue is drained below
        // and checked with containsAll, so extra stops do not matter.
        main.getSupportFragmentManager().findFragmentByTag("").getView().findViewById(R.id.btn_gamecenter_exit_confirm).performClick();
        assertTrue(main.isFinishing());
        List<String> stopped = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null; ) {
            stopped.add(i.getComponent().getClassName());
        }
        assertTrue(stopped.containsAll(List.of(GameMonitoringService.class.getName(),
                PackageUpdateInfoService.class.getName(), PushService.class.getName())));
    }

    @Test
    public void onceADayTheDrawToastAndActivityPopupAndReloadAfterAFailure() {
        AndroidApplication.instance.setUserId("acc-alice");
        answers.put("/api/activity/firstLoginAndGetDraw", "{\"status\":1,\"entity\":{\"success\":true,\"succMsg\":\"one more draw chance\"}}");
        MainActivity main = main();
        // Both the pop-up fragment and the draw toast depend on network answers, so the wait
        // covers the two together.
        Net.await(() -> main.exerciseFragment != null && ShadowToast.getLatestToast() != null);
        assertTrue(main.exerciseFragment instanceof ExerciseDialogFragment);
        assertEquals("one more draw chance", ShadowToast.getTextOfLatestToast());

        // Cleared so the checks below see only the second screen's requests: on the same day, a
        // second screen must ask for neither the pop-up nor the draw.
        asked.clear();
        main();
        assertFalse(asked.contains("/api/activity/initShow"));
        assertFalse(asked.contains("/api/activity/firstLoginAndGetDraw"));

        // a page that fails to load offers the reload, which loads it again
        main.addPendingMessage("com.letv.tvos.gamecenter.appmodule.category.CategoryFragment");
        // Reporting a failed page to the first screen shows its exitDialog, which holds the reload
        // button.
        assertTrue(main.exitDialog.isShowing());
        asked.clear();
        main.exitDialog.findViewById(R.id.tv_reload).performClick();
        // The reload must request the category list again, and the dialog must be gone afterwards.
        Net.await(() -> asked.contains("/pride/catg/list"));
        assertFalse(main.exitDialog.isShowing());
    }

    @Test
    public void theReloadNamesThePagesThatFailedToLoad() {
        MainActivity main = main();
        // Filled by the receiver with the fragment names the reload broadcast carries.
        List<String> named = new CopyOnWriteArrayList<>();
        BroadcastReceiver page = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra lists the class names of the pages reported as failed; addAll would
                // throw if the extra were missing.
                named.addAll(intent.getStringArrayListExtra("load_fail_fragment_list"));
            }
        };
        LocalBroadcastManager.getInstance(main).registerReceiver(page, new IntentFilter("com.letv.tvos.gamecenter.reload.all.data"));
        main.addPendingMessage("com.letv.tvos.gamecenter.appmodule.category.CategoryFragment");
        main.exitDialog.findViewById(R.id.tv_reload).performClick();
        // LocalBroadcastManager.sendBroadcast delivers through a main-thread handler, so the
        // looper must run before the receiver has heard anything.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // Unregistered before the assertion, so the receiver does not outlive the test.
        LocalBroadcastManager.getInstance(main).unregisterReceiver(page);
        assertEquals(List.of("com.letv.tvos.gamecenter.appmodule.category.CategoryFragment"), named);
    }

    @Test
    public void aPageShownBeforeItIsAddedEntersOnceWhenResumed() {
        MainActivity main = main();
        // Counts the DataEye log lines carrying the settings page's entry message; the count is
        // read again after each step.
        java.util.function.LongSupplier entries = () -> ShadowLog.getLogsForTag("DataEye").stream()
                .filter(l -> l.msg.equals("page entry 首页设置模块")).count();
        // the settings page is shown before the screen holds it: it reports its entry once it is resumed, and once only
        SettingFragment page = new SettingFragment();
        // The page is marked visible before it is attached, so nothing is reported yet.
        page.setUserVisibleHint(true);
        assertEquals(0, entries.getAsLong());

        // commitNow adds and resumes the page synchronously, and that is when the single entry is
        // reported.
        main.getSupportFragmentManager().beginTransaction().add(page, "setting").commitNow();
        assertEquals(1, entries.getAsLong());
        // A repeated visibility hint after the entry must not report a second one.
        page.setUserVisibleHint(true);
        assertEquals(1, entries.getAsLong());
    }

    @Test
    public void guideShowsThreePagesThenTheMainScreen() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        android.support.v4.view.ViewPager pager = guide.findViewById(R.id.whatsnew_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        // Clicking the first guide layout moves to page 1 and the second to page 2. The third is
        // checked separately because it leaves the guide.
        int[] layouts = {R.id.rl_guide1, R.id.rl_guide2};
        for (int page = 1; page < 3; page++) {
            guide.findViewById(layouts[page - 1]).performClick();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            assertEquals(page, pager.getCurrentItem());
        }
        // The last layout finishes the guide and starts the main screen, which is then the next
        // activity on Robolectric's queue.
        guide.findViewById(R.id.rl_guide3).performClick();
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
