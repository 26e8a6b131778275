/*
 * Pairs one category resource, with its typed extra payload, with an app's base details.
 */
package com.letv.tvos.gamecenter.appmodule.homepage.model;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppBaseModel;

public class HomePageVideoCategoryResModel<T> {
    public CategoryResModel<T> item;
    public AppBaseModel        appDetail;
}
