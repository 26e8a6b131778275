/*
 * Click handler for one grid tile that passes its fixed index to the TileGridView's clickListener,
 * and does nothing while that is null.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
    
    final TileGridView tileView;
    
    final int index;
    
    ItemClickListener(TileGridView tileView, int index){
    	this.tileView = tileView;
    	this.index = index;
    }
	
	@Override
	public final void onClick(View v) {
        if (tileView.clickListener != null) {
            tileView.clickListener.onTileClick(index);
        }
	}
	
}
