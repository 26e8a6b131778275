/*
 * Starts the category and topic collection screens directly from intents carrying their id and
 * name extras. It checks the list requests, tiles, paging and what the tiles open, plus one run
 * with no active network. Requests are recorded as path?query and matched by parts. tiles returns
 * null while a pager has no page, which serves both as the ready signal in waits and as the
 * no-page check.
 */
package com.letv.tvos.gamecenter.appmodule.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppSubjectActivity;
import com.letv.tvos.gamecenter.appmodule.category.adapter.CategoryItemHolder;
import com.letv.tvos.gamecenter.appmodule.spanscreen.SpanScreenDetailAcivity;
import com.letv.tvos.gamecenter.appmodule.topic.TopicCollectionActivity;
import com.letv.tvos.gamecenter.appmodule.topic2.TopicViewHolder;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.tencent.zone.konka.ZoneActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The category and topic collection screens, started by intent against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CollectionScreensTest {
    private static final List<String> asked = new CopyOnWriteArrayList<String>();

    @Before
    public void api() {
        asked.clear();
        // No answer map, so every request gets the normal reply.
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery(), null);
    }

    private static boolean askedFor(String... parts) {
        // One request must contain every part, in any order and as substrings.
        return asked.stream().anyMatch(s -> List.of(parts).stream().allMatch(s::contains));
    }

    private static View[] tiles(Activity activity, int pagerId) {
        BaseTileView page = (BaseTileView) ((LetvVerticalViewPager) activity.findViewById(pagerId)).getCurrentView();
        // Null rather than an empty array while the pager has no page.
        return page == null ? null : page.getTiles();
    }

    /** Draws a frame, as the TV does, so a page scroll settles (the pager reports a page from its drawing). */
    private static boolean frame(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The decor must be laid out, since a zero-sized bitmap makes createBitmap throw.
        // Returning true lets a wait draw on each check.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    private static Intent intent(Class<?> screen, String idKey, String id, String nameKey, String name) {
        // An explicit intent to the screen, with the id and name under the keys that screen reads.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(idKey, id).putExtra(nameKey, name);
    }

    private static Intent started() {
        // Each call takes one recorded start, so several clicks must be checked in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void categoryCollectionPagesItsSubjectsUntilAnEmptyPageAndOneOpensItsList() {
        CategoryCollectionActivity collection = Robolectric.buildActivity(CategoryCollectionActivity.class, intent(CategoryCollectionActivity.class,
                "key_category_collection_id", "1", "key_category_collection_name", "动作")).setup().get();
        // Both the six items and a first page must be ready before tiles are read.
        Net.await(() -> collection.items.size() == 6 && tiles(collection, R.id.lvvp_category_collection_container) != null);
        assertTrue(askedFor("/pride/catg/list", "id=1", "start=0", "size=18"));
        // Six items fill two pages.
        assertEquals(2, collection.adapter.getCount());
        assertEquals("动作", ((TextView) collection.findViewById(R.id.tv_category_collection_name)).getText().toString());
        View[] tiles = tiles(collection, R.id.lvvp_category_collection_container);
        assertEquals("动作", ((CategoryItemHolder) tiles[0].getTag()).item.name);
        tiles[2].performClick();
        Intent subject = started();
        assertEquals(AppSubjectActivity.class.getName(), subject.getComponent().getClassName());
        assertEquals("3", subject.getStringExtra("cid"));
        assertEquals("体育", subject.getStringExtra("subjectname"));
        // the last page asks for what follows the six held, and the empty answer ends the paging
        assertTrue(collection.toNextPage());
        // Drawing in each check lets the scroll settle, which is when the pager reports the new
        // page.
        Net.await(() -> frame(collection) && !collection.hasMore);
        assertTrue(askedFor("/pride/catg/list", "id=1", "start=6", "size=18"));
    }

    @Test
    public void topicCollectionShowsTheTopicsItsTilesOpen() {
        Activity collection = Robolectric.buildActivity(TopicCollectionActivity.class, intent(TopicCollectionActivity.class,
                "key_topic_collection_pid", "201", "key_topic_collection_name", "周末派对")).setup().get();
        Net.await(() -> tiles(collection, R.id.lvvp_topic_collection_container) != null);
        assertTrue(askedFor("/pride/sbj/list", "id=201", "start=0", "size=18"));
        View[] tiles = tiles(collection, R.id.lvvp_topic_collection_container);
        assertEquals("周末派对", ((TopicViewHolder) tiles[0].getTag()).model.name);
        // The fourth tile slot on this page is hidden, not just left empty.
        assertEquals(View.GONE, tiles[3].getVisibility());
        tiles[1].performClick();
        Intent span = started();
        assertEquals(SpanScreenDetailAcivity.class.getName(), span.getComponent().getClassName());
        assertEquals("202", span.getStringExtra("span_screen_detail_cid"));

        // A second collection, id 204, whose first tile opens a ZoneActivity.
        Activity zones = Robolectric.buildActivity(TopicCollectionActivity.class, intent(TopicCollectionActivity.class,
                "key_topic_collection_pid", "204", "key_topic_collection_name", "腾讯游戏")).setup().get();
        Net.await(() -> tiles(zones, R.id.lvvp_topic_collection_container) != null);
        tiles(zones, R.id.lvvp_topic_collection_container)[0].performClick();
        assertEquals(ZoneActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void topicCollectionWithoutNetworkTakesThePagingPhraseAndKeysWithNoPageYet() {
        // With no active network the screen must still build and request nothing.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        TopicCollectionActivity collection = Robolectric.buildActivity(TopicCollectionActivity.class, intent(TopicCollectionActivity.class,
                "key_topic_collection_pid", "201", "key_topic_collection_name", "周末派对")).setup().get();
        // The paging phrase arrives before any page exists and must not fail.
        collection.onSceneCode(0, "下一页", null);
        // a touch, then a key: back to key control, which focuses the first tile of the page
        collection.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        collection.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        // Afterwards there is still no page, and no list request was sent.
        assertNull(tiles(collection, R.id.lvvp_topic_collection_container));
        assertFalse(askedFor("/pride/sbj/list"));
    }
}
