/*
 * Full-screen quit confirmation with a cancel button, a quit button and a cursor view that frames
 * whichever button has focus. On each focus change the button plays a focus or unfocus animation,
 * and the cursor moves over the button that gained focus. Clicking either button dismisses the
 * dialog, and the quit button then also calls the subclass's quite() hook.
 */
package com.xu.xutvgame.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.view.FocusView;
import com.xu.xutvgame.view.RoundImageView;

public abstract class QuitDialog extends BaseDialog implements View.OnFocusChangeListener, View.OnClickListener {

    private FocusView mFocusView;
    private RoundImageView mImvCancel;
    private RoundImageView mImvQuit;

    /**
     * This constructor skips init, so it sets up no layout, views or listeners.
     */
    public QuitDialog(Context context, int theme) {
        super(context, theme);
    }

    public QuitDialog(Context context) {
        super(context, XuResUtil.getStyleID(context, "FullScreenDialog"));
        init();
    }

    private void init() {
        setContentView(XuResUtil.getLayoutID(getContext(), "quit_dialog"));
        mFocusView = (FocusView) findViewById(XuResUtil.getID(getContext(), "QutiDialogCursorView"));
        mImvCancel = (RoundImageView) findViewById(XuResUtil.getID(getContext(), "ImvQuitDialogCancel"));
        mImvQuit = (RoundImageView) findViewById(XuResUtil.getID(getContext(), "ImvQuitDialogQuit"));
        mImvCancel.setOnFocusChangeListener(this);
        mImvQuit.setOnFocusChangeListener(this);
        mImvCancel.setOnClickListener(this);
        mImvQuit.setOnClickListener(this);
    }

    /**
     * Builds a box centred on the view's on-screen rectangle, with each side pushed out by 5% of
     * the size plus 15. For example, a button 200 wide gets a left edge 25 further left and a
     * width of 250.
     */
    private void moveCursor(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        mFocusView.bringToFront();
        mFocusView.move(rect.left - rect.width() * 0.05f - 15, rect.top - rect.height() * 0.05f - 15,
                rect.width() * 1.1f + 30, rect.height() * 1.1f + 30);
    }

    /**
     * Called just after the dialog is dismissed by the quit button; subclasses supply the real
     * quit action.
     */
    public abstract void quite();

    @Override
    public void onClick(View v) {
        if (v.getId() == XuResUtil.getID(getContext(), "ImvQuitDialogCancel")) {
            dismiss();
        } else if (v.getId() == XuResUtil.getID(getContext(), "ImvQuitDialogQuit")) {
            dismiss();
            quite();
        }
    }
    
    private Animation getFocusAnimation(){
    	return AnimationUtils.loadAnimation(getContext(),
				XuResUtil.getAnimID(getContext(), "anim_item_focus"));
    }
    
    private Animation getUnFocusAnimation(){
    	return AnimationUtils.loadAnimation(getContext(),
				XuResUtil.getAnimID(getContext(), "anim_item_unfocus"));
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Whichever button gains focus, the quit button becomes focusable from then on if it
            // was not, so D-pad navigation can reach it.
            if(!mImvQuit.isFocusable()){
                mImvQuit.setFocusable(true);
                mImvQuit.setFocusableInTouchMode(true);
            }
            v.bringToFront();
            v.startAnimation(getFocusAnimation());
            moveCursor(v);
        } else {
        	v.startAnimation(getUnFocusAnimation());
        }
    }

}
