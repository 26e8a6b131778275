/*
 * One serializable page of 3D games: total count, start offset, page size, the items, and a detail
 * string.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional.model;

import com.letv.tvos.gamecenter.application.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class ThreeDimensionalGameListModel extends BaseModel implements Serializable{
	
	/**
	 * A fixed value keeps previously serialized instances compatible when the class changes.
	 */
	private static final long serialVersionUID = 1666972473903358921L;

	public int total;
	public int start;
	public int size;
	public List<ThreeDimensionalGameModel> items;
	public String detail;

	@Override
    public String toString() {
        return "ThreeDimensionalGameModel [total=" + total + ", start=" + start + ", size=" + size + ", items="
                + items + ", detail=" + detail + "]";
    }
	
}
