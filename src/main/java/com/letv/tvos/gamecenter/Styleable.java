/*
 * Aliases generated R.styleable arrays under fixed names for widgets to pass to
 * obtainStyledAttributes; each index comment gives an attribute's position within its array.
 */
package com.letv.tvos.gamecenter;

/**
 * The attribute arrays the widgets pass to obtainStyledAttributes, declared in res/values/attrs.xml.
 */
public final class Styleable {
    /** 0 thumb, 1 background, 2 orientation: the same attributes as {@link #ScrollBar}. */
    public static final int[] HorizontalScroolBar = R.styleable.ScrollBar;
    /** 0 columns, 1 item width, 2 item height, 3 vertical spacing, 4 horizontal spacing. */
    public static final int[] MetroGridView = R.styleable.MetroGridView;
    /** 0 shadow, 1 shadow size. */
    public static final int[] RankAppView = R.styleable.RankAppView;
    /** 0 thumb, 1 background, 2 mode. */
    public static final int[] ScrollBar = R.styleable.ScrollBar;

    /**
     * Private, so the class only holds constants.
     */
    private Styleable() {
    }
}
