/*
 * Shows a pageable grid of other players to whom the game passed in the intent can be recommended.
 * onCreate requests the first players, and loadOtherPlayers fetches more as paging nears the end;
 * each response is appended to items. Clicking a player sends a recommendation through
 * sendRecommendation with a RecommendRequestListener, which records success in recommendedUsers.
 * When either kind of request fails, a retry dialog opens, and cancelling it finishes the screen.
 * A receiver for the local logout broadcast is registered in onCreate and unregistered in
 * onDestroy, and the voice-scene callbacks page the grid or click its items.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.OnItemClickListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.RecommendFriendGridAdapter;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.RecommendGridItemHolder;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerGridItemsMode;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.GameCenterScrollLayout;
import com.letv.tvos.gamecenter.widget.IndexChangeListener;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for recommending a game to other players.
 */
public class RecommendActivity extends BaseActivity implements
		OnNetworkCompleteListener<OtherPlayerGridItemsMode>, OnItemClickListener,
		IndexChangeListener {


	/**
	 * Players loaded so far, in response order; its size is the offset that loadOtherPlayers sends
	 * for the next page.
	 */
	private List<OtherPlayerGridItemsMode.OtherPlayerItemsMode> items = new ArrayList<OtherPlayerGridItemsMode.OtherPlayerItemsMode>();

	/**
	 * Players recommended successfully on this screen, keyed by user id. RecommendRequestListener
	 * fills it, and onItemClick checks it so that a player is not sent the same recommendation
	 * twice.
	 */
	HashMap<String, OtherPlayerGridItemsMode.OtherPlayerItemsMode> recommendedUsers = new HashMap<String, OtherPlayerGridItemsMode.OtherPlayerItemsMode>();
	
	private GameCenterScrollLayout scrollLayout;

	/**
	 * Game being recommended, read from the "data" extra. It is non-null once onCreate continues
	 * past its first check.
	 */
	AppDetailModel appModel;
	private LinearLayout noFriendsNotice;
	private RelativeLayout friendsContainer;

	private TextView appNameText;
	private TextView friendsCountText;
	private RecommendFriendGridAdapter adapter;

	private Button goAndSeeButton;

	private RecommendFinishReceiver logoutReceiver;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		appModel = (AppDetailModel) getIntent().getSerializableExtra("data");
		// Without a game there is nothing to recommend, so the screen closes before any layout or
		// request is set up.
		if(appModel == null){
			finish();
			return;
		}
		
		makePageable();
		setContentView(R.layout.activity_recommend);

		findViewById(R.id.ll_recommend_back).setOnClickListener(this);

		goAndSeeButton = (Button) findViewById(R.id.btn_go_and_see);
		goAndSeeContainer = (LinearLayout) findViewById(R.id.ll_go_and_see_button_container);
		// The container starts with no background; RecommendFocusListener adds the shadow only
		// while the button has focus.
		goAndSeeContainer.setBackgroundDrawable(null);
		goAndSeeButton.setOnFocusChangeListener(new RecommendFocusListener(this));
		noFriendsNotice = (LinearLayout) findViewById(R.id.ll_no_friends_notice);
		friendsContainer = (RelativeLayout) findViewById(R.id.rl_friends_container);

		scrollLayout = (GameCenterScrollLayout) findViewById(R.id.gc_friends_container);

		appNameText = (TextView) findViewById(R.id.tv_app_name);
		friendsCountText = (TextView) findViewById(R.id.tv_friends_count);

		if(appModel != null){
		appNameText.setText(appModel.name);
		}
		// nextPageButton, previousPageButton

		nextPageButton = (Button) findViewById(R.id.bt_next_page);
		previousPageButton = (Button) findViewById(R.id.bt_previous_page);
		nextPageButton.setOnClickListener(this);
		previousPageButton.setOnClickListener(this);
		goAndSeeButton.setOnClickListener(this);

		adapter = new RecommendFriendGridAdapter(this, items, recommendedUsers);
		adapter.setOnItemClickListener(this);
		scrollLayout.setAdapter(adapter);
		scrollLayout.setPageChangeListener(this);

		// load the other players
		IRequest<OtherPlayerGridItemsMode> request = RequestMaker.getInstance()
				.getOtherPlayerRequest(0, 42);
		// These are the same arguments loadOtherPlayers would compute for an empty list: offset 0
		// and 0 + 14 * 3 = 42.
		showProgressDialog();
		HttpRequestManager.getInstance().start(request, this);
		logoutReceiver = new RecommendFinishReceiver(this, (byte) 0);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.letv.tvos.gamecenter.logout");
		// Registered with LocalBroadcastManager, so only logout broadcasts sent through the local
		// manager reach it.
		LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when onCreate returned early for a missing game, in which case there is nothing to
		// unregister.
		if (logoutReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(
					logoutReceiver);
		}
	}
	
	/**
	 * Creates the intent that opens this screen for the given game.
	 */
	public static Intent createIntent(Context context, AppDetailModel item) {
		// The game is passed as a Serializable under "data", the key that onCreate reads.
		Intent intent = new Intent(context, RecommendActivity.class);
		intent.putExtra("data", item);
		return intent;
	}

	/**
	 * Last page index reported through onIndexChanged.
	 */
	private int currentPage = 0;

	/**
	 * True while a request started by loadOtherPlayers is pending; both network callbacks clear
	 * it, and it stops onIndexChanged from starting another request.
	 */
	private boolean loading = false;
	/**
	 * Set to false once a response brings no items; after that, paging never requests more.
	 */
	private boolean hasMore = true;
	private Button previousPageButton;
	private Button nextPageButton;
	LinearLayout goAndSeeContainer;

	public final void loadOtherPlayers() {
		int offset = items.size();
		// The second argument grows with the list. With 42 items loaded, the request sends offset
		// 42 and 42 + 42 = 84.
		int pageSize = offset + 14 * 3;

		IRequest<OtherPlayerGridItemsMode> request = RequestMaker.getInstance()
				.getOtherPlayerRequest(offset, pageSize);
		showProgressDialog();
		HttpRequestManager.getInstance().start(request, this);

		loading = true;
	}

	@Override
	public final void onIndexChanged(int index) {
		// Prefetches when the index is within two of the adapter count. With a count of 5, indexes
		// 3 and 4 start a load, but only if none is pending and the last response was not empty.
		if (index >= adapter.getCount() - 2 && !loading && hasMore) {
			loadOtherPlayers();
		}
		// onClickEvent disables the page buttons while arrowScroll runs; reporting the new index
		// here turns them back on.
		nextPageButton.setEnabled(true);
		previousPageButton.setEnabled(true);
		this.currentPage = index;
	}

	@Override
	public void onNetworkCompleteFailed(
			IRequest<OtherPlayerGridItemsMode> request, String failReason) {
		dismissProgressDialog();

		loading = false;
		// The dialog's retry action reloads through RecommendRetryListener, and cancelling it
		// finishes the screen through RecommendCancelListener.
		DeleteFriendDialog dlg = new DeleteFriendDialog(this,
				new RecommendRetryListener(this));
		dlg.setOnCancelListener(new RecommendCancelListener(this));
		try {
			dlg.show();
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	@Override
	public void onNetworkCompleteSuccess(
			IRequest<OtherPlayerGridItemsMode> request, String failReason) {
		loading = false;
		dismissProgressDialog();

		OtherPlayerGridItemsMode otherPlayerInfo = (OtherPlayerGridItemsMode) request
				.getResponseObject().getEntity();
		// A null entity skips the count, list and focus updates but still reaches the empty-list
		// check at the end.
		if (otherPlayerInfo != null) {
			// total is the server's player count, formatted into the text; zero or less shows the
			// no-friends message instead.
			if (otherPlayerInfo.total > 0) {
				friendsCountText.setText(String.format(
						getText(R.string.friends_count).toString(),
						otherPlayerInfo.total));
			} else {
				friendsCountText.setText(R.string.no_friends);
			}

			// This local list shadows the field; this.items is the list collected across all
			// pages.
			List<OtherPlayerGridItemsMode.OtherPlayerItemsMode> items = otherPlayerInfo.items;

			if (items != null && items.size() > 0) {
				this.items.addAll(items);
				adapter.notifyDataSetChanged();
			} else {
				// An empty or missing page ends paging for the rest of the screen's life.
				this.hasMore = false;
			}

			// 设置一个默认的焦点
			View focusView = scrollLayout.findFocus();
			// Focus moves to the first child of the current page only when nothing in the grid has
			// focus or the grid itself has it, so an existing selection is kept.
			if (focusView == null || focusView == scrollLayout) {

				View currentView = scrollLayout.getCurrentView();
				if (currentView instanceof ViewGroup) {
					ViewGroup group = (ViewGroup) currentView;
					if (group.getChildCount() > 0) {
						group.getChildAt(0).requestFocus();
					}
				}
			}

		}
		// show the notice when there are no friends
		if (items.size() == 0) {
			// This check uses the field, so the notice depends on everything loaded so far, not
			// just this response.
			noFriendsNotice.setVisibility(View.VISIBLE);
			friendsContainer.setVisibility(View.GONE);
		} else {
			noFriendsNotice.setVisibility(View.GONE);
			friendsContainer.setVisibility(View.VISIBLE);
		}

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Called after super so that the custom exit animation replaces the default one for the
		// finishing screen.
		overridePendingTransition(android.R.anim.fade_in,
				R.anim.anim_recommend_out);
	}

	@Override
	public void onItemClick(View view) {
		ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing or unavailable active network stops here with a toast, before any event is
		// reported or request sent.
		if (conMan.getActiveNetworkInfo() == null
				|| !conMan.getActiveNetworkInfo().isAvailable()) {
			showToast(getResources().getString(R.string.network_error));
			return;
		}
		// The holder comes from the view's default tag and the player from R.id.tag_sec. If either
		// is null, no recommendation is sent, but the click events below are still reported.
		RecommendGridItemHolder holder = (RecommendGridItemHolder) view.getTag();
		OtherPlayerGridItemsMode.OtherPlayerItemsMode player = (OtherPlayerGridItemsMode.OtherPlayerItemsMode) view
				.getTag(R.id.tag_sec);
		
		Map<String, String> map = new HashMap<>();
		map.put("name", appModel.name);
		map.put("packageName", appModel.packageName);
		AndroidApplication.onEventWithParams("游戏分享", map);
		if (holder != null && player != null) {

			// A user id already in recommendedUsers means a recommendation to that player has
			// already succeeded here, so only a notice is shown.
			if (recommendedUsers.get(player.userInfo.userId) == null) {

				sendRecommendation(player, new RecommendRequestListener(this, holder));
			} else {
				Toast.makeText(this, R.string.recommend_notice,
						Toast.LENGTH_SHORT).show();
			}
		}
		Map<String, String> params = new HashMap<String, String>();
		if (appModel != null) {
			params.put("name", appModel.name);
			params.put("package_name", appModel.packageName);
		}
		if (player != null) {
			if (player.userInfo != null) {
				params.put("user_id", player.userInfo.userId);
			}
		}
		LetvEventAgent.onEvent(this, "gc_recommendactivity_recommend_friend_event", params);
		AndroidApplication.onEventWithParams("gc_recommendactivity_recommend_friend_event", params);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page entry and exit events are paired across onResume and onPause under the same page
		// name.
		AndroidApplication.onPageEntry("应用分享页");
		LetvEventAgent.onPageStart(getClass().getName());
	}

	@Override
	public void onPause() {
		super.onPause();
		AndroidApplication.onPageExit("应用分享页");
		LetvEventAgent.onPageEnd(getClass().getName());
	}

	/************************* voice scene **************************/
	@Override
	public boolean toNextPage() {
		// Moves one page forward unless the grid is on the last page, and returns true only when
		// it moved.
		if (scrollLayout.getCurrentPage() < scrollLayout.getAdapter()
				.getCount() - 1) {
			scrollLayout.setCurrentPage(scrollLayout.getCurrentPage() + 1);
			return true;
		}
		return false;
	}

	@Override
	public boolean toPerviousPage() {
		// Moves one page back unless the grid is on the first page, and returns true only when it
		// moved.
		if (scrollLayout.getCurrentPage() > 0) {
			scrollLayout.setCurrentPage(scrollLayout.getCurrentPage() -1);
			return true;
		}
		return false;
	}


	@Override
	public boolean onSceneItemSelected(int row, int position) {
		// Only a GridMetroView page is searched; for any other current view, handling falls
		// through to the base class.
		ViewGroup viewGroup = (ViewGroup)scrollLayout.getCurrentView();
		if(null != viewGroup && viewGroup instanceof GridMetroView){
			GridMetroView square = (GridMetroView) viewGroup;
			View voiceItem = null;
			// Row 0 is treated as a flat position counted from 1, so position 1 maps to item index
			// 0; other rows go to getItemAt(row, position) unchanged.
			if(row != 0){
				voiceItem = square.getItemAt(row, position);
			}else{
				voiceItem = square.getItem(position -1);
			}
			// A found item is clicked and true is returned; if none is found, a toast is shown and
			// the base class decides the result.
			if(null != voiceItem){
				voiceItem.performClick();
				return true;
			}else{
					showToast(getResources().getString(R.string.voice_entry_is_wrong));
				}
		}
		return super.onSceneItemSelected(row, position);
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.ll_recommend_back:
			finish();
			LetvEventAgent.onEvent(this,
					"gc_recommendactivity_back_click_event");
			AndroidApplication.onEvent("gc_recommendactivity_back_click_event");
			break;
		case R.id.btn_go_and_see:
			Intent intent = new Intent(this, MainActivity.class);
			MainActivity.currentScene = "player";
			startActivity(intent);
			LetvEventAgent.onEvent(this,
					"gc_recommendactivity_find_ta_event");
			AndroidApplication.onEvent("gc_recommendactivity_find_ta_event");
			break;
		case R.id.bt_previous_page:
			// Scrolls only when not on the first page; both buttons stay disabled until
			// onIndexChanged reports the new page.
			if (scrollLayout.getCurrentPage() > 0) {
				scrollLayout.arrowScroll(View.FOCUS_LEFT);
				previousPageButton.setEnabled(false);
				nextPageButton.setEnabled(false);
			}
			LetvEventAgent.onEvent(this,
					"gc_recommendactivity_left_button_click_event");
			AndroidApplication.onEvent("gc_recommendactivity_left_button_click_event");
			break;

		case R.id.bt_next_page:
			// Bounded by the adapter count, so on the last page the click only reports its event.
			if (scrollLayout.getCurrentPage() < adapter.getCount() - 1) {
				scrollLayout.arrowScroll(View.FOCUS_RIGHT);
				previousPageButton.setEnabled(false);
				nextPageButton.setEnabled(false);
			}
			LetvEventAgent.onEvent(this,
					"gc_recommendactivity_right_button_click_event");
			AndroidApplication.onEvent("gc_recommendactivity_right_button_click_event");
			break;

		default:
			break;
		}
	}

	/** Sends this game's recommendation to the player; also the retry after a failed send. */
	final void sendRecommendation(OtherPlayerGridItemsMode.OtherPlayerItemsMode player, RecommendRequestListener listener) {
		// The player is attached as the request's tag so that RecommendRequestListener and
		// RecommendFailRetryListener can get it back from the request.
		IRequest<String> request = RequestMaker.getInstance()
				.getRecommendedToFriendRequest(appModel.packageName,
						player.userInfo.userId);
		request.setTag(player);
		showProgressDialog();
		HttpRequestManager.getInstance().start(request, listener);
	}
}
