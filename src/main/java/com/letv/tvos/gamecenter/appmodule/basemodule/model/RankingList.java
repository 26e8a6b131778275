/*
 * Serializable container for a ranking listing: a list of ranking entries, start and end bounds, a
 * hasRank flag, list-level info, user level records and one more RankingInfo kept in the field i.
 * The getters return the stored references as they are, and the setters store what they are given
 * without validation. Nothing ties the fields together.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class RankingList extends BaseModel implements Serializable{

	/**
	 * start and end are plain ints set only through their setters, and nothing here keeps start at
	 * or below end.
	 */
	private int end;
	private boolean hasRank;
	private RankingInfo i;
	private RankingListInfo rankingListInfo;
	private List<RankingInfo> ranks;
	private int start;
	private List<UserDetailInfoModel> userLevels;
	public int getEnd() {
		return end;
	}

	public RankingInfo getI() {
		return i;
	}

	public RankingListInfo getRankingListInfo() {
		return rankingListInfo;
	}

	public List<RankingInfo> getRanks() {
		return ranks;
	}

	public int getStart() {
		return start;
	}

	public List<UserDetailInfoModel> getUserLevels() {
		return userLevels;
	}

	public boolean isHasRank() {
		return hasRank;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setHasRank(boolean hasRank) {
		this.hasRank = hasRank;
	}

	public void setI(RankingInfo i) {
		this.i = i;
	}

	public void setRankingListInfo(RankingListInfo rankingListInfo) {
		this.rankingListInfo = rankingListInfo;
	}

	public void setRanks(List<RankingInfo> ranks) {
		this.ranks = ranks;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setUserLevels(List<UserDetailInfoModel> userLevels) {
		this.userLevels = userLevels;
	}

	
}
