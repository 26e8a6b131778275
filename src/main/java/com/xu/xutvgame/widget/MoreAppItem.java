/*
 * Shows an installed app's label and icon in one list row. The constructor runs init at once,
 * which finds the two child views by name and fills them from the PackageManager using the
 * PackageInfo's applicationInfo, so the label and icon are read only once.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.view.RoundImageView;

public class MoreAppItem {
	private final String TAG = "MoreAppItem";

	private Context mContext;
	private View mView;
	private PackageInfo mPackageInfo;
	private PackageManager mPackageManager;

	private RoundImageView mImvAppIcon;
	private TextView mTxvAppName;
	
	/**
	 * The view must already contain views with the ids ImvMoreAppListItemIcon and
	 * TxvMoreAppListItemTitle, because init casts and fills them immediately.
	 */
	public MoreAppItem(Context context, PackageInfo info, View view) {
		mContext = context;
		mPackageInfo = info;
		mView = view;
		init();
	}
	
	public View getView() {
		return mView;
	}
	
	private void init() {
		mPackageManager = mContext.getPackageManager();
		mImvAppIcon = (RoundImageView) mView.findViewById(XuResUtil.getID(
				mContext, "ImvMoreAppListItemIcon"));
		mTxvAppName = (TextView) mView.findViewById(XuResUtil.getID(
				mContext, "TxvMoreAppListItemTitle"));
		mTxvAppName.setText(mPackageManager
				.getApplicationLabel(mPackageInfo.applicationInfo));
		mImvAppIcon.setImageDrawable(mPackageManager
				.getApplicationIcon(mPackageInfo.applicationInfo));
	}
}
