/*
 * Owns one popup view shown as a system alert window, along with the handler that adds, removes
 * and animates it. show takes down any attached popup and starts a PopupShowThread to fill the
 * view; that thread then asks the handler to attach it. The handler removes the view 3 s later and
 * notifies the listener. dismiss asks the handler to remove the view and drops any pending attach.
 * The view, layout parameters, animator set and listener are package fields shared with the
 * handler and the worker classes.
 */
package com.letv.tvos.gamecenter.util;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.model.PopMessageModel;

public final class PopupWindowManager {
    private static PopupWindowManager instance = null;

    WindowManager windowManager;
    Context context;

    Handler handler;
    AnimatorSet animatorSet;
    WindowManager.LayoutParams layoutParams;

    View view;
    PopupListener listener;

    private PopupWindowManager(WindowManager wm, Context context) {
        // The handler binds to the constructing thread's Looper, so that thread needs one, and all
        // add, remove and animate steps run there.
        this.handler = new PopupHandler(this);
        this.windowManager = wm;
        this.context = context;
        this.animatorSet = new AnimatorSet();

        this.view = View.inflate(this.context, R.layout.popup_window_view, null);
        this.layoutParams = new LayoutParams();
        this.layoutParams.type = LayoutParams.TYPE_SYSTEM_ALERT;
        this.layoutParams.format = PixelFormat.TRANSPARENT;
        // The window never takes focus or touches, so key and touch input reach what lies beneath;
        // the content behind is dimmed by dimAmount.
        this.layoutParams.flags = LayoutParams.FLAG_NOT_FOCUSABLE | LayoutParams.FLAG_NOT_TOUCHABLE | LayoutParams.FLAG_NOT_TOUCH_MODAL | LayoutParams.FLAG_DIM_BEHIND;
        this.layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        this.layoutParams.width = LayoutParams.WRAP_CONTENT;
        this.layoutParams.height = LayoutParams.WRAP_CONTENT;
        this.layoutParams.windowAnimations = android.R.style.Animation_Toast;
        this.layoutParams.dimAmount = 0.5f;
    }

    /**
     * Only the first call's WindowManager and Context are kept; arguments passed to later calls
     * are ignored.
     */
    public static synchronized PopupWindowManager getInstance(WindowManager wm, Context context) {
        if (instance == null) {
            instance = new PopupWindowManager(wm, context);
        }
        return instance;
    }

    public final void dismiss() {
        if (this.view != null && this.view.getParent() != null) {
            this.handler.sendEmptyMessage(0);
            // Clearing message 1 stops a pending attach from putting back the view that was just
            // removed.
            this.handler.removeMessages(1);
        }
    }

    public final void show(PopMessageModel model) {
        // A popup still attached is taken down first, here on the window's thread, so the worker
        // fills a detached view with the new content before it is added again.
        if (this.view != null && this.view.getParent() != null) {
            this.windowManager.removeView(this.view);
        }
        new PopupShowThread(this, model).start();
    }

    public final void setListener(PopupListener listener) {
        // A null listener is ignored, so the current listener cannot be cleared this way.
        if (listener != null) {
            this.listener = listener;
        }
    }
}
