package com.letv.tvos.gamecenter.widget;

import android.view.View;

/**
 * Callback invoked when a tile of {@link GridPagerAdapter} has been clicked.
 */
public interface OnItemClickListener  {
	/**
     * @param view The tile that was clicked.
     * @param position The position of the item in the adapter.
     */
	void onItemClick(View view, int position);
}
