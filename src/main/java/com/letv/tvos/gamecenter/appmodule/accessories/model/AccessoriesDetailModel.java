/*
 * Plain data holder with public fields for one accessory record (name, two integer prices, images,
 * flags, a code link and a list of nested picture/icon pairs); it has no behavior of its own.
 */
package com.letv.tvos.gamecenter.appmodule.accessories.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

public class AccessoriesDetailModel extends BaseModel {
    public String name;
    public int price;
    public String icon;
    public boolean showFlg;
    public String source;
    public String background;
    public int id;
    public List<GameAccessoryPic> showPics;
    public List<String> picList;
    public String codeUrl;
    public int gcPrice;

    public class GameAccessoryPic {
        public String pic;
        public String icon;
    }
}
