/*
 * Closes the collection screen when the Back key reaches its retry dialog.
 */
package com.letv.tvos.gamecenter.appmodule.category;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back on the retry dialog closes the screen.
 */
final class CategoryDialogKeyListener implements DialogInterface.OnKeyListener {
    final CategoryCollectionActivity activity;

    CategoryDialogKeyListener(CategoryCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.finish();
        }
        // Returning false leaves the key unconsumed, so the dialog's own Back handling still runs
        // after finish().
        return false;
    }
}
