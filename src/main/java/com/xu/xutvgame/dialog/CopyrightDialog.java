package com.xu.xutvgame.dialog;

import android.content.Context;
import android.view.WindowManager;

import com.xu.xuplaza.XuResUtil;

/**
 * 版权对话框
 * 
 */

public class CopyrightDialog extends BaseDialog {

	/**
	 * This constructor never calls init, so it applies no layout and no window settings.
	 */
	public CopyrightDialog(Context context, int theme) {
		super(context, theme);
	}

	public CopyrightDialog(Context context) {
		super(context, XuResUtil.getStyleID(context, "FullScreenDialog"));
		init();
	}

	private void init() {
		setContentView(XuResUtil.getLayoutID(getContext(), "copyright_dialog"));
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.dimAmount = 0.0f;
		getWindow().setAttributes(lp);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
	}

}
