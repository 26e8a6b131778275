/*
 * Binds one app-manager row to an installed package. The constructor stores the context, the row's
 * view and the PackageInfo, then calls init. init finds the icon, title and select-button children
 * by resource name and fills the title and icon from the PackageManager. getView returns the same
 * view that was passed in.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.view.RoundImageView;

public class AppManagerItem {
	private final String TAG = AppManagerItem.class.getSimpleName();
	
	private RoundImageView mImvAppIcon;
    private Button mBtnSelect;
	private TextView mTxvAppName;
	private Drawable mDrawableSelect;
	
	private Context mContext;
	private View mView;
	private PackageInfo mPackageInfo;
	private PackageManager mPackageManager;
	
	
	public AppManagerItem(Context context,Drawable drawableSelect,PackageInfo packageInfo,View view) {
		mContext = context;
		mDrawableSelect = drawableSelect;
		mView = view;
		mPackageInfo = packageInfo;
		init();
	}
	
	 /**
	  * Must run after the constructor has set mContext, mView and mPackageInfo, since it reads all
	  * three. The label and icon both come from the package's applicationInfo.
	  */
	 private void init(){
		 mPackageManager=mContext.getPackageManager();
		 mImvAppIcon = (RoundImageView) mView.findViewById(XuResUtil.getID(mContext, "ImvAppManagerItemIcon"));
		 mTxvAppName = (TextView) mView.findViewById(XuResUtil.getID(mContext, "TxvAppManagerItemTitle"));
		 mBtnSelect = (Button) mView.findViewById(XuResUtil.getID(mContext, "BtnAppManagerItemSelect"));

		 mTxvAppName.setText(mPackageManager.getApplicationLabel(mPackageInfo.applicationInfo));
		 mImvAppIcon.setImageDrawable(mPackageManager.getApplicationIcon(mPackageInfo.applicationInfo));
	 }
	 
	 public View getView(){
		 return mView;
	 }
}
