/*
 * Finishes the activity when Back reaches the retry dialog; returning false leaves the key
 * unconsumed, so the dialog still handles it too.
 */
package com.letv.tvos.gamecenter.appmodule.spanscreen;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    final SpanScreenDetailAcivity activity;

    BackKeyListener(SpanScreenDetailAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
        return false;
    }
}
