/*
 * One video tile: its name, content text, length and background strings, related app ids, and the
 * url that a click resolves into a playable address.
 */
package com.letv.tvos.gamecenter.appmodule.videolist.model;

import java.util.List;

public class VideoResourceModel {
    public String background;
    public List<Integer> appids;
    public String content;
    public String length;
    public String name;
    public String url;
}
