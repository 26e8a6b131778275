/*
 * Plain data holder for an achievement entry, with its start and end times kept as strings;
 * toString lists every field.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

public class AchievementModel {
    public String name;
    public String desc;
    public String content;
    public String icon;
    public String startTime;
    public String endTime;

    @Override
    public String toString() {
        return "AchievementModel [name=" + name + ", desc=" + desc
                + ", content=" + content + ", icon=" + icon + ", startTime="
                + startTime + ", endTime=" + endTime + "]";
    }
}
