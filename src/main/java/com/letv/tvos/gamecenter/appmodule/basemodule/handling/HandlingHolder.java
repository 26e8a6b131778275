/*
 * Caches one device tile's icon and name views, created once per tile by HandlingAdapter.getView.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.widget.ImageView;
import android.widget.TextView;

final class HandlingHolder {
    HandlingHolder(HandlingAdapter owner) {
        this.owner = owner;
    }

    final HandlingAdapter owner;

    public ImageView iconView;

    public TextView nameView;
}
