/*
 * Handles the reply to the profile request, ending either in a profile download or in launch state
 * 5. A usable url and a usable version from the reply are each saved to AppPreferences. The
 * download then uses the reply's url when usable, otherwise the url saved earlier, which also
 * covers a reply with no entity. A network failure sets state 5 instead.
 */
package com.letv.tvos.gamecenter.appmodule.gamelaunch;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.gamelaunch.model.ThreeDimensionalGameProfileModel;

final class ProfileLoadListener implements OnNetworkCompleteListener<ThreeDimensionalGameProfileModel> {
    final GameLaunchActivity activity;

    ProfileLoadListener(GameLaunchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<ThreeDimensionalGameProfileModel> request, String tag) {
        boolean hasUrl = true;
        ThreeDimensionalGameProfileModel profile = (ThreeDimensionalGameProfileModel) request.getResponseObject().getEntity();
        if (profile != null) {
            boolean nullOrEmpty;
            // A url counts as unusable when it is null, blank after trimming, or the text "null"
            // in any letter case; for example "  " trims to "" and is not saved.
            if (profile.url == null || "".equals(profile.url.trim()) || "null".equalsIgnoreCase(profile.url)) {
                nullOrEmpty = true;
            } else {
                nullOrEmpty = false;
            }
            if (!nullOrEmpty) {
                AppPreferences.getInstance();
                AppPreferences.setProfileOldUrl(profile.url);
            }
            // The version gets the same test and is saved only when usable, whatever the url was.
            if (profile.version == null || "".equals(profile.version.trim()) || "null".equalsIgnoreCase(profile.version)) {
                nullOrEmpty = true;
            } else {
                nullOrEmpty = false;
            }
            if (!nullOrEmpty) {
                AppPreferences.getInstance();
                AppPreferences.setProfileVersion(profile.version);
            }
            // Same url test again; when the url was usable it has just been saved, so the stored
            // old url and the downloaded one match.
            if (profile.url == null || "".equals(profile.url.trim()) || "null".equalsIgnoreCase(profile.url)) {
                hasUrl = false;
            }
            if (hasUrl) {
                GameLaunchActivity.startProfileDownload(this.activity, profile.url);
                return;
            }
            // no usable url in the response: fall back to the stored one
            GameLaunchActivity gameLaunchActivity = this.activity;
            AppPreferences.getInstance();
            GameLaunchActivity.startProfileDownload(gameLaunchActivity, AppPreferences.getProfileOldUrl());
            return;
        }
        // No entity in the reply: download from whatever url an earlier reply saved.
        GameLaunchActivity gameLaunchActivity = this.activity;
        AppPreferences.getInstance();
        GameLaunchActivity.startProfileDownload(gameLaunchActivity, AppPreferences.getProfileOldUrl());
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<ThreeDimensionalGameProfileModel> request, String tag) {
        this.activity.setLaunchState(5);
    }
}
