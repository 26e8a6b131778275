/*
 * Handles keys on the reload dialog: pressing Back finishes the fragment's host activity, but only
 * while the fragment is still attached to one.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class BackKeyListener implements DialogInterface.OnKeyListener {
    final ThreeDimensionalGameFragment fragment;

    BackKeyListener(ThreeDimensionalGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
        // Returning false leaves the key unconsumed, so the dialog still runs its own handling of
        // it.
        return false;
    }
}
