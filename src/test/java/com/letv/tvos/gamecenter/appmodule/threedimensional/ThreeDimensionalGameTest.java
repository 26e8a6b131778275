/*
 * Checks the 3D games screen end to end. Each test starts the activity through an intent and waits
 * until the fragment has an adapter and a current page. The tests then drive focus, clicks,
 * lifecycle changes and adapter updates, and check the requests recorded in the shared list, the
 * views shown and the intents started. The last test only checks that a game list and its picture
 * data can be written with Java serialization.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameListModel;
import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.metro.MetroThreeDimensionalImparityLayout;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;


/** The 3D game screen, started by intent against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ThreeDimensionalGameTest {
    /**
     * Shared by every test and cleared before each one. A CopyOnWriteArrayList lets requests be
     * added on another thread while the test thread streams over the list.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();

    @Before
    public void api() {
        // Clearing before the handler is installed means a test only sees its own requests.
        asked.clear();
        // The lambda turns each exchange into its request URI string. That string is the form
        // asked(...) searches with contains.
        Net.standIn(asked, exchange -> exchange.getRequestURI().toString(), null);
    }

    private static boolean asked(String... parts) {
        // True when one recorded URI contains every part, in any order. For example,
        // "/api/home/3d-list-v2?start=0&size=24" matches ("start=0", "size=24"). With no parts,
        // allMatch is true, so any recorded request matches.
        return asked.stream().anyMatch(s -> List.of(parts).stream().allMatch(s::contains));
    }

    /** The 3D games screen, once its first page of games is shown. */
    private static ActivityController<ThreeDimensionalGameActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThreeDimensionalGameActivity.class);
        // setup() takes the activity through create, start and resume, so the fragment exists when
        // it is looked up next.
        ActivityController<ThreeDimensionalGameActivity> controller = Robolectric.buildActivity(ThreeDimensionalGameActivity.class, intent).setup();
        ThreeDimensionalGameFragment fragment = fragment(controller.get());
        // The adapter and the first page arrive after the network reply, so the test waits for
        // both before anything reads the pager.
        Net.await(() -> fragment.adapter != null && fragment.viewPager.getCurrentView() != null);
        return controller;
    }

    private static ThreeDimensionalGameFragment fragment(ThreeDimensionalGameActivity activity) {
        return (ThreeDimensionalGameFragment) activity.getSupportFragmentManager().findFragmentById(R.id.rl_threedimensional_game);
    }

    @Test
    public void listsThe3dGamesTwentyFourAtATimeWithPicturesWhileResumedAndAFocusedSquareBouncesItsIconsAndOpensItsDetail() {
        ActivityController<ThreeDimensionalGameActivity> controller = open();
        ThreeDimensionalGameActivity activity = controller.get();
        ThreeDimensionalGameFragment fragment = fragment(activity);
        // the data's six 3D games, the first two as squares on page 0
        assertTrue(asked("/api/home/3d-list-v2", "start=0", "size=24"));
        // The first request for 24 returned six games, so the list is shorter than a page request.
        // That is why the next request starts at 6.
        assertEquals(6, fragment.gameList.size());
        MetroThreeDimensionalImparityLayout page = (MetroThreeDimensionalImparityLayout) fragment.viewPager.getCurrentView();
        // a page settling near the end (as the pager reports it) asks 24 more from where the list ends
        fragment.onPageAttached(0, page);
        Net.await(() -> asked("/api/home/3d-list-v2", "start=6", "size=24"));

        View square = page.getFirstLayout().findViewById(R.id.rl_threedimensional_imparity);
        assertTrue(square.requestFocus());
        assertEquals("3D精选", ((TextView) activity.findViewById(R.id.tv_threedimensional_game_description)).getText().toString());
        // gameIcon5 is awaited and gameIcon1 only asserted. The icons become visible in turn after
        // focus, so once the fifth is shown the first already is.
        Net.await(() -> activity.gameIcon5.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.gameIcon1.getVisibility());

        // tile pictures load while the screen is resumed only
        AsyncImageView icon = (AsyncImageView) page.getTiles()[0].findViewById(R.id.asiv_threedimensional_game_icon);
        // A non-null controller means the tile's image load is attached. Pausing must drop it and
        // resuming must attach it again.
        assertNotNull(icon.getController());
        // the tile's title sits below its icon, not over it
        TextView name = page.getTiles()[0].findViewById(R.id.amtv_threedimensional_game_name);
        assertTrue(name.getHeight() > 0 && name.getTop() >= icon.getBottom());
        controller.pause();
        Net.await(() -> icon.getController() == null);
        controller.resume();
        Net.await(() -> icon.getController() != null);

        square.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The resID extra joins a fixed label with the square's index, here 0.
        assertEquals("立体游戏_0", detail.getStringExtra("resID"));
        controller.pause().stop().destroy();
    }

    @Test
    public void afterTheGamesAreSetAgainTheReusedTopSquareOpensTheGameItNowShows() {
        ActivityController<ThreeDimensionalGameActivity> controller = open();
        ThreeDimensionalGameActivity activity = controller.get();
        ThreeDimensionalGameFragment fragment = fragment(activity);
        MetroThreeDimensionalImparityLayout page = (MetroThreeDimensionalImparityLayout) fragment.viewPager.getCurrentView();
        // the same games in reverse order: the second top game now leads
        ThreeDimensionalGameModel second = fragment.gameList.get(1);
        // The list is copied before it is reversed, so the fragment's own gameList keeps its order
        // while the adapter gets the new one.
        List<ThreeDimensionalGameModel> games = new ArrayList<ThreeDimensionalGameModel>(fragment.gameList);
        Collections.reverse(games);
        fragment.adapter.setGames(games);
        fragment.adapter.notifyDataSetChanged();
        // Waiting for the pager to finish its layout makes sure the pages have been bound to the
        // new list before the click.
        Net.await(() -> !fragment.viewPager.isLayoutRequested());
        // The same view object is still shown, so a click handler that kept the game from its
        // first binding would open the wrong detail.
        assertSame(page, fragment.viewPager.getCurrentView());

        page.getFirstLayout().findViewById(R.id.rl_threedimensional_imparity).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // second was read before the reversal. The click must open that game, which proves the
        // square reads the game it shows now.
        assertEquals(String.valueOf(second.id), detail.getStringExtra("EXTRA_KEY_APP_ID"));
        controller.pause().stop().destroy();
    }

    @Test
    public void aListWithAGameAndItsPicturesSerializes() throws Exception {
        ThreeDimensionalGameModel game = new ThreeDimensionalGameModel();
        // Attr is an inner class made from game, so it holds a reference to game. Writing the list
        // therefore writes the list, the game and its Attr together. writeObject throws
        // NotSerializableException if any of them is not serializable.
        game.attr = game.new Attr();
        ThreeDimensionalGameListModel list = new ThreeDimensionalGameListModel();
        list.items = List.of(game);
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(list);
    }
}
