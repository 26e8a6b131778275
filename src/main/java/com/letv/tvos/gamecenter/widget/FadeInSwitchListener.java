/*
 * Relays image-load events from a Drawee controller to its owning FadeInSwitchImageView.
 * Intermediate and failed loads only trigger a redraw, while a final image makes the view swap its
 * holders. A failure also tells the view's listener that scrolling has finished, when a listener
 * is set.
 */
package com.letv.tvos.gamecenter.widget;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

final class FadeInSwitchListener extends BaseControllerListener {
    final FadeInSwitchImageView view;

    private FadeInSwitchListener(FadeInSwitchImageView view) {
        this.view = view;
    }

    /**
     * The byte argument is ignored; this overload only forwards to the private constructor.
     */
    FadeInSwitchListener(FadeInSwitchImageView fadeInSwitchImageView, byte b) {
        this(fadeInSwitchImageView);
    }

    @Override
    public final void onFailure(String id, Throwable throwable) {
        super.onFailure(id, throwable);
        view.postInvalidate();
        if(view.listener != null) {
            view.listener.onScrollFinish();
        }
    }

    @Override
    public final void onFinalImageSet(String id, Object imageInfo, Animatable animatable) {
        super.onFinalImageSet(id, (ImageInfo) imageInfo, animatable);
        view.swapHolders();
    }

    @Override
    public final void onIntermediateImageSet(String id, Object imageInfo) {
        super.onIntermediateImageSet(id, (ImageInfo) imageInfo);
        view.postInvalidate();
    }
}
