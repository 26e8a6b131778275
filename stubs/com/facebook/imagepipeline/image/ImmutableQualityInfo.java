/*
 * Stand-in for Fresco (com.facebook.fresco), whose image pipeline needs native code that does not
 * load under Robolectric: only the members the app calls; it fetches and decodes images itself.
 */
package com.facebook.imagepipeline.image;

public final class ImmutableQualityInfo implements QualityInfo {
    private final int quality;
    private final boolean goodEnough;
    private final boolean full;

    private ImmutableQualityInfo(int quality, boolean goodEnough, boolean full) {
        this.quality = quality;
        this.goodEnough = goodEnough;
        this.full = full;
    }

    public static QualityInfo of(int quality, boolean isOfGoodEnoughQuality, boolean isOfFullQuality) {
        return new ImmutableQualityInfo(quality, isOfGoodEnoughQuality, isOfFullQuality);
    }

    @Override
    public int getQuality() {
        return quality;
    }

    @Override
    public boolean isOfGoodEnoughQuality() {
        return goodEnough;
    }

    @Override
    public boolean isOfFullQuality() {
        return full;
    }
}
