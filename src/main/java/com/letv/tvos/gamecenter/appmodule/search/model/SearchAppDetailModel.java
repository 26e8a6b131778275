package com.letv.tvos.gamecenter.appmodule.search.model;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppBaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.HandlingEquipmentModel;

import java.util.List;

/**
 * Public-field data holder extending AppBaseModel with rank, text, media URLs, download count, a
 * 3D flag and supported input devices; serialVersionUID fixes its serialized form.
 */
public class SearchAppDetailModel extends AppBaseModel {
    private static final long serialVersionUID = 3110246005387929067L;
    public int rank;
    public String desc;
    public String backgroundUrl;
    public String iconAdv;
    public String url;
    public int downloadCount;
    public List<String> images;// 图片的url
    public List<String> videos;
    public boolean is3d;
    public List<HandlingEquipmentModel> devices;

}
