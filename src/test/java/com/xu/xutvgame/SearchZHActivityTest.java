/*
 * Checks the letter-pad search screen that the search tile opens when the default locale is
 * simplified Chinese. The first letter lists games by their first letter, and further letters
 * narrow the list by pinyin. The locale is changed before the plaza starts, since the follow check
 * expects SearchZHActivity. restoreLocale puts back the value captured at construction, so later
 * tests in the same JVM see the original default.
 */
package com.xu.xutvgame;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.xu.xuplaza.XuResUtil;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchZHActivityTest {
    /**
     * Captured when JUnit creates the test instance, before the test changes the default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /**
     * Each pad key is a view whose id is ImvXuSearchLetter plus the letter, so "S" clicks
     * ImvXuSearchLetterS.
     */
    private static void key(SearchZHActivity a, String name) {
        a.findViewById(XuResUtil.getID(a, "ImvXuSearchLetter" + name)).performClick();
    }

    @Test
    public void theLetterPadSearchesTheFirstLetterAndFiltersByPinyin() {
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
        ActivityController<StartActivity> start = XuPlaza.startPlaza();
        StartActivity plaza = start.get();
        View main = plaza.findViewById(XuResUtil.getID(plaza, "StartActivityMainView"));
        XuPlaza.await(() -> main.getVisibility() == View.VISIBLE);
        plaza.findViewById(XuResUtil.getID(plaza, "ImvRecommendSearch")).performClick();
        SearchZHActivity search = XuPlaza.follow(SearchZHActivity.class).get();
        ViewPager pager = search.findViewById(XuResUtil.getID(search, "XuSearchViewPager"));

        key(search, "S"); // shitouqi, shuiguopaidui, shoumenyuan
        XuPlaza.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        View page = pager.getChildAt(0);
        // Three games match S, so items 01 to 03 show and item 04 is hidden.
        assertEquals(View.VISIBLE, page.findViewById(XuResUtil.getID(search, "XuSearchPageItem03")).getVisibility());
        assertEquals(View.GONE, page.findViewById(XuResUtil.getID(search, "XuSearchPageItem04")).getVisibility());

        key(search, "H");
        key(search, "U");
        // Letters pile up in the input field; no separate submit step runs the search.
        assertEquals("SHU", ((TextView) search.findViewById(XuResUtil.getID(search, "TxvXuSearchInput"))).getText().toString());
        XuPlaza.await(() -> pager.getChildCount() > 0);
        TextView first = pager.getChildAt(0).findViewById(XuResUtil.getID(search, "XuSearchPageItem01"))
                .findViewById(XuResUtil.getID(search, "TxvBaseGameItemText"));
        assertEquals("Fruit Party", first.getText().toString());
        // Only one game matches SHU, so item 02 is hidden.
        assertEquals(View.GONE, pager.getChildAt(0).findViewById(XuResUtil.getID(search, "XuSearchPageItem02")).getVisibility());
        first.performClick();
        assertEquals(103, XuPlaza.follow(GameDetailActivity.class).getIntent().getLongExtra("game_id", -1));
        start.destroy();
    }
}
