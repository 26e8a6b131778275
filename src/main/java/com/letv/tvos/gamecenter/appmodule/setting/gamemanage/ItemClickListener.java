/*
 * Responds to clicks on list items tagged with a GameAppViewHolder by opening the action dialog
 * for the holder's model, then reporting the click with the holder's label and the model's name.
 * Views with any other tag, or none, do nothing.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.adapter.GameAppViewHolder;

final class ItemClickListener implements View.OnClickListener {
    final GameAppManageActivity activity;

    private ItemClickListener(GameAppManageActivity _act) {
        activity = _act;
    }

    ItemClickListener(GameAppManageActivity _act, byte b) {
        this(_act);
    }

    @Override
    public final void onClick(View v) {
        if (v.getTag() != null && (v.getTag() instanceof GameAppViewHolder)) {
            GameAppViewHolder holder = (GameAppViewHolder) v.getTag();
            // The action dialog (update, open, uninstall, detail) opens before the click is reported.
            GameAppManageActivity.showActionDialog(activity, holder.model);
            AndroidApplication.onResourceClick(holder.label,
                    holder.model.name);
        }
    }
}
