/*
 * Checks that GridPagerAdapter splits its items into pages of rows by columns, each a
 * GridMetroView of tiles in which only real items are bound and shown, with tile ids from a base,
 * items sized as set, and a width of the packed grid. It also checks that the edge tile of a page
 * sends a skip-right local broadcast carrying the tab type, but only once the adapter has a tab
 * type and the page is bound again.
 */
package com.letv.tvos.gamecenter.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GridPagerAdapterTest {
    private final Application context = RuntimeEnvironment.getApplication();
    /**
     * Positions passed to bindItem, in order.
     */
    private final List<Integer> bound = new ArrayList<Integer>();

    /** 14 items in pages of 3 columns by 2 rows. */
    private GridPagerAdapter adapter() {
        // 2000 is the base for tile ids.
        GridPagerAdapter adapter = new GridPagerAdapter(2000, R.layout.metro_view_item_square_homepage_easyplay_child) {
            public void bindItem(int position, View view) { bound.add(position); }
            public int getTotalItems() { return 14; }
            public int getRows() { return 2; }
            public int getColumns() { return 3; }
            public Object getItem(int position) { return null; }
            public long getItemId(int position) { return position; }
        };
        adapter.setContext(context);
        adapter.setItemWidth(200);
        adapter.setItemHeight(120);
        adapter.setHorizontalSpacing(20);
        adapter.setVerticalSpacing(10);
        adapter.setPagePadding(30);
        return adapter;
    }

    @Test
    public void laysTheItemsOutInPagesOfTheAskedSize() {
        GridPagerAdapter adapter = adapter();
        // 14 items at 3 times 2 per page round up to 3 pages.
        assertEquals(3, adapter.getCount());

        // The last page starts at 2 times 6 equals 12, so it binds only items 12 and 13.
        GridMetroView last = (GridMetroView) adapter.getView(2, null, new FrameLayout(context));

        RelativeLayout[] tiles = last.getTiles();
        // The page always has six tiles; the one right after the last item is hidden.
        assertEquals(6, tiles.length);
        assertEquals("[12, 13]", bound.toString());
        assertEquals(View.VISIBLE, tiles[1].getVisibility());
        assertEquals(View.GONE, tiles[2].getVisibility());
        // Tile id is base plus page times 1000 plus index: 2000 + 2000 + 1 = 4001.
        assertEquals(2000 + 2 * 1000 + 1, tiles[1].getId());
        // The first child of a tile's container is the item view, sized from the adapter's item
        // width and height.
        View item = ((RelativeLayout) tiles[0].findViewById(R.id.rl_metro_item_container)).getChildAt(0);
        assertEquals(200, item.getLayoutParams().width);
        assertEquals(120, item.getLayoutParams().height);

        // packed grid: 3 * 200 + 2 * 20 across
        last.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        // The page padding of 30 does not add to the measured width, and the AT_MOST limit of 2000
        // leaves the grid at its packed size.
        assertEquals(640, last.getMeasuredWidth());
    }

    @Test
    public void edgeTilesBroadcastTheSkipWithTheTabType() {
        final List<String> skips = new ArrayList<String>();
        // Records the action with tab_type and line_type, each 0 when absent.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context c, Intent intent) {
                skips.add(intent.getAction() + " " + intent.getIntExtra("tab_type", 0) + " " + intent.getIntExtra("line_type", 0));
            }
        }, new IntentFilter("com.letv.tvos.gamecenter.skip.right"));
        GridPagerAdapter adapter = adapter();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GridMetroView last = (GridMetroView) adapter.getView(2, null, new FrameLayout(context));
        activity.setContentView(last);
        shadowOf(Looper.getMainLooper()).idle();
        // The tile at the adapter's last position gets focus, so the right key is pressed at the
        // edge.
        View lastTile = last.getTiles()[adapter.getLastPosition()];
        assertTrue(lastTile.requestFocus());
        KeyEvent right = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT);

        lastTile.dispatchKeyEvent(right);
        shadowOf(Looper.getMainLooper()).idle();
        // Without a tab type nothing is broadcast.
        assertEquals(0, skips.size());

        // the same page bound again once the adapter knows its tab
        adapter.setTabType(110);
        // Passing the page as convertView binds it again in place, so lastTile is still the tile
        // shown.
        adapter.getView(2, last, new FrameLayout(context));
        lastTile.dispatchKeyEvent(right);
        shadowOf(Looper.getMainLooper()).idle();
        // The broadcast carries tab type 110 and line type 300.
        assertEquals("[com.letv.tvos.gamecenter.skip.right 110 300]", skips.toString());
    }
}
