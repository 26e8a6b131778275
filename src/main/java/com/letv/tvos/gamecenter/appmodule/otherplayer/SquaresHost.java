/*
 * Marker interface with no methods; SquaresFragment sets host only when the activity implements
 * it.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

public interface SquaresHost {
}
