/*
 * Stand-in for Fresco (com.facebook.fresco), whose image pipeline needs native code that does not
 * load under Robolectric: only the members the app calls; it fetches and decodes images itself.
 */
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeControllerBuilder {
    private Uri uri;
    private BaseControllerListener<?> listener;

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest request) {
        // Only the request's source URI is kept; its other settings are dropped.
        uri = request == null ? null : request.getSourceUri();
        return this;
    }

    public PipelineDraweeControllerBuilder setUri(Uri source) {
        uri = source;
        return this;
    }

    /** The old controller's pending load is dropped when the new controller is set. */
    public PipelineDraweeControllerBuilder setOldController(AbstractDraweeController old) {
        return this;
    }

    public PipelineDraweeControllerBuilder setControllerListener(BaseControllerListener<?> controllerListener) {
        listener = controllerListener;
        return this;
    }

    public PipelineDraweeController build() {
        return new PipelineDraweeController(uri, listener);
    }
}
