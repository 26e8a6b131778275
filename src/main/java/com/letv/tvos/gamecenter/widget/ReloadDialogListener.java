/*
 * Receives the reload button click together with the dialog that raised it.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.DialogInterface;

public interface ReloadDialogListener {

    void onClick(DialogInterface dialog);
}
