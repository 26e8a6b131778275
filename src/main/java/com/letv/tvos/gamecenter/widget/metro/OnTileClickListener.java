package com.letv.tvos.gamecenter.widget.metro;

/**
 * Used to inform containing view that one of 9 elements clicked
 */
public interface OnTileClickListener {
    
    /**
     * The index is the tile position 0 to 8 in the 3 by 3 grid.
     */
    public void onTileClick(int index);
}
