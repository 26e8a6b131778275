/*
 * Click handler for the fragment's profile entry. Another player's profile, or the user's own once
 * logged in, opens UserInfoActivity with the user id, the self flag and the fragment's type
 * argument, and records a click event. Otherwise the user is sent to log in, either through an
 * in-app LoginDialog or through MineFragment.startLogin.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;

final class MineClickListener implements View.OnClickListener {
    
    final MineFragment fragment;

    MineClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The condition reduces to !isSelf or logged in.
        if ((fragment.isSelf && AndroidApplication.instance.isLoggedIn()) || !fragment.isSelf) {
            Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
            intent.putExtra("isMineData", fragment.isSelf);
            intent.putExtra("userID", fragment.userId);
            intent.putExtra("type", fragment.getArguments().getString("type"));
            fragment.startActivity(intent);
            LetvEventAgent.onEvent(fragment.getActivity(), "gc_minefragment_login_true_big_square_click_event");
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("isMineData", String.valueOf(fragment.isSelf));
            AndroidApplication.onEvent("gc_minefragment_login_true_big_square_click_event");
        } else {
            // With no host activity the dialog branch is skipped and MineFragment.startLogin runs.
            if (fragment.getActivity() != null) {
                FragmentActivity activity = fragment.getActivity();
                // 未安装系统账号应用时弹出应用内登录框
                if (!(AppConfigHelper.isLetvDevice(activity)
                        && (PackageUtils.isPackageInstalled(activity, "com.letv.t2.account")
                        || PackageUtils.isPackageInstalled(activity, "com.stv.t2.account")))) {
                    // The dialog is built once and kept on the fragment, so repeated clicks reuse
                    // it; its TokenVerifyCallback reloads the page after a successful login.
                    if(fragment.loginModel == null) {
                        fragment.loginModel = new LoginDialog(fragment.getActivity(), new TokenVerifyCallback(this));
                    }
                    if (fragment.loginModel != null && !fragment.loginModel.isShowing()) {
                        // Exceptions from show are printed and swallowed.
                        try {
                            fragment.loginModel.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    return;
                }
            }
            MineFragment.startLogin(fragment);
        }
    }
}
