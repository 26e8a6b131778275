/*
 * Contract for a view that tracks a selected index and shows loading and empty states.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

public interface MineViewCallback {

    public void setSelectedIndex(final int selectedIndex);

    public int getSelectedIndex();

    public void setLoading(boolean loading);

    public void setEmpty(boolean empty);

}
