/*
 * Modal loading dialog that plays a frame animation while it is visible: the animation starts on
 * show and stops on dismiss, and neither a key press nor a touch outside closes it.
 */
package com.xu.xutvgame.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.xu.xuplaza.XuResUtil;

/**
 * 加载对话框
 * 
 */
public class LoadDialog extends Dialog {

	private final String TAG = "LoadDialog";
	private AnimationDrawable mAnimation;
	private ImageView mImvLoading;

	public LoadDialog(Context context) {
		super(context, XuResUtil.getStyleID(context, "loading_dialog"));
		setContentView(XuResUtil.getLayoutID(context, "dialog_loading"));
		init();
		setCanceledOnTouchOutside(false);
	}

	private void init() {
		mImvLoading = (ImageView) findViewById(XuResUtil.getID(getContext(),
				"ImvLoadingDialog"));
		mImvLoading.setBackgroundResource(XuResUtil.getAnimID(getContext(),
				"anim_loading"));
		// The cast only holds if the anim_loading resource inflates to an AnimationDrawable; any
		// other drawable throws a ClassCastException here.
		mAnimation = (AnimationDrawable) mImvLoading.getBackground();
	}

	public void show() {
		mAnimation.start();
		super.show();
	}

	public void dismiss() {
		mAnimation.stop();
		super.dismiss();
	}

	/**
	 * Returning true for every key-down swallows all keys, including Back, so only a call to
	 * dismiss closes the dialog.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return true;
	}

}
