package com.tencent.tvgameletvzone;

/**
 * Animation resource IDs for this app. Each value is package byte 0x7f, type byte 0x04, then the
 * entry index, so these run 0x0000 to 0x000e. Values are regenerated on each build, so never store
 * them.
 */
public final class R$anim {
    public static final int anim_player_controller_enter=0x7f040000;
    public static final int anim_player_controller_exit=0x7f040001;
    public static final int anim_recommend_in=0x7f040002;
    public static final int anim_recommend_out=0x7f040003;
    public static final int fade_in=0x7f040004;
    public static final int fade_next_scale_in=0x7f040005;
    public static final int fade_next_scale_out=0x7f040006;
    public static final int fade_out=0x7f040007;
    public static final int fade_scale_in=0x7f040008;
    public static final int fade_scale_out=0x7f040009;
    public static final int xu_anim_collect_bg_enter=0x7f04000a;
    public static final int xu_anim_item_focus=0x7f04000b;
    public static final int xu_anim_item_unfocus=0x7f04000c;
    public static final int xu_anim_loading=0x7f04000d;
    public static final int xu_tip=0x7f04000e;
}
