/*
 * Orders AppDetailModel objects so that those with update set come first. Two models with the same
 * flag compare equal, so a stable sort keeps their order.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;

import java.util.Comparator;

final class UpdateComparator implements Comparator {
    final GameAppManageActivity activity;

    private UpdateComparator(GameAppManageActivity _act) {
        activity = _act;
    }

    UpdateComparator(GameAppManageActivity _act, byte b) {
        this(_act);
    }

    @Override
    public final int compare(Object left, Object right) {
        AppDetailModel l = (AppDetailModel) left;
        AppDetailModel r = (AppDetailModel) right;
        if (l.update == r.update) {
            return 0;
        }
        // This line is reached only when the flags differ, so it amounts to l.update: l true and r
        // false gives -1.
        if (l.update || !r.update) {
            return -1;
        }
        return 1;
    }
}
