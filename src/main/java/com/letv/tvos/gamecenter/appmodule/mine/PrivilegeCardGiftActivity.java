/*
 * Lists one game's gift packs under a privilege card as pages of a vertical view pager. onCreate
 * reads the card id, cdkey id, game id, game name and background URL from the launching intent. It
 * then sets up the header, pager and reload dialog, registers the logout/account-change receiver
 * and requests the gift list, whose reply goes to PrivilegeCardGiftListCallback. onGiftAction
 * either sends a claim request or opens the game's detail page. Whenever a pager page attaches or
 * a scroll ends, the gifts on the current page are reported as shown resources.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.PrivilegeCardGiftAdapter2;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.PrivilegeCardGiftListener;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.ViewHolder;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;

public class PrivilegeCardGiftActivity extends BaseActivity implements PrivilegeCardGiftListener, ViewPagerCallback,ReloadDialogListener{

	private String backgroundUrl;
	private String gameName;
	private PrivilegeCardGiftCloseReceiver logoutReceiver;

	LetvVerticalViewPager pager;
	PrivilegeCardGiftAdapter2 adapter;

	/**
	 * The two ids default to 0 when the intent lacks them. They are reused unchanged for every
	 * list reload and every gift claim.
	 */
	int privilegeCardId;
	int cdkeyId;
	/**
	 * Null if the intent has no game id; it is passed as-is to the list request.
	 */
	String gameId;
	DeleteFriendDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privilegecard_gift);
		makePageable();

		backgroundUrl = getIntent().getStringExtra("key_privilegecard_app_background_url");
		gameName = getIntent().getStringExtra("key_privilegecard_game_name");
		privilegeCardId = getIntent().getIntExtra("key_privilegecard_id", 0);
		cdkeyId = getIntent().getIntExtra("key_privilegecard_cdkey_id", 0);
		gameId = getIntent().getStringExtra("key_privilegecard_game_id");

		//设置背景图
		AsyncImageView bgView = (AsyncImageView) findViewById(R.id.asiv_privilegecard_gift_bg);
		// Skips null, blank or literal "null" URLs, compared case-insensitively. For example, "  "
		// trims to "" and is skipped, and "NULL" is skipped too, so the layout's default
		// background stays.
		if(backgroundUrl != null && !"".equals(backgroundUrl.trim()) && !"null".equalsIgnoreCase(backgroundUrl)){
			bgView.loadUrl(backgroundUrl);
		}
		//设置返回按钮
		findViewById(R.id.ll_privilegecard_gift_back).setOnClickListener(this);

		((TextView)findViewById(R.id.tv_privilegecard_gift_back_name)).setText(String.format(getResources().getString(R.string.my_game_privilege_card_gift),gameName));

		pager = (LetvVerticalViewPager) findViewById(R.id.lvvp_privilegecard_gift);
		// This activity is also the pager's ViewPagerCallback, which drives the resource reporting
		// further down.
		pager.setOnPageChangeListener(this);

		dialog=new DeleteFriendDialog(this, this);

		//注册广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.letv.tvos.gamecenter.logout");
		filter.addAction("android.accounts.LOGIN_ACCOUNTS_CHANGED");
		logoutReceiver = new PrivilegeCardGiftCloseReceiver();
		registerReceiver(logoutReceiver,filter);
		// logout is a local broadcast: it reaches the receiver only through the local manager
		LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filter);

		//获取礼包列表
		requestGiftList(privilegeCardId, cdkeyId, gameId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LetvEventAgent.onResume(this);
		AndroidApplication.onPageEntry("特权卡游戏礼包页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LetvEventAgent.onPause(this);
		AndroidApplication.onPageExit("特权卡游戏礼包页");
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.ll_privilegecard_gift_back:// 返回
			//统计添加 返回
			AndroidApplication.onEvent("ll_privilegecard_gift_back");
			finish();
			break;
		}

	}

	/**
	 * Shared by onCreate and the reload dialog. With no active or available network it only shows
	 * a toast and sends nothing.
	 */
	final void requestGiftList(int cardId, int cdkeyId, String appId) {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);  
		NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
		if (netWorkInfo == null ? true : !netWorkInfo.isAvailable()) { // 网络不可用
			showToast(R.string.network_error);
		} else {
			showProgressDialog();
			RequestMaker maker = RequestMaker.getInstance();
			getNetWorkData(maker.getPrivilegeCardGiftListRequest(cardId, cdkeyId, appId), new PrivilegeCardGiftListCallback(this));
		}
	}

	@Override
	public void onGiftAction(int type, int id, String appId) {
		// type selects the action for the gift the listener reports.
		switch(type){
		case 1:
			// The card and cdkey ids come from this activity's fields, not from the listener; only
			// the gift id and appId vary from call to call.
			int cardId = privilegeCardId;
			int cid = cdkeyId;
			ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);  
			NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
			if (netWorkInfo == null ? true : !netWorkInfo.isAvailable()) { // 网络不可用
				showToast(R.string.network_error);
			} else {
				showProgressDialog();
				RequestMaker maker = RequestMaker.getInstance();
				// The reply to the claim is handled by PrivilegeCardGiftGetCallback, not by the
				// list callback.
				getNetWorkData(maker.getPrivilegeCardGiftRequest(cardId, cid, id, appId), new PrivilegeCardGiftGetCallback(this));
			}
			break;
		// Types 2 to 5 share one branch. Each opens the detail page for appId with "appid" as its
		// key type and "特权卡" as the source label, so type 4 acts exactly like type 2.
		case 2:
		case 3:
		case 4:
		case 5:
			startActivity(AppDetailActivity.createIntent(this, appId, "appid", "特权卡"));
			break;
		// Any other value, such as 0 or 6, only shows the too-late toast and sends no request.
		default:
			showToast(R.string.to_late_please_get_the_other_bags);
			break;
		}

	}
	class PrivilegeCardGiftCloseReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			//广播监听
			if("com.letv.tvos.gamecenter.logout".equals(intent.getAction())||"android.accounts.LOGIN_ACCOUNTS_CHANGED".equals(intent.getAction())){
				// Ends only this activity; the matching unregistration happens in onDestroy.
				finish();//关闭自己
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (null != this.dialog && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}
		if(logoutReceiver!=null){
			// Unregisters from both the context and the local manager, matching the two
			// registrations in onCreate.
			unregisterReceiver(logoutReceiver);
			LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
		}};

	@Override
	public void onScrollStart() {
	}

	/**
	 * Reports after each scroll finishes, and onPageAttached reports too, so the same page can be
	 * reported more than once.
	 */
	@Override
	public void onScrollEnd() {
		reportGiftResources(); // 上报打开过的礼包图，统计点击量
	}

	@Override
	public void onPageMeasured(int index, int height) {
	}

	@Override
	public void onPageAttached(int index, View currentView) {
		reportGiftResources();
	}

	private void reportGiftResources(){
		// Only the children of the page that is current now are inspected. A null current view
		// reports nothing.
		ViewGroup vg = (ViewGroup) pager.getCurrentView();
		ArrayList<DCResourcePair> list = new ArrayList<DCResourcePair>();
		if(vg!=null){
			for (int i = 0; i < vg.getChildCount(); i++) {
				Object obj = vg.getChildAt(i).getTag();
				// Children whose tag is not a ViewHolder are ignored, and holders without a model
				// or trackKey are skipped.
				if(obj != null && obj instanceof ViewHolder){

					ViewHolder holder = (ViewHolder) obj;
					if(holder == null || holder.model == null || holder.trackKey == null){
						continue;
					}
					// trackKey becomes the location id and the gift name becomes the resource id.
					DCResourcePair pair =DCResourcePair.newBuilder().setResourceLocationId(holder.trackKey).setResourceId(holder.model.giftName).build();
					list.add(pair);
				}
			}
			// An empty list is never sent.
			if(list.size()>0){
				AndroidApplication.onResourcesShown(list);
			}
		}
	}

	@Override
	public void onClick(DialogInterface dialog) {
		if (null != this.dialog && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}
		//统计添加
		AndroidApplication.onEvent("PrivilegeCardGiftActivity" + ".Dialog.onCLick");
		// Retries with the same card, cdkey and game ids that onCreate read from the intent.
		requestGiftList(privilegeCardId, cdkeyId, gameId);
	}
}
