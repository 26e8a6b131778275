/*
 * Records timestamps in named groups and measures how long a group spans. Each addTimeItem call
 * appends a timestamped entry under a first-level key. getTimeCost returns the whole seconds
 * between the first and last entries of that group. resetBeginTime moves the first entry's stamp
 * to the current time, and clearTimeItem drops the group. All callers share one process-wide
 * instance obtained through getInstance.
 */
package com.tencent.common.util;

import com.tencent.commonsdk.log.TvLog;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class TimeCostHelper {

    public static final String PASS_DAY = "passDay";
    public static final String CONTROLLER_START = "controllerStart";
    public static final String CONTROLLER_RUN_TIME = "controllerRunTime";
    public static final String CONTROLLER_END = "controllerEnd";    
    public static final String HALL_START = "hallStart";
    public static final String HALL_RUN_TIME = "hallRunningTime";
    public static final String HALL_END = "hallEnd";
    public static final String LOGIN_SUCCESS = "loginSuccess";
    public static final String LOGOUT = "logout";
    public static final String USER_USING_TIME = "userUsingTime";
    
    /**
     * Entries keep insertion order, so index 0 is the start point and the last index is the end
     * point read by getTimeCost.
     */
    private Hashtable<String, List<TimeItem>> mTimeRecoder = new Hashtable<String, List<TimeItem>>();

    /**
     * The holder class is initialized only on the first getInstance call, and JVM class
     * initialization creates exactly one instance without explicit locking.
     */
    private static class TimeCostHelperHolder {
        public static final TimeCostHelper instance = new TimeCostHelper();
    }
    
    public static TimeCostHelper getInstance() {
        return TimeCostHelperHolder.instance;
    }
    
    public class TimeItem {
        public String mTimeItemName = null;
        public Long mTime = 0L;
        public TimeItem () {
            
        }
        public TimeItem (String timeItemName) {
            mTimeItemName = timeItemName;
            // Stamped with wall-clock milliseconds when the entry is built, not when it is added
            // to a list.
            mTime = System.currentTimeMillis();
        }
    }

    /**
     * The list is created on first use. Repeated second-level names are appended as new entries,
     * not replaced.
     */
    public void addTimeItem(String firstLevelTimeItemName, String secondLevelTimeItemName) {
        if (!mTimeRecoder.containsKey(firstLevelTimeItemName)) {
            List<TimeItem> timeList = new ArrayList<TimeItem>();
            mTimeRecoder.put(firstLevelTimeItemName, timeList);
        }
        List<TimeItem> timeList = mTimeRecoder.get(firstLevelTimeItemName);
        TimeItem item = new TimeItem(secondLevelTimeItemName);
        timeList.add(item);
        TvLog.log("wraith", "wraith " + secondLevelTimeItemName + " time " + item.mTime, false);
    }

    /**
     * Example: first entry at 10,000 ms and last at 72,500 ms gives 62,500 / 1000 = 62 seconds,
     * truncated. A group with one entry yields 0, and an unknown key also returns 0.
     */
    public Long getTimeCost(String firstLevelTimeItemName) {
        if (!mTimeRecoder.containsKey(firstLevelTimeItemName)) {
            return 0l;
        } else {
            List<TimeItem> timeList = mTimeRecoder.get(firstLevelTimeItemName);
            TimeItem firstTime = timeList.get(0);
            TimeItem lastTime = timeList.get(timeList.size() - 1);
            TvLog.log(HALL_RUN_TIME, "wraith " + firstLevelTimeItemName + " is " + (lastTime.mTime - firstTime.mTime)/1000, true);
            return (lastTime.mTime - firstTime.mTime)/1000;
        }
    }

    /**
     * Only the first entry is restamped, so the next getTimeCost measures from this moment to
     * whatever entry is last.
     */
    public void resetBeginTime(String firstLevelTimeItemName) {
        if (mTimeRecoder.containsKey(firstLevelTimeItemName)) {
            List<TimeItem> timeList = mTimeRecoder.get(firstLevelTimeItemName);
            TimeItem firstTime = timeList.get(0);
            firstTime.mTime = System.currentTimeMillis();
        }
    }

    public void clearTimeItem(String firstLevelTimeItemName) {
        if (mTimeRecoder.containsKey(firstLevelTimeItemName)) {
            mTimeRecoder.remove(firstLevelTimeItemName);
        }
    }
}
