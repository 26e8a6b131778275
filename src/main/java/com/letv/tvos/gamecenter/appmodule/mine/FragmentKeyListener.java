/*
 * Closes the activity hosting a MineFragment when Back is pressed while a dialog using this
 * listener is showing.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class FragmentKeyListener implements DialogInterface.OnKeyListener {
    final MineFragment fragment;

    FragmentKeyListener(MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // The listener sees both the down and up events.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            this.fragment.getActivity().finish();
        }

        // Returning false leaves the key unconsumed, so the dialog's own Back handling still runs
        // after finish is requested.
        return false;
    }
}
