/*
 * Receives confirm and cancel clicks, each passed the dialog that raised it.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.DialogInterface;

public interface DeleteFriendDialogListener {

    void onSure(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
