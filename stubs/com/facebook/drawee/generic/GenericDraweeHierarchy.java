/*
 * Stand-in for Fresco (com.facebook.fresco), whose image pipeline needs native code that does not
 * load under Robolectric: only the members the app calls; it fetches and decodes images itself.
 */
package com.facebook.drawee.generic;

import android.graphics.drawable.Drawable;

/** What a drawee shows: the loaded image, else the placeholder. */
public class GenericDraweeHierarchy {
    private final RoundingParams roundingParams;
    private Drawable placeholder;
    private Drawable image;

    GenericDraweeHierarchy(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
    }

    public RoundingParams getRoundingParams() {
        return roundingParams;
    }

    public void setPlaceholderImage(Drawable drawable) {
        placeholder = drawable;
    }

    public void setImage(Drawable drawable) {
        image = drawable;
    }

    public Drawable getTopLevelDrawable() {
        // Returns the image or placeholder itself; Fresco returns one layered drawable that stays
        // the same object.
        return image != null ? image : placeholder;
    }
}
