package com.tencent.tvgameletvzone;

/**
 * Custom attribute IDs, type byte 0x01. Entry indices follow declaration order, not the
 * alphabetical order of the fields: border_width is entry 0x0000 and border_color is 0x0001.
 */
public final class R$attr {
    /**
     * These are compile-time constants, so javac copies each value into the code that reads it. If
     * attributes are added or removed, rebuild every caller instead of editing numbers here.
     */
    public static final int actualImageScaleType=0x7f010015;
    public static final int backgroundImage=0x7f010016;
    public static final int border_color=0x7f010001;
    public static final int border_width=0x7f010000;
    public static final int fadeDuration=0x7f01000a;
    public static final int failureImage=0x7f010010;
    public static final int failureImageScaleType=0x7f010011;
    public static final int overlayImage=0x7f010017;
    public static final int placeholderImage=0x7f01000c;
    public static final int placeholderImageScaleType=0x7f01000d;
    public static final int pressedStateOverlayImage=0x7f010018;
    public static final int progressBarAutoRotateInterval=0x7f010014;
    public static final int progressBarImage=0x7f010012;
    public static final int progressBarImageScaleType=0x7f010013;
    public static final int radius=0x7f010003;
    public static final int retryImage=0x7f01000e;
    public static final int retryImageScaleType=0x7f01000f;
    public static final int roundAsCircle=0x7f010019;
    public static final int roundBottomLeft=0x7f01001e;
    public static final int roundBottomRight=0x7f01001d;
    public static final int roundTopLeft=0x7f01001b;
    public static final int roundTopRight=0x7f01001c;
    public static final int roundWithOverlayColor=0x7f01001f;
    public static final int round_width=0x7f010002;
    public static final int roundedCornerRadius=0x7f01001a;
    public static final int roundingBorderColor=0x7f010021;
    public static final int roundingBorderWidth=0x7f010020;
    public static final int scaleHeight=0x7f010005;
    public static final int scaleWidth=0x7f010004;
    public static final int skip_left_right=0x7f010006;
    /**
     * The scrolBar spelling is part of the attribute name. Correcting it here alone would not
     * match the attribute that layouts and styles refer to.
     */
    public static final int scrolBarDrawable=0x7f010007;
    public static final int scrolBarBackgroundDrawable=0x7f010008;
    public static final int scrolBarMode=0x7f010009;
    public static final int viewAspectRatio=0x7f01000b;
}
