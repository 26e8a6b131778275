/*
 * Centred dialog with a fixed size that shows update text and asks the user to update or cancel.
 * Both buttons share one focus handler, which plays the focus animations and moves a cursor view
 * over the focused button. They also share one click handler: the update button runs the
 * subclass's update() hook and then dismisses, while cancel only dismisses.
 */
package com.xu.xutvgame.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.view.FocusView;
import com.xu.xutvgame.view.RoundImageView;

/**
 * 更新对话框
 * 
 */
public abstract class UpdateDialog extends BaseDialog implements
		View.OnClickListener, View.OnFocusChangeListener {

	private final String TAG = "UpdateDialog";
	private TextView mTxvInfo;
	private RoundImageView mImvEnter;
	private RoundImageView mImvCancel;

	private FocusView mFocusView;

	public UpdateDialog(Context context) {
		super(context, XuResUtil.getStyleID(context, "dialog"));
		init();
	}

	private void init() {
		setContentView(XuResUtil.getLayoutID(getContext(), "update_dialog"));
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		// Width and height come from dimension resources and only take effect through the
		// setAttributes call that follows.
		lp.width = getContext().getResources().getDimensionPixelSize(
				XuResUtil.getDimID(getContext(), "update_dialog_dialog_width"));
		lp.height = getContext().getResources()
				.getDimensionPixelSize(
						XuResUtil.getDimID(getContext(),
								"update_dialog_dialog_height"));
		window.setAttributes(lp);
		mTxvInfo = (TextView) findViewById(XuResUtil.getID(getContext(),
				"TxvUpdateDialogInfo"));
		mImvEnter = (RoundImageView) findViewById(XuResUtil.getID(getContext(),
				"ImvUpdateDialogUpdate"));
		mImvCancel = (RoundImageView) findViewById(XuResUtil.getID(
				getContext(), "ImvUpdateDialogCancel"));
		mFocusView = (FocusView) findViewById(XuResUtil.getID(getContext(),
				"UpdateDialogCursorView"));

		mImvCancel.setOnClickListener(this);
		mImvEnter.setOnClickListener(this);

		mImvCancel.setOnFocusChangeListener(this);
		mImvEnter.setOnFocusChangeListener(this);
	}

	/**
	 * Runs when the update button is clicked, before the dialog is dismissed.
	 */
	public abstract void update();

	/**
	 * Valid only after construction, because the text view is looked up in init.
	 */
	public void setInfo(String info) {
		mTxvInfo.setText(info);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == XuResUtil.getID(getContext(), "ImvUpdateDialogUpdate")) {
			update();
			dismiss();
		} else if (v.getId() == XuResUtil.getID(getContext(),
				"ImvUpdateDialogCancel")) {
			dismiss();
		}
	}
	
	/**
	 * The box grows by 5% plus 15 pixels on each side. For example, a 100×60 button becomes
	 * 140×96, shifted 20 left and 18 up.
	 */
	private void moveCursor(View view) {
		Rect rect = new Rect();
		view.getGlobalVisibleRect(rect);
		mFocusView.bringToFront();
		mFocusView.move(rect.left - rect.width() * 0.05f - 15, rect.top
				- rect.height() * 0.05f - 15, rect.width() * 1.1f + 30,
				rect.height() * 1.1f + 30);
	}

	private Animation getFocusAnimation() {
		return AnimationUtils.loadAnimation(getContext(),
				XuResUtil.getAnimID(getContext(), "anim_item_focus"));
	}

	private Animation getUnFocusAnimation() {
		return AnimationUtils.loadAnimation(getContext(),
				XuResUtil.getAnimID(getContext(), "anim_item_unfocus"));
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Any focus gain makes the cancel button focusable if it was not, so navigation can
            // then move onto it.
            if(!mImvCancel.isFocusable()){
            	mImvCancel.setFocusable(true);
            	mImvCancel.setFocusableInTouchMode(true);
            }
            v.bringToFront();
            v.startAnimation(getFocusAnimation());
            moveCursor(v);
        } else {
        	v.startAnimation(getUnFocusAnimation());
        }
	}

}
