/*
 * Callback that AwardDialogFragment invokes after its dialog has been dismissed.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

public interface DismissListener {
	public abstract void onDismiss();
}
