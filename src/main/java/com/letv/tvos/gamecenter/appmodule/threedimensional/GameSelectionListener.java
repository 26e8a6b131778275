/*
 * Callbacks a host activity implements to hear about tile focus, the selection of a game, and
 * which view leads a newly shown page.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional;

import android.view.View;

import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameModel;

public interface GameSelectionListener {
    public void onItemFocusChanged(boolean hasFocus);

    public void onItemSelected(boolean selected, boolean center, ThreeDimensionalGameModel model);

    public void onPageSelected(View currentFirstView);
}
