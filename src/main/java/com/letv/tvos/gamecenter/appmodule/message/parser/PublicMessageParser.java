/*
 * Turns the server's message-list JSON into an IResponse holding MessageModelItem objects. parse
 * reads the envelope fields and, only when status is 1, walks the entity array and hands each
 * element to parseItem. parseItem copies the common fields, then uses type and subType to pick a
 * model class, decodes the item's content string into it with Gson and stores the result in
 * extend. Any JSONException makes parse return null instead of a partly filled response.
 */
package com.letv.tvos.gamecenter.appmodule.message.parser;

import com.google.gson.Gson;
import com.letv.tvos.gamecenter.application.network.IResponse;
import com.letv.tvos.gamecenter.application.parser.BaseParser;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageActivityNotice;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageUserAwardMedalModel;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageUserGetMedalModel;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageUserRecommendAppModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PublicMessageParser implements BaseParser<IResponse<List<MessageModelItem>>> {
    /**
     * Every common field is required: a missing key or a wrong type makes the getter throw
     * JSONException, which aborts the whole list in parse.
     */
    public static MessageModelItem parseItem(JSONObject jsonItem) throws JSONException {
        MessageModelItem modelItem = new MessageModelItem();
        modelItem.id = jsonItem.getInt("id");
        modelItem.title = jsonItem.getString("title");
        modelItem.content = jsonItem.getString("content");
        modelItem.type = jsonItem.getString("type");
        modelItem.subType = jsonItem.getString("subType");
        modelItem.sendTime = jsonItem.getLong("sendTime");
        modelItem.serverTime = jsonItem.getLong("serverTime");
        modelItem.duration = jsonItem.getLong("duration");
        // Stays null for PUBLIC_NOTICE, PUBLIC_UPDATE, unknown subtypes and any type other than
        // PUBLIC or PRIVATE, so extend may be null.
        Object obj = null;
        // Type and subType are matched ignoring case, so public_activity_notice picks the same
        // branch as PUBLIC_ACTIVITY_NOTICE.
        if ("PUBLIC".equalsIgnoreCase(modelItem.type)) {
            if ("PUBLIC_NOTICE".equalsIgnoreCase(modelItem.subType)) {
            } else if ("PUBLIC_UPDATE".equalsIgnoreCase(modelItem.subType)) {
            } else if ("PUBLIC_ACTIVITY_NOTICE".equalsIgnoreCase(modelItem.subType)) {
                // content is itself a JSON string; if it is malformed, Gson throws an unchecked
                // exception, which the JSONException catch in parse does not stop.
                obj = (MessageActivityNotice) new Gson().fromJson(modelItem.content, MessageActivityNotice.class);
            }
        } else if ("PRIVATE".equalsIgnoreCase(modelItem.type)) {
            if ("PRIVATE_ADD_FDS".equalsIgnoreCase(modelItem.subType)) {
                obj = (UserDetailInfoModel) new Gson().fromJson(modelItem.content, UserDetailInfoModel.class);
            } else if ("PRIVATE_ANS_ADD_FDS".equalsIgnoreCase(modelItem.subType)) {
                obj = (UserDetailInfoModel) new Gson().fromJson(modelItem.content, UserDetailInfoModel.class);
            } else if ("PRIVATE_APP_RECOMMEND".equalsIgnoreCase(modelItem.subType)) {
                obj = (MessageUserRecommendAppModel) new Gson().fromJson(modelItem.content, MessageUserRecommendAppModel.class);
            } else if ("PRIVATE_USER_GET_MEDAL".equalsIgnoreCase(modelItem.subType)) {
                obj = (MessageUserGetMedalModel) new Gson().fromJson(modelItem.content, MessageUserGetMedalModel.class);
            } else if ("PRIVATE_USER_LEVEL_UP".equalsIgnoreCase(modelItem.subType)) {
                obj = (UserDetailInfoModel) new Gson().fromJson(modelItem.content, UserDetailInfoModel.class);
            } else if ("PRIVATE_USER_ACCEPT_MEDAL_NOTICE".equalsIgnoreCase(modelItem.subType)) {
                obj = (MessageUserAwardMedalModel) new Gson().fromJson(modelItem.content, MessageUserAwardMedalModel.class);
            }
        } else if ("PRIVATE_RETAIN_USER_ACCEPT_DREW_NOTICE".equalsIgnoreCase(modelItem.subType)) {
        }
        modelItem.extend = obj;
        return modelItem;
    }

    public final IResponse<List<MessageModelItem>> parse(String jsonString) {
        try {
            JSONObject allJsonObject = new JSONObject(jsonString);
            IResponse<List<MessageModelItem>> getUserMessageResponse = new IResponse();
            // serverTime is read here as a string, but on each item as a long.
            getUserMessageResponse.setStateCode(allJsonObject.getInt("status"));
            getUserMessageResponse.setMsg(allJsonObject.getString("msg"));
            getUserMessageResponse.setCode(allJsonObject.getString("code"));
            getUserMessageResponse.setServerTime(allJsonObject.getString("serverTime"));
            // For any other status, setEntity is not called here.
            if (getUserMessageResponse.getStateCode() == 1) {
                JSONArray jsonArray = allJsonObject.getJSONArray("entity");
                List<MessageModelItem> list = new ArrayList();
                // The list is attached before it is filled, but an error in any item makes parse
                // return null, so a partial list never reaches the caller.
                getUserMessageResponse.setEntity(list);
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    list.add(parseItem(jsonArray.getJSONObject(i)));
                }
            }
            return getUserMessageResponse;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
