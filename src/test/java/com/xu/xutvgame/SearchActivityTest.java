/*
 * Exercises game search under Robolectric in two ways: through the screens, by clicking from the
 * start activity into the search activity and reading the result pager or warning layout, and
 * directly through SearchGameList with a response listener. Each test first waits for the start
 * activity's main view to become visible, and destroys the start controller when done.
 */
package com.xu.xutvgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.ixvatra.OnResponseListener;
import com.ixvatra.SearchGameList;
import com.ixvatra.api.GameInfo;
import com.xu.xuplaza.XuResUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SearchActivityTest {

    @Test
    public void searchesTheServerWithTheTypedText() {
        ActivityController<StartActivity> start = XuPlaza.startPlaza();
        StartActivity plaza = start.get();
        View main = plaza.findViewById(XuResUtil.getID(plaza, "StartActivityMainView"));
        XuPlaza.await(() -> main.getVisibility() == View.VISIBLE);
        // Clicking only after the main view shows means the search entry is reached from a loaded
        // start screen.
        plaza.findViewById(XuResUtil.getID(plaza, "ImvRecommendSearch")).performClick();
        SearchActivity search = XuPlaza.follow(SearchActivity.class).get();

        // the text reaches the server as typed: encoded once, not twice
        ((EditText) search.findViewById(XuResUtil.getID(search, "EdtSearchActivityInput"))).setText("pixel knight");
        search.findViewById(XuResUtil.getID(search, "ImvSearchActivitySearchIcon")).performClick();
        ViewPager up = search.findViewById(XuResUtil.getID(search, "SearchActivityViewPager01"));
        // The wait requires a laid-out child as well as an adapter with one page, since
        // getChildAt(0) below would otherwise return null.
        XuPlaza.await(() -> up.getAdapter() != null && up.getAdapter().getCount() == 1 && up.getChildCount() > 0);
        TextView first = up.getChildAt(0).findViewById(XuResUtil.getID(search, "CategoryUpPageItem01"))
                .findViewById(XuResUtil.getID(search, "TxvBaseGameItemText"));
        // The query is lowercase while the displayed title is capitalised, so the match is not on
        // exact text.
        assertEquals("Pixel Knight", first.getText().toString());

        ((EditText) search.findViewById(XuResUtil.getID(search, "EdtSearchActivityInput"))).setText("no such game");
        search.findViewById(XuResUtil.getID(search, "ImvSearchActivitySearchIcon")).performClick();
        View warning = search.findViewById(XuResUtil.getID(search, "SearchActivityWarningLayout"));
        XuPlaza.await(() -> warning.getVisibility() == View.VISIBLE);
        // The same pager from the first search now holds no pages, so the earlier result must have
        // been replaced rather than kept.
        assertEquals(0, up.getAdapter().getCount());
        start.destroy();
    }

    @Test
    public void aSecondSearchAnswersWithOnlyItsOwnGames() {
        ActivityController<StartActivity> start = XuPlaza.startPlaza();
        View main = start.get().findViewById(XuResUtil.getID(start.get(), "StartActivityMainView"));
        XuPlaza.await(() -> main.getVisibility() == View.VISIBLE);
        // Holds one size per onComplete call, so both the number and the order of answers are
        // checked.
        List<Integer> counts = new ArrayList<>();
        SearchGameList search = new SearchGameList(start.get());
        search.setOnResponseListener(new OnResponseListener<List<GameInfo>>() {
            @Override
            public void onComplete(List<GameInfo> games) {
                counts.add(games.size());
            }

            @Override
            public void onError(int code, VolleyError error) {
                // Any error answer fails the test outright.
                fail("error " + code);
            }
        });
        search.startSearch("pixel knight");
        XuPlaza.await(() -> counts.size() == 1);
        // The second search starts only after the first answer arrives, so the two answers cannot
        // interleave.
        search.startSearch("s"); // Stone Chess, Fruit Party, Goal Keeper
        XuPlaza.await(() -> counts.size() == 2);
        // Expecting 1 then 3 rather than 1 then 4 shows the second answer does not carry the first
        // search's game.
        assertEquals(Arrays.asList(1, 3), counts);
        start.destroy();
    }
}
