/*
 * Builds a dialog offering four actions on one app (update, open, uninstall, details) and forwards
 * each button click, with the dialog, to a DialogActionListener. The buttons come from an inflated
 * layout and share one focus and click handler. A FocusViewOnDraw highlight follows the focused
 * button, but only after FocusHandler2 has handled the message that show() posts with a 100 ms
 * delay. The listener receives each button with its label at construction, and again through
 * restoreButtonLabel whenever a dismiss listener is set.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;

public final class AppActionDialog extends Dialog implements View.OnClickListener,
        View.OnFocusChangeListener {
    /**
     * Package-private so FocusHandler2 can search it for the focused view.
     */
    ViewGroup container;
    private Button updateButton;
    private Button openButton;
    private Button uninstallButton;
    private Button appDetailButton;
    FocusViewOnDraw focusView;
    /**
     * Stays 0 until FocusHandler2 handles its first message; onFocusChange moves the highlight
     * only when this is nonzero.
     */
    int focusTicks;
    private Handler focusHandler = new FocusHandler2(this);
    /**
     * Must be non-null: the constructor and setOnDismissListener call it without a check, unlike
     * onClick.
     */
    private DialogActionListener listener;
    
    public AppActionDialog(Context context, boolean showUpdate,
            DialogActionListener listener) {
        super(context, R.style.dialog);
        this.listener = listener;
        Context cxt = context;
        container = (ViewGroup) View.inflate(cxt,
                R.layout.dialog_game_manage, null);
        appDetailButton = (Button) this.container
                .findViewById(R.id.btn_gamemanage_dialog_appdetail);
        openButton = (Button) this.container
                .findViewById(R.id.btn_gamemanage_dialog_open);
        uninstallButton = (Button) this.container
                .findViewById(R.id.btn_gamemanage_dialog_uninstall);
        updateButton = (Button) this.container
                .findViewById(R.id.btn_gamemanage_dialog_update);
        focusView = (FocusViewOnDraw) this.container.findViewById(R.id.fv_move);
        focusView.setPatch(R.drawable.btn_dialog_focus_shadow,
                cxt.getResources().getDimensionPixelSize(R.dimen.s_29));
        // -2 is WRAP_CONTENT for both width and height, so the dialog takes the size of the
        // layout.
        addContentView(this.container, new LinearLayout.LayoutParams(-2, -2));
        this.appDetailButton.setOnFocusChangeListener(this);
        this.openButton.setOnFocusChangeListener(this);
        this.uninstallButton.setOnFocusChangeListener(this);
        this.updateButton.setOnFocusChangeListener(this);
        this.appDetailButton.setOnClickListener(this);
        this.openButton.setOnClickListener(this);
        this.uninstallButton.setOnClickListener(this);
        this.updateButton.setOnClickListener(this);
        if (showUpdate) {
            this.updateButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the update button's space in the layout, so the
            // other buttons stay where they are.
            this.updateButton.setVisibility(View.INVISIBLE);
        }
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Dims whatever is behind the dialog to 90 percent, on a scale where 0 leaves it untouched
        // and 1 hides it.
        lp.dimAmount = 0.9f;
        window.setAttributes(lp);
        // Must run after the visibility is set, because it reads it: focus starts on update when
        // that button is shown and on open otherwise.
        if (this.updateButton.getVisibility() == View.VISIBLE) {
            this.updateButton.requestFocus();
        } else {
            this.openButton.requestFocus();
        }
        listener.setButtonLabel(this.updateButton, "更新");
        listener.setButtonLabel(this.openButton, "打开");
        listener.setButtonLabel(this.uninstallButton, "卸载");
        listener.setButtonLabel(this.appDetailButton, "应用详情");
    }

    @Override
    public final void onClick(View view) {
        // With no listener, or a view id outside the four buttons, a click does nothing.
        if (this.listener != null) {
            switch (view.getId()) {
                case R.id.btn_gamemanage_dialog_appdetail:
                    this.listener.onAppDetailClicked(this);
                    return;
                case R.id.btn_gamemanage_dialog_open:
                    this.listener.onOpenClicked(this);
                    return;
                case R.id.btn_gamemanage_dialog_uninstall:
                    this.listener.onUninstallClicked(this);
                    return;
                case R.id.btn_gamemanage_dialog_update:
                    this.listener.onUpdateClicked(this);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // The requestFocus in the constructor arrives here while focusTicks is still 0, so it does
        // not move the highlight; FocusHandler2 places it later.
        if (hasFocus && this.focusTicks != 0) {
            this.focusView.focusOn(view, 2);
        }
    }

    @Override
    public final void setOnDismissListener(DialogInterface.OnDismissListener listener2) {
        // Each call hands the four buttons and their labels to restoreButtonLabel as soon as the
        // dismiss listener is registered.
        super.setOnDismissListener(listener2);
        this.listener.restoreButtonLabel(this.updateButton, "更新");
        this.listener.restoreButtonLabel(this.openButton, "打开");
        this.listener.restoreButtonLabel(this.uninstallButton, "卸载");
        this.listener.restoreButtonLabel(this.appDetailButton, "应用详情");
    }

    @Override
    public final void show() {
        // Posted before super.show(); about 100 ms later FocusHandler2 raises focusTicks and moves
        // the highlight onto whichever view holds focus at that moment.
        this.focusHandler.sendEmptyMessageDelayed(0, 100);
        super.show();
    }
}
