/*
 * Runs the album list and one album's video list against the replies of Net.standIn. Every request
 * is recorded as path?query in the static asked list. The tiles() helper reads the tiles of the
 * pager's current page, or null until that page exists, so waits can poll on it. Both screens
 * ignore a click within a second of the last one; pause() resets the stored time by reflection so
 * that the test's click counts. A clicked album opens VideoListActivity with the album as a
 * serializable extra. A clicked video opens AppDetailActivity with the URL it resolves to.
 */
package com.letv.tvos.gamecenter.appmodule.albumlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.albumlist.model.AlbumModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.videolist.VideoListActivity;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The album list and an album's videos, started by intent against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class AlbumVideoListTest {
    /**
     * Static and cleared before each test, so only the current test's requests are seen.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    private Application app;

    @Before
    public void api() {
        asked.clear();
        // Null answers leaves every path on its default reply.
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery(), null);
        app = RuntimeEnvironment.getApplication();
        // Touch mode off, so requestFocus on a tile takes effect.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    private static View[] tiles(Activity activity) {
        BaseTileView page = (BaseTileView) ((LetvVerticalViewPager) activity.findViewById(R.id.gs_act_video_list_container)).getCurrentView();
        // Null until the pager has built its first page.
        return page == null ? null : page.getTiles();
    }

    /** A click counts only a second (of the wall clock) after the screen opens or the last click: that second is over. */
    private static void pause(Activity screen) throws ReflectiveOperationException {
        // getDeclaredField looks only at the screen's own class, so the field must be declared
        // there and not inherited; otherwise NoSuchFieldException is thrown.
        Field last = screen.getClass().getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // Zero puts the last click far in the past, so the next click passes the one-second check.
        last.setLong(screen, 0);
    }

    @Test
    public void albumListShowsTheAlbumsAndOpensTheClickedAlbumsVideos() throws Exception {
        AlbumListActivity albums = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        // Three albums fill tiles 0 to 2, so tile 3 is hidden.
        Net.await(() -> albums.albums.size() == 3 && tiles(albums) != null);
        assertEquals(View.GONE, tiles(albums)[3].getVisibility());
        // The first page is asked for from offset 0 with a page size of 24.
        assertTrue(asked.stream().anyMatch(s -> s.startsWith("/api/home/albumlist?") && s.contains("start=0") && s.contains("size=24")));
        assertEquals("体育集锦", ((TextView) tiles(albums)[1].findViewById(R.id.tv_item_album_name)).getText().toString());

        pause(albums);
        tiles(albums)[1].performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoListActivity.class.getName(), opened.getComponent().getClassName());
        // The album goes through the intent serialized, so the name is read back from the extra.
        assertEquals("体育集锦", ((AlbumModel) opened.getSerializableExtra("album")).name);
    }

    @Test
    public void videoListShowsTheAlbumsVideosAndPlaysTheStreamItsUrlResolvesTo() throws Exception {
        AlbumModel album = new AlbumModel();
        album.id = 1;
        album.name = "赛车精彩瞬间";
        // createIntent puts the album into the intent the list screen reads.
        VideoListActivity videos = Robolectric.buildActivity(VideoListActivity.class, VideoListActivity.createIntent(app, album)).setup().get();
        // Two videos, so tile 2 is hidden once the page is built.
        Net.await(() -> tiles(videos) != null && tiles(videos)[2].getVisibility() == View.GONE);
        assertTrue(asked.stream().anyMatch(s -> s.startsWith("/api/home/videolist?") && s.contains("albumId=1")));
        assertEquals("赛车精彩瞬间", ((TextView) videos.findViewById(R.id.tv_viewo_list_title)).getText().toString());
        View second = tiles(videos)[1];
        assertEquals("漂移之王决赛", ((TextView) second.findViewById(R.id.tv_metro_view_item_title)).getText().toString());
        // the focused tile shows its time and author
        second.requestFocus();
        // The time-and-author row shows only on the focused tile.
        assertEquals(View.VISIBLE, second.findViewById(R.id.video_item_time_and_author_container).getVisibility());

        pause(videos);
        second.performClick();
        // The stream URL is resolved in the background, so the activity starts only after that.
        Net.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), play.getComponent().getClassName());
        // mediatype 1 opens the detail screen as a player for the resolved file.
        assertEquals(1, play.getIntExtra("mediatype", 0));
        assertEquals("http://files.api.example/video/2.mp4", play.getStringExtra("url"));
    }
}
