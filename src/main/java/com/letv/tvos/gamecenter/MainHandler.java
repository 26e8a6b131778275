/*
 * Resets the main screen's tab selection whenever a message arrives: the homepage tab becomes the
 * selected tab, every other tab listed here is deselected, and the homepage tab receives focus.
 */
package com.letv.tvos.gamecenter;

import android.os.Handler;
import android.os.Message;

final class MainHandler extends Handler {
    final MainActivity activity;

    MainHandler(MainActivity mainActivity) {
        super();

        activity = mainActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        activity.selectedTab = activity.homepageTab;

        new ZeroInterpolator(this);
        activity.categoryTab.setSelected(false);
        activity.mineTab.setSelected(false);
        activity.topicTab.setSelected(false);
        activity.exerciseTab.setSelected(false);
        activity.searchTab.setSelected(false);
        activity.messageTab.setSelected(false);
        activity.settingTab.setSelected(false);

        activity.homepageTab.requestFocus();
        // The focus handler is invoked directly, passing the tab's focusability as the focus flag,
        // rather than relying on a focus callback.
        activity.onFocusChange(activity.homepageTab, activity.homepageTab.isFocusable());
    }
}
