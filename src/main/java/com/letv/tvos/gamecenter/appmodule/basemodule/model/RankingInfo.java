/*
 * Serializable pair of a ranking score entry and the user it belongs to. Access is through plain
 * getters and setters, with no checks.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.model;

import java.io.Serializable;

public class RankingInfo implements Serializable{
	private RankingScoreInfo rankingScoreInfo;
	private UserDetailInfoModel user;

	public RankingScoreInfo getRankingScoreInfo() {
		return rankingScoreInfo;
	}

	public UserDetailInfoModel getUser() {
		return user;
	}

	public void setRankingScoreInfo(RankingScoreInfo rankingScoreInfo) {
		this.rankingScoreInfo = rankingScoreInfo;
	}

	public void setUser(UserDetailInfoModel user) {
		this.user = user;
	}
	
}
