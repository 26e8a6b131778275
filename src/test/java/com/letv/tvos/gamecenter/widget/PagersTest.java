/*
 * Checks four custom pagers in a plain activity with hand-built adapters. Each page is a frame
 * with one focusable button. A test lays the pager out, focuses the first page's button, sends a
 * D-pad key-down or sets a page, and idles the main looper. Every listener callback is written
 * into one events list as a string, and the test compares that list's toString and the pager's
 * current index, view or position. The listeners are mostly anonymous classes whose unused
 * callbacks do nothing.
 */
package com.letv.tvos.gamecenter.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;

import com.letv.tvos.gamecenter.appmodule.basemodule.handling.RatioAdapter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The pagers turn pages on D-pad keys and tell their listeners which page they went to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PagersTest {
    /**
     * Rebuilt in setUp for every test, so views from one test never share a context or window with
     * another.
     */
    private Activity activity;
    /**
     * Callbacks record "from>to" for a page change, "bounce" for an overscroll and "index:focused"
     * for a selection. Asserting on toString() checks both the entries and their order, for
     * example "[0>1]".
     */
    private final List<String> events = new ArrayList<String>();

    @Before
    public void setUp() {
        // setup() brings the activity to resumed, so setContentView attaches views to a live
        // window and focus requests can succeed.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Each page is a frame holding one focusable button. */
    private View page(int position) {
        FrameLayout frame = new FrameLayout(activity);
        Button button = new Button(activity);
        button.setText("page " + position);
        button.setFocusable(true);
        // A fixed 200x100 size fits inside the 1000x500 pager, so the button is always laid out
        // and can take focus.
        frame.addView(button, new FrameLayout.LayoutParams(200, 100));
        return frame;
    }

    private void show(View pager) {
        // The pager gets a fixed 1000x500 size rather than depending on the test display.
        activity.setContentView(pager, new ViewGroup.LayoutParams(1000, 500));
        // Idling runs the layout pass and any posted work, so the pager has created its pages
        // before the test inspects or focuses them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void focusFirstButton(ViewGroup pager) {
        // Takes the pager's first child as the first page and that frame's first child as its
        // button. This relies on the pager adding page 0 as child 0.
        View first = ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        assertTrue(first.requestFocus());
    }

    private static KeyEvent down(int keyCode) {
        // Only ACTION_DOWN is sent. The pagers are expected to turn on the down event alone, with
        // no matching key-up.
        return new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
    }

    @Test
    public void verticalPagerTurnsToTheNextPageOnRight() {
        LetvVerticalViewPager pager = new LetvVerticalViewPager(activity, null);
        pager.setAdapter(ratioPages(3));
        pager.setOnPageChangeListener(new ViewPagerCallback() {
            public void onScrollStart() { }
            public void onPageMeasured(int from, int to) { events.add(from + ">" + to); }
            public void onPageAttached(int i, View view) { }
            public void onScrollEnd() { }
        });
        show(pager);
        focusFirstButton(pager);

        // true means the pager consumed the key, not that it only passed focus on.
        assertTrue(pager.dispatchKeyEvent(down(KeyEvent.KEYCODE_DPAD_RIGHT)));

        assertEquals(1, pager.getCurrentItem());
        // Exactly one measured callback, from page 0 to page 1, and nothing for the other pages.
        assertEquals("[0>1]", events.toString());
    }

    @Test
    public void verticalPagerShowsTheNewAdaptersPages() {
        LetvVerticalViewPager pager = new LetvVerticalViewPager(activity, null);
        pager.setAdapter(ratioPages(3));
        show(pager);

        // a new list shows its own first page
        pager.setAdapter(ratioPages(2));
        // The new adapter's pages are built in work the pager posts, so the looper runs before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // The current view must be a child of this pager, meaning the page from the new adapter
        // was attached and not left detached.
        assertTrue(pager.getCurrentView().getParent() == pager);
    }

    @Test
    public void viewPagerSetHorizontalTurnsOnRightAndReportsTheChange() {
        LetvViewPager pager = new LetvViewPager(activity, null);
        pager.setVerticalOrientation(false);
        pager.setAdapter(new PageLengthAdapter() {
            public int getCount() { return 3; }
            public Object getItem(int position) { return null; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) { return page(position); }
        });
        pager.setOnPageChangeListener(new PagerEventListener() {
            public void onNotifyDataSetChanged() { }
            // Recording "bounce" also lets the final assertion prove that turning from page 0 to 1
            // did not count as an overscroll.
            public void onOverScroll() { events.add("bounce"); }
            public void onNotifyDataSetChange() { }
            public void onPageChanged(int i, View view) { }
            public void onPageChange(int from, int to, View view) { events.add(from + ">" + to); }
            public void onOverScrolled() { }
        });
        show(pager);
        focusFirstButton(pager);

        assertTrue(pager.dispatchKeyEvent(down(KeyEvent.KEYCODE_DPAD_RIGHT)));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("[0>1]", events.toString());
    }

    @Test
    public void mainPagerSwitchesPagesAndReportsTheSelectedOne() {
        ScrollRightLeftViewPager pager = new ScrollRightLeftViewPager(activity, null);
        PagerAdapter adapter = new PagerAdapter() {
            public int getCount() { return 4; }
            public boolean isViewFromObject(View view, Object object) { return view == object; }
            public Object instantiateItem(ViewGroup container, int position) {
                View v = page(position);
                container.addView(v);
                return v;
            }
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        pager.bindAdapter(adapter);
        // The page count is set separately from the adapter, from the same getCount(), so the
        // pager's count and its pages agree.
        pager.setPageCount(adapter.getCount());
        pager.setPageSwitchListener(new OnPageSelectedListener() {
            public void onPageSelected(int i, boolean focused) { events.add(i + ":" + focused); }
        });
        show(pager);

        pager.setCurrentPage(2);
        // The switch and its listener call happen on the main looper, so it runs before the index
        // and events are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, pager.getCurrentPageIndex());
        // The listener reports index 2 with focused false, and reports it only once.
        assertEquals("[2:false]", events.toString());
        // Checks that the adapter passed to bindAdapter is the one handed back, as the same
        // object.
        assertTrue(pager.getPagerAdapter() == adapter);
        // every page stays attached, so no tab's page loses its state
        assertEquals(4, pager.getChildCount());
    }

    /**
     * Builds the same pages as pages(int), but on the RatioAdapter base that LetvVerticalViewPager
     * takes.
     */
    private RatioAdapter ratioPages(final int count) {
        return new RatioAdapter() {
            public int getCount() { return count; }
            public Object getItem(int position) { return null; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) { return page(position); }
        };
    }

    /**
     * Builds pages on the PageLengthAdapter base that LetvViewPager takes.
     */
    private PageLengthAdapter pages(final int count) {
        return new PageLengthAdapter() {
            public int getCount() { return count; }
            public Object getItem(int position) { return null; }
            public long getItemId(int position) { return position; }
            public View getView(int position, View convertView, ViewGroup parent) { return page(position); }
        };
    }

    @Test
    public void viewPagerShowsANewAdapterAndBouncesBackToItsPlaceAtTheFirstPage() {
        LetvViewPager pager = new LetvViewPager(activity, null);
        // Vertical orientation makes DPAD_UP on page 0 go past the first page, which is the bounce
        // case checked below.
        pager.setVerticalOrientation(true);
        pager.setAdapter(pages(3));
        // the pager sits below a title, as on the search screen
        FrameLayout screen = new FrameLayout(activity);
        FrameLayout.LayoutParams below = new FrameLayout.LayoutParams(1000, 400);
        // The 100 px top margin makes the pager's resting y differ from 0, so a bounce that
        // returned to 0 would fail the assertion.
        below.topMargin = 100;
        screen.addView(pager, below);
        show(screen);

        // a new list (a new search) shows its own first page
        pager.setAdapter(pages(2));
        shadowOf(Looper.getMainLooper()).idle();
        // Swapping the adapter happens before the bounce, so the bounce is checked on the new
        // list's first page.
        assertTrue(pager.getCurrentView().getParent() == pager);

        // up on the first page bounces and comes back to where the pager is laid out
        focusFirstButton(pager);
        assertTrue(pager.dispatchKeyEvent(down(KeyEvent.KEYCODE_DPAD_UP)));
        // One second of looper clock lets the bounce animation run to its end before y is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // getY includes translation, so 100 means the pager is back at its layout top with no
        // translation left over.
        assertEquals(100f, pager.getY(), 0f);
    }
}
