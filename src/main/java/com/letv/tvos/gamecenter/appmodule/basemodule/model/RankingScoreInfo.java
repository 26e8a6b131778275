/*
 * Holds a rank and a value for one ranking entry, both as strings, through plain getters and
 * setters with no parsing.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.model;

import java.io.Serializable;

public class RankingScoreInfo implements Serializable{
	private String rank;
	private String value;

	public String getRank() {
		return rank;
	}

	public String getValue() {
		return value;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
