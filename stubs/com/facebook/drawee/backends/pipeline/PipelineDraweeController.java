/*
 * Stand-in for Fresco (com.facebook.fresco), whose image pipeline needs native code that does not
 * load under Robolectric: only the members the app calls; it fetches and decodes images itself.
 */
package com.facebook.drawee.backends.pipeline;

import android.net.Uri;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;

public class PipelineDraweeController extends AbstractDraweeController {
    PipelineDraweeController(Uri uri, BaseControllerListener<?> listener) {
        super(uri, listener);
    }
}
