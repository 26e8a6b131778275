/*
 * A Dialog built with a given theme resource; it adds nothing beyond Dialog itself.
 */
package com.xu.xutvgame.dialog;

import android.app.Dialog;
import android.content.Context;

/** The plaza's dialogs, with the theme they are given. */
public class BaseDialog extends Dialog {

	public BaseDialog(Context context, int theme) {
		super(context, theme);
	}
}
