package com.tencent.tvgameletvzone;

/**
 * Style IDs with type byte 0x09. Here the field order is by name but the entry numbers are not, so
 * no ID can be derived from its position.
 */
public final class R$style
{
  public static final int AppBaseTheme = 2131296257;
  public static final int AppTheme = 2131296258;
  /**
   * Worked example: 2131296268 - 2131296256 = 12, so this is entry 0x0C even though it is listed
   * third.
   */
  public static final int GameCenterTheme = 2131296268;
  public static final int GameItemRatingBar = 2131296259;
  public static final int MyProgressBar = 2131296261;
  public static final int PrivilegeCardGiftTextAppearance = 2131296274;
  /**
   * 2131296256 = 0x7F090000, entry 0. The 19 entries fill indices 0 to 18 without gaps.
   */
  public static final int Theme_Translucent = 2131296256;
  public static final int TransparenceTheme = 2131296260;
  public static final int Transparent = 2131296269;
  public static final int Transparent1 = 2131296262;
  public static final int anim_player_controller = 2131296272;
  public static final int anim_player_pause = 2131296273;
  public static final int dialog = 2131296271;
  public static final int halldownloadDialog = 2131296264;
  public static final int message_alpha = 2131296270;
  public static final int progressBarHorizontal_color = 2131296263;
  public static final int xu_FullScreenDialog = 2131296267;
  public static final int xu_dialog = 2131296266;
  public static final int xu_loading_dialog = 2131296265;
}
