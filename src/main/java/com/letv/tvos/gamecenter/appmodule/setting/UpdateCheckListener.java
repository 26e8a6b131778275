/*
 * Receives the update-check result for SettingFragment. On success, if the fragment is still
 * attached and the response has an entity, it stores the entity in updateInfo and switches the
 * upgrade tile to the update-available text and the new version. Both outcomes clear
 * updateRequested, so the next view creation can check again.
 */
package com.letv.tvos.gamecenter.appmodule.setting;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.update.model.UpdateInfo;

final class UpdateCheckListener implements OnNetworkCompleteListener<UpdateInfo> {
	final SettingFragment fragment;

	UpdateCheckListener(SettingFragment fragment) {
		this.fragment = fragment;
    }
	
	@Override
	public void onNetworkCompleteFailed(IRequest<UpdateInfo> request, String errorCode) {
		fragment.updateRequested = false;
	}

	@Override
	public void onNetworkCompleteSuccess(IRequest<UpdateInfo> request, String requestContent) {
        // Without an attached activity, the result is dropped and updateInfo stays unchanged.
        if(fragment.getActivity()!=null && request.getResponseObject().getEntity() != null){
            fragment.updateInfo = request.getResponseObject().getEntity();
            fragment.upgradeLabel.setText(R.string.updata_available);
            fragment.upgradeVersionView.setText(String.valueOf(fragment.updateInfo.version));
        }
        fragment.updateRequested = false;
	}
}
