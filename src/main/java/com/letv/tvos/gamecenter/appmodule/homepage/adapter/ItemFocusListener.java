/*
 * Handles focus for the ordinary tiles of every page, reading the MetroViewHolder that getView
 * stores in each tile's tag. Gaining focus starts the title marquee and shows the device container
 * for APP items that list devices. Losing focus restores the ellipsis and hides the container.
 */
package com.letv.tvos.gamecenter.appmodule.homepage.adapter;

import android.text.TextUtils;
import android.view.View;

import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroViewHolder;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

final class ItemFocusListener implements OnTileFocusChangeListener {
	final HomePageAdapter adapter;

	ItemFocusListener(HomePageAdapter adapter1) {
		this.adapter = adapter1;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus, int index) {
		MetroViewHolder holder = (MetroViewHolder) v.getTag();
		if (hasFocus) {
			holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			if (!(holder.itemModel == null || holder.itemModel.items == null || holder.itemModel.items.isEmpty()
					|| !"APP".equalsIgnoreCase(holder.itemModel.type))) {
				AppDetailModel appDetailModel = (AppDetailModel) holder.itemModel.items.get(0);
				if (appDetailModel != null && appDetailModel.devices != null && !appDetailModel.devices.isEmpty()) {
					holder.handlingContainer.setVisibility(View.VISIBLE);
				}
			}
		} else {
			holder.title.setEllipsize(TextUtils.TruncateAt.END);
			// The container is hidden on every focus loss, whatever the item type.
			holder.handlingContainer.setVisibility(View.GONE);
		}
		// Unlike main items, tiles notify the adapter's FocusListener on both gaining and losing
		// focus.
		if (this.adapter.listener != null) {
			this.adapter.listener.onFocusChanged(hasFocus);
			HomePageItemModel homePageItemModel = holder.itemModel;
		}
	}
}
