/*
 * Shows a two-button exit prompt as a DialogFragment: confirm calls the application's exitApp, and
 * cancel dismisses the dialog. The static show method creates and displays a fresh instance each
 * time. The view registers a one-shot global layout listener, so the focus frame is placed over
 * the initially focused button only after the buttons are laid out. Later focus changes move the
 * frame to whichever button gains focus.
 */
package com.letv.tvos.gamecenter.widget;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;

public final class ExitDialogFragment extends DialogFragment implements View.OnClickListener, View.OnFocusChangeListener {

    private Button confirmButton;
    private Button cancelButton;
    /**
     * Package-private so ExitDialogLayoutListener can move the frame after layout.
     */
    FocusViewOnDraw focusView;

    public static ExitDialogFragment show(FragmentManager fragmentManager) {
        ExitDialogFragment dialog = new ExitDialogFragment();
        dialog.show(fragmentManager, "");
        return dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_gamecenter_exit_confirm:
                AndroidApplication.instance.exitApp();
                break;
            case R.id.btn_gamecenter_exit_cancel:
                this.dismiss();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set in onCreate so the style is in place before the dialog window is created from it.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.message_alpha);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_gamecenter_exit, container, false);
        confirmButton = (Button) view.findViewById(R.id.btn_gamecenter_exit_confirm);
        cancelButton = (Button) view.findViewById(R.id.btn_gamecenter_exit_cancel);
        focusView = (FocusViewOnDraw) view.findViewById(R.id.fvod_gamecenter_exit_focus);
        focusView.setVisibility(View.VISIBLE);
        focusView.setOffset(6);
        confirmButton.setOnClickListener(this);
        confirmButton.setOnFocusChangeListener(this);
        cancelButton.setOnClickListener(this);
        cancelButton.setOnFocusChangeListener(this);
        final ViewTreeObserver vto = view.getViewTreeObserver();
        // Button positions are not known before layout, so the first frame placement waits for the
        // layout pass.
        vto.addOnGlobalLayoutListener(new ExitDialogLayoutListener(this, view));
        return view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only the confirm button changes its own background on focus; cancel just receives the
        // focus frame.
        switch (v.getId()) {
            case R.id.btn_gamecenter_exit_confirm:
                if (hasFocus) {
                    confirmButton.setBackgroundResource(R.drawable.message_no_message);
                    focusView.focusOn(confirmButton, 2);
                } else {
                    confirmButton.setBackgroundResource(R.drawable.dialog_btn_delete_friend_normal_bg);
                }
                break;

            case R.id.btn_gamecenter_exit_cancel:
                if (hasFocus) {
                    focusView.focusOn(cancelButton, 2);
                }
                break;
        }
    }

}
