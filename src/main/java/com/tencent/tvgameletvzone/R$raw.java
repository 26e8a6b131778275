package com.tencent.tvgameletvzone;

/**
 * Raw resource IDs with type byte 0x05, read as byte streams through Resources.openRawResource,
 * not parsed as XML.
 */
public final class R$raw
{
  public static final int default_applist = 2131034112;
  public static final int default_appsetlist = 2131034113;
}
