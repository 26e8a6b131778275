/*
 * Holds one app set: a count, a tag and a string of integer game ids, each followed by a space.
 * The constructors that take that string parse it into tvgameIdList. Ids come from a static
 * counter unless one is passed in. The string constants name the JSON keys that AppSetResolver
 * reads.
 */
package com.tencent.tvgamehall.database;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppSet implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Shared by every instance. Each constructor without an id takes the current value and then
	 * increments it, so the first such object gets 20000, the next 20001.
	 */
	private static long idCount = 20000;

	private Long id;

	private Integer appCount;

	private String setTag;

	private String appList;
	
	/**
	 * Filled only by resolveAppListString. The getter returns this same list, so changes made by
	 * callers show up here.
	 */
	private List<Integer> tvgameIdList = new ArrayList<Integer>();
			
	public AppSet() {
		id = idCount++;
	}
	
	public AppSet(Integer appCount, String setTag, String appList){
		this.id = idCount++;
		this.appCount = appCount;
		this.setTag = setTag;
		this.appList = appList;
		
		resolveAppListString();
	}
		
	public AppSet(Long id){
		this.id = id;
	}
	
	/**
	 * Keeps the given id and leaves idCount unchanged.
	 */
	public AppSet(Long id, Integer appCount, String setTag, String appList) {
		this.id = id;
		this.appCount = appCount;
		this.setTag = setTag;
		this.appList = appList;
		
		resolveAppListString();
		
	}
	
	private void resolveAppListString(){
		tvgameIdList.clear();
		
		int pre = 0;
		int post = 0;
		String temp = null;
		Integer i;
		// Each id must end with a space: "3 7 " yields [3, 7], but in "3 7" the final 7 is
		// dropped. A non-numeric token throws NumberFormatException, and a null appList throws
		// NullPointerException.
		while((post = appList.indexOf(" ", pre)) != -1){
			temp = appList.substring(pre, post);
			i = Integer.parseInt(temp);
			tvgameIdList.add(i);
			pre = post + 1;
		}
	}
	
	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Integer getAppCount() {
		return appCount;
	}

	public void setAppCount(Integer appCount) {
		this.appCount = appCount;
	}

	public String getSetTag() {
		return setTag;
	}

	public void setSetTag(String setTag) {
		this.setTag = setTag;
	}

	public String getAppList() {
		return appList;
	}

	public List<Integer> getTvGameIdList(){
		return tvgameIdList;
	}
	
	/**
	 * Only stores the string, so tvgameIdList keeps the ids from the last parse.
	 */
	public void setAppList(String appList) {
		this.appList = appList;
	}
	
	public static final String sAppCount = "appCount";
	public static final String sSetTag = "appSetTag";
	public static final String sAppList = "AppList";
	
	
}
