package com.tencent.tvgameletvzone;

/**
 * Color resource IDs, type byte 0x06. The entries are contiguous from 0x0000 to 0x011c, which is
 * 285 colors, one per field. For example, aliceblue 0x7f060044 splits into package 0x7f, type 0x06
 * and entry 0x0044 (68). Fields are sorted by name, but indices follow declaration order, so
 * neighboring fields rarely have neighboring IDs.
 */
public final class R$color {
    /**
     * Only the resource ID is stored here. The actual ARGB value has to be resolved through
     * Resources at runtime; passing this int straight to a paint or view as a color would draw the
     * ID's bits instead of the color.
     */
    public static final int aliceblue=0x7f060044;
    public static final int alpha_black=0x7f060002;
    public static final int antiquewhite=0x7f06003a;
    public static final int app_detail_app_info_color=0x7f0600f6;
    public static final int app_detail_handling_color_default=0x7f0600f5;
    public static final int app_detail_menu_bg_color=0x7f0600f7;
    public static final int aqua=0x7f06009a;
    public static final int aquamarine=0x7f06007b;
    public static final int azure=0x7f060042;
    public static final int beige=0x7f06003f;
    public static final int bisque=0x7f060025;
    public static final int black=0x7f060001;
    public static final int black_20percent_alpha=0x7f0600f3;
    public static final int black_47percent_alpha=0x7f0600f0;
    public static final int black_75percent_alpha=0x7f0600f1;
    public static final int black_80percent_alpha=0x7f0600f2;
    public static final int black_90percent_alpha=0x7f0600f4;
    public static final int blanchedalmond=0x7f060023;
    public static final int blue=0x7f0600a5;
    public static final int blueviolet=0x7f060073;
    public static final int brown=0x7f060068;
    public static final int burlywood=0x7f06004c;
    public static final int cadetblue=0x7f060089;
    public static final int chartreuse=0x7f06007c;
    public static final int chocolate=0x7f060057;
    public static final int color_item_intro_background_alpha=0x7f060000;
    public static final int color_setting_bg_about=0x7f060008;
    public static final int color_setting_bg_manager=0x7f060006;
    public static final int color_setting_bg_update=0x7f060007;
    public static final int color_setting_small_message=0x7f060009;
    public static final int colors=0x7f06011b;
    public static final int coral=0x7f06002f;
    public static final int cornflowerblue=0x7f060088;
    public static final int cornsilk=0x7f06001f;
    public static final int crimson=0x7f06004f;
    public static final int cyan=0x7f06009b;
    public static final int darkblue=0x7f0600a7;
    public static final int darkcyan=0x7f0600a1;
    public static final int darkgoldenrod=0x7f06005f;
    /**
     * darkgray and darkgrey are separate entries with separate IDs (0x66 and 0x67). Code that
     * compares IDs treats them as different colors. The same holds for the other gray/grey pairs.
     */
    public static final int darkgray=0x7f060066;
    public static final int darkgreen=0x7f0600a4;
    public static final int darkgrey=0x7f060067;
    public static final int darkkhaki=0x7f06005c;
    public static final int darkmagenta=0x7f060071;
    public static final int darkolivegreen=0x7f06008a;
    public static final int darkorange=0x7f06002e;
    public static final int darkorchid=0x7f06006a;
    public static final int darkred=0x7f060072;
    public static final int darksalmon=0x7f060049;
    public static final int darkseagreen=0x7f06006f;
    public static final int darkslateblue=0x7f06008d;
    public static final int darkslategray=0x7f060093;
    public static final int darkslategrey=0x7f060094;
    public static final int darkturquoise=0x7f06009f;
    public static final int darkviolet=0x7f06006c;
    public static final int deeppink=0x7f060033;
    public static final int deepskyblue=0x7f0600a0;
    public static final int detail_panel_bg=0x7f0600ae;
    public static final int dialog_bg=0x7f0600ad;
    public static final int dialog_default_bg_color=0x7f060111;
    public static final int dimgray=0x7f060085;
    public static final int dimgrey=0x7f060086;
    public static final int dodgerblue=0x7f060098;
    public static final int download_count_color=0x7f0600f8;
    /**
     * The end_N entries are interleaved with start_N. end_N is entry 0x101 + 2N and start_N is
     * 0x102 + 2N. For example, end_1 is 0x103 and start_1 is 0x104, while end_7 is 0x10f and
     * start_7 is 0x110. Inserting a color between them breaks this stride.
     */
    public static final int end_1_color=0x7f060103;
    public static final int end_2_color=0x7f060105;
    public static final int end_3_color=0x7f060107;
    public static final int end_4_color=0x7f060109;
    public static final int end_5_color=0x7f06010b;
    public static final int end_6_color=0x7f06010d;
    public static final int end_7_color=0x7f06010f;
    public static final int firebrick=0x7f060060;
    public static final int floralwhite=0x7f06001d;
    public static final int forestgreen=0x7f060096;
    public static final int fuchsia=0x7f060034;
    public static final int gainsboro=0x7f06004e;
    public static final int game_detail_download_percent_text_color_one=0x7f060017;
    public static final int game_detail_download_percent_text_color_two=0x7f060018;
    public static final int game_launch_button_default_color=0x7f0600ef;
    public static final int game_launch_desc_color=0x7f0600ee;
    /**
     * The plain gc_common colors are entries 0xaf to 0xb8, and each _alpha variant sits exactly 10
     * entries later. For example, gc_common_color_1 is 0xaf and gc_common_color_1_alpha is 0xb9.
     * This offset only holds while both groups keep their declaration order.
     */
    public static final int gc_common_color_1=0x7f0600af;
    public static final int gc_common_color_10=0x7f0600b8;
    public static final int gc_common_color_10_alpha=0x7f0600c2;
    public static final int gc_common_color_1_alpha=0x7f0600b9;
    public static final int gc_common_color_2=0x7f0600b0;
    public static final int gc_common_color_2_alpha=0x7f0600ba;
    public static final int gc_common_color_3=0x7f0600b1;
    public static final int gc_common_color_3_alpha=0x7f0600bb;
    public static final int gc_common_color_4=0x7f0600b2;
    public static final int gc_common_color_4_alpha=0x7f0600bc;
    public static final int gc_common_color_5=0x7f0600b3;
    public static final int gc_common_color_5_alpha=0x7f0600bd;
    public static final int gc_common_color_6=0x7f0600b4;
    public static final int gc_common_color_6_alpha=0x7f0600be;
    public static final int gc_common_color_7=0x7f0600b5;
    public static final int gc_common_color_7_alpha=0x7f0600bf;
    public static final int gc_common_color_8=0x7f0600b6;
    public static final int gc_common_color_8_alpha=0x7f0600c0;
    public static final int gc_common_color_9=0x7f0600b7;
    public static final int gc_common_color_9_alpha=0x7f0600c1;
    public static final int ghostwhite=0x7f06003c;
    public static final int gold=0x7f060029;
    public static final int goldenrod=0x7f060051;
    public static final int gray=0x7f060076;
    public static final int green=0x7f0600a3;
    public static final int greenyellow=0x7f060064;
    public static final int grey=0x7f060077;
    /**
     * guide_1 to guide_3 are contiguous (0x100 to 0x102), so guide N is 0xff + N. That layout
     * exists only in this build.
     */
    public static final int guide_1_bg_color=0x7f060100;
    public static final int guide_2_bg_color=0x7f060101;
    public static final int guide_3_bg_color=0x7f060102;
    public static final int guide_alpha_black=0x7f060005;
    public static final int hall_preparing_color=0x7f060013;
    public static final int home_status_bar_title_text_color=0x7f060014;
    public static final int honeydew=0x7f060043;
    public static final int hotpink=0x7f060030;
    public static final int indianred=0x7f060059;
    public static final int indigo=0x7f06008b;
    public static final int ivory=0x7f060019;
    public static final int khaki=0x7f060045;
    public static final int konka_detail_background=0x7f06000f;
    public static final int konka_detail_message_text_color=0x7f06000b;
    public static final int konka_detail_open_game_background=0x7f06000e;
    public static final int konka_item_background=0x7f06000c;
    public static final int konka_item_select_background=0x7f06000d;
    public static final int konka_pop_textview_color=0x7f06011c;
    public static final int lavender=0x7f06004a;
    public static final int lavenderblush=0x7f060021;
    public static final int lawngreen=0x7f06007d;
    public static final int lemonchiffon=0x7f06001e;
    public static final int lightblue=0x7f060065;
    public static final int lightcoral=0x7f060046;
    public static final int lightcyan=0x7f06004b;
    public static final int lightgoldenrodyellow=0x7f060038;
    public static final int lightgray=0x7f060054;
    public static final int lightgreen=0x7f06006e;
    public static final int lightgrey=0x7f060055;
    public static final int lightpink=0x7f06002b;
    public static final int lightsalmon=0x7f06002d;
    public static final int lightseagreen=0x7f060097;
    public static final int lightskyblue=0x7f060074;
    public static final int lightslategray=0x7f06007f;
    public static final int lightslategrey=0x7f060080;
    public static final int lightsteelblue=0x7f060062;
    public static final int lightyellow=0x7f06001a;
    public static final int lime=0x7f06009d;
    public static final int limegreen=0x7f060092;
    public static final int linen=0x7f060039;
    public static final int magenta=0x7f060035;
    public static final int main_game_brief_text_color=0x7f060016;
    public static final int main_game_name_text_color=0x7f060015;
    public static final int maroon=0x7f06007a;
    public static final int medal_name_color=0x7f0600ec;
    public static final int mediumaquamarine=0x7f060087;
    public static final int mediumblue=0x7f0600a6;
    public static final int mediumorchid=0x7f06005e;
    public static final int mediumpurple=0x7f06006d;
    public static final int mediumseagreen=0x7f060091;
    public static final int mediumslateblue=0x7f06007e;
    public static final int mediumspringgreen=0x7f06009e;
    public static final int mediumturquoise=0x7f06008c;
    public static final int mediumvioletred=0x7f06005a;
    public static final int message_50percent_alpha=0x7f0600e6;
    public static final int message_gridview_item=0x7f0600e5;
    public static final int message_save_day=0x7f0600e4;
    public static final int messge_grideview=0x7f0600e2;
    public static final int midnightblue=0x7f060099;
    /**
     * mine_level_1 to mine_level_20 are contiguous from 0xcd to 0xe0, so level N is 0x7f0600cc +
     * N. For example, level 10 is 0xcc + 10 = 0xd6. Name sorting puts level_10 right after level_1
     * here, but that has no effect on the ID order. Indexing by arithmetic breaks if any level is
     * added, removed or reordered; an explicit array of these fields does not.
     */
    public static final int mine_level_1=0x7f0600cd;
    public static final int mine_level_10=0x7f0600d6;
    public static final int mine_level_11=0x7f0600d7;
    public static final int mine_level_12=0x7f0600d8;
    public static final int mine_level_13=0x7f0600d9;
    public static final int mine_level_14=0x7f0600da;
    public static final int mine_level_15=0x7f0600db;
    public static final int mine_level_16=0x7f0600dc;
    public static final int mine_level_17=0x7f0600dd;
    public static final int mine_level_18=0x7f0600de;
    public static final int mine_level_19=0x7f0600df;
    public static final int mine_level_2=0x7f0600ce;
    public static final int mine_level_20=0x7f0600e0;
    public static final int mine_level_3=0x7f0600cf;
    public static final int mine_level_4=0x7f0600d0;
    public static final int mine_level_5=0x7f0600d1;
    public static final int mine_level_6=0x7f0600d2;
    public static final int mine_level_7=0x7f0600d3;
    public static final int mine_level_8=0x7f0600d4;
    public static final int mine_level_9=0x7f0600d5;
    public static final int mine_metroview_top=0x7f0600ed;
    public static final int mintcream=0x7f06003d;
    public static final int mistyrose=0x7f060024;
    public static final int moccasin=0x7f060026;
    public static final int navajowhite=0x7f060027;
    public static final int navy=0x7f0600a8;
    public static final int oldlace=0x7f060037;
    public static final int olive=0x7f060078;
    public static final int olivedrab=0x7f060083;
    public static final int orange=0x7f06002c;
    public static final int orangered=0x7f060032;
    public static final int orchid=0x7f060052;
    public static final int palegoldenrod=0x7f060047;
    public static final int palegreen=0x7f06006b;
    public static final int paleturquoise=0x7f060063;
    public static final int palevioletred=0x7f060050;
    public static final int papayawhip=0x7f060022;
    public static final int peachpuff=0x7f060028;
    public static final int perfect_userinfo_gray=0x7f0600e3;
    public static final int peru=0x7f060058;
    public static final int pink=0x7f06002a;
    /**
     * player_1 to player_7 are contiguous (0xf9 to 0xff), so player N is 0xf8 + N. The same
     * caution against computing IDs applies.
     */
    public static final int player_1_bg_color=0x7f0600f9;
    public static final int player_2_bg_color=0x7f0600fa;
    public static final int player_3_bg_color=0x7f0600fb;
    public static final int player_4_bg_color=0x7f0600fc;
    public static final int player_5_bg_color=0x7f0600fd;
    public static final int player_6_bg_color=0x7f0600fe;
    public static final int player_7_bg_color=0x7f0600ff;
    public static final int player_bg=0x7f0600e1;
    public static final int plum=0x7f06004d;
    public static final int powderblue=0x7f060061;
    public static final int privilegecard_gift_cdkey_input_color=0x7f06011a;
    public static final int privilegecard_gift_ckey_color=0x7f060118;
    public static final int privilegecard_gift_unfocus_color=0x7f060119;
    public static final int purple=0x7f060079;
    public static final int recommend_bg_end_color=0x7f060114;
    public static final int recommend_bg_start_color=0x7f060113;
    public static final int red=0x7f060036;
    /**
     * role_1 to role_5 run 0xe7 to 0xeb, so role N is 0xe6 + N.
     */
    public static final int role_1_bg_color=0x7f0600e7;
    public static final int role_2_bg_color=0x7f0600e8;
    public static final int role_3_bg_color=0x7f0600e9;
    public static final int role_4_bg_color=0x7f0600ea;
    public static final int role_5_bg_color=0x7f0600eb;
    public static final int rosybrown=0x7f06005d;
    public static final int royalblue=0x7f06008f;
    public static final int saddlebrown=0x7f060070;
    public static final int salmon=0x7f06003b;
    public static final int sandybrown=0x7f060041;
    public static final int seagreen=0x7f060095;
    public static final int search_text_recommend_color=0x7f060115;
    public static final int seashell=0x7f060020;
    public static final int sienna=0x7f060069;
    public static final int silver=0x7f06005b;
    public static final int skyblue=0x7f060075;
    public static final int slateblue=0x7f060084;
    public static final int slategray=0x7f060081;
    public static final int slategrey=0x7f060082;
    public static final int snow=0x7f06001c;
    public static final int splash_bg_color=0x7f060112;
    public static final int spring_festival_text_boss_color=0x7f060117;
    public static final int spring_festival_text_color=0x7f060116;
    public static final int springgreen=0x7f06009c;
    public static final int start_1_color=0x7f060104;
    public static final int start_2_color=0x7f060106;
    public static final int start_3_color=0x7f060108;
    public static final int start_4_color=0x7f06010a;
    public static final int start_5_color=0x7f06010c;
    public static final int start_6_color=0x7f06010e;
    public static final int start_7_color=0x7f060110;
    public static final int steelblue=0x7f06008e;
    public static final int tan=0x7f060056;
    public static final int teal=0x7f0600a2;
    public static final int ten_percent_black=0x7f060012;
    public static final int text_normal=0x7f0600ab;
    public static final int text_strong=0x7f0600aa;
    public static final int text_super=0x7f0600a9;
    public static final int text_weak=0x7f0600ac;
    public static final int thirty_percent_black=0x7f060010;
    public static final int thistle=0x7f060053;
    public static final int tomato=0x7f060031;
    /**
     * transparent (0x03) and transparent_background (0x04) are distinct entries. Swapping one for
     * the other changes which declared value is used, even if the two currently look alike.
     */
    public static final int transparent=0x7f060003;
    public static final int transparent_background=0x7f060004;
    public static final int turquoise=0x7f060090;
    public static final int twenty_percent_black=0x7f060011;
    public static final int violet=0x7f060048;
    public static final int wheat=0x7f060040;
    public static final int white=0x7f06000a;
    /**
     * Among the white alpha shades, white_5percent_alpha sorts near the end by name but holds the
     * lowest index, 0xc3. In declaration order the shades rise from 5% at 0xc3 to 75% at 0xcc.
     */
    public static final int white_10percent_alpha=0x7f0600c4;
    public static final int white_30percent_alpha=0x7f0600c5;
    public static final int white_40percent_alpha=0x7f0600c6;
    public static final int white_45percent_alpha=0x7f0600c7;
    public static final int white_50percent_alpha=0x7f0600c8;
    public static final int white_55percent_alpha=0x7f0600c9;
    public static final int white_5percent_alpha=0x7f0600c3;
    public static final int white_60percent_alpha=0x7f0600ca;
    public static final int white_70percent_alpha=0x7f0600cb;
    public static final int white_75percent_alpha=0x7f0600cc;
    public static final int whitesmoke=0x7f06003e;
    public static final int yellow=0x7f06001b;
}
