/*
 * Caches the child views of one spanscreen card, together with the bound app model and its
 * statistics label, so SpanScreenAdapter looks views up only once per recycled view and its focus
 * handler can read the model that view shows.
 */
package com.letv.tvos.gamecenter.appmodule.spanscreen.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class ItemViewHolder {
	final SpanScreenAdapter adapter;

	/**
	 * 专题大屏大卡图标、名称控件
	 */
	RelativeLayout root;
	AsyncImageView icon;
	TextView name;

	/**
	 * 专题大屏小卡横向人气控件
	 */
	LinearLayout horizontalCountLayout;
	TextView horizontalCount;

	/**
	 * 专题大屏大卡纵向人气控件
	 */
	LinearLayout verticalCountLayout;
	TextView verticalCount;

	/**
	 * 专题大屏大卡设备信息控件
	 */
	LinearLayout deviceLayout;

	ImageView cameraFeelIcon;
	ImageView standardIcon;
	ImageView feelIcon;
	ImageView mouseIcon;
	ImageView handShankIcon;
	ImageView cameraIcon;

	/**
	 * 专题大屏大卡二维码图标、名称控件
	 */
	LinearLayout appCodeLayout;
	AsyncImageView appCodeIcon;
	TextView appCodeDesc;

	/**
	 * Set on every bind; onFocusChange reads it to fill the QR description, show the devices row
	 * and pass the background URL.
	 */
	public AppDetailModel model;
	public String topic;

	public ItemViewHolder(SpanScreenAdapter spanScreenAdapter) {
		this.adapter = spanScreenAdapter;
	}
}
