/*
 * Shows the focus background on the skip button's container while that button has focus, and
 * clears it when focus leaves. It relies on owner.skipContainer having been set in onCreateView.
 */
package com.letv.tvos.gamecenter.appmodule.update;

import android.view.View;

import com.letv.tvos.gamecenter.R;

final class NotUpdateFocusListener implements View.OnFocusChangeListener {
  final UpdateInfoFragment owner;

  NotUpdateFocusListener(UpdateInfoFragment owner) {
    this.owner = owner;
  }

  @Override
  public final void onFocusChange(View v, boolean hasFocus) {
    if (hasFocus) {
      owner.skipContainer.setBackgroundResource(R.drawable.update_foces_background);
    } else {
      owner.skipContainer.setBackgroundDrawable(null);
    }
  }
}
