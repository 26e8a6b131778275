package com.letv.tvos.gamecenter.widget.metro;

/**
 * Used to inform containing view that one of 9 elements highlighted
 */
public interface OnTileHighlightListener {
    /**
     * Called both when the element gains focus and when it loses it.
     */
    public void onTileHighlight(boolean hasFocus, int index);
}
