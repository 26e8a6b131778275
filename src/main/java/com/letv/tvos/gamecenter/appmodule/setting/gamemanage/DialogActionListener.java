/*
 * Callbacks AppActionDialog uses: one for each button click, each receiving the dialog, plus two
 * calls that receive a button and its label text.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.app.Dialog;
import android.view.View;

public interface DialogActionListener {
    void onAppDetailClicked(Dialog dialog);

    void onOpenClicked(Dialog dialog);

    void onUninstallClicked(Dialog dialog);

    void onUpdateClicked(Dialog dialog);
    
    void setButtonLabel(View button, String... text);

    void restoreButtonLabel(View button, String... text);
}
