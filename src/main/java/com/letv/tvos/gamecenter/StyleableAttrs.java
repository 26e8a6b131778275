/*
 * Exposes the generated rankListOffsetScrollView attribute array under a constant for widgets to
 * read.
 */
package com.letv.tvos.gamecenter;

/**
 * Attribute arrays read under lower-case names, declared in res/values/attrs.xml.
 */
public final class StyleableAttrs {
    /** 0 offset, 1 offset enabled. */
    public static final int[] rankListOffsetScrollView = R.styleable.rankListOffsetScrollView;

    private StyleableAttrs() {
    }
}
