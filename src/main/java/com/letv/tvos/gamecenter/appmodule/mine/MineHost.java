/*
 * Lets the mine fragment ask its host activity to switch tabs or refresh the privilege-card state.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

public interface MineHost {

	public void switchTab(int index);

	void resetCardState();

}
