/*
 * Lists the games whose gifts a privilege card covers, as pages of a vertical view pager, with a
 * header titled by the card's money value from the intent. onCreate registers two receivers. One
 * closes the page on logout or an account change; the other only sets needReload when a gift-claim
 * success broadcast arrives. onResume uses that flag to reload the list once through
 * requestGiftAppList, whose reply goes to PrivilegeCardGiftAppListCallback, and reports the apps
 * on the current pager page. The same report also runs when a page attaches or a scroll ends. Both
 * receivers are released in onDestroy.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.PrivilegeCardGiftAdapter;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.PrivilegeCardGiftHolder;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;

public class PrivilegeCardGiftAppActivity extends BaseActivity implements ViewPagerCallback,ReloadDialogListener{

	private PrivilegeCardGiftAppCloseReceiver logoutReceiver;

	LetvVerticalViewPager pager;
	PrivilegeCardGiftAdapter adapter;

	private int privilegeCardId;
	private int cdkeyId;
	/**
	 * Defaults to 0 when the intent has no money value, so the title then shows "0".
	 */
	private int money;
	DeleteFriendDialog dialog;

	/**
	 * Registered only with the local broadcast manager, so it hears only broadcasts sent through
	 * that manager.
	 */
	private PrivilegeCardGiftAppSuccessReceiver successReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privilegecard_gift_app);
		makePageable();
		money = getIntent().getIntExtra("key_privilegecard_money", 0);
		privilegeCardId = getIntent().getIntExtra("key_privilegecard_id", 0);
		cdkeyId = getIntent().getIntExtra("key_privilegecard_cdkey_id", 0);

		//设置返回按钮
		findViewById(R.id.ll_privilegecard_gift_app_back).setOnClickListener(this);

		((TextView)findViewById(R.id.tv_privilegecard_gift_app_back_name)).setText(String.format(getResources().getString(R.string.my_privilege_card_gift), String.valueOf(money)));

		pager = (LetvVerticalViewPager) findViewById(R.id.lvvp_privilegecard_gift_app);

		pager.setOnPageChangeListener(this);
		dialog=new DeleteFriendDialog(this, this);

		//注册广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.letv.tvos.gamecenter.logout");
		filter.addAction("android.accounts.LOGIN_ACCOUNTS_CHANGED");
		logoutReceiver = new PrivilegeCardGiftAppCloseReceiver();
		registerReceiver(logoutReceiver,filter);
		// logout is a local broadcast: it reaches the receiver only through the local manager
		LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filter);

		//领号码receiver
		IntentFilter filter2 = new IntentFilter();  
		filter2.addAction("com.letv.tvos.gamecenter.get.privilegecard.gift.success");
		successReceiver = new PrivilegeCardGiftAppSuccessReceiver();
		// Registered only here, which is why onDestroy unregisters it only from the local manager.
		LocalBroadcastManager.getInstance(this).registerReceiver(successReceiver, filter2);  
		requestGiftAppList(privilegeCardId, cdkeyId);
	}

	/**
	 * Set by the success receiver and consumed by onResume.
	 */
	boolean needReload=false;
	@Override
	protected void onResume() {
		super.onResume();
		// Cleared before the request, so a later resume without a new success broadcast does not
		// reload. For example, two claims made while this page was hidden still cause just one
		// reload.
		if(needReload){
			needReload=false;
			requestGiftAppList(privilegeCardId, cdkeyId);
		}
		LetvEventAgent.onResume(this);
		// Runs on every resume, so returning to this page reports the current page's apps again.
		reportGiftAppResources();
		AndroidApplication.onPageEntry("特权卡游戏页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LetvEventAgent.onPause(this);
		AndroidApplication.onPageExit("特权卡游戏页");
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.ll_privilegecard_gift_app_back:// 返回
			//统计添加 返回
			AndroidApplication.onEvent("ll_privilegecard_gift_app_back");
			finish();
			break;
		}

	}

	private void requestGiftAppList(int cardId, int cdkeyId) {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);  
		NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
		// A null active network counts as unavailable; only a toast is shown and no request is
		// sent.
		if (netWorkInfo == null ? true : !netWorkInfo.isAvailable()) { // 网络不可用
			showToast(R.string.network_error);
		} else {
			showProgressDialog();
			RequestMaker maker = RequestMaker.getInstance();
			getNetWorkData(maker.getPrivilegeCardGiftAppListRequest(cardId, cdkeyId), new PrivilegeCardGiftAppListCallback(this));
		}
	}

	class PrivilegeCardGiftAppCloseReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			//广播监听
			if("com.letv.tvos.gamecenter.logout".equals(intent.getAction())||"android.accounts.LOGIN_ACCOUNTS_CHANGED".equals(intent.getAction())){
				finish();//关闭自己
			}
		}
	}

	class PrivilegeCardGiftAppSuccessReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			//广播监听
			needReload=true;
		}
	}

	protected void onDestroy() {
		super.onDestroy();
		if (null != this.dialog && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}
		if(logoutReceiver!=null){
			unregisterReceiver(logoutReceiver);
			LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
		}
		// Only the local manager holds this receiver, so the context needs no unregistration.
		if(successReceiver!=null){
			LocalBroadcastManager.getInstance(this).unregisterReceiver(successReceiver);
		}
	};

	@Override
	public void onScrollStart() {
	}

	@Override
	public void onScrollEnd() {
		// Reported again after every scroll and on every page attach, so the same apps can be
		// reported several times.
		reportGiftAppResources(); // 上报打开过的请求，统计点击量
	}

	@Override
	public void onPageMeasured(int index, int height) {
	}

	@Override
	public void onPageAttached(int index, View currentView) {
		reportGiftAppResources();
	}

	private void reportGiftAppResources() {
		// A null current view means nothing is inspected and nothing is reported.
		ViewGroup vg = (ViewGroup) pager.getCurrentView();
		ArrayList<DCResourcePair> list = new ArrayList<DCResourcePair>();
		if(vg!=null){
			for (int i = 0; i < vg.getChildCount(); i++) {
				Object obj = vg.getChildAt(i).getTag();
				if(obj != null && obj instanceof PrivilegeCardGiftHolder){
					
					PrivilegeCardGiftHolder holder = (PrivilegeCardGiftHolder) obj;
					
					// 异常处理
					if(holder == null || holder.statName == null || holder.model == null){
						continue;
					}
					// statName becomes the location id and the app name becomes the resource id.
					DCResourcePair pair =DCResourcePair.newBuilder().setResourceLocationId(holder.statName)
							.setResourceId(holder.model.appName).build();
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
		//统计添加
		AndroidApplication.onEvent("PrivilegeCardGiftAppActivity" + ".Dialog.OnClick");
		if (null != this.dialog && this.dialog.isShowing()) {
		
			this.dialog.dismiss();
		}
		// Reloads with the card and cdkey ids that onCreate read from the intent.
		requestGiftAppList(privilegeCardId, cdkeyId);
	}
}
