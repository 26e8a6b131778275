/*
 * A Fresco drawee view that loads images from URL strings with progressive rendering and no
 * fade-in. Both constructors replace the inflated hierarchy with one that has zero fade duration
 * but keeps any rounding set in XML. The public loadUrl overloads funnel into one private loader
 * that sets the placeholder and installs a new controller.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class AsyncImageView extends SimpleDraweeView{

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The old hierarchy's rounding params are read before setHierarchy replaces it, so rounded
        // corners from attributes survive the swap.
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
            .setFadeDuration(0)
            .setRoundingParams(getHierarchy() != null && getHierarchy().getRoundingParams() != null ? getHierarchy().getRoundingParams() : null)
            .build();
        setHierarchy(hierarchy);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
            .setFadeDuration(0)
            .setRoundingParams(getHierarchy() != null && getHierarchy().getRoundingParams() != null ? getHierarchy().getRoundingParams() : null)
            .build();
        setHierarchy(hierarchy);
    }

    /**
     * Display an image loaded progressively from the given url.
     * 
     * @param url
     *          The URL pointing to the image need to be load and display on this image view. If null, the image is cleared.
     * @param placeholder
     *          The placeholder image shown while the image is loading.
     * @return Always true.
     */
	private boolean loadImage(@NonNull String url, Drawable placeholder) {
        // The placeholder is reset on every call, so loadUrl without an icon passes null here.
        if (getHierarchy() != null) {
            getHierarchy().setPlaceholderImage(placeholder);
        }
        if (url != null) {
            Uri uri = Uri.parse(url);
            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).setProgressiveRenderingEnabled(true).build();
            // Passing the current controller as the old one lets Fresco reuse it instead of
            // building a fresh one per URL.
            PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().setImageRequest(request)
                .setOldController(getController()).build();
            setController(controller);
        } else {
            // A null URL clears the view instead of building a request.
            setImageURI(null);
        }
        return true;
    }

    public final boolean loadUrl(String url) {
        return loadImage(url, null);
    }
    
    public final boolean loadUrl(String url, int defaultIcon) {
        // The resource id is resolved to a Drawable on each call; an unknown id makes getDrawable
        // throw.
        return loadImage(url, getResources().getDrawable(defaultIcon));
    }
}
