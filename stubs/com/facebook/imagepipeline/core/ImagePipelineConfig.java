/*
 * Stand-in for Fresco (com.facebook.fresco), whose image pipeline needs native code that does not
 * load under Robolectric: only the members the app calls; it fetches and decodes images itself.
 */
package com.facebook.imagepipeline.core;

import android.content.Context;

import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;

public class ImagePipelineConfig {
    private final ProgressiveJpegConfig progressiveJpegConfig;

    private ImagePipelineConfig(Builder builder) {
        progressiveJpegConfig = builder.progressiveJpegConfig;
    }

    /**
     * The context is ignored; Fresco's builder keeps it for building the pipeline.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public ProgressiveJpegConfig getProgressiveJpegConfig() {
        return progressiveJpegConfig;
    }

    public static class Builder {
        private ProgressiveJpegConfig progressiveJpegConfig;

        public Builder setProgressiveJpegConfig(ProgressiveJpegConfig config) {
            progressiveJpegConfig = config;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
