/*
 * Dispatches the detail screen's messages by their what code and reads and writes the activity's
 * fields directly on the handler's thread. Code 8 posts itself again after five seconds, so once
 * it starts, the two loading pages keep alternating.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.os.Handler;
import android.os.Message;

final class AppDetailHandler extends Handler {

	final AppDetailActivity activity;

	AppDetailHandler(AppDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Message codes: 2 progress, 1 background image, 7 video URL, 8 loading page toggle, 6
		// hides the player controller.
		switch (msg.what) {
		case 2:
			if (activity.videoPanel != null && activity.videoPanel.getVideoView() != null) {
				activity.updateProgress(activity.videoPanel.getVideoView().getCurrentPosition());
			}
			break;
		case 1:
			if (!activity.destroyed && !activity.hasVideo) {
				if (activity.appDetail != null
						&& activity.appDetail.images != null
						&& activity.appDetail.images.size() > 0
						&& activity.bgImage != null) {
					activity.bgImage.setUrl(activity.appDetail.images
							.get(activity.pendingState));
					// Advances the image index in a cycle. With 3 images, index 2 becomes (2 + 1)
					// % 3 = 0, so the next code-1 message shows the first image again.
					activity.pendingState = (activity.pendingState + 1)
							% activity.appDetail.images.size();
				}
			}
			break;
		case 7:
			// The path is taken from msg.obj through toString(), so the sender must attach it.
			activity.videoPanel.setVideoPath(msg.obj.toString());
			break;
		case 8:
			// alternate between the two loading pages
			if (activity.handlingPager.getCurrentItem() == 0) {
				activity.handlingPager.setCurrentItem(1);
			} else {
				activity.handlingPager.setCurrentItem(0);
			}
			// Re-posting from inside the handler drives the five-second alternation; each run
			// queues exactly one more.
			activity.handler.sendEmptyMessageDelayed(8, 5 * 1000);
			break;
		case 6:
			AppDetailActivity.dismissControllerPopup(activity);
			break;
		default:
			break;
		}
	}
}
