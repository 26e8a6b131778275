/*
 * Shows players fetched with the other-player request in a vertical pager of four-item pages,
 * requesting them in blocks of twenty. loadPage starts a request for the block that holds a page
 * and hands the page id to GridItemsDataListener. onPageAttached prefetches the next block two
 * pages before it is reached, and updateButtons shows or hides the arrows from the adapter's item
 * count. Arrow clicks, toNextPage, toPerviousPage and voice selection through onSceneItemSelected
 * all move or act within the pager. The no-message buttons open OtherPlayerGridviewActivity or
 * close the screen, and a FinishReceiver closes it on the local logout broadcast.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerGridItemsMode;
import com.letv.tvos.gamecenter.util.UserResources;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OtherPlayerFriendListActivity extends BaseActivity implements ViewPagerCallback {
  private LetvVerticalViewPager pager;
  OtherPlayerFriendListAdapter adapter;

  private LinearLayout backLayout;

  Map<Integer, OtherPlayerGridItemsMode> itemsByPage;
  private Button prevButton;
  private Button nextButton;
  Context context;
  int currentPage = 0;
  /** Item count of the last page loaded (GridItemsDataListener). */
  int totalCount;

  LinearLayout goSquareLayout;
  LinearLayout cancelLayout;
  Button goSquareButton;
  private Button cancelButton;
  LinearLayout noMessageLayout;

  private FinishReceiver logoutReceiver;
  public boolean enabled = false;

  private boolean resumed = false;

  private boolean destroyed = false;

  private boolean loaded = false;

  private int lastIndex = -1;

  List<OtherPlayerGridItemsMode.OtherPlayerItemsMode> friends = new ArrayList<>();

  /**
   * Requests only when pageid is not negative and has no stored entry, or itemsByPage is still
   * null. Pages come in blocks of five pages of four items, so offset is the first item of
   * pageid's block: pageid 3 gives 3 / 5 = 0, offset 0; pageid 8 gives 1 * 4 * 5 = 20, and those
   * 20 items fill pages 5 to 9.
   */
  final void loadPage(int pageid) {
    if (itemsByPage == null || itemsByPage.get(pageid) == null) {
      if (pageid < 0) {
        return;
      }
      showProgressDialog();
      int offset = (pageid / 5 * 4) * 5;
      getNetWorkData(RequestMaker.getInstance().getOtherPlayerRequest(offset, 20), new GridItemsDataListener(this, pageid));
    }
  }

  /**
   * Hides the back arrow on page 0 and the forward arrow on the last page, (total - 1) / 4 in
   * integer division. For example, 10 items give 9 / 4 = 2, so pages 0 to 2 exist. With no items,
   * -1 / 4 truncates to 0, so page 0 hides both arrows.
   */
  private void updateButtons(int position) {

    if (position == 0) {
      prevButton.setVisibility(View.GONE);
    } else {
      prevButton.setVisibility(View.VISIBLE);
    }

    if ((adapter.getTotalItems() - 1) / 4 == position) {
      nextButton.setVisibility(View.GONE);
    } else {
      nextButton.setVisibility(View.VISIBLE);
    }
  }

  /** Builds one view per icon drawable, sized to the bitmap's pixel size divided by the screen density. */
  static List<View> buildIconViews(OtherPlayerFriendListActivity activity, int index) {
    // Returns null, not an empty list, when index is negative or UserResources gives no ids. Sizes
    // round to the nearest unit: a 96-pixel bitmap at density 2.0 gives 96 / 2.0 + 0.5 = 48.5,
    // cast to 48.
    List<View> views = null;
    if (index >= 0) {
      int[] resIds = UserResources.getDigitDrawables(index);
      if (resIds != null && resIds.length > 0) {
        views = new ArrayList<>();
        for (int n = 0; n < resIds.length; n++) {
          View view = new View(activity);
          Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resIds[n]);
          view.setLayoutParams(new LinearLayout.LayoutParams(
              (int) (bitmap.getWidth() / activity.getResources().getDisplayMetrics().density + 0.5F),
              (int) (bitmap.getHeight() / activity.getResources().getDisplayMetrics().density + 0.5F)));
          view.setBackgroundDrawable(new BitmapDrawable(bitmap));
          views.add(view);
        }
      }
    }
    return views;
  }

  @Override
  public final void onScrollStart() {

  }

  @Override
  public final void onPageMeasured(int pageid, int measuredHeight) {

  }

  @Override
  public final void onPageAttached(int pageid, View pageView) {
    // True for pages 3, 8, 13 and so on. pageid + 2 is then 5, 10 or 15, the first page of the
    // next block of five, so the next twenty items are fetched two pages early. loadPage skips the
    // request if that page is already stored.
    if ((pageid + 2) % 5 == 0 && pageid != 0) {
      loadPage(pageid + 2);
    }

    updateButtons(pageid);
  }

  @Override
  public final void onScrollEnd() {

    // The cast requires every pager page to be a BaseTileView.
    BaseTileView currentView = (BaseTileView) pager.getCurrentView();
    if (currentView != null) {
      RelativeLayout[] tiles = currentView.getTiles();
      if (tiles != null && tiles.length > 0) {
        // Focus moves to the first tile only when the pager settles on page 0; on other pages
        // focus stays where it is.
        if (pager.getCurrentItem() == 0) {
          tiles[0].requestFocus();
        }
      }
    }

    updateButtons(pager.getCurrentItem());
  }

  @Override
  public void onClickEvent(final View v) {
    switch (v.getId()) {
      case R.id.ll_player_back:
        // finish() only schedules closing, so the two events below still log.
        finish();
        LetvEventAgent.onEvent(this, "gc_otherplayerfriendlistactivity_back_button_click_event");

        AndroidApplication.instance.onEvent("gc_otherplayerfriendlistactivity_back_button_click_event");
        break;

      case R.id.bt_player_left:
        // Moves one page back; updateButtons hides this arrow on page 0 and the other one on the
        // last page.
        pager.setCurrentItem(pager.getCurrentItem() - 1);

        LetvEventAgent.onEvent(this, "gc_otherplayerfriendlistactivity_left_button_click_event");

        AndroidApplication.instance.onEvent("gc_otherplayerfriendlistactivity_left_button_click_event");
        break;

      case R.id.bt_player_right:
        pager.setCurrentItem(pager.getCurrentItem() + 1);

        LetvEventAgent.onEvent(this, "gc_otherplayerfriendlistactivity_right_button_click_event");

        AndroidApplication.instance.onEvent("gc_otherplayerfriendlistactivity_right_button_click_event");
        break;

      case R.id.btn_nomessage_go_square:
        Intent intent = new Intent(context, OtherPlayerGridviewActivity.class);
        startActivity(intent);
        break;

      case R.id.btn_nomessage_cancle:
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_otherplayer);
    makePageable();
    this.pager = (LetvVerticalViewPager) findViewById(R.id.vp_act_main_container);
    this.context = this;

    this.adapter = new OtherPlayerFriendListAdapter(this, this, friends);

    pager.setAdapter(adapter);

    backLayout = (LinearLayout) findViewById(R.id.ll_player_back);
    backLayout.setOnClickListener(this);

    prevButton = (Button) findViewById(R.id.bt_player_left);
    nextButton = (Button) findViewById(R.id.bt_player_right);

    prevButton.setOnClickListener(this);
    nextButton.setOnClickListener(this);

    noMessageLayout = (LinearLayout) findViewById(R.id.ll_friend_nomessage);
    goSquareButton = (Button) findViewById(R.id.btn_nomessage_go_square);
    goSquareButton.setOnClickListener(this);
    goSquareButton.setFocusable(true);

    cancelButton = (Button) findViewById(R.id.btn_nomessage_cancle);
    cancelButton.setOnClickListener(this);
    cancelButton.setFocusable(true);

    goSquareLayout = (LinearLayout) findViewById(R.id.ll_no_message_go_square);
    cancelLayout = (LinearLayout) findViewById(R.id.ll_no_message_cancle);

    goSquareLayout.setBackgroundDrawable(null);
    cancelLayout.setBackgroundDrawable(null);

    goSquareButton.setOnFocusChangeListener(new FriendListTopFocusListener(this));
    cancelButton.setOnFocusChangeListener(new FriendListBottomFocusListener(this));

    // Through this listener, onPageAttached and onScrollEnd keep the arrows and the prefetch in
    // step with the pager.
    pager.setOnPageChangeListener(this);
    // Fetches the first block of twenty items, enough for pages 0 to 4.
    loadPage(0);

    // Local-only registration for the logout action; onDestroy removes it again.
    logoutReceiver = new FinishReceiver(this);
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.letv.tvos.gamecenter.logout");
    LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filter);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (logoutReceiver != null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

    AndroidApplication.onPageExit("OtherPlayerFriendListActivity");

    LetvEventAgent.onPause(this);

  }

  @Override
  protected void onResume() {
    super.onResume();

    AndroidApplication.onPageEntry("OtherPlayerFriendListActivity");

    LetvEventAgent.onResume(this);

  }

  @Override
  public boolean onSceneItemSelected(int row, int column) {
    ViewGroup cv = (ViewGroup) pager.getCurrentView();
    // Voice selection works only on a GridMetroView page. Row 0 is addressed by column - 1 through
    // getItem, and other rows by row and column through getItemAt. A found item is clicked and
    // true is returned. If there is none, a toast reports the wrong entry and the call falls
    // through to BaseActivity, as it also does for other page types.
    if (cv != null && cv instanceof GridMetroView) {
      GridMetroView gmv = (GridMetroView) cv;
      final View item = row != 0 ? gmv.getItemAt(row, column) : gmv.getItem(column - 1);
      if (item != null) {
        item.performClick();
        return true;
      } else {
        this.showToast(getResources().getString(R.string.voice_entry_is_wrong));
      }
    }
    return super.onSceneItemSelected(row, column);
  }

  @Override
  public boolean toNextPage() {
    // Advances only while a later page exists and returns false on the last page.
    if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {
      pager.setCurrentItem(pager.getCurrentItem() + 1);
      return true;
    }
    return false;
  }

  @Override
  public boolean toPerviousPage() {
    // Goes back only above page 0 and returns false there.
    if (pager.getCurrentItem() > 0) {
      pager.setCurrentItem(pager.getCurrentItem() - 1);
      return true;
    }
    return false;
  }
}
