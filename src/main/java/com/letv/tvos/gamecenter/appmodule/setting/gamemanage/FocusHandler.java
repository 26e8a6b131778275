/*
 * Moves the initial focus once, after the game pager has content. On message 0, and only while the
 * activity's focusStep is 1, it makes the update-all button focusable and points its down and left
 * focus at the first tile's id. It then focuses the button when the application has pending
 * updates, or that first tile otherwise. Incrementing focusStep afterwards keeps later messages
 * from moving focus again.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;

final class FocusHandler extends Handler{
	final GameAppManageActivity activity;
	
	FocusHandler(GameAppManageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message message) {
		int nextFocusId = 0;
		// Any other message, or any other focusStep value, is ignored.
		if (message.what == 0 && this.activity.focusStep == 1) {
			this.activity.updateAllButton.setFocusable(true);
			if (this.activity.adapter != null) {
				// Without an adapter nextFocusId stays 0, and the tile lookup below then finds no
				// matching view and focuses nothing.
				nextFocusId = this.activity.adapter.computeId(0, 0);
				this.activity.updateAllButton.setNextFocusDownId(nextFocusId);
				this.activity.updateAllButton.setNextFocusLeftId(nextFocusId);
			}
			if (AndroidApplication.instance.getFindNewList() != null && AndroidApplication.instance.getFindNewList().size() > 0) {
				this.activity.updateAllButton.requestFocus();
				this.activity.updateAllButton.requestFocusFromTouch();
			}
			else {
				final View view = this.activity.pager.findViewById(nextFocusId);
				System.out.println(activity.pager);
				if (view != null) {
					view.requestFocus();
					view.requestFocusFromTouch();
				}
			}
			++this.activity.focusStep;
		}
	}
}
