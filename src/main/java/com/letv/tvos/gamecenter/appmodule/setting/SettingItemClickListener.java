/*
 * Handles a click on a settings tile by its index. Index 0 opens game management for a result with
 * request code 10. Index 1 opens the update screen when the fragment holds updateInfo, or shows a
 * no-update toast otherwise. Any other index opens AboutActivity. Each click logs an analytics
 * event whose square_index is the 1-based tile number and whose type is the tile name.
 */
package com.letv.tvos.gamecenter.appmodule.setting;

import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.GameAppManageActivity;
import com.letv.tvos.gamecenter.appmodule.update.UpdateActivity;

import java.util.HashMap;
import java.util.Map;

final class SettingItemClickListener implements View.OnClickListener {
	final SettingFragment fragment;
	final int position;

	SettingItemClickListener(final SettingFragment fragment, final int position) {
		this.fragment = fragment;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		Map<String, String> value = new HashMap<String, String>();
		if (position == 0) {
			Intent intent = new Intent(fragment.getActivity(), GameAppManageActivity.class);
			fragment.startActivityForResult(intent, 10);
			value.put("square_index", String.valueOf(1));
    		value.put("type", "游戏管理");
    		AndroidApplication.onEventWithParams("gc_setting_gamemanagment_click_event", value);
    		AndroidApplication.onResourceLocationClick("游戏管理");
		} else if (position == 1) {
			// The analytics event below is logged whether or not an update was found.
			if (fragment.updateInfo != null) {
				fragment.startActivity(UpdateActivity.createIntent(v.getContext(), fragment.updateInfo, false));
            } else {
            	fragment.showToast(R.string.no_updata);
            }
			value.put("square_index", String.valueOf(2));
    		value.put("type", "升级");
    		AndroidApplication.onEventWithParams("gc_setting_upgrade_click_event", value);
		} else {
			fragment.startActivity(new Intent(fragment.getActivity(), AboutActivity.class));
			value.put("square_index", String.valueOf(3));
    		value.put("type", "关于");
    		AndroidApplication.onEventWithParams("gc_setting_about_click_event", value);
		}
	}
}
