/*
 * On click, opens the detail screen for the game fixed at construction, using a fade transition.
 * It then records the click twice: as an event with index, name and package, and as a resource
 * click. A null game makes clicks do nothing. Since game and index are final, a rebound item needs
 * a new listener.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameModel;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;
import java.util.Map;

final class NormalSquareClickListener implements View.OnClickListener{
	final ThreeDimensionalGameAdapter adapter;
	final ThreeDimensionalGameModel game;
	final int index;
	NormalSquareClickListener(final ThreeDimensionalGameAdapter adapter,final ThreeDimensionalGameModel game,int index){
		super();
		this.adapter = adapter;
		this.game = game;
		this.index = index;
	}
	
	@Override
	public final void onClick(View v) {
		
		if( game != null ){
			
			// The source label is built from the index; for example, index 3 gives "立体游戏_3", the
			// same string later passed to onResourceClick.
			Intent intent = AppDetailActivity.createIntent(adapter.context, String.valueOf(game.id), "appid", "立体游戏_"+index);
			// adapter.context is cast to Activity only after the detail screen has been started,
			// so it must be an Activity.
			adapter.context.startActivity(intent);
			((Activity) adapter.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
			//统计
			Map<String,String> map = new HashMap<String,String>();
			map.put("square_index", String.valueOf(index));
			map.put("name", game.name);//游戏名
			map.put("package_name", game.packageName);//包名
			LetvEventAgent.onEvent(adapter.context, "gc_threedimensional_game_normal_square_click_event",map);
			
			// 资源点击量统计
			AndroidApplication.onResourceClick("立体游戏_"+index, game.name);

		}
		
		
	}
}
