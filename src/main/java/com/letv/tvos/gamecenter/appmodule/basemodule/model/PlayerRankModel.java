/*
 * Serializable record of one player's name, rank and score.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.model;

import java.io.Serializable;

public class PlayerRankModel implements Serializable {
	public String name;
	public long rank;
	public long score;
}
