/*
 * Stores the messages fetched after login, then tells the waiting LoginListener and the rest of
 * the app. The raw response is parsed again with org.json beside the parsed list from the request,
 * so public messages can be saved to PublicMessageDao with their raw JSON text. Private ones are
 * sorted into the application's messageItems or pendingMessages lists, which RedPointReceiver2
 * counts. Finally the highest stored id is saved in AppPreferences.
 */
package com.letv.tvos.gamecenter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.message.db.access.PublicMessageDao;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class MessageLoadListener implements OnNetworkCompleteListener<List<MessageModelItem>> {
  // Fields

  final AndroidApplication app;
  /**
   * May be null; both callbacks check it before use.
   */
  final LoginListener listener;

  // -- Constructors

  MessageLoadListener(AndroidApplication app, LoginListener listener) {
    this.app = app;
    this.listener = listener;
  }

  // -- com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener Methods

  @Override
  public final void onNetworkCompleteFailed(IRequest<List<MessageModelItem>> quest, String msg) {
    if (listener != null) {
      listener.onLoginDismissed();
    }
  }

  @Override
  public final void onNetworkCompleteSuccess(IRequest<List<MessageModelItem>> request,
      String response) {
    try {
      JSONObject mainObject = new JSONObject(response);
      JSONArray entity = mainObject.getJSONArray("entity");
      PublicMessageDao publicMessageDao =
          PublicMessageDao.getInstance(app.getApplicationContext());
      List<MessageModelItem> resultList = request.getResponseObject().getEntity();
      // Item n of the parsed list is paired with element n of the raw entity array, so both must
      // be in the same order. If the array is shorter, getString throws and the rest of the loop
      // is skipped.
      for (int n = 0; n < resultList.size(); ++n) {
        MessageModelItem resultItem = resultList.get(n);
        String type = resultItem.type;
        if ("PUBLIC".equals(type)) {
          String content = entity.getString(n);
          publicMessageDao.insertMessage(resultItem.id, resultItem.type, resultItem.subType,
              resultItem.sendTime.longValue(), resultItem.duration.longValue(), content,
              resultItem.status);
        } else if ("PRIVATE".equals(type)
            || "PRIVATE_RETAIN".equals(type)) {
          // Subtypes in this first group are compared case-sensitively and go to messageItems. The
          // second group is compared ignoring case and goes to pendingMessages. Any other subtype
          // is dropped, and so is any type other than the three listed.
          if ("PRIVATE_APP_RECOMMEND".equals(resultItem.subType)
              || "PRIVATE_ADD_FDS".equals(resultItem.subType)
              || "PRIVATE_ANS_ADD_FDS".equals(resultItem.subType)) {
            app.messageItems.add(resultItem);
          } else if ("PRIVATE_RETAIN_USER_ACCEPT_DREW_NOTICE"
              .equalsIgnoreCase(resultItem.subType)
              || "PRIVATE_USER_GET_MEDAL".equalsIgnoreCase(resultItem.subType)
              || "PRIVATE_USER_LEVEL_UP".equalsIgnoreCase(resultItem.subType)
              || "PRIVATE_USER_ACCEPT_MEDAL_NOTICE".equalsIgnoreCase(resultItem.subType)) {
            app.pendingMessages.add(resultItem);
          }
        }
      }
      // Reached only when the loop finished without a JSONException, so a parse failure leaves the
      // saved message id unchanged.
      int message_id = publicMessageDao.getMaxId();
      AppPreferences.getInstance().setMessageId(message_id);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Reached after success and after a JSONException alike, so the listener and
    // ACTION_MESSAGE_CHANGE_BROADCAST receivers are told in both cases.
    if (listener != null) {
      listener.onLoginChanged();
    }
    LocalBroadcastManager.getInstance(AndroidApplication.instance).sendBroadcast(
        new Intent("ACTION_MESSAGE_CHANGE_BROADCAST"));
  }
}
