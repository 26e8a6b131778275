package com.tencent.tvgameletvzone;

/**
 * Menu resource IDs with type byte 0x0B, for example main = 0x7F0B0002, passed to
 * MenuInflater.inflate.
 */
public final class R$menu
{
  public static final int game_manager = 2131427328;
  public static final int hall_main = 2131427329;
  public static final int main = 2131427330;
}
