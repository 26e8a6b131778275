/*
 * A tile variant that builds its content from the view_game_item_first layout through the
 * inherited initUi call.
 */
package com.tencent.tvgamehall.hall.ui.gamebox;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.tvgameletvzone.R;

public class GameItemFirstView extends GameItemView{

	public GameItemFirstView(Context context,AttributeSet attrs) {
		super(context,attrs);
		
		initUi(R.layout.view_game_item_first);
	}
}
