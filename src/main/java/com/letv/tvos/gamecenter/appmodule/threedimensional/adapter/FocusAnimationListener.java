/*
 * Animates one square item of the 3D game grid as it gains and loses focus. On focus gain the item
 * view is brought to the front, scaled up, and given a shadow background, while its cover image
 * rises and grows. On focus loss the same steps run in reverse and the background is removed. The
 * running scale and move animator sets are kept in fields so the next focus change can cancel them
 * first. Each change then updates the adapter's shared description view and notifies the adapter's
 * listener.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameModel;
import com.letv.tvos.gamecenter.util.ViewAnimations;

final class FocusAnimationListener implements View.OnFocusChangeListener {
	
	final ThreeDimensionalGameAdapter  adapter;
	final SquareViewHolder holder;
	FocusAnimationListener(ThreeDimensionalGameAdapter adapter,SquareViewHolder holder){
		super();
		this.adapter = adapter;
		this.holder = holder;
	}
        
	/**
	 * These hold the animations started by the last focus change, or null when nothing is running.
	 */
	AnimatorSet scaleAnimator, moveAnimator;
	
	@SuppressWarnings("deprecation")
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
        
		// Both sets are cancelled before new ones start, so quick focus in/out moves never leave
		// two animations driving the same properties at once.
		if(scaleAnimator != null){
			scaleAnimator.cancel();
			scaleAnimator = null;
		}
		
		if(moveAnimator != null){
			moveAnimator.cancel();
			moveAnimator = null;
		}
		
		if(hasFocus){
			
			//设置焦点view可以显示在所有view的前面 
			v.bringToFront();
			
			//View放大的动画
			scaleAnimator = ViewAnimations.scaleOut(v, 1.05f, null);
			
			
			//每个item里面layoutY 需要动画上升
			AnimatorSet animatorSet = new AnimatorSet();
			
			// Any old view Animation on the cover is cancelled and cleared, so it cannot override
			// the property animators started below.
			if(holder.coverView.getAnimation() != null){
				holder.coverView.getAnimation().cancel();
			}
			holder.coverView.clearAnimation();
			
			// The cover rises from 1 to -85 px over 240 ms, while its 1.07x scale finishes after
			// only 140 ms, so the growth ends before the lift does.
			ObjectAnimator moveY = ObjectAnimator.ofFloat(holder.coverView, "translationY", new float[]{1f, -85f});
			moveY.setDuration(240L);
			moveY.setInterpolator(new DecelerateInterpolator());
			
			ObjectAnimator scaleY = ObjectAnimator.ofFloat(holder.coverView, "scaleY", new float[]{1f, 1.07f});
			scaleY.setDuration(140L);
			scaleY.setInterpolator(new DecelerateInterpolator());
			
			ObjectAnimator scaleX = ObjectAnimator.ofFloat(holder.coverView, "scaleX", new float[]{1f, 1.07f});
			scaleX.setDuration(140L);
			scaleX.setInterpolator(new DecelerateInterpolator());
			
			animatorSet.playTogether(moveY,scaleY,scaleX);
			animatorSet.start();
			
			//动画控制
			moveAnimator = animatorSet;
			v.setBackgroundResource(R.drawable.shadow);
			
		}else{
			
			//View缩小的动画
			scaleAnimator = ViewAnimations.scaleIn(v, 1.05f);
			
			//每个item里面LayoutY 下降
			AnimatorSet animatorSet = new AnimatorSet();
			
			if(holder.coverView.getAnimation() != null){
				holder.coverView.getAnimation().cancel();
			}
			holder.coverView.clearAnimation();
			
			// These values mirror the focus-gain ones and start from fixed values, not from
			// wherever a cancelled rise stopped.
			ObjectAnimator moveY = ObjectAnimator.ofFloat(holder.coverView, "translationY",new float[]{-85f, 1f});
			moveY.setDuration(240L);
			moveY.setInterpolator(new DecelerateInterpolator());
			
			ObjectAnimator scaleY = ObjectAnimator.ofFloat(holder.coverView, "scaleY",	new float[]{1.07f, 1f});
			scaleY.setDuration(140L);
			scaleY.setInterpolator(new  DecelerateInterpolator());
			
			ObjectAnimator scaleX = ObjectAnimator.ofFloat(holder.coverView, "scaleX",new float[]{1.07f, 1f});
			scaleX.setDuration(140L);
			scaleX.setInterpolator(new DecelerateInterpolator());
			
			animatorSet.playTogether(moveY,scaleY,scaleX);
			animatorSet.start();

			moveAnimator = animatorSet;
			// This uses the deprecated setter that @SuppressWarnings covers, and clears the shadow
			// set on focus gain.
			v.setBackgroundDrawable(null);
			
		}
		
		//设置主推位置的描述信息
		ThreeDimensionalGameModel.Attr attr = holder.game.attr;
		// A game without attr leaves the previous description text in place.
		if(null != attr)
			adapter.descriptionView.setText(attr.recommend);

		if(adapter.listener != null){
			
			// The listener is told about both gain and loss, and the second argument is always
			// true from here.
			adapter.listener.onItemSelected(hasFocus,true,holder.game);
			
		}
	}

}
