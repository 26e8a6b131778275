package com.letv.tvos.gamecenter.service;

import com.letv.hdtv.athena.client.PushClient;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.application.network.UrlSet;

import java.nio.channels.UnresolvedAddressException;

final class PushConnectThread extends Thread {
  final PushService service;

  PushConnectThread(PushService service) {
    this.service = service;
  }

  @Override
  public final void run() {
    this.service.pushClient = PushClient.PushTestBuilder.newBuilder()
        .appKey("YOUR_PUSH_APP_KEY")
        .appSecret("YOUR_PUSH_APP_SECRET")
        .remoteIp(UrlSet.getPushServiceUrl())
        .remotePort(8080)
        .pingTimeSpan(2)
        .build();

    AppPreferences.getInstance();
    String clientId = AppPreferences.getPushClientId();

    AppPreferences.getInstance();
    String loginToken = AppPreferences.getLoginToken();

    // A saved client id is kept only with a login token and a stored check value equal to token
    // plus id. Otherwise "" is registered.
    if (clientId != null && clientId.length() > 0) {
      // Without a login token, the thread ends without registering at all.
      if (loginToken == null || loginToken.length() == 0)
        return;

      AppPreferences.getInstance();
      String loginTokenClientId = AppPreferences.getPushClientIdLoginTokenCheck();
      if (loginTokenClientId == null || loginTokenClientId.length() <= 0
          || !loginTokenClientId.equalsIgnoreCase(loginToken + clientId)) {
        clientId = "";
      }

    }

    // Every exception is printed and swallowed. The thread then ends with no retry.
    try {
      this.service.pushClient.register(
          new PushRegisterReceiver(this),
              new PushMessageReceiver(this),
              clientId
              );
    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (UnresolvedAddressException e) {
      e.printStackTrace();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
