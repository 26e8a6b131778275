/*
 * Caches the views of the header tile: a logged-out prompt (icon, title, description) and a
 * logged-in profile (background, avatar, level, nickname, plus role, zodiac and constellation
 * entries). MineAdapter2.getView fills it once per header view and keeps it in that view's tag.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.widget.AsyncImageView;

final class ImparityHeaderHolder {

	final MineAdapter2 adapter;

	RelativeLayout root;

	LinearLayout logoutLayout;

	AsyncImageView logoutIcon;

	TextView logoutTitle;

	TextView logoutDesc;

	LinearLayout loginLayout;

	ImageView headBackground;

	AsyncImageView headIcon;

	LinearLayout levelLayout;

	TextView nickname;

	LinearLayout roleLayout;

	ImageView roleIcon;

	TextView roleName;

	LinearLayout zodiacLayout;

	ImageView zodiacIcon;

	TextView zodiacName;

	LinearLayout constellationLayout;

	ImageView constellationIcon;

	TextView constellationName;

	ImparityHeaderHolder(MineAdapter2 adapter) {
		this.adapter = adapter;
	}
}
