/*
 * Shows a system upgrade prompt with confirm and cancel buttons as a DialogFragment. Either button
 * dismisses the dialog and reports the choice to the UpgradeListener, if one is set. It also logs
 * a matching statistics event while the fragment is still attached to an activity. The title and
 * button texts are painted with a vertical white gradient. A focus frame follows the focused
 * button, placed first by UpgradeDialogLayoutListener after layout.
 */
package com.letv.tvos.gamecenter.widget;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.statistics.LetvEventAgent;

public final class UpgradeDialogFragment extends DialogFragment implements View.OnClickListener, View.OnFocusChangeListener {
    private UpgradeListener listener;
    /**
     * False until the first focus gain after creation; that first gain calls focusOn with 2, and
     * every later gain calls it with 0.
     */
    private boolean focusOnFirst;
    /**
     * Package-private so UpgradeDialogLayoutListener can place the frame after layout.
     */
    FocusViewOnDraw focusView;

    public final void setUpgradeListener(UpgradeListener upgradeListener) {
        this.listener = upgradeListener;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_upgrade_confirm:
                // A failing dismiss is caught and printed, so the listener call and event logging
                // below still run.
                try {
                    this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (this.listener != null) {
                    this.listener.onConfirm();
                }
                // getActivity is null once the fragment is detached, and the event call takes the
                // activity, so logging is skipped then.
                if (getActivity() != null) {
                    LetvEventAgent.onEvent(getActivity(), "gc_system_upgrade_confirm_event");
                    AndroidApplication.onEvent("gc_system_upgrade_confirm_event");
                }
                break;
            case R.id.btn_upgrade_cancel:
                try {
                    this.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (this.listener != null) {
                    this.listener.onCancel();
                }
                if (this.getActivity() != null) {
                    LetvEventAgent.onEvent(this.getActivity(), "gc_system_upgrade_cancel_event");
                    AndroidApplication.onEvent("gc_system_upgrade_cancel_event");
                }
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.message_alpha);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_upgrade, null);
        TextView title = (TextView) view.findViewById(R.id.tv_upgrade_title);
        Button upgraded = (Button) view.findViewById(R.id.btn_upgrade_confirm);
        Button cancel = (Button) view.findViewById(R.id.btn_upgrade_cancel);
        focusView = (FocusViewOnDraw) view.findViewById(R.id.fvod_upgrade_focus);
        upgraded.setOnClickListener(this);
        upgraded.setOnFocusChangeListener(this);
        cancel.setOnClickListener(this);
        cancel.setOnFocusChangeListener(this);
        TextPaint paint = title.getPaint();
        // Vertical gradient from opaque white to white with alpha 0x99 over the f_33 height; CLAMP
        // keeps the end colours beyond that height.
        paint.setShader(new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_33), 0xFFFFFFFF,
                        0x99FFFFFF, Shader.TileMode.CLAMP));
        paint = upgraded.getPaint();
        paint.setShader(new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_33), 0xFFFFFFFF,
                        0x99FFFFFF, Shader.TileMode.CLAMP));
        paint = cancel.getPaint();
        paint.setShader(new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_33), 0xFFFFFFFF,
                        0x99FFFFFF, Shader.TileMode.CLAMP));
        focusView.setVisibility(View.VISIBLE);
        focusView.setOffset(6);
        final ViewTreeObserver vto = view.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new UpgradeDialogLayoutListener(this, view));
        return view;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The frame targets whatever view in the fragment holds focus, not necessarily v, and only
        // while the fragment is attached.
        if (this.getActivity() != null) {
            if (hasFocus) {
                if (focusOnFirst) {
                    focusView.focusOn(this.getView().findFocus(), 0);
                } else {
                    focusView.focusOn(this.getView().findFocus(), 2);
                    focusOnFirst = true;
                }
            }
        }
    }

}
