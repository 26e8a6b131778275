/*
 * Builds the settings page of the home screen on a MetroSettingLayout, where tile 0 is game
 * management, tile 1 is upgrade and later tiles are about. Each tile gets click and key listeners
 * that read this fragment's package-private fields. Creating the view starts an update check;
 * UpdateCheckListener then fills updateInfo and the upgrade tile. It also registers two local
 * receivers, one for skip actions and SettingBroadcastReceiver, which calls refreshGameCount. The
 * host must be a MainActivity, since onAttach casts to it and registers as page 7's listener.
 * onDestroy unregisters both receivers.
 */
package com.letv.tvos.gamecenter.appmodule.setting;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.update.model.UpdateInfo;
import com.letv.tvos.gamecenter.listener.PageChangeListener;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.util.ApkInstaller;
import com.letv.tvos.gamecenter.util.LocaleChecker;
import com.letv.tvos.gamecenter.widget.KeyInterceptor;
import com.letv.tvos.gamecenter.widget.metro.MetroSettingLayout;
import com.letv.tvos.statistics.LetvEventAgent;

public final class SettingFragment extends BaseFragment2 implements PageChangeListener {
	private PageMarker activityCallback;
	KeyInterceptor sceneCallback;
	private BroadcastReceiver settingReceiver;
	
	/**
	 * Stays null until an update check succeeds; until then, clicking the upgrade tile shows a
	 * toast instead of opening the update screen.
	 */
	UpdateInfo updateInfo;
	/**
	 * Set before a request starts and cleared on both success and failure, so it only blocks
	 * overlapping checks, such as when the view is recreated while a request is in flight.
	 */
	boolean updateRequested = false;
	
	private TextView gameHaveLabel;
	private TextView gameNeedUpdateLabel;
	private TextView gameUpdateCountView;
	/**
	 * These are package-private so UpdateCheckListener can replace the installed version with the
	 * new one.
	 */
	TextView upgradeLabel;
    TextView upgradeVersionView;
	MetroSettingLayout gridView;
	private SkipReceiver skipReceiver;

	@Override
	public void onClickEvent(View view) { }

	/**
	 * Shows the three game-management labels only when the application's new-game list is non-null
	 * and non-empty; a list of 3 entries shows "3 ". It uses labels assigned in onCreateView, so
	 * it must not run before that.
	 */
	final void refreshGameCount() {
		if (AndroidApplication.instance.getFindNewList() != null && AndroidApplication.instance.getFindNewList().size() != 0) {
			gameHaveLabel.setVisibility(View.VISIBLE);
			gameNeedUpdateLabel.setVisibility(View.VISIBLE);
			gameUpdateCountView.setVisibility(View.VISIBLE);
    		gameUpdateCountView.setText(AndroidApplication.instance.getFindNewList().size() + " ");
    	} else {
    		gameHaveLabel.setVisibility(View.GONE);
			gameNeedUpdateLabel.setVisibility(View.GONE);
			gameUpdateCountView.setVisibility(View.GONE);
			gameUpdateCountView.setVisibility(View.GONE);
    	}
	}

	@Override
	public void onFragmentPause() {
		super.onFragmentPause();
		AndroidApplication.onPageExit("首页设置模块");
	}

	@Override
	public void onFragmentResume() {
		super.onFragmentResume();
		AndroidApplication.onPageEntry("首页设置模块");
	}

	@Override
	public boolean onSceneItemSelected(int parent, int position) {
		// Voice selection is handled only when the host is not MainActivity or its current page is
		// 7; otherwise false is returned and nothing is clicked.
		if (getActivity() == null || !(getActivity() instanceof MainActivity) || ((MainActivity) getActivity()).getCurrentPage() == 7) {
			View view = null;
			// Only parent 0 maps to tiles, and position is treated as 1-based, so position 1
			// clicks tile 0.
			if (parent == 0) {
				if (gridView.getTiles() != null && gridView.getTiles().length > position - 1) {
					view = gridView.getTiles()[position - 1];
				}
			}

			if (view != null) {
				view.performClick();
				return true;
			} else {
				// If no tile matches, a toast reports the wrong voice entry and the superclass
				// decides the return value.
				showToast(getResources().getString(R.string.voice_entry_is_wrong));
			}
			return super.onSceneItemSelected(parent, position);
		}

		return false;
	}

	/**
	 * When focus enters this page from another page, moving left lands on tile 2 and moving right
	 * lands on tile 0.
	 */
	@Override
	public void onPageChangeFindFocus(int direction) {
		switch(direction) {
    	case View.FOCUS_LEFT:
    		gridView.getTiles()[2].requestFocus();
    		break;
		case View.FOCUS_RIGHT:
			gridView.getTiles()[0].requestFocus();
			break;
    	}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof PageMarker)
			activityCallback = (PageMarker) activity;
		if (activity instanceof KeyInterceptor)
			sceneCallback = (KeyInterceptor) activity;
		// This cast is unconditional, so a host that is not a MainActivity throws here. Page index
		// 7 is the same value onSceneItemSelected checks.
		MainActivity mActivity = (MainActivity) activity;
		mActivity.registerPageListener(7, this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View layout = inflater.inflate(R.layout.fragment_setting, container, false);
		RelativeLayout contentLayout = (RelativeLayout) layout.findViewById(R.id.rl_fragment_setting);

		int mItemHeight = (int) getResources().getDimensionPixelSize(R.dimen.s_268); // 高度
		int mItemWidth = (int) getResources().getDimensionPixelSize(R.dimen.s_422); // 宽度
		int columnPadding = (int) getResources().getDimensionPixelSize(R.dimen.s_20); // 格子之间的间隔
		int lineSpace = (int) getResources().getDimensionPixelSize(R.dimen.s_60); // 行间距
		gridView = new MetroSettingLayout(getActivity(), R.layout.metro_view_item_setting, mItemHeight, mItemWidth, columnPadding, lineSpace);
		// Up from the grid returns to the setting tab, and the main activity's down key from that
		// tab goes to tile 0.
		gridView.setNextFocusUp(R.id.rl_main_tab_setting);
		if (getActivity() != null) {
			((MainActivity) getActivity()).setSettingFocusDownId(gridView.getTiles()[0].getId());
		}

		RelativeLayout[] layouts = gridView.getTiles();
		for (int i = 0; i < layouts.length; i++) {
			RelativeLayout itemView = layouts[i];
			LinearLayout itemLL = (LinearLayout) itemView.findViewById(R.id.ll_metro_view_item_setting);
			ImageView picIV = (ImageView) itemView.findViewById(R.id.iv_metro_view_item_setting_icon);
			TextView textLabel = (TextView) itemView.findViewById(R.id.tv_metro_view_item_setting_desc);
			
			// The description text fades from opaque white to alpha 0x99 over the height of the
			// f_39 dimension.
			Shader shader1 = new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_39), 0xFFFFFFFF, 0x99FFFFFF, Shader.TileMode.CLAMP);
			textLabel.getPaint().setShader(shader1);

			// Each of the first three tiles gets a voice scene name by its index; other indexes
			// get none.
			switch (i) {
			case 0:
				addSceneView(itemView, "游戏管理");
				break;
			case 1:
				addSceneView(itemView, "升级");
				break;
			case 2:
				addSceneView(itemView, "关于");
				break;
			}

			if (i == 0) {
				itemLL.setBackgroundResource(R.drawable.background_big_color_06);
				picIV.setBackgroundResource(R.drawable.icon_setting_game_manage_logo);
				textLabel.setText(R.string.game_manage);

				// The count labels are kept in fields for refreshGameCount, which is first called
				// just below, after they are assigned.
				gameHaveLabel = (TextView) itemView.findViewById(R.id.tv_have);
				gameNeedUpdateLabel = (TextView) itemView.findViewById(R.id.tv_need_update);
				gameUpdateCountView = (TextView) itemView.findViewById(R.id.tv_game_need_update_count);
				
				if (getActivity() != null && LocaleChecker.isChina(getActivity())) {
					// The custom font is loaded from assets only in the Chinese locale; elsewhere
					// the labels keep their default typeface.
					Typeface mTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/xdxwzxxb.ttf");
					gameHaveLabel.setTypeface(mTypeface);
					gameNeedUpdateLabel.setTypeface(mTypeface);
					gameUpdateCountView.setTypeface(mTypeface);
				}
				refreshGameCount();
			} else if (i == 1) {
				// The upgrade tile reuses the game tile's view ids: tv_have holds the "last
				// version" label and the count view holds the installed version name until
				// UpdateCheckListener overwrites it.
				upgradeLabel = (TextView) itemView.findViewById(R.id.tv_have);
				upgradeLabel.setVisibility(View.VISIBLE);
				upgradeLabel.setText(getString(R.string.last_version) + ":");
				upgradeVersionView = (TextView) itemView.findViewById(R.id.tv_game_need_update_count);
				upgradeVersionView.setVisibility(View.VISIBLE);
				
				if (getActivity() != null && LocaleChecker.isChina(getActivity())) {
					Typeface mTypeface = Typeface.createFromAsset(getResources().getAssets(), "fonts/xdxwzxxb.ttf");
					upgradeLabel.setTypeface(mTypeface);
					upgradeVersionView.setTypeface(mTypeface);
				}
				upgradeVersionView.setText(ApkInstaller.getVersionName(getActivity()) + "  ");
				
				itemLL.setBackgroundResource(R.drawable.background_big_color_03);
				picIV.setBackgroundResource(R.drawable.icon_setting_upgrade_logo);
				textLabel.setText(R.string.upgrade);
			} else {
				itemLL.setBackgroundResource(R.drawable.background_big_color_07);
				picIV.setBackgroundResource(R.drawable.icon_setting_about_logo);
				textLabel.setText(R.string.about);
			}

			// Both listeners keep the index i, which is how they tell game management, upgrade and
			// about apart.
			itemView.setOnClickListener(new SettingItemClickListener(this, i));
			itemView.setOnKeyListener(new SettingItemKeyListener(this, i));
		}
		
		if(!updateRequested){
            updateRequested = true;
            IRequest<UpdateInfo> upadteRequest = RequestMaker.getInstance().getUpdataRequest();
            HttpRequestManager.getInstance().start(upadteRequest, new UpdateCheckListener(this));
        }

		contentLayout.addView(gridView);
		
		// This receives the skip.right and skip.left actions, which are registered just below.
		skipReceiver = new SkipReceiver(this, (byte) 0);
		IntentFilter skipFilter = new IntentFilter();
		skipFilter.addAction("com.letv.tvos.gamecenter.skip.right");
		skipFilter.addAction("com.letv.tvos.gamecenter.skip.left");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(skipReceiver, skipFilter);
		
		settingReceiver = new SettingBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.letv.tvos.gamecenter.main.setting");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(settingReceiver, filter);
		
		return layout;
	}

	@Override
	public void onDestroy() {
		RelativeLayout[] layouts = gridView.getTiles();
		for (int i = 0; i < layouts.length; i++) {
			switch (i) {
			case 0:
				addSceneView(layouts[i], "游戏管理");
				break;
			case 1:
				addSceneView(layouts[i], "升级");
				break;
			case 2:
				addSceneView(layouts[i], "关于");
				break;
			}
		}
		super.onDestroy();
		
		// If unregistering throws, the error is printed and skipReceiver keeps its value instead
		// of being cleared.
		if (skipReceiver != null) {
			try {
				LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(skipReceiver);
				skipReceiver = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (settingReceiver != null) {
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(settingReceiver);
			settingReceiver = null;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// This pairs with onPageStart in onResume, so the agent sees each visible period of this
		// fragment.
		LetvEventAgent.onPageEnd("SettingFragment");
	}

	@Override
	public void onResume() {
		super.onResume();
		LetvEventAgent.onPageStart("SettingFragment");
	}
}
