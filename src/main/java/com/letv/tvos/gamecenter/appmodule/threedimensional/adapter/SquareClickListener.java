/*
 * Opens the detail screen for the holder's game and records the click in both statistics channels.
 * The game is read from the holder at click time, but the index is fixed at construction. There is
 * no null check, so holder.game must be set before any click.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;
import java.util.Map;

final class SquareClickListener implements View.OnClickListener{
	final ThreeDimensionalGameAdapter adapter;
	final SquareViewHolder holder;
	final int index;
	SquareClickListener(ThreeDimensionalGameAdapter adapter,SquareViewHolder holder,int index){
		super();
		this.adapter = adapter;
		this.holder = holder;
		this.index = index;
		// The constructor writes the statistics label into the holder, for example "立体游戏_2" for
		// index 2, and onClick reads it back from there.
		holder.statName = "立体游戏_"+index;
	}
	
	@Override
	public final void onClick(View v) {
		
		Intent intent = AppDetailActivity.createIntent(adapter.context, String.valueOf(holder.game.id), "appid", holder.statName);
		adapter.context.startActivity(intent);
		((Activity) adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		
		//统计
		Map<String,String> map = new HashMap<String,String>();
		map.put("square_index", String.valueOf(index));
		map.put("name", holder.game.name);//游戏名
		map.put("package_name", holder.game.packageName);//包名
		LetvEventAgent.onEvent(adapter.context, "gc_threedimensional_game_first_square_click_event",map);
		// The same event name and map go to both statistics channels.
		AndroidApplication.onEventWithParams("gc_threedimensional_game_first_square_click_event",map);
		
		// 资源点击量统计
		AndroidApplication.onResourceClick(holder.statName, holder.game.name);
	}
}
