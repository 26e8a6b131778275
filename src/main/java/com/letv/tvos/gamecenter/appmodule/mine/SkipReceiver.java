/*
 * Receives skip broadcasts for MineFragment2 and moves focus inside its vertical pager. Every
 * broadcast first stores the "line_type" extra in the fragment's adapterMode. The right-skip
 * action with tab_type 106 jumps to the first page and focuses the mine item of a
 * MineImparityMetroView. The left-skip action with tab_type 100 jumps to the last page and focuses
 * the first tile of a GridMetroView. Neither path touches the pager while the fragment's adapter
 * is null.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.gamecenter.widget.metro.MineImparityMetroView;

final class SkipReceiver extends BroadcastReceiver {
    final MineFragment2 owner;

    private SkipReceiver(MineFragment2 fragment) {
        this.owner = fragment;
    }

    /**
     * The byte argument is ignored; this constructor only delegates to the private one.
     */
    SkipReceiver(MineFragment2 fragment, byte unused) {
        this(fragment);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // This is stored before the action is checked, so adapterMode changes even for actions
        // that match neither branch; a missing extra stores 0.
        this.owner.adapterMode = intent.getIntExtra("line_type", 0);
        if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.right")) {
            int type = intent.getIntExtra("tab_type", 0);
            if (type == 106) {
                if (this.owner.callback != null) {
                    PageMarker pageMarker = this.owner.callback;
                }
                if (this.owner.adapter != null) {
                    this.owner.verticalPager.setCurrentItemInternal(0, false, false);
                    {
                        // Focus is requested only when the page shown after the switch is a
                        // MineImparityMetroView with a non-null mine item; otherwise the page
                        // changes without moving focus.
                        if (this.owner.verticalPager.getCurrentView() instanceof MineImparityMetroView) {
                            MineImparityMetroView mineImparityMetroView = (MineImparityMetroView) this.owner.verticalPager.getCurrentView();
                            if (mineImparityMetroView.getMineItem() != null)
                                mineImparityMetroView.getMineItem().requestFocus();
                        }
                    }
                }
            }
        } else if (intent.getAction().equals("com.letv.tvos.gamecenter.skip.left")
                && intent.getIntExtra("tab_type", 0) == 100) {
            if (this.owner.callback != null) {
                PageMarker pageMarker = this.owner.callback;
            }
            if (this.owner.adapter != null) {
                // Selects the last page; for example, an adapter count of 5 selects index 4.
                this.owner.verticalPager.setCurrentItemInternal(this.owner.adapter.getCount() - 1, false, false);
                if (this.owner.verticalPager.getCurrentView() instanceof GridMetroView) {
                    GridMetroView gridMetroView = (GridMetroView) this.owner.verticalPager.getCurrentView();
                    if (gridMetroView != null)
                        gridMetroView.getTiles()[0].requestFocus();
                }
            }
        }
    }
}
