package com.tencent.tvgameletvzone;

/**
 * Each int[] lists attribute IDs (type 0x01) passed to obtainStyledAttributes. The returned
 * TypedArray keeps the array order, and the matching Name_attr constants are indices into it, not
 * resource IDs. Arrays stay in ascending ID order, as that call expects.
 */
public final class R$styleable
{
  public static final int[] CircleImageView = { 2130771968, 2130771969, 2130771970 };
  /**
   * Worked example: index 1 selects 2130771969 = 0x7F010001 from the CircleImageView array.
   */
  public static final int CircleImageView_border_color = 1;
  public static final int CircleImageView_border_width = 0;
  public static final int CircleImageView_round_width = 2;
  /**
   * Holds 24 attribute IDs, 0x7F01000A to 0x7F010021. The constants below cover indices 0 to 23,
   * each exactly once. Reordering the array without renumbering them makes each getter read
   * another attribute's value.
   */
  public static final int[] GenericDraweeView = { 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001 };
  public static final int GenericDraweeView_actualImageScaleType = 11;
  public static final int GenericDraweeView_backgroundImage = 12;
  public static final int GenericDraweeView_fadeDuration = 0;
  public static final int GenericDraweeView_failureImage = 6;
  public static final int GenericDraweeView_failureImageScaleType = 7;
  public static final int GenericDraweeView_overlayImage = 13;
  public static final int GenericDraweeView_placeholderImage = 2;
  public static final int GenericDraweeView_placeholderImageScaleType = 3;
  public static final int GenericDraweeView_pressedStateOverlayImage = 14;
  public static final int GenericDraweeView_progressBarAutoRotateInterval = 10;
  public static final int GenericDraweeView_progressBarImage = 8;
  public static final int GenericDraweeView_progressBarImageScaleType = 9;
  public static final int GenericDraweeView_retryImage = 4;
  public static final int GenericDraweeView_retryImageScaleType = 5;
  public static final int GenericDraweeView_roundAsCircle = 15;
  public static final int GenericDraweeView_roundBottomLeft = 20;
  public static final int GenericDraweeView_roundBottomRight = 19;
  public static final int GenericDraweeView_roundTopLeft = 17;
  public static final int GenericDraweeView_roundTopRight = 18;
  public static final int GenericDraweeView_roundWithOverlayColor = 21;
  public static final int GenericDraweeView_roundedCornerRadius = 16;
  public static final int GenericDraweeView_roundingBorderColor = 23;
  public static final int GenericDraweeView_roundingBorderWidth = 22;
  public static final int GenericDraweeView_viewAspectRatio = 1;
  /**
   * Indices 0 to 2 refer to attribute IDs 0x7F010007 to 0x7F010009, in that order.
   */
  public static final int[] ScrollBar = { 2130771975, 2130771976, 2130771977 };
  public static final int ScrollBar_scrolBarBackgroundDrawable = 1;
  public static final int ScrollBar_scrolBarDrawable = 0;
  public static final int ScrollBar_scrolBarMode = 2;
  /**
   * A one-element array, so index 0 below is the only valid index into its TypedArray.
   */
  public static final int[] myviewpager = { 2130771974 };
  public static final int myviewpager_skip_left_right = 0;
}
