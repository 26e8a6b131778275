/*
 * Plain public-field record for one home-page entry, with string code constants kept beside it.
 * Nothing in the class checks that type, subType or source holds one of those codes.
 */
package com.letv.tvos.gamecenter.appmodule.homepage.model;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.HandlingEquipmentModel;

import java.util.List;

public class HomePageItemModel {

    public static final String ITEM_MODEL_SOURCE_SYSTEM  = "sys";
    public static final String ITEM_MODEL_SOURCE_ADMIN   = "admin";

    public static final String ITEM_MODEL_TYPE_APP         = "APP";
    public static final String ITEM_MODEL_TYPE_RANKING_LIST = "RANKING";
    public static final String ITEM_MODEL_TYPE_SUBJECT      = "SUBJECT";
    public static final String ITEM_MODEL_TYPE_VIDEO      = "VIDEO";
    public static final String ITEM_MODEL_TYPE_URL       = "URL";

    /**
     * Every TYPE_ value except TYPE_ACTIVITY starts with MAIN_. For the next four, the rest equals
     * a SUBTYPE_ value; for example, TYPE_KUAPING is MAIN_ plus SUBTYPE_KP's value.
     * TYPE_MAIN_ACTIVITY is MAIN_ plus TYPE_ACTIVITY's value.
     */
    public static final String TYPE_ACTIVITY        = "ACTIVITY";
    public static final String TYPE_KUAPING         = "MAIN_KUAPING";
    public static final String TYPE_TENCENT         = "MAIN_TENCENT";
    public static final String TYPE_ACC             = "MAIN_ACC";
    public static final String TYPE_IXVATRA         = "MAIN_IXVATRA";
    public static final String TYPE_MAIN_ACTIVITY   = "MAIN_ACTIVITY";

    public static final String SUBTYPE_KP           = "KUAPING";
    public static final String SUBTYPE_TENCENT      = "TENCENT";
    public static final String SUBTYPE_MAIN         = "MAIN";
    public static final String SUBTYPE_ACC          = "ACC";
    public static final String SUBTYPE_IXVATRA      = "IXVATRA";

    public String background;
    public int    color;
    public String icon;
    public int    id;
    public String name;
    public String type;
    public String subType;
    public String subName;
    public ExtraModel extra;
    public String     desc;
    public String     source;
    public List<HandlingEquipmentModel> devices;
    /**
     * Raw List, so elements come out as Object and need a cast, unlike the typed items list in
     * HomePageOrEasyPlayListModel.
     */
    public List items;

    /**
     * Non-static inner class, so creating one with new needs an enclosing HomePageItemModel
     * instance.
     */
    public class ExtraModel {
        public String insideimg;
    }

}
