/*
 * Lets the hosting activity take focus requests by view id and swipe toggling.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

public interface ExerciseHost {
    void requestFocusById(int viewId);

    void setSwipeEnabled(boolean enabled);
}
