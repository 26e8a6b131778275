/*
 * Adds display data to the basic app fields: flags, rank, description, links, a device list, image
 * and video lists, and several icon strings. Nothing here checks or fills these fields.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.model;

import java.util.List;

public class AppDetailModel extends AppBaseModel {

    private static final long serialVersionUID = 3110246005387929067L;
    public boolean is3d;
    public boolean update;
    public int rank;
    public String desc;
    public String url;
    public int downloadCount;
    public List<HandlingEquipmentModel> devices;
    public String backgroundUrl;
    public List<String> images;
    public List<String> videos;

    public String iconTPDescStr;
    public String iconAdv;
    public String iconKP;
    public String iconBG;
    public String iconTP;

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AppDetailModel [");
        sb.append("is3d=" + is3d);
        sb.append(", desc=" + desc);
        sb.append(", url=" + url);
        sb.append(", rank=" + rank);
        sb.append(", backgroundUrl=" + backgroundUrl);
        sb.append(", images=" + images);
        sb.append(", videos=" + videos);
        sb.append(", devices=" + devices);
        sb.append("]");
        return sb.toString();
    }
}
