/*
 * Thin wrappers over Toast.makeText; the caller still has to call show() on the result.
 */
package com.ixvatra.api;

import android.content.Context;
import android.widget.Toast;

/** The plaza's toasts. */
public class XuToast {
	public static Toast makeText(Context context, CharSequence text, int duration) {
		return Toast.makeText(context, text, duration);
	}

	public static Toast makeText(Context context, int resId, int duration) {
		return Toast.makeText(context, resId, duration);
	}
}
