package com.letv.tvos.gamecenter.widget.metro;

import android.view.View;

/**
 * Forwards focus events to the tile view's highlight listener.
 */
final class ItemFocusListener implements View.OnFocusChangeListener {

    /**
     * The surrounding tile view.
     */
    final TileGridView tileView;

    /**
     * The index within the parent.
     */
    final int index;

    /**
     * Create the listener with the tile view specified.
     * 
     * @param tileView
     *            Container for this listener
     * @param index
     */
    ItemFocusListener(TileGridView tileView, int index) {
        this.tileView = tileView;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Only the centre start view has this listener. Without a highlight listener the event is
        // dropped.
        if (tileView.highlightListener != null) {
            tileView.highlightListener.onTileHighlight(hasFocus, index);
        }
    }
}
