/*
 * Drives the start screen through its pages with shoulder-button presses and clicks tiles to check
 * which activity each tile asks for and with which extras. Some tiles are then followed into
 * CategoryActivity or CollectionActivity to check what those screens page through. Every test
 * starts from a StartActivity whose main view is visible, and ends by pressing back and destroying
 * that controller, so tests share no screen. Started intents are read from the application
 * shadow's queue, which hands out each intent only once.
 */
package com.xu.xutvgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.xu.xuplaza.XuResUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** The start screen's pages and the screens their tiles open. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlazaPagesTest {
    private ActivityController<StartActivity> start;
    private StartActivity activity;

    @Before
    public void startPlaza() {
        start = XuPlaza.startPlaza();
        activity = start.get();
        View main = activity.findViewById(XuResUtil.getID(activity, "StartActivityMainView"));
        // Key presses and clicks only make sense once the main view shows, so waiting here lets
        // every test assume the page contents are in place.
        XuPlaza.await(() -> main.getVisibility() == View.VISIBLE);
    }

    @After
    public void exit() {
        // Back is sent before destroy so the activity first runs its own exit handling, which
        // StartActivityTest shows finishes it.
        XuPlaza.press(activity, KeyEvent.KEYCODE_BACK);
        start.destroy();
    }

    private View view(Activity a, String id) {
        return a.findViewById(XuResUtil.getID(a, id));
    }

    /**
     * Returns the intent the click started, or null if it started none. Each call takes one entry
     * off the started queue, so an intent left unread would be returned by the next call instead.
     */
    private Intent click(String id) {
        view(activity, id).performClick();
        return shadowOf(XuPlaza.app()).getNextStartedActivity();
    }

    @Test
    public void recommendTilesOpenMyGamesDetailsAndSearch() {
        // The recommend page is page 0, so no key press is needed. Items 02 and 07 both open game
        // details and differ only in game_id; the -1 default would show a missing extra.
        assertEquals(MyGameActivity.class.getName(), click("RecommendItem01").getComponent().getClassName());
        Intent detail = click("RecommendItem02");
        assertEquals(GameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(108, detail.getLongExtra("game_id", -1)); // the most downloaded game
        assertEquals(112, click("RecommendItem07").getLongExtra("game_id", -1));
        assertEquals(SearchActivity.class.getName(), click("ImvRecommendSearch").getComponent().getClassName());
    }

    @Test
    public void categoryTilesOpenTheirCategoriesWithTwoPagedRows() {
        // One R1 press moves the pager from page 0 to page 1, the category tiles.
        XuPlaza.press(activity, KeyEvent.KEYCODE_BUTTON_R1);
        // ids and cats are paired by index: CategoryItem07 is checked first and maps to big, and
        // items 01 to 06 map in order to the rest.
        String[] ids = {"CategoryItem07", "CategoryItem01", "CategoryItem02", "CategoryItem03", "CategoryItem04",
                "CategoryItem05", "CategoryItem06"};
        String[] cats = {"big", "xiuxian", "remote", "feixing", "tiyu", "dongzuo", "huaijiu"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(cats[i], click(ids[i]).getStringExtra("category"));
        }
        // Clicked without click() so the intent stays queued for follow to launch.
        view(activity, "CategoryItem01").performClick();
        CategoryActivity category = XuPlaza.follow(CategoryActivity.class).get();
        ViewPager up = (ViewPager) view(category, "CategoryActivityViewPager01");
        XuPlaza.await(() -> up.getAdapter() != null);
        // xiuxian is shown with qipai: the two qipai games first (most downloaded first), then xiuxian
        assertEquals(1, up.getAdapter().getCount());
        ViewPager down = (ViewPager) view(category, "CategoryActivityViewPager02");
        assertEquals(0, down.getAdapter().getCount());
        // each game once, though a game may be in both categories
        java.util.List<String> shown = new java.util.ArrayList<>();
        // Collects the titles of the five upper-page tiles; the set-size check below fails if any
        // game appears twice.
        for (int i = 1; i <= 5; i++) {
            View item = up.getChildAt(0).findViewById(XuResUtil.getID(category, "CategoryUpPageItem0" + i));
            shown.add(((TextView) item.findViewById(XuResUtil.getID(category, "TxvBaseGameItemText"))).getText().toString());
        }
        assertEquals(shown.size(), new java.util.HashSet<>(shown).size());
        View first = up.getChildAt(0).findViewById(XuResUtil.getID(category, "CategoryUpPageItem01"));
        TextView title = first.findViewById(XuResUtil.getID(category, "TxvBaseGameItemText"));
        assertEquals("Mahjong Tiles", title.getText().toString());
        // Focusing a tile is expected to copy its title into the screen's game-name field.
        title.requestFocus();
        assertEquals("Mahjong Tiles",
                ((TextView) view(category, "TxvCategoryActiviyGameName")).getText().toString());
        // Mahjong Tiles opens game 108, the same id RecommendItem02 opened.
        title.performClick();
        assertEquals(108, XuPlaza.follow(GameDetailActivity.class).getIntent().getLongExtra("game_id", -1));
    }

    @Test
    public void anEmptyCategoryWarnsAndLetsBackThrough() {
        // Started directly with a category value that has no games, not through the start screen.
        Intent intent = new Intent(XuPlaza.app(), CategoryActivity.class).putExtra("category", "none");
        CategoryActivity category = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();
        View warning = view(category, "CategoryActivityWarningLayout");
        XuPlaza.await(() -> warning.getVisibility() == View.VISIBLE);
        // While the warning shows, back must still reach the activity and finish it.
        XuPlaza.press(category, KeyEvent.KEYCODE_BACK);
        assertTrue(category.isFinishing());
        assertFalse(((TextView) view(category, "TxvWarningLayoutText")).getText().toString().isEmpty());
    }
    @Test
    public void latestAndCollectionPagesOpenTheirGamesAndCollections() {
        // Two R1 presses move from page 0 to page 2, the latest page.
        XuPlaza.press(activity, KeyEvent.KEYCODE_BUTTON_R1);
        XuPlaza.press(activity, KeyEvent.KEYCODE_BUTTON_R1);
        View latest = view(activity, "LatestItem01").findViewById(XuResUtil.getID(activity, "TxvBaseTextItemText"));
        assertEquals("Ninja Run", ((TextView) latest).getText().toString()); // the newest game
        latest.performClick();
        assertEquals(105, shadowOf(XuPlaza.app()).getNextStartedActivity().getLongExtra("game_id", -1));
        // right on the last tile leaves the page: the cursor hides
        View last = view(activity, "LatestItem04").findViewById(XuResUtil.getID(activity, "TxvBaseTextItemText"));
        // Made focusable so requestFocus can move focus onto the text view inside the tile.
        last.setFocusable(true);
        last.requestFocus();
        View cursor = view(activity, "CursorView");
        assertEquals(View.VISIBLE, cursor.getVisibility());
        // Dispatched to the view directly rather than through press, so only the tile's key
        // handling runs and the looper is not idled.
        last.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(View.INVISIBLE, cursor.getVisibility());

        // A third R1 press moves on to page 3, the collection page.
        XuPlaza.press(activity, KeyEvent.KEYCODE_BUTTON_R1);
        // Collection tiles carry an ID extra rather than game_id; item 01 carries 1.
        assertEquals(1, click("CollectionItem01").getLongExtra("ID", -1));
        view(activity, "CollectionItem02").performClick();
        CollectionActivity collection = XuPlaza.follow(CollectionActivity.class).get();
        ViewPager pager = (ViewPager) view(collection, "CollectionActivityViewPager");
        XuPlaza.await(() -> pager.getAdapter() != null);
        View first = pager.getChildAt(0).findViewById(XuResUtil.getID(collection, "CollectionPageItem01"));
        assertEquals("Sky Racer", ((TextView) first.findViewById(XuResUtil.getID(collection, "TxvBaseGameItemText"))).getText().toString());
        // Item 04 is hidden because this collection fills fewer than four tiles on its first page.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(XuResUtil.getID(collection, "CollectionPageItem04")).getVisibility());
        // Advances the main looper's clock by two seconds so delayed posted work can run before
        // the background image is waited for.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        android.widget.ImageView background = (android.widget.ImageView) view(collection, "CollectionActivityMain");
        XuPlaza.await(() -> background.getDrawable() != null);
    }
}
