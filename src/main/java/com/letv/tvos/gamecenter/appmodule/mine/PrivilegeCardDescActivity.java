/*
 * Shows the privilege card description page. onCreate sets up the back button, the reload dialog
 * and a receiver that closes the page on logout or an account change, then loads the description
 * from the network. loadData either shows a network-error toast or opens a progress dialog and
 * sends the request, passing the reply to PrivilegeCardDescCallback. The dialog's onClick
 * dismisses it and runs loadData again. The receiver registered in onCreate is released in
 * onDestroy, so those two steps must stay paired.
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

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.statistics.LetvEventAgent;

/**
 * Implements ReloadDialogListener so that the reload dialog built below calls back into onClick
 * here.
 */
public class PrivilegeCardDescActivity extends BaseActivity implements ReloadDialogListener{

	AsyncImageView iconView;
	private PrivilegeCardDescFinishReceiver logoutReceiver;
	/**
	 * Created with this activity as its listener. onClick and onDestroy dismiss it only when it is
	 * showing.
	 */
	DeleteFriendDialog dialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privilegecard_description);

		findViewById(R.id.ll_privilegecard_desc_back).setOnClickListener(this);
		iconView = (AsyncImageView) findViewById(R.id.asiv_privilegecard_desc_icon);
		dialog=new DeleteFriendDialog(this, this);
		//注册广播
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.letv.tvos.gamecenter.logout");
		filter.addAction("android.accounts.LOGIN_ACCOUNTS_CHANGED");
		logoutReceiver = new PrivilegeCardDescFinishReceiver();
		registerReceiver(logoutReceiver,filter);
		// logout is a local broadcast: it reaches the receiver only through the local manager
		LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filter);
		//访问网络数据
		loadData();
	}

	@Override
	protected void onResume() {
		super.onResume();
		LetvEventAgent.onResume(this);
		// Entry and exit use the same page name, so each visit is reported as a matching pair.
		AndroidApplication.onPageEntry("添加特权说明页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		LetvEventAgent.onPause(this);
		AndroidApplication.onPageExit("添加特权说明页");
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.ll_privilegecard_desc_back:
			finish();
			//统计添加
			AndroidApplication.onEvent("ll_privilegecard_desc_back");
			break;

		default:
			break;
		}
	}

	private void loadData() {

		//判断网络
		ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);  
		NetworkInfo netWorkInfo = manager.getActiveNetworkInfo();
		// A null active network counts as no network. In that case only a toast appears: no
		// progress dialog opens and no request is sent, so nothing loads until loadData runs
		// again.
		if (netWorkInfo == null ? true : !netWorkInfo.isAvailable()) { // 网络不可用
			showToast(R.string.network_error);
		} else {
			showProgressDialog();
			RequestMaker maker = RequestMaker.getInstance();
			getNetWorkData(maker.getPrivilegeCardDescInfoRequest(), new PrivilegeCardDescCallback(this));
		}
	}


	class PrivilegeCardDescFinishReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			//广播监听
			if("com.letv.tvos.gamecenter.logout".equals(intent.getAction())||"android.accounts.LOGIN_ACCOUNTS_CHANGED".equals(intent.getAction())){
				// finish() closes only this activity, and its onDestroy then unregisters this same
				// receiver.
				finish();//关闭父界面
			}
		}
	}

	@Override
	public void onClick(DialogInterface dialog) {
		//统计添加
		AndroidApplication.onEvent("PrivilegeCardDescActivity" + ".Dialog.OnClick");
		// Guarded so that a click while the dialog is already hidden still goes straight on to
		// reloading.
		if (null != this.dialog && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}
		loadData();
	}

	protected void onDestroy() {
		super.onDestroy();
		if (null != this.dialog && this.dialog.isShowing()) {
			this.dialog.dismiss();
		}
		// Unregisters from both the context and the local manager, matching the two registrations
		// made in onCreate.
		if(logoutReceiver!=null){
			unregisterReceiver(logoutReceiver);
			LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
		}
	};

}
