/*
 * Shows Fresco-loaded images behind a cross-fading placeholder by keeping two drawee holders.
 * setUrl loads into the back holder, and swapHolders fades the placeholder toward the back image
 * and then exchanges the two holders. The placeholder is painted over the view in draw(). Both
 * holders follow the view's attach, detach and temporary-detach callbacks so their images are held
 * only while the view is in a window.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;

public class FadeInSwitchImageView extends View {

	private DraweeHolder frontHolder;
	private DraweeHolder backHolder;
	/**
	 * Told through onScrollBegin at every swap; when null, nobody is told.
	 */
	ScrollStateCallback listener;
	
	/**
	 * Attached to every controller that setUrl builds.
	 */
	private FadeInSwitchListener controllerListener = new FadeInSwitchListener(this, (byte) 0);
	private CrossFadeDrawable placeholder = new CrossFadeDrawable(null, null);
	
	public FadeInSwitchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initHolders();
	}

	public FadeInSwitchImageView(Context context, AttributeSet attrs, int defs) {
		super(context, attrs, defs);
		initHolders();
	}

	private void initHolders() {
		System.out.println("init");
		frontHolder = DraweeHolder.create(new GenericDraweeHierarchyBuilder(getResources()).setFadeDuration(0).build(), getContext());
		backHolder = DraweeHolder.create(new GenericDraweeHierarchyBuilder(getResources()).setFadeDuration(0).build(), getContext());
		// The view becomes the placeholder's callback, and verifyDrawable accepts only that
		// drawable, so its invalidations redraw this view.
		placeholder.setCallback(this);
	}

	final void swapHolders() {
		postInvalidate();
		// The fade target is read from the back holder before the exchange, while it still holds
		// the newly loaded image.
		placeholder.transitionTo(backHolder.getTopLevelDrawable());
		placeholder.start(1000);
		DraweeHolder temp = frontHolder;
		frontHolder = backHolder;
		backHolder = temp;
		if(listener != null) {
			listener.onScrollBegin();
		}
	}

	/**
	 * The drawable argument is not used; only the placeholder's fade target is cleared.
	 */
	public final void clearPlaceholder(Drawable drawable) {
		placeholder.transitionTo(null);
	}

	public final void setListener(ScrollStateCallback listener) {
		this.listener = listener;
	}

	public final void setUrl(String url) {
		PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setUri(url != null ? Uri.parse(url) : null)
				.setOldController(backHolder.getController());
        builder.setControllerListener(controllerListener);
        AbstractDraweeController controller = builder.build();
        backHolder.setController(controller);
        // Null, blank or the literal text "null" counts as invalid, and the holders are swapped at
        // once, e.g. setUrl(" ") swaps immediately.
        boolean invalideUrl = url == null || "".equals(url.trim()) || "null".equalsIgnoreCase(url);
        if(invalideUrl) {
        	swapHolders();
        }
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// Bounds are set on every draw so the fade covers the view's current size.
		placeholder.setBounds(0, 0, getWidth(), getHeight());
		placeholder.draw(canvas);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		backHolder.onAttach();
		frontHolder.onAttach();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		backHolder.onDetach();
		frontHolder.onDetach();
	}
	
	@Override
	public void onFinishTemporaryDetach() {
	    super.onFinishTemporaryDetach();
	    backHolder.onAttach();
		frontHolder.onAttach();
	}

	@Override
	public void onStartTemporaryDetach() {
	    super.onStartTemporaryDetach();
	    backHolder.onDetach();
		frontHolder.onDetach();
	}

	@Override
	protected boolean verifyDrawable(Drawable who) {
		return who == placeholder;
	}

}
