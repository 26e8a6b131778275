/*
 * Shows the player square: a vertical pager of nine-item pages filled from the square request in
 * blocks of forty-five, with block prefetch and arrow handling like the friend list.
 * startFlipAnimation turns an item's front layer and hands the item and its views to
 * FlipAnimationListener. applyItemState shows the front or back face and styles the two back-face
 * actions by focusSide and the item's friend status. The largest page id measured is logged as a
 * parameter when the activity is destroyed. FinishReceiver2 is registered both with the system and
 * locally, and onDestroy unregisters it from both.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel;
import com.letv.tvos.gamecenter.util.FlipAnimation;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.OnItemClickListener;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherPlayerGridviewActivity extends BaseActivity implements View.OnHoverListener, ViewPagerCallback, OnItemClickListener {

  private LetvVerticalViewPager pager;
  OtherPlayerGridAdapter adapter;
  private Button prevButton;
  private Button nextButton;
  private LinearLayout backLayout;
  Map<Integer, OtherPlayerSquareModel> itemsByPage;
  List<OtherPlayerSquareModel.OtherPlayerSquareItemsMode> allItems;
  /**
   * Chooses which back-face action applyItemState highlights: 0 the add-friend action, 1 the other
   * one; any other value changes no icons.
   */
  int focusSide = 0;
  private int startPage = 0;
  private Boolean focusEnabled = false;

  HashMap<Integer, ArrayList<View>> cachedViews = new HashMap<>();

  /**
   * Position of the item most recently passed to startFlipAnimation; -1 until then.
   */
  int selectedPosition = -1;

  private View focusedView = null;
  private View pressedView = null;
  private FinishReceiver2 logoutReceiver;
  List<OtherPlayerSquareModel.OtherPlayerSquareItemsMode> pageItems;

  /**
   * Same gate as the friend list: a request goes out only for a non-negative pageid with no stored
   * entry.
   */
  final void loadPage(int pageid) {
    if (itemsByPage == null || itemsByPage.get(pageid) == null) {
      if (pageid < 0) {
        return;
      }
      // An exception while showing the dialog is printed, and the request is still sent.
      try {
        showProgressDialog();
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Offset is pageid / 5 * 45. For example, pageid 7 gives 1 * 9 * 5 = 45, the items for pages
      // 5 to 9.
      int offset = (pageid / 5 * 9) * 5;
      getNetWorkData(RequestMaker.getInstance().getOtherPlayerSquareRequest(offset, 45), new PageLoadListener(this, pageid));
    }
  }

  List<OtherPlayerSquareModel.OtherPlayerSquareItemsMode> friends = new ArrayList<>();

  /**
   * Starts the flip animation of a grid item. The item's front, back and info layers are looked up once per position
   * and cached in {@link #cachedViews} as [front, back, info].
   */
  static void startFlipAnimation(OtherPlayerGridviewActivity activity, View view, int position, float x, float y, List<?> items) {
    // items must hold OtherPlayerSquareItemsMode values, or this cast throws; position must also
    // be within the list.
    OtherPlayerSquareModel.OtherPlayerSquareItemsMode item = (OtherPlayerSquareModel.OtherPlayerSquareItemsMode) items.get(position);
    activity.selectedPosition = position;

    ImageView addfriendImgView = (ImageView) view.findViewById(R.id.img_addfrind);
    ImageView tamainImgView = (ImageView) view.findViewById(R.id.img_tamain);
    TextView addfriendTextView = (TextView) view.findViewById(R.id.tv_addfriend);
    TextView tamainTextView = (TextView) view.findViewById(R.id.tv_tamain);

    LinearLayout turn;
    RelativeLayout bg;
    RelativeLayout basicInfo;
    // A stored but empty list counts as missing, so the layers are looked up in view again and the
    // cache entry is replaced.
    if (activity.cachedViews.get(position) != null && activity.cachedViews.get(position).size() > 0) {
      basicInfo = (RelativeLayout) activity.cachedViews.get(position).get(2);
      bg = (RelativeLayout) activity.cachedViews.get(position).get(0);
      turn = (LinearLayout) activity.cachedViews.get(position).get(1);
    } else {
      basicInfo = (RelativeLayout) view.findViewById(R.id.rl_metro_item_player_gridview_basic_info);
      bg = (RelativeLayout) view.findViewById(R.id.rl_player_gridview_bg);
      turn = (LinearLayout) view.findViewById(R.id.ll_player_gridview_turn_bg);
      ArrayList<View> layers = new ArrayList<>();
      layers.add(bg);
      layers.add(turn);
      layers.add(basicInfo);
      activity.cachedViews.put(position, layers);
    }

    // The pivot is the info layer's current center; a view not yet laid out has width and height
    // 0, so it pivots at 0,0.
    float centerX = basicInfo.getWidth() / 2.0F;
    float centerY = basicInfo.getHeight() / 2.0F;
    // Turns bg from 0 to 90 degrees, edge-on, over 500 ms with acceleration. Fill-after holds the
    // end state, and the listener receives the item together with every view touched here.
    FlipAnimation animation = new FlipAnimation(0.0F, 90.0F, centerX, centerY, 310.0F, true);
    animation.setDuration(500L);
    animation.setFillAfter(true);
    animation.setFillEnabled(true);
    animation.setInterpolator(new AccelerateInterpolator());
    animation.setAnimationListener(new FlipAnimationListener(activity, view, position, item, bg, turn, basicInfo,
        addfriendImgView, tamainImgView, addfriendTextView, tamainTextView, (byte) 0));
    bg.startAnimation(animation);
  }

  private void updateButtons(int position) {

    if (position == 0) {
      prevButton.setVisibility(View.GONE);
    } else {
      prevButton.setVisibility(View.VISIBLE);
    }

    // Nine items per page: 19 items give 18 / 9 = 2 as the last page index; zero items give 0.
    if ((adapter.getTotalItems() - 1) / 9 == position) {
      nextButton.setVisibility(View.GONE);
    } else {
      nextButton.setVisibility(View.VISIBLE);
    }

  }

  /**
   * Sends the first-login draw request straight through HttpRequestManager rather than
   * getNetWorkData; RaffleChanceListener receives the result along with the activity.
   */
  static void requestFirstLoginDraw(OtherPlayerGridviewActivity activity) {
    IRequest<RaffleChanceModel> firstLoginDrawRequest = RequestMaker.getInstance().getFirstLoginDrawRequest();
    HttpRequestManager.getInstance().start(firstLoginDrawRequest, new RaffleChanceListener(activity));
  }

  @Override
  public void onScrollStart() {

  }

  private int maxPageReached = 0;

  @Override
  public void onPageMeasured(int pageid, int measuredHeight) {
    // Keeps the highest page id measured; onDestroy reports it.
    maxPageReached = pageid > maxPageReached ? pageid : maxPageReached;
  }

  @Override
  public void onPageAttached(int pageid, View pageView) {
    // Pages 3, 8, 13 and so on prefetch pages 5, 10 and 15, each the start of the next 45-item
    // block.
    if ((pageid + 2) % 5 == 0 && pageid != 0) {
      loadPage(pageid + 2);
    }
    updateButtons(pageid);
  }

  @Override
  public void onItemClick(View v, int position) {

  }

  /**
   * A true flip shows the back face (turn) and hides bg; false shows the front.
   * holder.flipped records which face is up. flip must not be null, because it is unboxed.
   */
  public final void applyItemState(View v, Boolean flip, int page, int position, List<OtherPlayerSquareModel.OtherPlayerSquareItemsMode> datas) {
    // v must be a RelativeLayout whose tag is a GridItemViewHolder, and position must index datas.
    RelativeLayout view = (RelativeLayout) v;
    OtherPlayerSquareModel.OtherPlayerSquareItemsMode item = datas.get(position);
    GridItemViewHolder holder = (GridItemViewHolder) v.getTag();

    if (v.getId() == view.getId()) {
      RelativeLayout bg = (RelativeLayout) view.findViewById(R.id.rl_player_gridview_bg);
      LinearLayout turn = (LinearLayout) view.findViewById(R.id.ll_player_gridview_turn_bg);

      ImageView addfriendImgView = (ImageView) view.findViewById(R.id.img_addfrind);
      ImageView handsetImgView = (ImageView) view.findViewById(R.id.img_tamain);
      TextView addfriendTextView = (TextView) view.findViewById(R.id.tv_addfriend);
      TextView tamainTextView = (TextView) view.findViewById(R.id.tv_tamain);

      if (flip) {
        bg.setVisibility(View.GONE);
        turn.setVisibility(View.VISIBLE);

        if (focusSide == 0) {
          addfriendImgView.setImageResource(R.drawable.player_add_friend_focus);
          handsetImgView.setImageResource(R.drawable.player_tapage_normal);
          addfriendTextView.setTextColor(getResources().getColor(R.color.white));
          tamainTextView.setTextColor(getResources().getColor(R.color.white_40percent_alpha));

          // This overrides the add-friend icon set just above: statuses 1 to 4 each pick their own
          // focused icon, and other statuses keep the plain focused add-friend icon.
          if (item.getFriendStatus() == 1) {
            addfriendImgView.setImageResource(R.drawable.player_add_friend_focus);
          } else if (item.getFriendStatus() == 2) {
            addfriendImgView.setImageResource(R.drawable.player_has_invited_focus);
          } else if (item.getFriendStatus() == 3) {
            addfriendImgView.setImageResource(R.drawable.player_ensure_add_focus);
          } else if (item.getFriendStatus() == 4) {
            addfriendImgView.setImageResource(R.drawable.player_has_add_focus);
          }
        }

        if (focusSide == 1) {
          addfriendImgView.setImageResource(R.drawable.player_add_friend_normal);
          handsetImgView.setImageResource(R.drawable.player_tapage_focus);
          addfriendTextView.setTextColor(getResources().getColor(R.color.white_40percent_alpha));
          tamainTextView.setTextColor(getResources().getColor(R.color.white));

          // Same choice as above, in the normal style, while the other action's icon and text are
          // highlighted instead.
          if (item.getFriendStatus() == 1) {
            addfriendImgView.setImageResource(R.drawable.player_add_friend_normal);
          } else if (item.getFriendStatus() == 2) {
            addfriendImgView.setImageResource(R.drawable.player_has_invited_normal);
          } else if (item.getFriendStatus() == 3) {
            addfriendImgView.setImageResource(R.drawable.player_ensure_add_normal);
          } else if (item.getFriendStatus() == 4) {
            addfriendImgView.setImageResource(R.drawable.player_has_add_normal);
          }
        }

        // holder.flipped ends false after the back face is shown and true after the front, the
        // opposite of flip.
        holder.flipped = false;
      } else {
        bg.setVisibility(View.VISIBLE);
        turn.setVisibility(View.GONE);

        holder.flipped = true;
      }
    }
  }

  @Override
  public void onScrollEnd() {

    BaseTileView currentView = (BaseTileView) pager.getCurrentView();
    if (currentView != null) {
      RelativeLayout[] tiles = currentView.getTiles();
      if (tiles != null && tiles.length > 0) {
        // Focus moves to the first tile only on page 0.
        if (pager.getCurrentItem() == 0) {
          tiles[0].requestFocus();
        }
      }
    }

    updateButtons(pager.getCurrentItem());
  }

  @Override
  public void onClickEvent(View v) {
    switch (v.getId()) {
      case R.id.ll_player_back:
        finish();
        LetvEventAgent.onEvent(this, "gc_otherplayergridviewactivity_back_button_click_event");

        AndroidApplication.instance.onEvent("gc_otherplayergridviewactivity_back_button_click_event");
        break;

      case R.id.bt_player_left:
        // Unlike back, the arrows log no events; updateButtons hides them on the first and last
        // page.
        pager.setCurrentItem(pager.getCurrentItem() - 1);
        break;

      case R.id.bt_player_right:
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_otherplayer_gridview_second);
    makePageable();
    pager = (LetvVerticalViewPager) findViewById(R.id.palyer_grid_viewpager);

    backLayout = (LinearLayout) findViewById(R.id.ll_player_back);
    backLayout.setOnClickListener(this);

    prevButton = (Button) findViewById(R.id.bt_player_left);
    // Hidden from the start because the pager opens on page 0.
    prevButton.setVisibility(View.GONE);
    prevButton.setOnClickListener(this);
    nextButton = (Button) findViewById(R.id.bt_player_right);
    nextButton.setOnClickListener(this);

    pager.setOnPageChangeListener(this);

    adapter = new OtherPlayerGridAdapter(this, this, friends);
    pager.setAdapter(adapter);

    adapter.setFocusListener(new GridFocusListener(this));

    // The same receiver and filter go to both the system and the local manager, so both
    // registrations must be undone in onDestroy.
    logoutReceiver = new FinishReceiver2(this, (byte) 0);
    IntentFilter filter = new IntentFilter();
    filter.addAction("android.accounts.LOGIN_ACCOUNTS_CHANGED");
    filter.addAction("com.letv.tvos.gamecenter.logout");
    registerReceiver(logoutReceiver, filter);
    // logout is a local broadcast: it reaches the receiver only through the local manager
    LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filter);

    // startPage is 0, so this fetches items 0 to 44 for pages 0 to 4.
    loadPage(startPage);

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (logoutReceiver != null) {
      unregisterReceiver(logoutReceiver);
      LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
    }

    // Sends maxPageReached as a string parameter under a fixed event name, once per destroy.
    HashMap<String, String> map = new HashMap<String, String>();
    map.put("maxpageReached", String.valueOf(this.maxPageReached));
    AndroidApplication.onEventWithParams("好友广场抵达的最大页码", map);
  }

  @Override
  protected void onPause() {
    super.onPause();

    AndroidApplication.onPageExit("OtherPlayerGridviewActivity");

    LetvEventAgent.onPause(this);

  }

  @Override
  protected void onResume() {
    super.onResume();
    AndroidApplication.onPageEntry("OtherPlayerGridviewActivity");

    LetvEventAgent.onResume(this);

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
    if (pager.getCurrentItem() > 0) {
      pager.setCurrentItem(pager.getCurrentItem() - 1);
      return true;
    }
    return false;
  }

  @Override
  public boolean onHover(View v, MotionEvent event) {
    // Returning false leaves hover events unconsumed.
    return false;
  }

}
