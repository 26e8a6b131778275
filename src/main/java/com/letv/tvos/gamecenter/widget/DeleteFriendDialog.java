/*
 * Builds a transparent-styled dialog that runs in one of two modes, chosen by constructor. Confirm
 * mode has sure and cancel buttons; reload mode has a single reload button. Both constructors
 * inflate the same layout through initViews, then hide the other mode's buttons and set the
 * description text. Clicks go to whichever listener was supplied. Focus changes move a shared
 * focus frame and swap the background of the focused button's container.
 */
package com.letv.tvos.gamecenter.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;

public final class DeleteFriendDialog extends Dialog implements View.OnClickListener, View.OnFocusChangeListener {

    private TextView sureText;
    private TextView cancelText;
    /**
     * Only one of deleteListener and reloadListener is set, depending on the constructor used; the
     * other stays null, which is why each click case checks for null.
     */
    private DeleteFriendDialogListener deleteListener;
    private ReloadDialogListener reloadListener;
    private FrameLayout sureLayout;
    private FrameLayout cancelLayout;
    private FrameLayout reloadLayout;
    private FocusViewOnDraw focusView;
    private TextView descText;
    private TextView reloadText;

    public DeleteFriendDialog(Context context, DeleteFriendDialogListener listener) {
        super(context, R.style.Transparent);
        // Every view field is looked up inside initViews, so it must run before the constructor
        // touches any layout.
        initViews(context);
        this.deleteListener = listener;
        // Confirm mode shows sure and cancel and hides reload, so the GONE reload text cannot take
        // focus or clicks here.
        this.reloadLayout.setVisibility(View.GONE);
        this.cancelLayout.setVisibility(View.VISIBLE);
        this.sureLayout.setVisibility(View.VISIBLE);
        this.descText.setText(context.getString(R.string.dialog_delete_sure));
    }


    public DeleteFriendDialog(Context context, ReloadDialogListener listener) {
        super(context, R.style.Transparent);
        initViews(context);
        this.reloadListener = listener;
        // Reload mode hides both confirm buttons; since deleteListener is null in this mode, their
        // click cases would do nothing anyway.
        this.cancelLayout.setVisibility(View.GONE);
        this.sureLayout.setVisibility(View.GONE);
        this.reloadLayout.setVisibility(View.VISIBLE);
        this.descText.setText(context.getString(R.string.reload_title));
    }

    private void initViews(Context context) {
        View root = View.inflate(context, R.layout.dialog_delete_friend, null);

        reloadText = (TextView) root.findViewById(R.id.tv_reload);
        sureText = (TextView) root.findViewById(R.id.tv_delete_friend_sure);
        cancelText = (TextView) root.findViewById(R.id.tv_delete_friend_cancel);
        sureLayout = (FrameLayout) root.findViewById(R.id.fl_delete_friend_sure);
        cancelLayout = (FrameLayout) root.findViewById(R.id.fl_delete_friend_cancel);
        reloadLayout = (FrameLayout) root.findViewById(R.id.fl_reload);
        focusView = (FocusViewOnDraw) root.findViewById(R.id.fv_move);
        descText = (TextView) root.findViewById(R.id.tv_dialog_desc);
        focusView.setPatch(R.drawable.user_info_left_focus_bg, 13);

        reloadText.setOnClickListener(this);
        reloadText.setOnFocusChangeListener(this);
        cancelText.setOnClickListener(this);
        sureText.setOnClickListener(this);
        sureText.setOnFocusChangeListener(this);
        cancelText.setOnFocusChangeListener(this);
        reloadText.setOnClickListener(this);
        setContentView(root);
    }

    @Override
    public void onClick(View v) {
        // The dialog never dismisses itself here; the listener receives this dialog as a
        // DialogInterface and decides whether to close it.
        switch (v.getId()) {
            case R.id.tv_delete_friend_sure:
                if (this.deleteListener != null) {
                    this.deleteListener.onSure(this);
                }
                break;

            case R.id.tv_delete_friend_cancel:
                if (this.deleteListener != null) {
                    this.deleteListener.onCancel(this);
                }
                break;

            case R.id.tv_reload:

                if (this.reloadListener != null) {
                    this.reloadListener.onClick(this);
                }
                break;
        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The background goes on the FrameLayout wrapping each text, while the focus frame is
        // aimed at the focused text view itself.
        if (hasFocus) {
            this.focusView.focusOn(v, 2);
            if (v.getId() == R.id.tv_delete_friend_cancel) {
                cancelLayout.setBackgroundResource(R.drawable.dialog_delete_friend_btn_focus);
            } else if (v.getId() == R.id.tv_delete_friend_sure) {
                sureLayout.setBackgroundResource(R.drawable.dialog_delete_friend_btn_focus);
            } else if(v.getId() == R.id.tv_reload){
                reloadLayout.setBackgroundResource(R.drawable.dialog_delete_friend_btn_focus);
            }
        }

        if (!hasFocus) {
            if (v.getId() == R.id.tv_delete_friend_cancel) {
                cancelLayout.setBackgroundResource(R.drawable.dialog_btn_delete_friend_normal_bg);
            } else if (v.getId() == R.id.tv_delete_friend_sure) {
                sureLayout.setBackgroundResource(R.drawable.dialog_btn_delete_friend_normal_bg);
            } else if(v.getId() == R.id.tv_reload){
                reloadLayout.setBackgroundResource(R.drawable.dialog_btn_delete_friend_normal_bg);
            }
        }
    }
}
