/*
 * List of medals with start, size and total counters; toString prints the counters and the whole
 * list.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.util.List;

public class MedalsModel extends BaseModel {
    public int start;
    public int size;
    public int total;
    public List<MedalModel> datas;

    @Override
    public String toString() {
        return "Medals [start=" + start + ", size=" + size + ", total=" + total
                + ", datas=" + datas + "]";
    }
}
