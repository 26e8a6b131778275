/*
 * Paged list holder: start, size and total describe the page, detail carries app detail, and items
 * holds categories, each with its own list of exercise details.
 */
package com.letv.tvos.gamecenter.appmodule.exercise.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;

import java.util.List;

public class ExerciseListModel extends BaseModel {

    public int start;
    public int size;
    public int total;
    public AppDetailModel detail;

    public List<ExerciseListItemModel> items;

    /**
     * Non-static inner class, so instances made in code need an enclosing ExerciseListModel;
     * several other models in this package reference it.
     */
    public class ExerciseListItemModel {
        public int id;
        public String type;
        public String name;
        public String subname;
        public int color;
        public String background;
        public String icon;
        public String desc;
        public String source;
        public List<ExerciseModel.ExerciseDetailModel> items;
    }

}
