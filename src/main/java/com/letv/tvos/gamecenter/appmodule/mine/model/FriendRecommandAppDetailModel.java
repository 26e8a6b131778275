/*
 * Friend recommendation that extends AppDetailModel and also wraps a separate AppDetailModel in
 * app, along with a type, a type list and content text.
 */
package com.letv.tvos.gamecenter.appmodule.mine.model;

import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;

import java.util.List;

public class FriendRecommandAppDetailModel extends AppDetailModel {
    public AppDetailModel app;
    public String type;
    public String content;
    public List<String> types;

    @Override
    public String toString() {
        return "FriendRecommandAppDetailModel [app=" + app + ", type=" + type
                + ", content=" + content + ", types=" + types + "]";
    }
}
