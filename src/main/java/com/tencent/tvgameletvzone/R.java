package com.tencent.tvgameletvzone;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    /**
     * Animation resource IDs for this app. Each value is package byte 0x7f, type byte 0x04, then the
     * entry index, so these run 0x0000 to 0x000e. Values are regenerated on each build, so never store
     * them.
     */
    public static final class anim {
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
    /**
     * Custom attribute IDs, type byte 0x01. Entry indices follow declaration order, not the
     * alphabetical order of the fields: border_width is entry 0x0000 and border_color is 0x0001.
     */
    public static final class attr {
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
    /**
     * Color resource IDs, type byte 0x06. The entries are contiguous from 0x0000 to 0x011c, which is
     * 285 colors, one per field. For example, aliceblue 0x7f060044 splits into package 0x7f, type 0x06
     * and entry 0x0044 (68). Fields are sorted by name, but indices follow declaration order, so
     * neighboring fields rarely have neighboring IDs.
     */
    public static final class color {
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
    /**
     * Constant table of dimension resource IDs; every field holds an ID, not a size. Pass a value to
     * Resources.getDimension or getDimensionPixelSize (or name it in layout XML) to get the actual
     * measurement, which depends on the device's display metrics and so cannot be read from this file.
     */
    public static final class dimen {
        /**
         * The field name is the resource name. It has to stay identical, spelling included, to the
         * name in the resource files, layout references and any Resources.getIdentifier call, or those
         * lookups stop matching.
         */
        public static final int act_app_detail_achievement_textsize = 2131165684;
        public static final int app_manager_item_margin_left = 2131165561;
        public static final int app_manager_item_text_width = 2131165562;
        public static final int base_game_item_gap = 2131165451;
        public static final int base_game_item_height = 2131165453;
        public static final int base_game_item_margin_left = 2131165450;
        public static final int base_game_item_text_height = 2131165454;
        public static final int base_game_item_text_size = 2131165455;
        public static final int base_game_item_width = 2131165452;
        public static final int base_text_item_height = 2131165380;
        public static final int base_text_item_text_size = 2131165381;
        public static final int basic_info_constellation_width = 2131165685;
        public static final int category_activity_detail_height = 2131165423;
        public static final int category_activity_detail_icon_height = 2131165425;
        public static final int category_activity_detail_icon_margin_left = 2131165426;
        public static final int category_activity_detail_icon_margin_top = 2131165427;
        /**
         * Named "widht" as it stands. Using "width" here alone would no longer match the resource of
         * that name, so any rename has to happen in the resources and every reference together.
         */
        public static final int category_activity_detail_icon_widht = 2131165424;
        public static final int category_activity_detail_infor_game_name_text_size = 2131165435;
        public static final int category_activity_detail_infor_height = 2131165433;
        public static final int category_activity_detail_infor_margin_left = 2131165432;
        public static final int category_activity_detail_infor_other_text_gap = 2131165437;
        public static final int category_activity_detail_infor_other_text_size = 2131165436;
        public static final int category_activity_detail_infor_support_dev_height = 2131165438;
        public static final int category_activity_detail_infor_support_dev_width = 2131165439;
        /**
         * Same rule as the icon entry above: "widht" is the resource's own name, and callers must use
         * it unchanged.
         */
        public static final int category_activity_detail_infor_widht = 2131165434;
        public static final int category_activity_detail_margin_left = 2131165421;
        public static final int category_activity_detail_margin_top = 2131165420;
        public static final int category_activity_detail_qr_code_icon_height = 2131165429;
        public static final int category_activity_detail_qr_code_icon_width = 2131165428;
        public static final int category_activity_detail_qr_code_margin = 2131165431;
        public static final int category_activity_detail_qr_code_text_size = 2131165430;
        public static final int category_activity_detail_width = 2131165422;
        public static final int category_activity_down_page_margin_top = 2131165441;
        public static final int category_activity_title_height = 2131165414;
        public static final int category_activity_title_icon_height = 2131165416;
        public static final int category_activity_title_icon_width = 2131165417;
        public static final int category_activity_title_margin_left = 2131165413;
        public static final int category_activity_title_margin_top = 2131165412;
        public static final int category_activity_title_text_height = 2131165418;
        public static final int category_activity_title_text_width = 2131165419;
        public static final int category_activity_title_width = 2131165415;
        public static final int category_activity_up_page_margin_top = 2131165440;
        public static final int category_arrow_down_margin_top = 2131165445;
        public static final int category_arrow_left_margin_left = 2131165442;
        public static final int category_arrow_right_margin_right = 2131165443;
        public static final int category_arrow_up_margin_top = 2131165444;
        public static final int category_item_gap = 2131165395;
        public static final int category_land_small_height = 2131165401;
        public static final int category_land_small_width = 2131165400;
        public static final int category_margin_left = 2131165396;
        public static final int category_margin_top = 2131165397;
        public static final int category_port_large_height = 2131165399;
        public static final int category_port_large_width = 2131165398;
        public static final int checkmark_area = 2131165374;
        public static final int collection_activity_page_margin_top = 2131165446;
        public static final int collection_arrow_left_margin_left = 2131165447;
        public static final int collection_arrow_margin_top = 2131165449;
        public static final int collection_arrow_right_margin_right = 2131165448;
        public static final int collection_height = 2131165411;
        public static final int collection_item_gap = 2131165407;
        public static final int collection_margin_left = 2131165408;
        public static final int collection_margin_top = 2131165409;
        public static final int collection_width = 2131165410;
        public static final int copyright_dialog_margin_top = 2131165568;
        public static final int copyright_dialog_text_gap = 2131165571;
        /**
         * Mixed case ("line_Space") is part of the resource name; getIdentifier lookups are
         * case-sensitive.
         */
        public static final int copyright_dialog_text_line_Space = 2131165573;
        /**
         * "pandding" is the resource's own name and is referenced under that spelling.
         */
        public static final int copyright_dialog_text_pandding = 2131165572;
        public static final int copyright_dialog_text_size = 2131165570;
        public static final int copyright_dialog_title_text_size = 2131165569;
        public static final int dialog_height = 2131165293;
        public static final int dialog_simple_btn_layout_padding = 2131165281;
        public static final int dialog_simple_btn_marginRight = 2131165285;
        public static final int dialog_simple_btn_minHeight = 2131165286;
        public static final int dialog_simple_btn_minWidth = 2131165287;
        public static final int dialog_simple_btn_msg_test_marginTop = 2131165283;
        public static final int dialog_simple_btn_msg_text_size = 2131165284;
        public static final int dialog_simple_btn_test_size = 2131165288;
        public static final int dialog_simple_btn_title_text = 2131165282;
        public static final int dialog_simpleimg_imgwidht = 2131165289;
        public static final int dialog_widht = 2131165292;
        /**
         * Numbered names in this group are names only. The number in a name is neither the ID nor a
         * measurement this file can confirm; check the resource itself before relying on it.
         */
        public static final int f_12 = 2131165653;
        public static final int f_13 = 2131165654;
        public static final int f_14 = 2131165655;
        public static final int f_16 = 2131165656;
        public static final int f_17 = 2131165657;
        /**
         * f_18 and f_19 carry lower IDs (…651, …652) than f_12 (…653). IDs within a name group are not
         * in numeric-name order, so no ID can be computed from another.
         */
        public static final int f_18 = 2131165651;
        public static final int f_19 = 2131165652;
        public static final int f_20 = 2131165658;
        public static final int f_21 = 2131165659;
        public static final int f_22 = 2131165660;
        public static final int f_23 = 2131165661;
        public static final int f_24 = 2131165662;
        public static final int f_25 = 2131165663;
        public static final int f_26 = 2131165664;
        public static final int f_27 = 2131165665;
        public static final int f_28 = 2131165666;
        public static final int f_30 = 2131165667;
        public static final int f_31 = 2131165668;
        public static final int f_32 = 2131165669;
        public static final int f_33 = 2131165670;
        public static final int f_34 = 2131165671;
        public static final int f_36 = 2131165672;
        public static final int f_37 = 2131165673;
        public static final int f_39 = 2131165674;
        public static final int f_40 = 2131165675;
        public static final int f_41 = 2131165676;
        public static final int f_42 = 2131165677;
        public static final int f_43 = 2131165678;
        public static final int f_45 = 2131165679;
        /**
         * The "_px" suffix is part of the name; the unit of the stored measurement is decided by the
         * resource, not by this constant.
         */
        public static final int f_50_px = 2131165683;
        public static final int f_53 = 2131165681;
        public static final int f_60 = 2131165680;
        public static final int f_80 = 2131165682;
        public static final int flag_bottom_height = 2131166036;
        public static final int flag_bottom_width = 2131166035;
        public static final int flag_top_textview_height = 2131166038;
        public static final int flag_top_textview_width = 2131166037;
        public static final int footer_bar_item_gap = 2131165379;
        public static final int footer_bar_item_height = 2131165376;
        public static final int footer_bar_item_width = 2131165375;
        public static final int footer_bar_margin_bottom = 2131165377;
        public static final int footer_bar_margin_left = 2131165378;
        public static final int game_detail_activity_arrow_height = 2131165494;
        public static final int game_detail_activity_arrow_margin_left = 2131165491;
        public static final int game_detail_activity_arrow_margin_top = 2131165492;
        public static final int game_detail_activity_arrow_width = 2131165493;
        public static final int game_detail_activity_info_button_height = 2131165460;
        public static final int game_detail_activity_info_descript_height = 2131165468;
        public static final int game_detail_activity_info_descript_tag_text_size = 2131165469;
        public static final int game_detail_activity_info_descript_text_gap = 2131165471;
        public static final int game_detail_activity_info_descript_text_size = 2131165470;
        public static final int game_detail_activity_info_descript_width = 2131165467;
        public static final int game_detail_activity_info_download_icon_height = 2131165461;
        public static final int game_detail_activity_info_download_icon_width = 2131165462;
        public static final int game_detail_activity_info_game_name_text_size = 2131165472;
        public static final int game_detail_activity_info_height = 2131165459;
        public static final int game_detail_activity_info_icon_height = 2131165463;
        public static final int game_detail_activity_info_icon_margin_left = 2131165465;
        public static final int game_detail_activity_info_icon_margin_top = 2131165466;
        public static final int game_detail_activity_info_icon_width = 2131165464;
        public static final int game_detail_activity_info_infor_height = 2131165478;
        public static final int game_detail_activity_info_infor_margin_left = 2131165477;
        public static final int game_detail_activity_info_infor_widht = 2131165479;
        public static final int game_detail_activity_info_margin_left = 2131165456;
        public static final int game_detail_activity_info_margin_top = 2131165457;
        public static final int game_detail_activity_info_other_text_gap = 2131165474;
        public static final int game_detail_activity_info_other_text_size = 2131165473;
        public static final int game_detail_activity_info_preview_icon_gap = 2131165482;
        public static final int game_detail_activity_info_preview_icon_height = 2131165481;
        public static final int game_detail_activity_info_preview_icon_width = 2131165480;
        public static final int game_detail_activity_info_support_dev_height = 2131165475;
        public static final int game_detail_activity_info_support_dev_width = 2131165476;
        public static final int game_detail_activity_info_width = 2131165458;
        public static final int game_detail_activity_margin = 2131165490;
        public static final int game_detail_activity_pict_gap = 2131165486;
        public static final int game_detail_activity_pict_height = 2131165488;
        public static final int game_detail_activity_pict_margin_left = 2131165483;
        public static final int game_detail_activity_pict_margin_top = 2131165484;
        public static final int game_detail_activity_pict_margin_total_top = 2131165485;
        public static final int game_detail_activity_pict_width = 2131165487;
        public static final int game_detail_activity_storage_gap = 2131165489;
        public static final int game_item_background_height = 2131165208;
        public static final int game_item_background_width = 2131165207;
        public static final int game_item_messgae_layout_height = 2131165206;
        /**
         * Lowest entry in this table: 2131165184 − 2131165184 = entry 0 of the type.
         */
        public static final int game_item_round_radius = 2131165184;
        public static final int game_manager_delete_height = 2131165530;
        public static final int game_manager_delete_icon_height = 2131165536;
        public static final int game_manager_delete_icon_width = 2131165535;
        public static final int game_manager_delete_inner_height = 2131165533;
        public static final int game_manager_delete_inner_width = 2131165532;
        public static final int game_manager_delete_margin_left = 2131165534;
        public static final int game_manager_delete_widht = 2131165531;
        public static final int game_manager_infor_download_icon_height = 2131165529;
        public static final int game_manager_infor_download_icon_margin = 2131165527;
        public static final int game_manager_infor_download_icon_width = 2131165528;
        public static final int game_manager_infor_icon_height = 2131165524;
        public static final int game_manager_infor_icon_margin = 2131165526;
        public static final int game_manager_infor_icon_width = 2131165525;
        public static final int game_manager_infor_item_height = 2131165520;
        public static final int game_manager_infor_item_inner_height = 2131165522;
        public static final int game_manager_infor_item_inner_width = 2131165523;
        public static final int game_manager_infor_item_width = 2131165521;
        public static final int game_manager_item_gap = 2131165518;
        public static final int game_manager_item_info_margin = 2131165538;
        public static final int game_manager_item_margin_left = 2131165516;
        public static final int game_manager_item_margin_top = 2131165517;
        public static final int game_manager_item_outline = 2131165519;
        public static final int game_manager_item_title_game_name_text_size = 2131165541;
        public static final int game_manager_item_title_margin_top = 2131165537;
        public static final int game_manager_item_title_text_size = 2131165540;
        public static final int game_manager_item_title_width = 2131165539;
        public static final int hall_page_marginBottom = 2131165316;
        public static final int handle_count_icon_height = 2131165566;
        public static final int handle_count_icon_margin_top = 2131165567;
        public static final int handle_count_icon_width = 2131165565;
        public static final int home_clientstate_image_height = 2131165233;
        public static final int home_clientstate_image_marginLeft = 2131165234;
        public static final int home_clientstate_image_marginTop = 2131165235;
        public static final int home_clientstate_image_width = 2131165232;
        public static final int home_first_item_hover_bg_marginBottom = 2131165349;
        public static final int home_first_item_hover_bg_marginLeft = 2131165348;
        public static final int home_first_item_hover_bg_marginRight = 2131165350;
        public static final int home_first_item_hover_bg_marginTop = 2131165347;
        public static final int home_first_item_hover_btn_height = 2131165367;
        public static final int home_first_item_hover_btn_marginBottom = 2131165365;
        public static final int home_first_item_hover_btn_width = 2131165366;
        public static final int home_first_item_hover_detail_marginLeft = 2131165362;
        public static final int home_first_item_hover_detail_marginRight = 2131165363;
        public static final int home_first_item_hover_detail_marginTop = 2131165361;
        public static final int home_first_item_hover_detail_textsize = 2131165364;
        public static final int home_first_item_hover_icon_height = 2131165354;
        public static final int home_first_item_hover_icon_marginLeft = 2131165352;
        public static final int home_first_item_hover_icon_marginTop = 2131165351;
        public static final int home_first_item_hover_icon_width = 2131165353;
        public static final int home_first_item_hover_ratingbar_height = 2131165360;
        public static final int home_first_item_hover_ratingbar_marginLeft = 2131165359;
        public static final int home_first_item_hover_ratingbar_marginTop = 2131165358;
        public static final int home_first_item_hover_title_marginLeft = 2131165356;
        public static final int home_first_item_hover_title_marginTop = 2131165355;
        public static final int home_first_item_hover_title_textsize = 2131165357;
        public static final int home_first_item_normal_layout_marginBottom = 2131165344;
        public static final int home_first_item_normal_layout_textsize = 2131165345;
        public static final int home_first_item_normal_ratingbar_height = 2131165346;
        public static final int home_fragment_layout_marginBottom = 2131165314;
        public static final int home_fragment_layout_marginLeft = 2131165313;
        public static final int home_fragment_layout_marginRight = 2131165315;
        public static final int home_fragment_layout_marginTop = 2131165312;
        public static final int home_guide_bg_height = 2131165240;
        public static final int home_guide_bg_margin = 2131165294;
        public static final int home_guide_bg_width = 2131165239;
        public static final int home_guide_image_height = 2131165296;
        public static final int home_guide_image_width = 2131165295;
        public static final int home_guide_toast_layout_height = 2131165242;
        public static final int home_guide_toast_layout_width = 2131165241;
        public static final int home_item_tag_width = 2131165368;
        public static final int home_page_index_textsize = 2131165318;
        public static final int home_pageleft_height = 2131165310;
        public static final int home_pageleft_layout_marginBottom = 2131165307;
        public static final int home_pageleft_layout_marginTop = 2131165306;
        public static final int home_pageleft_layout_width = 2131165308;
        public static final int home_pageleft_marginTop = 2131165309;
        public static final int home_pageleft_width = 2131165311;
        public static final int home_pageright_height = 2131165304;
        public static final int home_pageright_layout_marginBottom = 2131165301;
        public static final int home_pageright_layout_marginTop = 2131165300;
        public static final int home_pageright_layout_width = 2131165302;
        public static final int home_pageright_marginTop = 2131165303;
        public static final int home_pageright_width = 2131165305;
        public static final int home_qrimage_image_height = 2131165212;
        public static final int home_qrimage_image_width = 2131165211;
        public static final int home_qrimage_layout_marginRight = 2131165209;
        public static final int home_qrimage_layout_marginTop = 2131165210;
        public static final int home_qrimage_text_marginTop = 2131165213;
        public static final int home_qrimage_text_size = 2131165214;
        public static final int home_setting_image_height = 2131165299;
        public static final int home_setting_image_width = 2131165298;
        public static final int home_setting_layout_marginBottom = 2131165222;
        public static final int home_setting_layout_marginLeft = 2131165223;
        public static final int home_setting_redpointer_height = 2131165225;
        public static final int home_setting_redpointer_width = 2131165224;
        public static final int home_setting_text_marginTop = 2131165226;
        public static final int home_setting_text_size = 2131165227;
        public static final int home_small_item_hover_bg_marginBottom = 2131165325;
        public static final int home_small_item_hover_bg_marginLeft = 2131165324;
        public static final int home_small_item_hover_bg_marginRight = 2131165326;
        public static final int home_small_item_hover_bg_marginTop = 2131165323;
        public static final int home_small_item_hover_btn_height = 2131165343;
        public static final int home_small_item_hover_btn_marginBottom = 2131165341;
        public static final int home_small_item_hover_btn_width = 2131165342;
        public static final int home_small_item_hover_detail_marginLeft = 2131165338;
        public static final int home_small_item_hover_detail_marginRight = 2131165339;
        public static final int home_small_item_hover_detail_marginTop = 2131165337;
        public static final int home_small_item_hover_detail_textsize = 2131165340;
        public static final int home_small_item_hover_icon_height = 2131165330;
        public static final int home_small_item_hover_icon_marginLeft = 2131165328;
        public static final int home_small_item_hover_icon_marginTop = 2131165327;
        public static final int home_small_item_hover_icon_width = 2131165329;
        public static final int home_small_item_hover_ratingbar_height = 2131165336;
        public static final int home_small_item_hover_ratingbar_marginLeft = 2131165335;
        public static final int home_small_item_hover_ratingbar_marginTop = 2131165334;
        public static final int home_small_item_hover_title_marginLeft = 2131165332;
        public static final int home_small_item_hover_title_marginTop = 2131165331;
        public static final int home_small_item_hover_title_textsize = 2131165333;
        public static final int home_small_item_normal_layout_marginBottom = 2131165319;
        public static final int home_small_item_normal_layout_textsize = 2131165320;
        public static final int home_small_item_normal_ratingbar_height = 2131165322;
        public static final int home_small_item_normal_ratingbar_marginLeft = 2131165321;
        public static final int home_time_text_height = 2131165237;
        public static final int home_time_text_marginRight = 2131165238;
        public static final int home_time_text_marginTop = 2131165317;
        public static final int home_time_text_size = 2131165369;
        public static final int home_time_text_width = 2131165236;
        public static final int home_usericon_image_height = 2131165218;
        public static final int home_usericon_image_width = 2131165217;
        public static final int home_usericon_layout_marginLeft = 2131165215;
        public static final int home_usericon_layout_marginTop = 2131165216;
        public static final int home_usericon_text_height = 2131165219;
        public static final int home_usericon_text_marginLeft = 2131165220;
        public static final int home_usericon_text_marginTop = 2131165297;
        public static final int home_usericon_text_size = 2131165221;
        public static final int home_wifistate_image_height = 2131165231;
        public static final int home_wifistate_image_marginLeft = 2131165229;
        public static final int home_wifistate_image_marginTop = 2131165228;
        public static final int home_wifistate_image_width = 2131165230;
        /**
         * Entry 1 (2131165185 − 2131165184), directly after the round-radius entry even though the
         * names sort far apart.
         */
        public static final int image_thumbnail_size = 2131165185;
        public static final int konka_detail_action_type_size = 2131165199;
        public static final int konka_detail_app_icon_margin_left = 2131165195;
        /**
         * "wight" is the resource's own name and must be used unchanged.
         */
        public static final int konka_detail_app_icon_wight = 2131165194;
        public static final int konka_detail_app_info_size = 2131165198;
        public static final int konka_detail_big_title_size = 2131165197;
        public static final int konka_detail_button_size = 2131165200;
        public static final int konka_detail_message_margin_left = 2131165196;
        public static final int konka_detail_messgae_layout_height = 2131165193;
        public static final int konka_game_item_comon_message_height = 2131165191;
        public static final int konka_game_item_focus_comon_message_height = 2131165370;
        public static final int konka_game_item_full_height = 2131165201;
        public static final int konka_game_item_height = 2131165188;
        public static final int konka_game_item_inverted_image_height = 2131165192;
        public static final int konka_game_item_text_select_size = 2131165205;
        public static final int konka_game_item_text_size = 2131165204;
        public static final int konka_game_item_width = 2131165189;
        public static final int konka_game_small_item_comon_message_height = 2131165371;
        public static final int konka_game_small_item_select_text_size = 2131165203;
        public static final int konka_game_small_item_text_size = 2131165202;
        public static final int konka_item_view_padding_top = 2131165187;
        public static final int konka_main_view_padding_left = 2131165186;
        public static final int konka_main_view_padding_top = 2131165372;
        public static final int konka_small_game_item_height = 2131165190;
        public static final int konka_small_game_item_width = 2131165373;
        public static final int latest_item_gap = 2131165404;
        public static final int latest_margin_left = 2131165403;
        public static final int latest_margin_top = 2131165402;
        public static final int latest_port_height = 2131165406;
        public static final int latest_port_width = 2131165405;
        public static final int level_block_height = 2131166033;
        public static final int level_block_margin_right = 2131166034;
        public static final int level_block_width = 2131166032;
        public static final int loading_wait_text_margin_bottom = 2131165588;
        public static final int loading_wait_text_size = 2131165587;
        public static final int manager_game_count_text_margin_top = 2131165514;
        public static final int manager_game_count_text_size = 2131165515;
        public static final int manager_item_gap = 2131165499;
        public static final int manager_item_height = 2131165500;
        public static final int manager_item_text_margin_bottom = 2131165502;
        public static final int manager_item_text_size = 2131165503;
        public static final int manager_item_width = 2131165501;
        public static final int manager_margin_left = 2131165497;
        public static final int manager_margin_top = 2131165498;
        public static final int manager_storage_detail_storage_margin_top = 2131165509;
        public static final int manager_storage_dev_count_margin_top = 2131165508;
        public static final int manager_storage_icon_margin_top = 2131165504;
        public static final int manager_storage_storage_icon_height = 2131165506;
        public static final int manager_storage_storage_icon_width = 2131165505;
        public static final int manager_storage_storage_item_margin_bottom = 2131165507;
        public static final int more_app_bg_height = 2131165598;
        public static final int more_app_bg_pandding = 2131165595;
        public static final int more_app_bg_width = 2131165597;
        public static final int more_app_list_height = 2131165600;
        public static final int more_app_list_item_height = 2131165602;
        public static final int more_app_list_item_icon_height = 2131165603;
        public static final int more_app_list_item_icon_margin_top = 2131165606;
        public static final int more_app_list_item_icon_width = 2131165604;
        public static final int more_app_list_item_text_size = 2131165605;
        public static final int more_app_list_item_width = 2131165601;
        public static final int more_app_list_pandding = 2131165596;
        public static final int more_app_list_width = 2131165599;
        public static final int more_item_margin_left = 2131165552;
        public static final int more_item_margin_top = 2131165553;
        public static final int more_memory_brush_height = 2131165560;
        public static final int more_memory_brush_width = 2131165559;
        /**
         * "margion" is the resource's own name; the my_game fields below use the same spelling and
         * must keep it.
         */
        public static final int more_memory_icon_margion_top = 2131165554;
        public static final int more_memory_text_margin_top = 2131165557;
        public static final int more_memory_text_size = 2131165558;
        public static final int more_text_margin_bottom = 2131165555;
        public static final int more_text_size = 2131165556;
        public static final int my_game_arrow_down_margin_top = 2131165551;
        public static final int my_game_arrow_left_margin_left = 2131165548;
        public static final int my_game_arrow_margin_top = 2131165550;
        public static final int my_game_arrow_right_margin_right = 2131165549;
        public static final int my_game_down_margion_top = 2131165544;
        public static final int my_game_item_height = 2131165546;
        public static final int my_game_item_width = 2131165547;
        public static final int my_game_margion_left = 2131165545;
        public static final int my_game_margion_top = 2131165543;
        public static final int my_game_page_gap = 2131165542;
        public static final int permit_text_marginBottom = 2131165291;
        public static final int prompt_height = 2131165564;
        public static final int prompt_width = 2131165563;
        public static final int quit_dialog_icon_height = 2131165584;
        public static final int quit_dialog_icon_margin_left = 2131165586;
        public static final int quit_dialog_icon_margin_top = 2131165585;
        public static final int quit_dialog_icon_width = 2131165583;
        public static final int quit_dialog_item_gap = 2131165582;
        public static final int quit_dialog_item_height = 2131165580;
        public static final int quit_dialog_item_margin_right = 2131165579;
        public static final int quit_dialog_item_margin_top = 2131165578;
        public static final int quit_dialog_item_width = 2131165581;
        public static final int quit_dialog_text_height = 2131165575;
        public static final int quit_dialog_text_margin_right = 2131165577;
        public static final int quit_dialog_text_margin_top = 2131165576;
        public static final int quit_dialog_text_width = 2131165574;
        public static final int recommend_item_gap = 2131165382;
        public static final int recommend_land_large_height = 2131165388;
        public static final int recommend_land_large_widht = 2131165387;
        public static final int recommend_land_small_height = 2131165386;
        public static final int recommend_land_small_widht = 2131165385;
        public static final int recommend_margin_left = 2131165383;
        public static final int recommend_margin_top = 2131165384;
        /**
         * "poar" is the resource's own name; the width partner on the next line is named "port", so
         * the two are not spelled alike.
         */
        public static final int recommend_poar_height = 2131165390;
        public static final int recommend_port_width = 2131165389;
        public static final int recommend_search_height = 2131165392;
        public static final int recommend_search_margin_left = 2131165393;
        public static final int recommend_search_margin_top = 2131165394;
        public static final int recommend_search_width = 2131165391;
        /**
         * s_0 holds a nonzero ID like every other field. Zero is never a valid resource ID, and
         * whatever measurement s_0 names comes from the resource, not from its name.
         */
        public static final int s_0 = 2131165718;
        public static final int s_10 = 2131165727;
        /**
         * s_100 = 2131165812 = entry 628. Entries for the numbered s_ names run from entry 534 (s_0)
         * upward, but not in the order the numbers in the names suggest.
         */
        public static final int s_100 = 2131165812;
        public static final int s_1010 = 2131166024;
        public static final int s_102 = 2131165813;
        public static final int s_103 = 2131165814;
        public static final int s_104 = 2131165815;
        public static final int s_105 = 2131165816;
        public static final int s_106 = 2131165817;
        public static final int s_107 = 2131165818;
        public static final int s_108 = 2131165819;
        public static final int s_109 = 2131165820;
        public static final int s_11 = 2131165728;
        public static final int s_110 = 2131165821;
        public static final int s_111 = 2131165822;
        public static final int s_112 = 2131165823;
        public static final int s_113 = 2131165824;
        public static final int s_1132 = 2131166029;
        public static final int s_114 = 2131165825;
        public static final int s_115 = 2131165826;
        public static final int s_116 = 2131165827;
        public static final int s_117 = 2131165828;
        public static final int s_118 = 2131165829;
        public static final int s_119 = 2131165830;
        public static final int s_12 = 2131165729;
        public static final int s_120 = 2131165831;
        public static final int s_1207 = 2131166030;
        public static final int s_122 = 2131165832;
        public static final int s_123 = 2131165833;
        public static final int s_125 = 2131165834;
        public static final int s_126 = 2131165835;
        public static final int s_127 = 2131165836;
        public static final int s_128 = 2131165837;
        public static final int s_129 = 2131165838;
        public static final int s_13 = 2131165730;
        /**
         * s_130 (…858) and s_131 (…859) sit after s_157 (…857) in ID order, while s_133 (…839) sits
         * just after s_129 (…838). Name order and ID order diverge, so scanning by name says nothing
         * about the IDs.
         */
        public static final int s_130 = 2131165858;
        public static final int s_131 = 2131165859;
        public static final int s_133 = 2131165839;
        public static final int s_135 = 2131165840;
        public static final int s_136 = 2131165841;
        public static final int s_137 = 2131165842;
        public static final int s_14 = 2131165731;
        public static final int s_140 = 2131165843;
        public static final int s_142 = 2131165844;
        public static final int s_143 = 2131165845;
        public static final int s_144 = 2131165846;
        public static final int s_145 = 2131165847;
        public static final int s_146 = 2131165848;
        public static final int s_147 = 2131165849;
        public static final int s_149 = 2131165850;
        public static final int s_15 = 2131165732;
        public static final int s_150 = 2131165851;
        public static final int s_151 = 2131165852;
        public static final int s_152 = 2131165853;
        public static final int s_153 = 2131165854;
        public static final int s_154 = 2131165855;
        public static final int s_155 = 2131165856;
        public static final int s_157 = 2131165857;
        public static final int s_159 = 2131165860;
        public static final int s_16 = 2131165733;
        public static final int s_160 = 2131165861;
        public static final int s_162 = 2131165862;
        public static final int s_164 = 2131165863;
        public static final int s_167 = 2131165864;
        public static final int s_169 = 2131165865;
        public static final int s_17 = 2131165734;
        public static final int s_170 = 2131165866;
        public static final int s_171 = 2131165867;
        public static final int s_172 = 2131165868;
        public static final int s_173 = 2131165869;
        public static final int s_175 = 2131165870;
        /**
         * s_176, s_178 and s_179 jump to …915–…917, past s_271 (…914). Entries here are not grouped by
         * the number in the name.
         */
        public static final int s_176 = 2131165915;
        public static final int s_178 = 2131165916;
        public static final int s_179 = 2131165917;
        public static final int s_18 = 2131165735;
        public static final int s_180 = 2131165871;
        public static final int s_181 = 2131165872;
        public static final int s_182 = 2131165873;
        public static final int s_184 = 2131165874;
        public static final int s_188 = 2131165875;
        public static final int s_189 = 2131165876;
        public static final int s_19 = 2131165736;
        public static final int s_190 = 2131165877;
        public static final int s_192 = 2131165878;
        public static final int s_195 = 2131165879;
        public static final int s_198 = 2131165880;
        public static final int s_2 = 2131165719;
        public static final int s_20 = 2131165737;
        public static final int s_200 = 2131165881;
        public static final int s_201 = 2131165882;
        public static final int s_203 = 2131165883;
        public static final int s_206 = 2131165884;
        public static final int s_207 = 2131165885;
        public static final int s_209 = 2131165886;
        public static final int s_21 = 2131165738;
        public static final int s_210 = 2131165887;
        public static final int s_213 = 2131165888;
        public static final int s_215 = 2131165889;
        public static final int s_22 = 2131165739;
        public static final int s_220 = 2131165890;
        public static final int s_221 = 2131165891;
        public static final int s_223 = 2131165892;
        public static final int s_226 = 2131165893;
        public static final int s_228 = 2131165894;
        public static final int s_23 = 2131165740;
        public static final int s_230 = 2131165895;
        public static final int s_231 = 2131165896;
        public static final int s_232 = 2131165897;
        public static final int s_234 = 2131165898;
        public static final int s_237 = 2131165899;
        public static final int s_238 = 2131165900;
        public static final int s_24 = 2131165741;
        public static final int s_240 = 2131165901;
        public static final int s_242 = 2131165902;
        /**
         * s_243 (…908) and s_250 (…909) follow s_258 (…907) in ID order. This is a further case where
         * the numeric names give no hint of their IDs.
         */
        public static final int s_243 = 2131165908;
        public static final int s_247 = 2131165903;
        public static final int s_249 = 2131165904;
        public static final int s_25 = 2131165742;
        public static final int s_250 = 2131165909;
        public static final int s_255 = 2131165905;
        public static final int s_256 = 2131165906;
        public static final int s_258 = 2131165907;
        public static final int s_26 = 2131165743;
        public static final int s_260 = 2131165910;
        public static final int s_264 = 2131165911;
        public static final int s_266 = 2131165918;
        public static final int s_268 = 2131165912;
        public static final int s_269 = 2131165913;
        public static final int s_27 = 2131165744;
        public static final int s_271 = 2131165914;
        public static final int s_272 = 2131165919;
        public static final int s_273 = 2131165920;
        public static final int s_274 = 2131165921;
        public static final int s_275 = 2131165922;
        public static final int s_276 = 2131165923;
        public static final int s_277 = 2131165924;
        public static final int s_278 = 2131165925;
        public static final int s_28 = 2131165745;
        public static final int s_280 = 2131165926;
        public static final int s_282 = 2131165927;
        public static final int s_284 = 2131165928;
        public static final int s_285 = 2131165929;
        public static final int s_287 = 2131165930;
        public static final int s_29 = 2131165746;
        public static final int s_290 = 2131165931;
        public static final int s_291 = 2131165932;
        public static final int s_295 = 2131165933;
        public static final int s_3 = 2131165720;
        public static final int s_30 = 2131165747;
        public static final int s_300 = 2131165934;
        public static final int s_307 = 2131165935;
        public static final int s_309 = 2131165936;
        public static final int s_31 = 2131165748;
        public static final int s_312 = 2131165937;
        public static final int s_316 = 2131165938;
        public static final int s_32 = 2131165749;
        public static final int s_320 = 2131165939;
        public static final int s_325 = 2131165940;
        public static final int s_328 = 2131165941;
        public static final int s_329 = 2131165942;
        public static final int s_33 = 2131165750;
        public static final int s_330 = 2131165943;
        public static final int s_332 = 2131165944;
        public static final int s_335 = 2131165945;
        public static final int s_338 = 2131165946;
        public static final int s_34 = 2131165751;
        public static final int s_341 = 2131165947;
        /**
         * s_345 (…949) has a higher ID than s_349 (…948); the order is reversed against the names.
         */
        public static final int s_345 = 2131165949;
        public static final int s_349 = 2131165948;
        public static final int s_35 = 2131165752;
        public static final int s_352 = 2131165950;
        public static final int s_36 = 2131165753;
        public static final int s_360 = 2131165951;
        public static final int s_364 = 2131165952;
        public static final int s_368 = 2131165953;
        public static final int s_37 = 2131165754;
        public static final int s_371 = 2131165954;
        public static final int s_373 = 2131165955;
        public static final int s_374 = 2131165956;
        /**
         * The extra "_5" is part of the name; callers must use the whole name as it stands, separately
         * from s_375 or s_376.
         */
        public static final int s_375_5 = 2131165960;
        public static final int s_376 = 2131165957;
        public static final int s_378 = 2131165958;
        public static final int s_379 = 2131165959;
        public static final int s_38 = 2131165755;
        public static final int s_380 = 2131165961;
        public static final int s_386 = 2131165962;
        public static final int s_387 = 2131165963;
        public static final int s_389 = 2131165964;
        public static final int s_39 = 2131165756;
        public static final int s_390 = 2131165965;
        public static final int s_391 = 2131165966;
        public static final int s_397 = 2131165967;
        public static final int s_4 = 2131165721;
        public static final int s_40 = 2131165757;
        public static final int s_400 = 2131165968;
        public static final int s_401 = 2131165969;
        public static final int s_404 = 2131165970;
        public static final int s_408 = 2131165971;
        public static final int s_414 = 2131165972;
        public static final int s_419 = 2131165973;
        public static final int s_42 = 2131165758;
        public static final int s_422 = 2131165974;
        public static final int s_423 = 2131165975;
        public static final int s_425 = 2131165976;
        public static final int s_43 = 2131165759;
        public static final int s_432 = 2131165977;
        public static final int s_436 = 2131165978;
        public static final int s_438 = 2131165979;
        public static final int s_44 = 2131165760;
        public static final int s_440 = 2131165980;
        public static final int s_443 = 2131165981;
        public static final int s_45 = 2131165761;
        public static final int s_453 = 2131165982;
        public static final int s_46 = 2131165762;
        public static final int s_460 = 2131165983;
        public static final int s_469 = 2131165984;
        public static final int s_47 = 2131165763;
        public static final int s_476 = 2131165985;
        public static final int s_48 = 2131165764;
        public static final int s_480 = 2131165986;
        public static final int s_488 = 2131165987;
        public static final int s_49 = 2131165765;
        public static final int s_490 = 2131165988;
        public static final int s_493 = 2131165989;
        public static final int s_5 = 2131165722;
        public static final int s_50 = 2131165766;
        public static final int s_500 = 2131165990;
        public static final int s_506 = 2131165991;
        public static final int s_51 = 2131165767;
        public static final int s_513 = 2131165992;
        public static final int s_516 = 2131165993;
        public static final int s_52 = 2131165768;
        public static final int s_520 = 2131165994;
        public static final int s_522 = 2131165995;
        public static final int s_53 = 2131165769;
        public static final int s_532 = 2131165996;
        public static final int s_533 = 2131165997;
        public static final int s_54 = 2131165770;
        public static final int s_55 = 2131165771;
        public static final int s_555 = 2131165998;
        public static final int s_556 = 2131165999;
        public static final int s_56 = 2131165772;
        public static final int s_564 = 2131166000;
        public static final int s_568 = 2131166001;
        public static final int s_57 = 2131165773;
        public static final int s_574 = 2131166002;
        public static final int s_58 = 2131165774;
        public static final int s_582 = 2131166003;
        public static final int s_589 = 2131166004;
        public static final int s_593 = 2131166005;
        public static final int s_6 = 2131165723;
        public static final int s_60 = 2131165775;
        public static final int s_608 = 2131166006;
        public static final int s_61 = 2131165776;
        public static final int s_62 = 2131165777;
        public static final int s_63 = 2131165778;
        public static final int s_634 = 2131166007;
        public static final int s_64 = 2131165779;
        public static final int s_640 = 2131166008;
        public static final int s_641 = 2131166009;
        public static final int s_65 = 2131165780;
        public static final int s_652 = 2131166010;
        public static final int s_66 = 2131165781;
        /**
         * s_665_5, s_666 and s_66_5 are three distinct resources with unrelated IDs (…011, …012 and
         * …782); dropping or adding an underscore picks a different one.
         */
        public static final int s_665_5 = 2131166011;
        public static final int s_666 = 2131166012;
        public static final int s_66_5 = 2131165782;
        public static final int s_67 = 2131165783;
        public static final int s_676 = 2131166013;
        public static final int s_68 = 2131165784;
        public static final int s_69 = 2131165785;
        public static final int s_7 = 2131165724;
        public static final int s_70 = 2131165786;
        public static final int s_704 = 2131166014;
        public static final int s_71 = 2131165787;
        public static final int s_715 = 2131166015;
        public static final int s_72 = 2131165788;
        public static final int s_724 = 2131166016;
        public static final int s_73 = 2131165789;
        public static final int s_74 = 2131165790;
        public static final int s_744 = 2131166017;
        public static final int s_748 = 2131166018;
        public static final int s_75 = 2131165791;
        public static final int s_76 = 2131165792;
        public static final int s_77 = 2131165793;
        public static final int s_78 = 2131165794;
        public static final int s_780 = 2131166019;
        public static final int s_79 = 2131165795;
        public static final int s_792 = 2131166020;
        public static final int s_8 = 2131165725;
        public static final int s_80 = 2131165796;
        public static final int s_82 = 2131165797;
        public static final int s_821 = 2131166021;
        public static final int s_83 = 2131165798;
        public static final int s_84 = 2131165799;
        public static final int s_844 = 2131166022;
        public static final int s_85 = 2131165800;
        public static final int s_863 = 2131166023;
        public static final int s_87 = 2131165801;
        public static final int s_88 = 2131165802;
        public static final int s_89 = 2131165803;
        public static final int s_9 = 2131165726;
        public static final int s_90 = 2131165804;
        public static final int s_900 = 2131166025;
        public static final int s_91 = 2131165805;
        public static final int s_92 = 2131165806;
        public static final int s_920 = 2131166026;
        public static final int s_923 = 2131166027;
        public static final int s_93 = 2131165807;
        public static final int s_95 = 2131165808;
        public static final int s_950 = 2131166028;
        public static final int s_96 = 2131165809;
        public static final int s_97 = 2131165810;
        public static final int s_98 = 2131165811;
        /**
         * The s_m_ fields form their own group with IDs …686 to …717, below the s_ group. They are
         * distinct from the s_ fields that share a number: s_m_10 (…692) is not s_10 (…727).
         */
        public static final int s_m_10 = 2131165692;
        public static final int s_m_103 = 2131165717;
        public static final int s_m_12 = 2131165693;
        public static final int s_m_13 = 2131165694;
        public static final int s_m_16 = 2131165695;
        public static final int s_m_18 = 2131165696;
        public static final int s_m_20 = 2131165697;
        public static final int s_m_22 = 2131165698;
        public static final int s_m_23 = 2131165699;
        public static final int s_m_25 = 2131165700;
        public static final int s_m_26 = 2131165701;
        public static final int s_m_27 = 2131165702;
        public static final int s_m_3 = 2131165686;
        public static final int s_m_30 = 2131165703;
        public static final int s_m_32 = 2131165704;
        public static final int s_m_33 = 2131165705;
        public static final int s_m_34 = 2131165706;
        public static final int s_m_35 = 2131165707;
        public static final int s_m_4 = 2131165687;
        public static final int s_m_40 = 2131165708;
        public static final int s_m_44 = 2131165709;
        public static final int s_m_5 = 2131165688;
        public static final int s_m_50 = 2131165710;
        public static final int s_m_57 = 2131165711;
        public static final int s_m_6 = 2131165689;
        public static final int s_m_60 = 2131165712;
        public static final int s_m_65 = 2131165713;
        public static final int s_m_68 = 2131165714;
        public static final int s_m_7 = 2131165690;
        public static final int s_m_75 = 2131165715;
        public static final int s_m_8 = 2131165691;
        public static final int s_m_90 = 2131165716;
        /**
         * s_n10 is a separate resource from both s_m_10 and s_10, with its own ID (…031); the three
         * names are not interchangeable.
         */
        public static final int s_n10 = 2131166031;
        public static final int search_activity_input_height = 2131165624;
        public static final int search_activity_input_margin_left = 2131165622;
        public static final int search_activity_input_margin_top = 2131165621;
        public static final int search_activity_input_text_size = 2131165628;
        public static final int search_activity_input_width = 2131165623;
        public static final int search_activity_search_height = 2131165627;
        public static final int search_activity_search_margin_left = 2131165625;
        public static final int search_activity_search_width = 2131165626;
        public static final int set_about_update_time_text = 2131165277;
        public static final int set_about_version_text = 2131165276;
        public static final int set_one_keyupdate_text_size = 2131165271;
        public static final int set_permt_text_marginRight = 2131165278;
        public static final int set_title_marginLeft = 2131165261;
        public static final int set_title_marginRight = 2131165265;
        public static final int set_title_marginTop = 2131165263;
        public static final int set_title_minHeight = 2131165262;
        public static final int set_title_text_size = 2131165266;
        public static final int set_title_updatecount_marginRight = 2131165264;
        public static final int set_update_button_padding = 2131165275;
        public static final int set_update_button_width = 2131165274;
        public static final int set_update_linear_marginLeft = 2131165272;
        public static final int set_update_linear_marginTop = 2131165273;
        public static final int set_update_margin = 2131165269;
        public static final int set_update_message_size = 2131165268;
        public static final int set_update_message_text_size = 2131165267;
        public static final int set_update_progress_height = 2131165280;
        public static final int set_update_progress_width = 2131165279;
        public static final int set_updating_progress = 2131165270;
        public static final int setting_background_height = 2131165256;
        public static final int setting_background_width = 2131165257;
        public static final int setting_game_item_background_height = 2131165245;
        public static final int setting_game_item_background_width = 2131165243;
        /**
         * "minHight" is the resource's own name and must be used unchanged.
         */
        public static final int setting_game_item_download_minHight = 2131165254;
        public static final int setting_game_item_download_progress = 2131165253;
        public static final int setting_game_item_downloading = 2131165250;
        public static final int setting_game_item_marginLeft = 2131165244;
        public static final int setting_game_item_padding_left = 2131165255;
        public static final int setting_game_manager_horizontal_spacing = 2131165246;
        public static final int setting_game_manager_item_info = 2131165249;
        public static final int setting_game_manager_item_title = 2131165248;
        public static final int setting_game_manager_margin = 2131165260;
        public static final int setting_game_manager_minHeight = 2131165247;
        public static final int setting_game_manager_text_size = 2131165258;
        public static final int setting_game_manager_update_text_size = 2131165259;
        public static final int setting_game_marginButtom = 2131165290;
        public static final int setting_game_pop_minHeight = 2131165251;
        public static final int setting_game_pop_text_size = 2131165252;
        public static final int small_arrow_left_height = 2131165495;
        public static final int small_arrow_left_widht = 2131165496;
        public static final int storage_item_gap = 2131165513;
        public static final int storage_item_height = 2131165510;
        public static final int storage_item_text_size = 2131165512;
        public static final int storage_item_width = 2131165511;
        /**
         * The threedimensional_game fields hold the highest entries, up to 861 (2131166045 =
         * 0x7F07035D). Only icon2 has a yend entry here; the other icons share the single ystart
         * entry.
         */
        public static final int threedimensional_game_icon1_xend = 2131166040;
        public static final int threedimensional_game_icon2_xend = 2131166041;
        public static final int threedimensional_game_icon2_yend = 2131166042;
        public static final int threedimensional_game_icon3_xend = 2131166043;
        public static final int threedimensional_game_icon4_xend = 2131166044;
        /**
         * Highest ID in this table: 2131166045 − 2131165184 = entry 861.
         */
        public static final int threedimensional_game_icon5_xend = 2131166045;
        public static final int threedimensional_game_icon_ystart = 2131166039;
        public static final int toast_icon_height = 2131165593;
        public static final int toast_icon_width = 2131165592;
        public static final int toast_text_size = 2131165594;
        public static final int update_dialog_button_gap = 2131165618;
        public static final int update_dialog_button_height = 2131165616;
        public static final int update_dialog_button_margin_left = 2131165620;
        public static final int update_dialog_button_margin_top = 2131165619;
        public static final int update_dialog_button_width = 2131165617;
        public static final int update_dialog_dialog_height = 2131165608;
        public static final int update_dialog_dialog_slash_height = 2131165609;
        public static final int update_dialog_dialog_slash_margin = 2131165610;
        public static final int update_dialog_dialog_width = 2131165607;
        public static final int update_dialog_info_height = 2131165614;
        public static final int update_dialog_info_size = 2131165615;
        public static final int update_dialog_title_height = 2131165611;
        public static final int update_dialog_title_size = 2131165613;
        public static final int update_dialog_title_width = 2131165612;
        public static final int warning_layout_icon_height = 2131165591;
        public static final int warning_layout_icon_width = 2131165590;
        public static final int warning_layout_text_size = 2131165589;
        /**
         * "arraw" is the resource's own name; the left and right arrow fields below use the same
         * spelling and must keep it.
         */
        public static final int xu_search_arraw_margin_top = 2131165649;
        public static final int xu_search_cover_width = 2131165650;
        public static final int xu_search_game_info_margin_left = 2131165643;
        public static final int xu_search_game_info_margin_top = 2131165644;
        public static final int xu_search_input_height = 2131165635;
        public static final int xu_search_input_margin_left = 2131165630;
        public static final int xu_search_input_margin_top = 2131165629;
        public static final int xu_search_input_text_margin_left = 2131165634;
        public static final int xu_search_input_text_size = 2131165633;
        public static final int xu_search_input_text_width = 2131165632;
        public static final int xu_search_input_width = 2131165631;
        public static final int xu_search_left_arraw_margin_left = 2131165647;
        public static final int xu_search_letter_bg_height = 2131165642;
        public static final int xu_search_letter_bg_margin_left = 2131165640;
        public static final int xu_search_letter_bg_margin_top = 2131165639;
        public static final int xu_search_letter_bg_width = 2131165641;
        public static final int xu_search_letter_height = 2131165637;
        public static final int xu_search_letter_margin_top = 2131165638;
        public static final int xu_search_letter_width = 2131165636;
        public static final int xu_search_page_item_gap = 2131165646;
        public static final int xu_search_page_item_margin_top = 2131165645;
        public static final int xu_search_right_arraw_margin_right = 2131165648;
    }
    /**
     * Holds one integer ID for each drawable resource, 885 fields in all, with names sorted
     * alphabetically from about_qq_bg to zero. Each field is a static final int compile-time constant,
     * so javac copies the number into every class that reads it. A changed value here does not reach
     * callers that are already compiled until they are rebuilt. The numbers must match the packaged
     * resource table, because Resources.getDrawable and similar calls look up the number, not the
     * field name. A number the table does not hold throws Resources.NotFoundException.
     */
    public static final class drawable
    {
      /**
       * 2130837504 is 0x7F020000. In the Android package/type/entry layout, the top byte 0x7F is the
       * application package. The next byte, 0x02, is the type slot these drawables occupy. The low 16
       * bits are the entry index, here 0. Each later field in name order adds one to the entry index,
       * so zero at 2130838387 is entry 883 (0x373). The 16-bit entry field caps a type at 65,536
       * entries. Every value here is positive and nonzero, so 0 stays free to mean "no resource", as
       * Android treats it.
       */
      public static final int about_qq_bg = 2130837504;
      public static final int about_tel_bg = 2130837505;
      public static final int about_weibo_bg = 2130837506;
      public static final int about_weibo_code_icon = 2130837507;
      public static final int about_weixin_bg = 2130837508;
      public static final int about_weixin_code_icon = 2130837509;
      public static final int accessoires_background_icon = 2130837510;
      public static final int add_more_privilegecard_icon = 2130837511;
      public static final int alpha = 2130837512;
      public static final int anim_light_bottom = 2130837513;
      public static final int anim_light_left = 2130837514;
      public static final int anim_light_right = 2130837515;
      public static final int anim_light_top = 2130837516;
      public static final int app_default_icon = 2130837517;
      public static final int app_detail_arrow_down = 2130837518;
      public static final int app_detail_arrow_up = 2130837519;
      public static final int app_detail_download_or_launch_bg_default = 2130837520;
      public static final int app_detail_download_or_launch_bg_pressed = 2130837521;
      public static final int app_detail_handling_bg = 2130837522;
      public static final int app_detail_tab_bg = 2130837523;
      /**
       * "detial", "nomal" and "force" are part of the resource names and must be spelled that way
       * wherever they are referenced. The same holds for the other odd spellings in this table.
       * Renaming a field alone does not rename the resource, and getIdentifier(name, "drawable",
       * package) resolves by the resource name.
       */
      public static final int app_detial_download_progress_style = 2130837524;
      public static final int app_detial_install_force = 2130837525;
      public static final int app_detial_install_nomal = 2130837526;
      public static final int app_detial_install_selector = 2130837527;
      public static final int app_detial_recomment_force = 2130837528;
      public static final int app_detial_recomment_nomal = 2130837529;
      public static final int app_detial_recomment_selector = 2130837530;
      public static final int app_detial_tab_checked = 2130837531;
      public static final int app_detial_tab_checked_and_force = 2130837532;
      public static final int app_detial_tab_force = 2130837533;
      public static final int app_detial_tab_nomal = 2130837534;
      public static final int app_detial_tab_selector = 2130837535;
      public static final int app_download_progressbar_background = 2130837536;
      public static final int app_download_progressbar_progress = 2130837537;
      public static final int app_shadow = 2130837538;
      public static final int appdetail_tab_button = 2130837539;
      public static final int aquarius = 2130837540;
      public static final int aries = 2130837541;
      public static final int arrow_left = 2130837542;
      public static final int arrow_right = 2130837543;
      public static final int auth_act_header_default = 2130837544;
      public static final int auth_act_sure_focus = 2130837545;
      public static final int auth_act_sure_normal = 2130837546;
      public static final int auth_act_sure_selector = 2130837547;
      public static final int auth_act_top_bg = 2130837548;
      /**
       * Names sort as text, not as numbers, so avatar10, avatar11 and avatar12 fall between avatar1
       * and avatar2. avatar1 is 2130837549 but avatar2 is 2130837553, four higher rather than one. An
       * avatar index N cannot be turned into an ID by adding N - 1 to avatar1; it has to go through a
       * table of these fields.
       */
      public static final int avatar1 = 2130837549;
      public static final int avatar10 = 2130837550;
      public static final int avatar11 = 2130837551;
      public static final int avatar12 = 2130837552;
      public static final int avatar2 = 2130837553;
      public static final int avatar3 = 2130837554;
      public static final int avatar4 = 2130837555;
      public static final int avatar5 = 2130837556;
      public static final int avatar6 = 2130837557;
      public static final int avatar7 = 2130837558;
      public static final int avatar8 = 2130837559;
      public static final int avatar9 = 2130837560;
      /**
       * avatar_default sorts after every numbered avatar because "_" comes after the digits in
       * character order. It sits at 2130837561, one past avatar9.
       */
      public static final int avatar_default = 2130837561;
      public static final int award_bg = 2130837562;
      public static final int award_button_background_focus = 2130837563;
      public static final int award_button_background_selector = 2130837564;
      public static final int award_button_disable = 2130837565;
      public static final int award_button_enable = 2130837566;
      public static final int award_button_selector = 2130837567;
      public static final int award_circle_ligth_bg = 2130837568;
      public static final int award_continue = 2130837569;
      public static final int award_tv = 2130837570;
      public static final int back_arrow = 2130837571;
      public static final int background_big_color_01 = 2130837572;
      public static final int background_big_color_02 = 2130837573;
      public static final int background_big_color_03 = 2130837574;
      public static final int background_big_color_04 = 2130837575;
      public static final int background_big_color_05 = 2130837576;
      public static final int background_big_color_06 = 2130837577;
      public static final int background_big_color_07 = 2130837578;
      public static final int background_edit_user_item = 2130837579;
      public static final int background_edit_user_item_selected = 2130837580;
      public static final int background_light = 2130837581;
      public static final int background_normal_color_01 = 2130837582;
      public static final int background_normal_color_02 = 2130837583;
      public static final int background_normal_color_03 = 2130837584;
      public static final int background_normal_color_04 = 2130837585;
      public static final int background_normal_color_05 = 2130837586;
      public static final int background_normal_color_06 = 2130837587;
      public static final int background_normal_color_07 = 2130837588;
      public static final int background_privilegecard_gift_unfocus_color = 2130837589;
      public static final int basic_info_bubble_bg = 2130837590;
      public static final int bg_game_item_common = 2130837591;
      public static final int bg_game_item_default_img_big = 2130837592;
      public static final int bg_game_item_default_img_small = 2130837593;
      public static final int bg_gamemanager = 2130837594;
      public static final int bg_konka_app_icon_bg_normal = 2130837595;
      public static final int bg_konka_tv_adv_bj01 = 2130837596;
      public static final int bg_konka_tv_adv_bj1 = 2130837597;
      public static final int bg_konka_video_pic_up = 2130837598;
      public static final int bg_konka_video_sel_bk = 2130837599;
      public static final int bg_pop_app_action_select = 2130837600;
      public static final int bg_progress_bar = 2130837601;
      public static final int bg_setting_item_common = 2130837602;
      public static final int bg_setting_item_select = 2130837603;
      public static final int birth_default = 2130837604;
      public static final int boss_award_bg = 2130837605;
      public static final int boss_award_icon = 2130837606;
      public static final int bt_back_normal = 2130837607;
      public static final int btn_app_detail_download_or_launch_selector = 2130837608;
      public static final int btn_app_detail_rank_selector = 2130837609;
      public static final int btn_app_detail_share_selector = 2130837610;
      public static final int btn_award_default_bg = 2130837611;
      public static final int btn_award_focus_bg = 2130837612;
      public static final int btn_continue = 2130837613;
      public static final int btn_dialog_focus_shadow = 2130837614;
      public static final int btn_dialog_game_manage_bg = 2130837615;
      public static final int btn_dialog_game_normal = 2130837616;
      public static final int btn_dialog_message_update_selector = 2130837617;
      public static final int btn_exercise_complete_icon = 2130837618;
      public static final int btn_exercise_selector = 2130837619;
      public static final int btn_game_launch_bg = 2130837620;
      public static final int btn_game_launch_default_bg = 2130837621;
      public static final int btn_game_launch_focus_bg = 2130837622;
      public static final int btn_game_launch_selector = 2130837623;
      public static final int btn_game_manage_no_app = 2130837624;
      public static final int btn_game_manage_unfocus = 2130837625;
      public static final int btn_game_manage_update = 2130837626;
      public static final int btn_goto_game_default = 2130837627;
      public static final int btn_goto_game_selected = 2130837628;
      public static final int btn_goto_game_selector = 2130837629;
      public static final int btn_konka_arrow_up_selector = 2130837630;
      public static final int btn_konka_detail_install = 2130837631;
      public static final int btn_konka_detail_install_select = 2130837632;
      public static final int btn_konka_more_apps_uns = 2130837633;
      public static final int btn_konka_upbtn_more_apps_s = 2130837634;
      public static final int btn_konka_upbtn_more_apps_uns = 2130837635;
      public static final int btn_message_return_selector = 2130837636;
      public static final int btn_privilegecard_add_exchange_default_icon = 2130837637;
      public static final int btn_privilegecard_add_exchange_focus_icon = 2130837638;
      public static final int btn_privilegecard_add_exchange_selector = 2130837639;
      public static final int btn_privilegecard_add_help_default_icon = 2130837640;
      public static final int btn_privilegecard_add_help_focus_icon = 2130837641;
      public static final int btn_privilegecard_add_help_selector = 2130837642;
      public static final int btn_springfestival_selector = 2130837643;
      public static final int btn_to_store_background = 2130837644;
      public static final int btn_update_all_selector = 2130837645;
      public static final int btn_update_default = 2130837646;
      public static final int btn_update_focus = 2130837647;
      public static final int button_app_detail_rank_default = 2130837648;
      public static final int button_app_detail_rank_pressed = 2130837649;
      public static final int button_app_detail_share_default = 2130837650;
      public static final int button_app_detail_share_pressed = 2130837651;
      public static final int cancer = 2130837652;
      public static final int capricornus = 2130837653;
      public static final int cb_feedback_item_selector = 2130837654;
      public static final int cdkey_bg = 2130837655;
      public static final int cdkey_divider = 2130837656;
      public static final int checked_yes_bg = 2130837657;
      public static final int chicken = 2130837658;
      public static final int cloudsync_notice_progressbar_0percent = 2130837659;
      public static final int constellation_default = 2130837660;
      public static final int cow = 2130837661;
      public static final int delete_failed = 2130837662;
      public static final int delete_friend = 2130837663;
      public static final int delete_successful = 2130837664;
      public static final int detail_act_play_button_selector = 2130837665;
      public static final int detailicon = 2130837666;
      public static final int device_camear_3pm = 2130837667;
      public static final int device_camear_primesense = 2130837668;
      public static final int device_gamepad = 2130837669;
      public static final int dialog_btn_delete_friend_normal_bg = 2130837670;
      public static final int dialog_default_bg_color = 2130837671;
      public static final int dialog_delete_friend_bg = 2130837672;
      public static final int dialog_delete_friend_btn_focus = 2130837673;
      public static final int dialog_loading_bg = 2130837674;
      public static final int dialog_loading_text = 2130837675;
      public static final int dog = 2130837676;
      public static final int dragon = 2130837677;
      public static final int drum = 2130837678;
      public static final int duilian_background = 2130837679;
      /**
       * The digit names are scattered by spelling, not by value. eight is 2130837680, five 2130837708,
       * four 2130837710, nine 2130837910, one 2130837911, seven 2130838050, six 2130838060, three
       * 2130838095, two 2130838102 and zero 2130838387. Turning a digit into one of these drawables
       * needs an explicit lookup; no offset from a base works.
       */
      public static final int eight = 2130837680;
      public static final int engagement_steps_1_bg = 2130837681;
      public static final int engagement_steps_2_bg = 2130837682;
      public static final int engagement_steps_3_bg = 2130837683;
      public static final int et_privilegecard_add_cdkey_input = 2130837684;
      public static final int et_privilegecard_add_cdkey_input_click_icon = 2130837685;
      public static final int et_privilegecard_add_cdkey_input_default_icon = 2130837686;
      public static final int et_privilegecard_add_cdkey_input_focus_icon = 2130837687;
      public static final int et_privilegecard_add_cdkey_selector = 2130837688;
      public static final int event_detail_background = 2130837689;
      public static final int event_detail_button_background = 2130837690;
      public static final int event_hongbao_background = 2130837691;
      public static final int event_hongbao_focus = 2130837692;
      public static final int event_hongbao_nomal = 2130837693;
      public static final int event_hongbao_selector = 2130837694;
      public static final int event_of_newyear_he = 2130837695;
      public static final int event_of_newyear_ji = 2130837696;
      public static final int event_of_newyear_mo = 2130837697;
      public static final int event_of_newyear_ru = 2130837698;
      public static final int event_of_newyear_sui = 2130837699;
      public static final int event_of_newyear_title = 2130837700;
      public static final int event_of_newyear_xiang = 2130837701;
      public static final int event_of_newyear_yi = 2130837702;
      public static final int event_of_newyear_yi4 = 2130837703;
      public static final int event_shadow = 2130837704;
      public static final int expect_icon = 2130837705;
      public static final int expire_icon = 2130837706;
      public static final int fire = 2130837707;
      public static final int five = 2130837708;
      public static final int focus_view = 2130837709;
      public static final int four = 2130837710;
      public static final int friend_has_invited = 2130837711;
      public static final int friend_small_mine = 2130837712;
      public static final int game_item_rating_bar = 2130837713;
      public static final int game_manage_dialog_text_selector = 2130837714;
      public static final int game_manage_progress_fill_background = 2130837715;
      public static final int game_manage_update_item_default = 2130837716;
      public static final int game_manager_progress_progessbar_drawable = 2130837717;
      public static final int game_small_mine = 2130837718;
      public static final int gamecenter_exit_line = 2130837719;
      public static final int gamecenter_exit_qrcode_icon = 2130837720;
      public static final int gamelaunch_bg = 2130837721;
      public static final int gamemanage_button_selector = 2130837722;
      public static final int gamemanage_dialog_button_selector = 2130837723;
      public static final int gemini = 2130837724;
      public static final int get_icon = 2130837725;
      public static final int glory_small_mine = 2130837726;
      public static final int gold = 2130837727;
      public static final int got_icon = 2130837728;
      public static final int goto_game_bg_default = 2130837729;
      public static final int green_border_bg = 2130837730;
      public static final int green_border_selector = 2130837731;
      public static final int green_confirm_selector = 2130837732;
      public static final int gridviewselect = 2130837733;
      public static final int guide_1_icon = 2130837734;
      public static final int guide_1_indicator = 2130837735;
      public static final int guide_1_text = 2130837736;
      public static final int guide_2_icon = 2130837737;
      public static final int guide_2_indicator = 2130837738;
      public static final int guide_2_text = 2130837739;
      public static final int guide_3_icon = 2130837740;
      public static final int guide_3_indicator = 2130837741;
      public static final int guide_3_text = 2130837742;
      public static final int guide_right_arrow = 2130837743;
      public static final int halldownload_progress_bar = 2130837744;
      public static final int he_camera = 2130837745;
      public static final int he_camera_white = 2130837746;
      public static final int he_hand_shank = 2130837747;
      public static final int he_hand_shank_white = 2130837748;
      public static final int he_mouse = 2130837749;
      public static final int he_mouse_white = 2130837750;
      public static final int he_normal = 2130837751;
      public static final int he_normal_white = 2130837752;
      public static final int he_soma = 2130837753;
      public static final int he_soma_camera = 2130837754;
      public static final int he_soma_camera_white = 2130837755;
      public static final int he_soma_white = 2130837756;
      public static final int head_default = 2130837757;
      public static final int header_big_bg = 2130837758;
      public static final int home_red_point = 2130837759;
      public static final int homepage_video_default_bg = 2130837760;
      public static final int horse = 2130837761;
      public static final int ibtn_pause = 2130837762;
      public static final int ibtn_play = 2130837763;
      public static final int ic_action_handle = 2130837764;
      public static final int ic_action_phone = 2130837765;
      public static final int ic_action_remote = 2130837766;
      public static final int ic_common_btn_common = 2130837767;
      public static final int ic_common_btn_select = 2130837768;
      public static final int ic_common_btn_selector = 2130837769;
      public static final int ic_detail_action_handle = 2130837770;
      public static final int ic_detail_action_phone = 2130837771;
      public static final int ic_detail_action_remote = 2130837772;
      public static final int ic_dialog_btn_common = 2130837773;
      public static final int ic_dialog_btn_select = 2130837774;
      public static final int ic_footer_renovate = 2130837775;
      public static final int ic_hall_action_handle = 2130837776;
      public static final int ic_hall_action_phone = 2130837777;
      public static final int ic_hall_action_remote = 2130837778;
      public static final int ic_hall_installed = 2130837779;
      public static final int ic_konka_isinstalled = 2130837780;
      public static final int ic_media_pause = 2130837781;
      public static final int ic_media_play = 2130837782;
      public static final int icon = 2130837783;
      public static final int icon_download_count = 2130837784;
      public static final int icon_easyplay_threedimensional_game = 2130837785;
      public static final int icon_edit_user_selected = 2130837786;
      public static final int icon_everyone_play_type = 2130837787;
      public static final int icon_game_default = 2130837788;
      public static final int icon_handling_camera_active = 2130837789;
      public static final int icon_handling_camera_default = 2130837790;
      public static final int icon_handling_camera_default_list = 2130837791;
      public static final int icon_handling_feel_active = 2130837792;
      public static final int icon_handling_feel_camera_active = 2130837793;
      public static final int icon_handling_feel_camera_default = 2130837794;
      public static final int icon_handling_feel_camera_default_list = 2130837795;
      public static final int icon_handling_feel_default = 2130837796;
      public static final int icon_handling_feel_default_list = 2130837797;
      public static final int icon_handling_hand_shank_active = 2130837798;
      public static final int icon_handling_hand_shank_default = 2130837799;
      public static final int icon_handling_hand_shank_default_list = 2130837800;
      public static final int icon_handling_mouse_active = 2130837801;
      public static final int icon_handling_mouse_default = 2130837802;
      public static final int icon_handling_mouse_default_list = 2130837803;
      public static final int icon_handling_standard_active = 2130837804;
      public static final int icon_handling_standard_default = 2130837805;
      public static final int icon_handling_standard_default_list = 2130837806;
      public static final int icon_home_game_video_icon = 2130837807;
      public static final int icon_last_play_type = 2130837808;
      public static final int icon_last_play_type_hk = 2130837809;
      public static final int icon_lastplay = 2130837810;
      public static final int icon_medal_default = 2130837811;
      public static final int icon_message_friend_logo = 2130837812;
      public static final int icon_message_system_logo = 2130837813;
      public static final int icon_mine_find_friend = 2130837814;
      public static final int icon_mine_find_game = 2130837815;
      public static final int icon_mine_not_login_header = 2130837816;
      public static final int icon_mine_not_login_text_bg = 2130837817;
      public static final int icon_newest_install_type = 2130837818;
      public static final int icon_newest_install_type_hk = 2130837819;
      public static final int icon_player_friend_logo = 2130837820;
      public static final int icon_player_square_logo = 2130837821;
      public static final int icon_setting_about_logo = 2130837822;
      public static final int icon_setting_game_manage_logo = 2130837823;
      public static final int icon_setting_upgrade_logo = 2130837824;
      public static final int icon_square_video_logo = 2130837825;
      public static final int icon_usercenter_basic_info_logo = 2130837826;
      public static final int icon_usercenter_role_logo = 2130837827;
      public static final int img_splash_bg = 2130837828;
      public static final int img_splash_icon = 2130837829;
      public static final int img_splash_light = 2130837830;
      public static final int img_splash_text = 2130837831;
      public static final int img_splash_text_hk = 2130837832;
      public static final int interest_background_blue = 2130837833;
      public static final int interest_background_orange = 2130837834;
      public static final int interest_background_yellow = 2130837835;
      public static final int is_user_friend = 2130837836;
      public static final int item_description_bg = 2130837837;
      public static final int keyboard_button_selector = 2130837838;
      public static final int konka_apps_manage_btn_bg_s = 2130837839;
      public static final int konka_apps_manage_menu_bg = 2130837840;
      public static final int konka_bg_pop_app_action_selector = 2130837841;
      public static final int konka_detail_progress_horizontal = 2130837842;
      public static final int konka_icon_cancel_download = 2130837843;
      public static final int konka_icon_detail = 2130837844;
      public static final int konka_icon_uninstall = 2130837845;
      public static final int konka_icon_update = 2130837846;
      public static final int lantern_new = 2130837847;
      public static final int lantern_spring = 2130837848;
      public static final int left_arrow_hover = 2130837849;
      public static final int left_arrow_normal = 2130837850;
      public static final int left_arrow_selector = 2130837851;
      public static final int leo = 2130837852;
      public static final int level_v5 = 2130837853;
      public static final int libra = 2130837854;
      public static final int ll_dialog_message_update_selector = 2130837855;
      public static final int loading = 2130837856;
      public static final int loading_default_bg = 2130837857;
      public static final int loading_progress = 2130837858;
      public static final int login_bt_focus = 2130837859;
      public static final int login_et_default_bg = 2130837860;
      public static final int login_et_focus_bg = 2130837861;
      public static final int login_et_selector = 2130837862;
      public static final int lv = 2130837863;
      public static final int lv_bg = 2130837864;
      public static final int main_background = 2130837865;
      public static final int main_tab_right_bg = 2130837866;
      public static final int medal_default = 2130837867;
      public static final int medal_under_shadow = 2130837868;
      public static final int message_button_selector = 2130837869;
      public static final int message_dialog_btn_update_normal = 2130837870;
      public static final int message_friend_add = 2130837871;
      /**
       * This name has a double underscore between "add" and "background", unlike its neighbours, and
       * must be written that way to match.
       */
      public static final int message_friend_add__background_not_click = 2130837872;
      public static final int message_friend_add_background = 2130837873;
      public static final int message_friend_add_background_click = 2130837874;
      public static final int message_friend_recommend = 2130837875;
      public static final int message_friend_recommend_background = 2130837876;
      public static final int message_gridview_item_selector = 2130837877;
      public static final int message_no_message = 2130837878;
      public static final int message_no_messge_focus = 2130837879;
      public static final int message_system_background = 2130837880;
      public static final int message_system_item_background = 2130837881;
      public static final int message_system_time = 2130837882;
      public static final int messageicon = 2130837883;
      public static final int mine_glory_pop_letf = 2130837884;
      public static final int mine_glory_pop_right = 2130837885;
      public static final int mine_head_bg1 = 2130837886;
      public static final int mine_head_bg2 = 2130837887;
      public static final int mine_head_bg3 = 2130837888;
      public static final int mine_level1_dark = 2130837889;
      public static final int mine_level1_light = 2130837890;
      public static final int mine_level2_dark = 2130837891;
      public static final int mine_level2_light = 2130837892;
      public static final int mine_level3_dark = 2130837893;
      public static final int mine_level3_light = 2130837894;
      public static final int mine_level4_dark = 2130837895;
      public static final int mine_level4_light = 2130837896;
      public static final int mine_metro_view_glory_icon = 2130837897;
      public static final int mine_metro_view_login_new_icon = 2130837898;
      public static final int mine_metro_view_mine_game = 2130837899;
      public static final int mine_metro_view_new_friend_icon = 2130837900;
      public static final int mine_metro_view_privilege_card_icon = 2130837901;
      public static final int mine_new_item_tog_shaw_bg = 2130837902;
      public static final int mine_new_item_top_bg = 2130837903;
      public static final int mine_privilege_card_guide_icon = 2130837904;
      public static final int monkey = 2130837905;
      public static final int mouse = 2130837906;
      public static final int nav_tab_selector = 2130837907;
      public static final int new_icon = 2130837908;
      public static final int new_year_event_background = 2130837909;
      public static final int nine = 2130837910;
      public static final int one = 2130837911;
      public static final int page = 2130837912;
      public static final int page_now = 2130837913;
      /**
       * Same ordering as the avatars: paper10 through paper13 sort right after paper1. paper2 is
       * 2130837919, which is paper1 + 5, not paper1 + 1.
       */
      public static final int paper1 = 2130837914;
      public static final int paper10 = 2130837915;
      public static final int paper11 = 2130837916;
      public static final int paper12 = 2130837917;
      public static final int paper13 = 2130837918;
      public static final int paper2 = 2130837919;
      public static final int paper3 = 2130837920;
      public static final int paper4 = 2130837921;
      public static final int paper5 = 2130837922;
      public static final int paper6 = 2130837923;
      public static final int paper7 = 2130837924;
      public static final int paper8 = 2130837925;
      public static final int paper9 = 2130837926;
      public static final int pb_bg = 2130837927;
      public static final int pb_fill = 2130837928;
      public static final int phone_number_error = 2130837929;
      public static final int pig = 2130837930;
      public static final int pisces = 2130837931;
      public static final int play = 2130837932;
      public static final int play_controller_bg = 2130837933;
      public static final int player_add_friend_focus = 2130837934;
      public static final int player_add_friend_icon = 2130837935;
      public static final int player_add_friend_normal = 2130837936;
      public static final int player_also_in_use_icon = 2130837937;
      public static final int player_arrow_left = 2130837938;
      public static final int player_arrow_right = 2130837939;
      public static final int player_ensure_add_focus = 2130837940;
      public static final int player_ensure_add_normal = 2130837941;
      public static final int player_game_icon = 2130837942;
      public static final int player_has_add_focus = 2130837943;
      public static final int player_has_add_normal = 2130837944;
      public static final int player_has_invited_focus = 2130837945;
      public static final int player_has_invited_normal = 2130837946;
      public static final int player_head_circle_bg = 2130837947;
      public static final int player_head_square_bg = 2130837948;
      public static final int player_head_square_bg_focus = 2130837949;
      public static final int player_item_list_head_bg = 2130837950;
      public static final int player_list_name_text = 2130837951;
      public static final int player_nearby_icon = 2130837952;
      public static final int player_tapage_focus = 2130837953;
      public static final int player_tapage_normal = 2130837954;
      public static final int pop_mine_medal_bottom = 2130837955;
      public static final int pop_mine_medal_top = 2130837956;
      public static final int popup_window_achievement_bg = 2130837957;
      public static final int popup_window_achievement_star1 = 2130837958;
      public static final int popup_window_achievement_star2 = 2130837959;
      public static final int popup_window_achievement_star3 = 2130837960;
      public static final int popup_window_achievement_stars = 2130837961;
      public static final int popup_window_background = 2130837962;
      public static final int popup_window_level_bg = 2130837963;
      public static final int popup_window_level_stars = 2130837964;
      public static final int popupwindow_usercenter_bottom_bg = 2130837965;
      public static final int privilege_card_small_mine = 2130837966;
      public static final int privilegecard_add_recommend_icon = 2130837967;
      public static final int privilegecard_gift_app_able_icon = 2130837968;
      public static final int privilegecard_gift_app_get_able_icon = 2130837969;
      public static final int privilegecard_gift_app_get_unable_icon = 2130837970;
      public static final int privilegecard_gift_app_got_unable_icon = 2130837971;
      public static final int privilegecard_gift_app_unable_icon = 2130837972;
      public static final int privilegecard_gift_expect_icon = 2130837973;
      public static final int privilegecard_gift_money_icon = 2130837974;
      public static final int privilegecard_large_default_icon = 2130837975;
      public static final int privilegecard_money_default_icon = 2130837976;
      public static final int privilegecard_small_default_icon = 2130837977;
      public static final int prize4 = 2130837978;
      public static final int progress = 2130837979;
      public static final int progress_horizontal = 2130837980;
      public static final int progressbar_0percent = 2130837981;
      public static final int progressbar_radius = 2130837982;
      public static final int qq = 2130837983;
      public static final int rabbit = 2130837984;
      public static final int radius_corners_five_bg = 2130837985;
      public static final int radius_corners_four_bg = 2130837986;
      public static final int radius_corners_one_bg = 2130837987;
      public static final int radius_corners_seven_bg = 2130837988;
      public static final int radius_corners_six_bg = 2130837989;
      public static final int radius_corners_three_bg = 2130837990;
      public static final int radius_corners_two_bg = 2130837991;
      public static final int raffle_dialog_bg = 2130837992;
      public static final int raffle_exercise_detail_bg = 2130837993;
      public static final int raffle_shadow = 2130837994;
      public static final int raffle_success_dialog_bg = 2130837995;
      public static final int rank_item_select = 2130837996;
      public static final int rank_list_item_selector = 2130837997;
      public static final int red_point = 2130837998;
      public static final int rhombus = 2130837999;
      public static final int right_arrow_hover = 2130838000;
      public static final int right_arrow_normal = 2130838001;
      public static final int right_arrow_selector = 2130838002;
      public static final int rocket = 2130838003;
      /**
       * role1 through role5 are consecutive, 2130838004 to 2130838008, only because each number has a
       * single digit. A role10 would sort between role1 and role2. When the table is regenerated, that
       * entry and every one after it would move up by one.
       */
      public static final int role1 = 2130838004;
      public static final int role2 = 2130838005;
      public static final int role3 = 2130838006;
      public static final int role4 = 2130838007;
      public static final int role5 = 2130838008;
      /**
       * role_bg1 through role_bg5 are consecutive, 2130838009 to 2130838013, so here role_bgN is roleN
       * + 5. That offset holds only while both families keep five single-digit members and nothing
       * sorts between them.
       */
      public static final int role_bg1 = 2130838009;
      public static final int role_bg2 = 2130838010;
      public static final int role_bg3 = 2130838011;
      public static final int role_bg4 = 2130838012;
      public static final int role_bg5 = 2130838013;
      public static final int role_bg_default = 2130838014;
      public static final int role_confirm = 2130838015;
      public static final int role_default = 2130838016;
      public static final int role_selected = 2130838017;
      public static final int round_white_shape_selector = 2130838018;
      public static final int sagittarius = 2130838019;
      public static final int scorpio = 2130838020;
      public static final int scroll_bar_bg = 2130838021;
      public static final int scrollbar_background = 2130838022;
      public static final int scrollbar_bar = 2130838023;
      public static final int search_edittext_background = 2130838024;
      public static final int search_edittext_icon = 2130838025;
      public static final int search_icon = 2130838026;
      public static final int search_keyboard_button_background_selector = 2130838027;
      public static final int search_keyboard_button_focus = 2130838028;
      public static final int search_keyboard_button_focus_pressed = 2130838029;
      public static final int search_keyboard_button_selector = 2130838030;
      public static final int search_keyboard_button_text_colr_selector = 2130838031;
      public static final int search_keyboard_clear_icon = 2130838032;
      public static final int search_keyboard_clear_icon_foucs = 2130838033;
      public static final int search_keyboard_clear_icon_selector = 2130838034;
      public static final int search_keyboard_delete_icon = 2130838035;
      public static final int search_keyboard_delete_icon_focus = 2130838036;
      public static final int search_keyboard_delete_icon_selector = 2130838037;
      public static final int search_keyboard_number_en_button_text_colr_selector = 2130838038;
      public static final int search_no_result_icon = 2130838039;
      public static final int search_text_recommend_bg = 2130838040;
      public static final int search_turn_img_default = 2130838041;
      public static final int search_turn_img_selected = 2130838042;
      public static final int search_turn_selector = 2130838043;
      public static final int search_use_store_selector = 2130838044;
      public static final int seekbar_bg = 2130838045;
      public static final int seekbar_drawable = 2130838046;
      public static final int seekbar_progress = 2130838047;
      public static final int seekbar_secondaryprogress = 2130838048;
      public static final int setting_upgrade_arrow = 2130838049;
      public static final int seven = 2130838050;
      public static final int shadow = 2130838051;
      public static final int shadow_home_video = 2130838052;
      public static final int share_background = 2130838053;
      public static final int share_background_shadow = 2130838054;
      public static final int share_head_icon_background = 2130838055;
      public static final int share_head_icon_background_default = 2130838056;
      public static final int share_head_icon_background_selected = 2130838057;
      public static final int shared_friend_shared = 2130838058;
      public static final int sheep = 2130838059;
      public static final int six = 2130838060;
      public static final int snake = 2130838061;
      public static final int snow = 2130838062;
      public static final int soil = 2130838063;
      public static final int spanscreen_spilt_line_icon = 2130838064;
      public static final int splash = 2130838065;
      public static final int star = 2130838066;
      public static final int star_all = 2130838067;
      public static final int star_empty = 2130838068;
      public static final int star_half = 2130838069;
      public static final int system_meg_activity_notice = 2130838070;
      public static final int system_meg_gift = 2130838071;
      public static final int system_meg_medal = 2130838072;
      public static final int system_meg_notice = 2130838073;
      public static final int system_meg_update = 2130838074;
      public static final int tab_bg_default = 2130838075;
      public static final int tab_bg_focus = 2130838076;
      public static final int tab_message_icon_default = 2130838077;
      public static final int tab_message_icon_selected = 2130838078;
      public static final int tab_message_icon_selector = 2130838079;
      public static final int tab_mine_privilegecard_guide_icon = 2130838080;
      public static final int tab_recommend_selector = 2130838081;
      public static final int tab_search_icon_default = 2130838082;
      public static final int tab_search_icon_selected = 2130838083;
      public static final int tab_search_icon_selector = 2130838084;
      public static final int tab_setting_icon_default = 2130838085;
      public static final int tab_setting_icon_selected = 2130838086;
      public static final int tab_setting_icon_selector = 2130838087;
      /**
       * Each tab icon comes as a default, selected, selector triple in that order, because "selected"
       * sorts before "selector" ('e' before 'o'). For the usercenter icons that gives 2130838088,
       * 2130838089 and 2130838090.
       */
      public static final int tab_usercenter_icon_default = 2130838088;
      public static final int tab_usercenter_icon_selected = 2130838089;
      public static final int tab_usercenter_icon_selector = 2130838090;
      public static final int taurus = 2130838091;
      public static final int tel = 2130838092;
      public static final int test1 = 2130838093;
      public static final int text_recommend_selector = 2130838094;
      public static final int three = 2130838095;
      public static final int threedimensional_game_name_bg = 2130838096;
      public static final int thumb_play = 2130838097;
      public static final int tiger = 2130838098;
      public static final int toast_delete_friend_bg = 2130838099;
      public static final int transparent = 2130838100;
      public static final int tui_grid_focus = 2130838101;
      public static final int two = 2130838102;
      public static final int updata_background = 2130838103;
      public static final int updata_line_2 = 2130838104;
      public static final int updata_rocket_icon = 2130838105;
      public static final int update_button_selector = 2130838106;
      public static final int update_foces_background = 2130838107;
      public static final int update_icon = 2130838108;
      public static final int update_release_note_background = 2130838109;
      public static final int user_default_icon = 2130838110;
      public static final int user_info_add_friend = 2130838111;
      public static final int user_info_arrow_bg_left = 2130838112;
      public static final int user_info_arrow_bg_right = 2130838113;
      public static final int user_info_delete_friend_focus = 2130838114;
      public static final int user_info_head_back_bg1 = 2130838115;
      public static final int user_info_head_back_bg2 = 2130838116;
      public static final int user_info_head_back_bg3 = 2130838117;
      public static final int user_info_head_back_bg4 = 2130838118;
      public static final int user_info_icon_default = 2130838119;
      public static final int user_info_is_friend_bg = 2130838120;
      public static final int user_info_left_focus_bg = 2130838121;
      public static final int user_info_right_bg = 2130838122;
      public static final int user_medal_focus_bg = 2130838123;
      public static final int verification_code_default = 2130838124;
      public static final int verification_code_sended = 2130838125;
      public static final int video_item_line = 2130838126;
      public static final int video_list_play = 2130838127;
      public static final int video_play_icon = 2130838128;
      public static final int video_text_background = 2130838129;
      public static final int video_time_icon = 2130838130;
      public static final int virgo = 2130838131;
      public static final int water = 2130838132;
      public static final int weibo = 2130838133;
      public static final int weixin = 2130838134;
      public static final int weixin_exercise_code = 2130838135;
      public static final int weixin_exercise_desc1 = 2130838136;
      public static final int weixin_exercise_desc2 = 2130838137;
      public static final int weixin_upgrade = 2130838138;
      public static final int win_normal_bg = 2130838139;
      public static final int wood = 2130838140;
      /**
       * Each word pair is disable followed by enable, so in this table enable is always disable + 1.
       * For example, word_he_disable is 2130838141 and word_he_enable is 2130838142. The pairs stay
       * adjacent because both halves share the prefix and "disable" sorts before "enable".
       */
      public static final int word_he_disable = 2130838141;
      public static final int word_he_enable = 2130838142;
      public static final int word_ji_disable = 2130838143;
      public static final int word_ji_enable = 2130838144;
      public static final int word_mo_disable = 2130838145;
      public static final int word_mo_enable = 2130838146;
      public static final int word_ru_disable = 2130838147;
      public static final int word_ru_enable = 2130838148;
      public static final int word_sui_disable = 2130838149;
      public static final int word_sui_enable = 2130838150;
      public static final int word_xiang_disable = 2130838151;
      public static final int word_xiang_enable = 2130838152;
      public static final int word_yi3_disable = 2130838153;
      public static final int word_yi3_enable = 2130838154;
      public static final int word_yi4_disable = 2130838155;
      public static final int word_yi4_enable = 2130838156;
      public static final int xu_action_game = 2130838157;
      public static final int xu_arrow_left = 2130838158;
      public static final int xu_arrow_right = 2130838159;
      public static final int xu_background_drark_color = 2130838160;
      public static final int xu_bg_alph = 2130838161;
      public static final int xu_big_game = 2130838162;
      public static final int xu_btn_blue = 2130838163;
      public static final int xu_btn_download_selector = 2130838164;
      public static final int xu_btn_gray = 2130838165;
      public static final int xu_btn_green = 2130838166;
      public static final int xu_casual_game = 2130838167;
      public static final int xu_cover = 2130838168;
      public static final int xu_dialog_split_h = 2130838169;
      public static final int xu_dialog_split_v = 2130838170;
      public static final int xu_foot_bar_category = 2130838171;
      public static final int xu_foot_bar_category_f = 2130838172;
      public static final int xu_foot_bar_category_selector = 2130838173;
      public static final int xu_foot_bar_collection = 2130838174;
      public static final int xu_foot_bar_collection_f = 2130838175;
      public static final int xu_foot_bar_collection_selector = 2130838176;
      public static final int xu_foot_bar_latest = 2130838177;
      public static final int xu_foot_bar_latest_f = 2130838178;
      public static final int xu_foot_bar_latest_selector = 2130838179;
      public static final int xu_foot_bar_manager = 2130838180;
      public static final int xu_foot_bar_manager_f = 2130838181;
      public static final int xu_foot_bar_manager_selector = 2130838182;
      public static final int xu_foot_bar_recommend = 2130838183;
      public static final int xu_foot_bar_recommend_f = 2130838184;
      public static final int xu_foot_bar_recommend_selector = 2130838185;
      public static final int xu_game_detial_info_bg = 2130838186;
      public static final int xu_game_mamager_delete_icon = 2130838187;
      public static final int xu_game_mamager_delete_icon_f = 2130838188;
      public static final int xu_game_manager_selector = 2130838189;
      public static final int xu_handle = 2130838190;
      /**
       * xu_handle_count_0 has one digit and the rest have two (01 to 04). They still come out
       * consecutive, 2130838191 to 2130838195, only because "0" sorts before "01".
       */
      public static final int xu_handle_count_0 = 2130838191;
      public static final int xu_handle_count_01 = 2130838192;
      public static final int xu_handle_count_02 = 2130838193;
      public static final int xu_handle_count_03 = 2130838194;
      public static final int xu_handle_count_04 = 2130838195;
      public static final int xu_ic_action_search = 2130838196;
      public static final int xu_ic_default_image = 2130838197;
      public static final int xu_ic_focus = 2130838198;
      public static final int xu_ic_gamepad_qr_code = 2130838199;
      public static final int xu_ic_launcher = 2130838200;
      public static final int xu_ic_search = 2130838201;
      public static final int xu_ic_search_f = 2130838202;
      public static final int xu_ic_search_selector = 2130838203;
      public static final int xu_ico_download_type_download = 2130838204;
      public static final int xu_ico_download_type_error = 2130838205;
      public static final int xu_ico_download_type_install = 2130838206;
      public static final int xu_ico_download_type_pause = 2130838207;
      public static final int xu_ico_download_type_start_game = 2130838208;
      public static final int xu_ico_download_type_unpacking = 2130838209;
      public static final int xu_ico_download_type_wait = 2130838210;
      /**
       * Letter keys usually come as a plain, _f, _selector triple on consecutive IDs. For example,
       * xu_letter_0 is 2130838211, xu_letter_0_f is 2130838212 and xu_letter_0_selector is 2130838213.
       */
      public static final int xu_letter_0 = 2130838211;
      public static final int xu_letter_0_f = 2130838212;
      public static final int xu_letter_0_selector = 2130838213;
      /**
       * The triple pattern breaks here. xu_letter_123 and xu_letter_123_f sort between xu_letter_1 and
       * xu_letter_1_f, so xu_letter_1_f is 2130838217, the base + 3 rather than + 1. The stride from a
       * key to its _f form is not fixed.
       */
      public static final int xu_letter_1 = 2130838214;
      public static final int xu_letter_123 = 2130838215;
      public static final int xu_letter_123_f = 2130838216;
      public static final int xu_letter_1_f = 2130838217;
      public static final int xu_letter_1_selector = 2130838218;
      public static final int xu_letter_2 = 2130838219;
      public static final int xu_letter_2_f = 2130838220;
      public static final int xu_letter_2_selector = 2130838221;
      public static final int xu_letter_3 = 2130838222;
      public static final int xu_letter_3_f = 2130838223;
      public static final int xu_letter_3_selector = 2130838224;
      public static final int xu_letter_4 = 2130838225;
      public static final int xu_letter_4_f = 2130838226;
      public static final int xu_letter_4_selector = 2130838227;
      public static final int xu_letter_5 = 2130838228;
      public static final int xu_letter_5_f = 2130838229;
      public static final int xu_letter_5_selector = 2130838230;
      public static final int xu_letter_6 = 2130838231;
      public static final int xu_letter_6_f = 2130838232;
      public static final int xu_letter_6_selector = 2130838233;
      public static final int xu_letter_7 = 2130838234;
      public static final int xu_letter_7_f = 2130838235;
      public static final int xu_letter_7_selector = 2130838236;
      public static final int xu_letter_8 = 2130838237;
      public static final int xu_letter_8_f = 2130838238;
      public static final int xu_letter_8_selector = 2130838239;
      public static final int xu_letter_9 = 2130838240;
      public static final int xu_letter_9_f = 2130838241;
      public static final int xu_letter_9_selector = 2130838242;
      public static final int xu_letter_a = 2130838243;
      public static final int xu_letter_a_f = 2130838244;
      public static final int xu_letter_a_selector = 2130838245;
      /**
       * xu_letter_abc has only a plain and an _f form, with no _selector. After it the count runs two
       * entries short of a triple, and xu_letter_b starts at 2130838248.
       */
      public static final int xu_letter_abc = 2130838246;
      public static final int xu_letter_abc_f = 2130838247;
      public static final int xu_letter_b = 2130838248;
      public static final int xu_letter_b_f = 2130838249;
      public static final int xu_letter_b_selector = 2130838250;
      public static final int xu_letter_c = 2130838251;
      public static final int xu_letter_c_f = 2130838252;
      public static final int xu_letter_c_selector = 2130838253;
      public static final int xu_letter_d = 2130838254;
      public static final int xu_letter_d_f = 2130838255;
      public static final int xu_letter_d_selector = 2130838256;
      /**
       * xu_letter_delete, xu_letter_letter_selector, xu_letter_num_selector, xu_letter_search,
       * xu_letter_search_icon and xu_letter_trash sort in among the single letters. Because of them,
       * the IDs for a to z cannot be computed from xu_letter_a by a fixed step.
       */
      public static final int xu_letter_delete = 2130838257;
      public static final int xu_letter_delete_f = 2130838258;
      public static final int xu_letter_delete_selector = 2130838259;
      public static final int xu_letter_e = 2130838260;
      public static final int xu_letter_e_f = 2130838261;
      public static final int xu_letter_e_selector = 2130838262;
      public static final int xu_letter_f = 2130838263;
      public static final int xu_letter_f_f = 2130838264;
      public static final int xu_letter_f_selector = 2130838265;
      public static final int xu_letter_g = 2130838266;
      public static final int xu_letter_g_f = 2130838267;
      public static final int xu_letter_g_selector = 2130838268;
      public static final int xu_letter_h = 2130838269;
      public static final int xu_letter_h_f = 2130838270;
      public static final int xu_letter_h_selector = 2130838271;
      public static final int xu_letter_i = 2130838272;
      public static final int xu_letter_i_f = 2130838273;
      public static final int xu_letter_i_selector = 2130838274;
      public static final int xu_letter_j = 2130838275;
      public static final int xu_letter_j_f = 2130838276;
      public static final int xu_letter_j_selector = 2130838277;
      public static final int xu_letter_k = 2130838278;
      public static final int xu_letter_k_f = 2130838279;
      public static final int xu_letter_k_selector = 2130838280;
      public static final int xu_letter_l = 2130838281;
      public static final int xu_letter_l_f = 2130838282;
      public static final int xu_letter_l_selector = 2130838283;
      public static final int xu_letter_letter_selector = 2130838284;
      public static final int xu_letter_m = 2130838285;
      public static final int xu_letter_m_f = 2130838286;
      public static final int xu_letter_m_selector = 2130838287;
      public static final int xu_letter_n = 2130838288;
      public static final int xu_letter_n_f = 2130838289;
      public static final int xu_letter_n_selector = 2130838290;
      public static final int xu_letter_num_selector = 2130838291;
      public static final int xu_letter_o = 2130838292;
      public static final int xu_letter_o_f = 2130838293;
      public static final int xu_letter_o_selector = 2130838294;
      public static final int xu_letter_p = 2130838295;
      public static final int xu_letter_p_f = 2130838296;
      public static final int xu_letter_p_selector = 2130838297;
      public static final int xu_letter_q = 2130838298;
      public static final int xu_letter_q_f = 2130838299;
      public static final int xu_letter_q_selector = 2130838300;
      public static final int xu_letter_r = 2130838301;
      public static final int xu_letter_r_f = 2130838302;
      public static final int xu_letter_r_selector = 2130838303;
      public static final int xu_letter_s = 2130838304;
      public static final int xu_letter_s_f = 2130838305;
      public static final int xu_letter_s_selector = 2130838306;
      public static final int xu_letter_search = 2130838307;
      public static final int xu_letter_search_icon = 2130838308;
      public static final int xu_letter_t = 2130838309;
      public static final int xu_letter_t_f = 2130838310;
      public static final int xu_letter_t_selector = 2130838311;
      public static final int xu_letter_trash = 2130838312;
      public static final int xu_letter_trash_f = 2130838313;
      public static final int xu_letter_trash_selector = 2130838314;
      public static final int xu_letter_u = 2130838315;
      public static final int xu_letter_u_f = 2130838316;
      public static final int xu_letter_u_selector = 2130838317;
      public static final int xu_letter_v = 2130838318;
      public static final int xu_letter_v_f = 2130838319;
      public static final int xu_letter_v_selector = 2130838320;
      public static final int xu_letter_w = 2130838321;
      public static final int xu_letter_w_f = 2130838322;
      public static final int xu_letter_w_selector = 2130838323;
      public static final int xu_letter_x = 2130838324;
      public static final int xu_letter_x_f = 2130838325;
      public static final int xu_letter_x_selector = 2130838326;
      public static final int xu_letter_y = 2130838327;
      public static final int xu_letter_y_f = 2130838328;
      public static final int xu_letter_y_selector = 2130838329;
      public static final int xu_letter_z = 2130838330;
      public static final int xu_letter_z_f = 2130838331;
      public static final int xu_letter_z_selector = 2130838332;
      /**
       * The loading frames sort as xu_loading1, 10, 11, 12, 2, and so on through 9. Stepping through
       * IDs from 2130838333 to 2130838344 plays the frames in that text order, not in numeric order.
       * Build a frame sequence from the fields by name.
       */
      public static final int xu_loading1 = 2130838333;
      public static final int xu_loading10 = 2130838334;
      public static final int xu_loading11 = 2130838335;
      public static final int xu_loading12 = 2130838336;
      public static final int xu_loading2 = 2130838337;
      public static final int xu_loading3 = 2130838338;
      public static final int xu_loading4 = 2130838339;
      public static final int xu_loading5 = 2130838340;
      public static final int xu_loading6 = 2130838341;
      public static final int xu_loading7 = 2130838342;
      public static final int xu_loading8 = 2130838343;
      public static final int xu_loading9 = 2130838344;
      /**
       * xu_loading_bg sorts after all twelve frames ("_" after the digits), at 2130838345.
       */
      public static final int xu_loading_bg = 2130838345;
      public static final int xu_main_start = 2130838346;
      public static final int xu_manager_download = 2130838347;
      public static final int xu_manager_more = 2130838348;
      public static final int xu_manager_storage = 2130838349;
      public static final int xu_manager_storage_icon = 2130838350;
      public static final int xu_more_app_manager = 2130838351;
      public static final int xu_more_copyright = 2130838352;
      public static final int xu_more_memory_bg = 2130838353;
      public static final int xu_more_memory_brush = 2130838354;
      public static final int xu_more_memory_ring = 2130838355;
      public static final int xu_more_version_check = 2130838356;
      public static final int xu_my_application = 2130838357;
      public static final int xu_my_game = 2130838358;
      public static final int xu_progress_bar_bg = 2130838359;
      public static final int xu_progress_bar_layer = 2130838360;
      public static final int xu_progress_manager_layer = 2130838361;
      public static final int xu_progress_storage_layer = 2130838362;
      public static final int xu_prompt = 2130838363;
      public static final int xu_quit_dialog_cancel = 2130838364;
      public static final int xu_quit_dialog_icon = 2130838365;
      public static final int xu_quit_dialog_quit = 2130838366;
      public static final int xu_quit_dialog_text = 2130838367;
      public static final int xu_remote_control = 2130838368;
      public static final int xu_remote_game = 2130838369;
      public static final int xu_retro_games = 2130838370;
      public static final int xu_search_cover = 2130838371;
      public static final int xu_search_icon = 2130838372;
      public static final int xu_search_icon_f = 2130838373;
      public static final int xu_search_icon_selector = 2130838374;
      public static final int xu_shooter_game = 2130838375;
      public static final int xu_small_arrow_left = 2130838376;
      public static final int xu_small_arrow_right = 2130838377;
      public static final int xu_sport_game = 2130838378;
      public static final int xu_storage_progress_bg = 2130838379;
      public static final int xu_text_bg = 2130838380;
      public static final int xu_toast_bg = 2130838381;
      public static final int xu_toast_icon = 2130838382;
      /**
       * 2130838388 is entry 884, the last in the table, not the slot this name would take in
       * alphabetical order. xu_transparent_map, which sorts after it, holds 2130838383, and zero holds
       * 2130838387. This field is the one place where the IDs do not rise with name order. The entries
       * still cover indexes 0 through 884 with each used exactly once. Do not assume any ordering
       * between IDs beyond each one being unique.
       */
      public static final int xu_transparent = 2130838388;
      /**
       * Its ID of 2130838383 is lower than that of xu_transparent just above it. The five fields from
       * here through zero run 2130838383 to 2130838387 in name order.
       */
      public static final int xu_transparent_map = 2130838383;
      public static final int xu_update_cancel = 2130838384;
      public static final int xu_update_enter = 2130838385;
      public static final int xu_warning_information = 2130838386;
      public static final int zero = 2130838387;
    }
    /**
     * Holds the view id constants that layouts and code share through R.id. Each value must equal the
     * id the packaged resources give the view of the same name; changing a number here alone makes
     * findViewById return null or a different view. The fields are compile-time constants, so every
     * class that reads one keeps its own copy of the number and sees a new value only when it is
     * rebuilt. Being final, they can also serve as case labels in a switch.
     */
    public static final class id
    {
      /**
       * Fields are sorted by name in ASCII order, so every name starting with an upper-case letter
       * comes before every lower-case one. Their values follow a different order, so two fields being
       * neighbours in this list says nothing about their values being adjacent.
       */
      public static final int AppManagerActivityPromptView = 2131362742;
      public static final int AppManagerActivityWarningLayout = 2131362743;
      public static final int AppManagerItemInfo = 2131362745;
      public static final int BtnAppManagerItemSelect = 2131362748;
      /**
       * Footer button values do not follow name order. Recommend is 2131362801, Collection 2131362802,
       * Category 2131362803 and Latest 2131362804. An offset from BtnFooterBarRecommend therefore
       * gives Recommend 0, Collection 1, Category 2 and Latest 3.
       */
      public static final int BtnFooterBarCategory = 2131362803;
      public static final int BtnFooterBarCollection = 2131362802;
      public static final int BtnFooterBarLatest = 2131362804;
      public static final int BtnFooterBarRecommend = 2131362801;
      public static final int BtnGameDetailActivityDownload = 2131362823;
      public static final int BtnGameManagerItemDownload = 2131362854;
      public static final int BtnGameManagerRemove = 2131362856;
      public static final int CategoryActivityDownloadCount = 2131362835;
      public static final int CategoryActivityGameInfo = 2131362763;
      public static final int CategoryActivityGameSize = 2131362837;
      public static final int CategoryActivityPromptView = 2131362762;
      public static final int CategoryActivitySupportDev = 2131362839;
      public static final int CategoryActivityViewPager01 = 2131362766;
      public static final int CategoryActivityViewPager02 = 2131362769;
      public static final int CategoryActivityWarningLayout = 2131362770;
      /**
       * Down page items 01 to 05 are consecutive, 2131362772 to 2131362776. The up page items follow
       * straight on, so CategoryDownPageItem05 + 1 is CategoryUpPageItem01 (2131362777).
       */
      public static final int CategoryDownPageItem01 = 2131362772;
      public static final int CategoryDownPageItem02 = 2131362773;
      public static final int CategoryDownPageItem03 = 2131362774;
      public static final int CategoryDownPageItem04 = 2131362775;
      public static final int CategoryDownPageItem05 = 2131362776;
      public static final int CategoryFocusView = 2131362771;
      public static final int CategoryItem01 = 2131362756;
      public static final int CategoryItem02 = 2131362757;
      public static final int CategoryItem03 = 2131362758;
      public static final int CategoryItem04 = 2131362759;
      public static final int CategoryItem05 = 2131362760;
      public static final int CategoryItem06 = 2131362761;
      /**
       * Item 07 has the lowest value of the seven category items, 2131362755, one below CategoryItem01
       * (2131362756). Items 01 to 06 run 2131362756 to 2131362761. An index taken as id minus
       * CategoryItem01 gives 0 to 5 for those and -1 for item 07.
       */
      public static final int CategoryItem07 = 2131362755;
      public static final int CategoryUpPageItem01 = 2131362777;
      public static final int CategoryUpPageItem02 = 2131362778;
      public static final int CategoryUpPageItem03 = 2131362779;
      public static final int CategoryUpPageItem04 = 2131362780;
      public static final int CategoryUpPageItem05 = 2131362781;
      public static final int CollectionActivityCursorView = 2131362792;
      public static final int CollectionActivityMain = 2131362786;
      public static final int CollectionActivityPromptView = 2131362787;
      public static final int CollectionActivityViewPager = 2131362790;
      public static final int CollectionActivityWarningLayout = 2131362791;
      /**
       * Collection items 01 to 04 are consecutive, 2131362782 to 2131362785, and start right after
       * CategoryUpPageItem05 (2131362781).
       */
      public static final int CollectionItem01 = 2131362782;
      public static final int CollectionItem02 = 2131362783;
      public static final int CollectionItem03 = 2131362784;
      public static final int CollectionItem04 = 2131362785;
      /**
       * Collection page items 01 to 05 are consecutive, 2131362793 to 2131362797.
       */
      public static final int CollectionPageItem01 = 2131362793;
      public static final int CollectionPageItem02 = 2131362794;
      public static final int CollectionPageItem03 = 2131362795;
      public static final int CollectionPageItem04 = 2131362796;
      public static final int CollectionPageItem05 = 2131362797;
      public static final int CopyrightTitle = 2131362798;
      public static final int CursorView = 2131362977;
      public static final int EdtSearchActivityInput = 2131362922;
      public static final int GameDetailActivityCursorView = 2131362830;
      public static final int GameDetailActivityDownloadCount = 2131362815;
      public static final int GameDetailActivityGameDetail = 2131362809;
      public static final int GameDetailActivityGameSize = 2131362817;
      public static final int GameDetailActivityPromptView = 2131362806;
      public static final int GameDetailActivityStorageInfo = 2131362811;
      public static final int GameDetailActivityStorageLocal = 2131362812;
      public static final int GameDetailActivityStorageSD = 2131362813;
      public static final int GameDetailActivitySupportDev = 2131362819;
      public static final int GameDetailActivityViewPager = 2131362805;
      public static final int GameDetailActivityWarningLayout = 2131362829;
      public static final int GameDetailPicItem01 = 2131362831;
      public static final int GameDetailPicItem02 = 2131362832;
      public static final int GameManagerActivityPromptView = 2131362842;
      public static final int GameManagerActivityWarningLayout = 2131362843;
      public static final int GameManagerItemDownloadInfo = 2131362848;
      public static final int GameManagerItemGameInfo = 2131362851;
      public static final int GameManagerItemInfo = 2131362845;
      public static final int GdvMoreAppActivity = 2131362880;
      public static final int ImvAppManagerItemIcon = 2131362746;
      public static final int ImvBaseGameItemIcon = 2131362749;
      public static final int ImvBaseGameItemTextBg = 2131362750;
      public static final int ImvBaseItemIcon = 2131362752;
      public static final int ImvBaseTextItemIcon = 2131362753;
      public static final int ImvCategoryActivityDetailIcon = 2131362833;
      public static final int ImvCategoryActivitySupportDevHandler = 2131362841;
      public static final int ImvCategoryActivitySupportDevRemoter = 2131362840;
      public static final int ImvCategoryDownLeftArrow = 2131362767;
      public static final int ImvCategoryDownRightArrow = 2131362768;
      /**
       * The category screen, the MyGame screen and the search screen share one layout pattern. UpLeft
       * arrow is n, UpRight n+1, ViewPager01 n+2, DownLeft n+3, DownRight n+4, ViewPager02 n+5 and
       * WarningLayout n+6. Here n = 2131362764; for MyGame n = 2131362884, and for search n =
       * 2131362914.
       */
      public static final int ImvCategoryUpLeftArrow = 2131362764;
      public static final int ImvCategoryUpRightArrow = 2131362765;
      public static final int ImvCollectionActivityLeftArrow = 2131362788;
      public static final int ImvCollectionActivityRightArrow = 2131362789;
      public static final int ImvGameDetailActivityArrowLeft = 2131362807;
      public static final int ImvGameDetailActivityArrowRight = 2131362808;
      public static final int ImvGameDetailActivityDownloadIcon = 2131362826;
      public static final int ImvGameDetailActivityGameIcon = 2131362810;
      public static final int ImvGameDetailActivityProgressBg = 2131362828;
      public static final int ImvGameDetailActivitySupportDevHandler = 2131362821;
      public static final int ImvGameDetailActivitySupportDevRemoter = 2131362820;
      public static final int ImvGameManagerItemDeleteIcon = 2131362855;
      public static final int ImvGameManagerItemDownloadIcon = 2131362853;
      public static final int ImvGameManagerItemIcon = 2131362847;
      public static final int ImvLoadingDialog = 2131362799;
      public static final int ImvMoreActivityMemoryBrush = 2131362876;
      public static final int ImvMoreAppListItemIcon = 2131362881;
      public static final int ImvMyGameActivityDownLeftArrow = 2131362887;
      public static final int ImvMyGameActivityDownRightArrow = 2131362888;
      public static final int ImvMyGameActivityUpLeftArrow = 2131362884;
      public static final int ImvMyGameActivityUpRightArrow = 2131362885;
      public static final int ImvPromptHandleIcon = 2131362902;
      public static final int ImvQuitDialogCancel = 2131362903;
      public static final int ImvQuitDialogQuit = 2131362904;
      public static final int ImvRecommendSearch = 2131362913;
      public static final int ImvSearchActivitySearchIcon = 2131362923;
      public static final int ImvSearchDownLeftArrow = 2131362917;
      public static final int ImvSearchDownRightArrow = 2131362918;
      public static final int ImvSearchUpLeftArrow = 2131362914;
      public static final int ImvSearchUpRightArrow = 2131362915;
      public static final int ImvUpdateDialogCancel = 2131362991;
      /**
       * Update dialog values run Title 2131362986, Slash 2131362987, Info 2131362988, Slash2
       * 2131362989, Update 2131362990 and Cancel 2131362991, with the cursor view next at 2131362992.
       */
      public static final int ImvUpdateDialogSlash = 2131362987;
      public static final int ImvUpdateDialogSlash2 = 2131362989;
      public static final int ImvUpdateDialogUpdate = 2131362990;
      public static final int ImvWarningLayoutIcon = 2131362994;
      public static final int ImvXuSearchHandleIcon = 2131362926;
      public static final int ImvXuSearchInputBg = 2131362927;
      public static final int ImvXuSearchLeftArrow = 2131362962;
      /**
       * The letter keys do not take values in alphabetical order: A is 2131362936, E is 2131362937, B
       * is 2131362938, and Z is 2131362933, below A. Mapping a letter to its key therefore needs a
       * lookup per letter. Arithmetic such as LetterA + (ch - 'A') fails: A + 1 lands on E, not B.
       */
      public static final int ImvXuSearchLetterA = 2131362936;
      public static final int ImvXuSearchLetterB = 2131362938;
      public static final int ImvXuSearchLetterC = 2131362939;
      public static final int ImvXuSearchLetterD = 2131362940;
      /**
       * The second keyboard set mirrors the first at an offset of +3: Delete 2131362931 to Delete2
       * 2131362934, and Trash 2131362932 to Trash2 2131362935.
       */
      public static final int ImvXuSearchLetterDelete = 2131362931;
      public static final int ImvXuSearchLetterDelete2 = 2131362934;
      public static final int ImvXuSearchLetterE = 2131362937;
      public static final int ImvXuSearchLetterF = 2131362941;
      public static final int ImvXuSearchLetterG = 2131362943;
      public static final int ImvXuSearchLetterH = 2131362944;
      public static final int ImvXuSearchLetterI = 2131362945;
      public static final int ImvXuSearchLetterJ = 2131362942;
      public static final int ImvXuSearchLetterK = 2131362946;
      public static final int ImvXuSearchLetterL = 2131362948;
      public static final int ImvXuSearchLetterM = 2131362949;
      public static final int ImvXuSearchLetterN = 2131362950;
      public static final int ImvXuSearchLetterO = 2131362947;
      public static final int ImvXuSearchLetterP = 2131362951;
      public static final int ImvXuSearchLetterQ = 2131362953;
      public static final int ImvXuSearchLetterR = 2131362954;
      public static final int ImvXuSearchLetterS = 2131362955;
      public static final int ImvXuSearchLetterSwitch = 2131362930;
      public static final int ImvXuSearchLetterT = 2131362952;
      public static final int ImvXuSearchLetterTrash = 2131362932;
      public static final int ImvXuSearchLetterTrash2 = 2131362935;
      public static final int ImvXuSearchLetterU = 2131362956;
      public static final int ImvXuSearchLetterV = 2131362958;
      public static final int ImvXuSearchLetterW = 2131362959;
      public static final int ImvXuSearchLetterX = 2131362960;
      public static final int ImvXuSearchLetterY = 2131362957;
      public static final int ImvXuSearchLetterZ = 2131362933;
      public static final int ImvXuSearchRightArrow = 2131362963;
      public static final int ImvXuToastIcon = 2131362984;
      /**
       * Latest items 01 to 04 are consecutive, 2131362857 to 2131362860.
       */
      public static final int LatestItem01 = 2131362857;
      public static final int LatestItem02 = 2131362858;
      public static final int LatestItem03 = 2131362859;
      public static final int LatestItem04 = 2131362860;
      public static final int LtvAppManagerList = 2131362744;
      public static final int LtvGameManagerList = 2131362844;
      /**
       * The field name must match the id name in the layout character for character, including its
       * spelling. Renaming the field without the layout, or the layout without the field, breaks the
       * link at build time.
       */
      public static final int ManagerDownalodManager = 2131362861;
      public static final int ManagerDownloadView = 2131362862;
      public static final int ManagerMore = 2131362872;
      public static final int ManagerStoragDetail = 2131362870;
      public static final int ManagerStorageLocal = 2131362869;
      public static final int ManagerStorageManager = 2131362865;
      public static final int ManagerStorageSD = 2131362868;
      public static final int ManagerStorageShootcut = 2131362867;
      public static final int MoreActivityFocusView = 2131362879;
      public static final int MoreActivityPromptView = 2131362873;
      public static final int MoreAppManager = 2131362875;
      public static final int MoreClearMemory = 2131362874;
      public static final int MoreCopyright = 2131362878;
      public static final int MyGameActivityFocusView = 2131362891;
      public static final int MyGameActivityPromptView = 2131362883;
      public static final int MyGameActivityViewPager01 = 2131362886;
      public static final int MyGameActivityViewPager02 = 2131362889;
      public static final int MyGameActivityWarningLayout = 2131362890;
      /**
       * MyGame down page items 01 to 05 run 2131362892 to 2131362896. MyGamePageItem01 to 05 continue
       * from 2131362897 to 2131362901, so Down05 + 1 is PageItem01.
       */
      public static final int MyGameDownPageItem01 = 2131362892;
      public static final int MyGameDownPageItem02 = 2131362893;
      public static final int MyGameDownPageItem03 = 2131362894;
      public static final int MyGameDownPageItem04 = 2131362895;
      public static final int MyGameDownPageItem05 = 2131362896;
      public static final int MyGamePageItem01 = 2131362897;
      public static final int MyGamePageItem02 = 2131362898;
      public static final int MyGamePageItem03 = 2131362899;
      public static final int MyGamePageItem04 = 2131362900;
      public static final int MyGamePageItem05 = 2131362901;
      public static final int PrbGameDetailActivityProgressBar = 2131362825;
      public static final int PrbGameManagerItemProgressBar = 2131362846;
      public static final int PrbStorageItemProgressBar = 2131362982;
      public static final int QutiDialogCursorView = 2131362905;
      /**
       * Recommend items 01 to 07 are consecutive, 2131362906 to 2131362912, so item k is
       * RecommendItem01 + (k - 1).
       */
      public static final int RecommendItem01 = 2131362906;
      public static final int RecommendItem02 = 2131362907;
      public static final int RecommendItem03 = 2131362908;
      public static final int RecommendItem04 = 2131362909;
      public static final int RecommendItem05 = 2131362910;
      public static final int RecommendItem06 = 2131362911;
      public static final int RecommendItem07 = 2131362912;
      public static final int SearchActivityPromptView = 2131362921;
      public static final int SearchActivityViewPager01 = 2131362916;
      public static final int SearchActivityViewPager02 = 2131362919;
      public static final int SearchActivityWarningLayout = 2131362920;
      public static final int SearchFocusView = 2131362924;
      public static final int SrvGameDetailActivityScrollView = 2131362822;
      public static final int StartActivityFooterBar = 2131362975;
      public static final int StartActivityLoadingView = 2131362978;
      public static final int StartActivityMainView = 2131362973;
      public static final int StartActivityPromptView = 2131362976;
      public static final int StartActivityViewPager = 2131362974;
      public static final int TxvAppManagerItemTitle = 2131362747;
      public static final int TxvBaseGameItemText = 2131362751;
      public static final int TxvBaseTextItemText = 2131362754;
      public static final int TxvCategoryActivityDownloadCount = 2131362836;
      public static final int TxvCategoryActivityGameSize = 2131362838;
      public static final int TxvCategoryActiviyGameName = 2131362834;
      public static final int TxvGameDetailActivityDescript = 2131362824;
      public static final int TxvGameDetailActivityDownloadCount = 2131362816;
      public static final int TxvGameDetailActivityGameSize = 2131362818;
      public static final int TxvGameDetailActivityMsg = 2131362827;
      public static final int TxvGameDetailActiviyGameName = 2131362814;
      public static final int TxvGameManagerItemDownloadProgress = 2131362850;
      public static final int TxvGameManagerItemDownloadTitle = 2131362849;
      public static final int TxvGameManagerItemGameTitle = 2131362852;
      public static final int TxvLadingViewText = 2131362979;
      public static final int TxvManagerDownloadCount = 2131362863;
      public static final int TxvManagerGameCount = 2131362864;
      public static final int TxvManagerStorageDevCount = 2131362866;
      public static final int TxvMoreActivityMemory = 2131362877;
      public static final int TxvMoreAppListItemTitle = 2131362882;
      public static final int TxvStorageItemTitle = 2131362980;
      public static final int TxvStorageItemTotalSize = 2131362981;
      public static final int TxvStorageItemVisableSize = 2131362983;
      public static final int TxvUpdateDialogInfo = 2131362988;
      public static final int TxvUpdateDialogTitle = 2131362986;
      public static final int TxvWarningLayoutText = 2131362995;
      public static final int TxvXuSearchInput = 2131362929;
      public static final int TxvXuSearchResultCount = 2131362928;
      public static final int TxvXuToastText = 2131362985;
      public static final int UpdateDialogCursorView = 2131362992;
      public static final int WarningLayoutMain = 2131362993;
      public static final int XuSearchFocusView = 2131362965;
      public static final int XuSearchGameInfo = 2131362961;
      /**
       * Search page items 01 to 06 are consecutive, 2131362966 to 2131362971.
       */
      public static final int XuSearchPageItem01 = 2131362966;
      public static final int XuSearchPageItem02 = 2131362967;
      public static final int XuSearchPageItem03 = 2131362968;
      public static final int XuSearchPageItem04 = 2131362969;
      public static final int XuSearchPageItem05 = 2131362970;
      public static final int XuSearchPageItem06 = 2131362971;
      public static final int XuSearchViewPager = 2131362925;
      public static final int XuSearchWarnning = 2131362964;
      /**
       * First field with a lower-case name; all upper-case names sort before it. It also holds the
       * highest value in the class, 2131362996.
       */
      public static final int action_settings = 2131362996;
      public static final int ai_achievement_image = 2131362405;
      public static final int ai_metro_item_imageview = 2131362566;
      public static final int ai_mime_glory_item = 2131362611;
      public static final int aiv_game_manage_bg = 2131362571;
      public static final int aiv_metro_view_item_exercise_background = 2131362381;
      public static final int aiv_metro_view_item_exercise_icon = 2131362378;
      public static final int aiv_user_head = 2131362074;
      public static final int aiv_user_medal = 2131362620;
      public static final int amt_metroview_item_privilegecard_gift_name = 2131362521;
      public static final int amtv_threedimensional_game_name = 2131362601;
      /**
       * Values run top 2131362735, bottom 2131362736, left 2131362737, right 2131362738, so field
       * order, which is alphabetical, does not match value order.
       */
      public static final int anim_light_bottom = 2131362736;
      public static final int anim_light_left = 2131362737;
      public static final int anim_light_right = 2131362738;
      public static final int anim_light_top = 2131362735;
      public static final int appIcon = 2131362664;
      public static final int asiv_accessorieszone_app_bg = 2131361804;
      public static final int asiv_act_app_detail_bg = 2131361807;
      public static final int asiv_app_detail_icon = 2131361819;
      public static final int asiv_app_detail_icon_reflection = 2131361821;
      public static final int asiv_dp_icon = 2131361845;
      public static final int asiv_exercise_bg_icon = 2131362143;
      public static final int asiv_exercise_icon = 2131362137;
      public static final int asiv_gb_icon = 2131361903;
      public static final int asiv_home_video_conver = 2131362363;
      public static final int asiv_item_category_icon = 2131362322;
      public static final int asiv_item_kinect_icon = 2131362323;
      public static final int asiv_item_topic_icon = 2131362324;
      public static final int asiv_metro_item_subject_icon = 2131362578;
      public static final int asiv_metro_view_edit_user_role_icon = 2131362371;
      public static final int asiv_metro_view_home_imparity = 2131362383;
      public static final int asiv_metro_view_item_edit_user_icon = 2131362367;
      public static final int asiv_metro_view_item_usercenter_icon = 2131362595;
      public static final int asiv_metroview_item_imparity_head_icon = 2131362411;
      public static final int asiv_metroview_item_mine_item_friend_icon = 2131362419;
      public static final int asiv_metroview_item_mine_item_game_icon = 2131362420;
      public static final int asiv_metroview_item_mine_item_glory_icon = 2131362421;
      public static final int asiv_metroview_item_mine_item_privilegecard_icon = 2131362423;
      public static final int asiv_metroview_item_mine_logout_icon = 2131362424;
      public static final int asiv_metroview_item_spanscreen_app_code_icon = 2131362564;
      public static final int asiv_metroview_item_spanscreen_app_icon = 2131362549;
      public static final int asiv_metroview_privilegecard_gift_app_icon = 2131362527;
      public static final int asiv_metroview_privilegecard_gift_app_status_icon = 2131362528;
      public static final int asiv_metroview_privilegecard_icon = 2131362512;
      public static final int asiv_metroview_privilegecard_money_icon = 2131362513;
      public static final int asiv_normal_award_icon = 2131362657;
      public static final int asiv_other_exercise_desc = 2131362148;
      public static final int asiv_player_background = 2131362511;
      public static final int asiv_player_show = 2131362508;
      public static final int asiv_popup_window_achievement_icon = 2131362635;
      public static final int asiv_privilegecard_desc_icon = 2131362015;
      public static final int asiv_privilegecard_gift_bg = 2131362016;
      public static final int asiv_raffle_prize = 2131362217;
      public static final int asiv_raffle_success_award_icon = 2131362176;
      public static final int asiv_spanscreen_app_bg = 2131362046;
      /**
       * Game icons 1 to 5 are consecutive, 2131362062 to 2131362066.
       */
      public static final int asiv_three_dimensional_game_icon1 = 2131362062;
      public static final int asiv_three_dimensional_game_icon2 = 2131362063;
      public static final int asiv_three_dimensional_game_icon3 = 2131362064;
      public static final int asiv_three_dimensional_game_icon4 = 2131362065;
      public static final int asiv_three_dimensional_game_icon5 = 2131362066;
      public static final int asiv_threedimensional_game_bg = 2131362055;
      public static final int asiv_threedimensional_game_icon = 2131362599;
      public static final int asiv_threedimensional_imparity_bg = 2131362592;
      public static final int asiv_threedimensional_imparity_icon = 2131362593;
      public static final int av_mine_level_head = 2131362301;
      public static final int back = 2131362691;
      public static final int banner_viewholder = 2131361797;
      public static final int bar = 2131361793;
      public static final int blank_area = 2131362693;
      public static final int bt_message_honor_return = 2131362674;
      public static final int bt_message_honor_watch = 2131362672;
      public static final int bt_message_update_return = 2131362681;
      public static final int bt_message_update_watch = 2131362679;
      public static final int bt_next_page = 2131362040;
      public static final int bt_notice_message_return = 2131362676;
      public static final int bt_player_left = 2131362247;
      public static final int bt_player_right = 2131362248;
      public static final int bt_previous_page = 2131362039;
      public static final int btn_app_detail_rank = 2131361818;
      public static final int btn_app_detail_share = 2131361817;
      public static final int btn_boss_award_continue = 2131362663;
      public static final int btn_device_tips_buy = 2131361839;
      public static final int btn_device_tips_go = 2131361840;
      public static final int btn_dp_goto_game = 2131361847;
      public static final int btn_edit_user_next = 2131361857;
      public static final int btn_edit_user_previous = 2131361856;
      public static final int btn_event_detail_button = 2131361881;
      public static final int btn_exercise_later = 2131362141;
      public static final int btn_exercise_participate = 2131362140;
      public static final int btn_game_launch_2d = 2131361897;
      public static final int btn_game_launch_3d = 2131361895;
      public static final int btn_game_manage_cancel = 2131361889;
      public static final int btn_game_manage_go_to_easy_play = 2131361888;
      /**
       * Confirm takes the lower value (2131362145) and cancel the higher (2131362146), although cancel
       * sorts first by name. The upgrade pair is ordered the same way: confirm 2131362182, cancel
       * 2131362183.
       */
      public static final int btn_gamecenter_exit_cancel = 2131362146;
      public static final int btn_gamecenter_exit_confirm = 2131362145;
      /**
       * Values follow update 2131362185, open 2131362186, uninstall 2131362187, appdetail 2131362188,
       * not the name order in which the fields appear.
       */
      public static final int btn_gamemanage_dialog_appdetail = 2131362188;
      public static final int btn_gamemanage_dialog_open = 2131362186;
      public static final int btn_gamemanage_dialog_uninstall = 2131362187;
      public static final int btn_gamemanage_dialog_update = 2131362185;
      public static final int btn_gb_goto_game = 2131361913;
      public static final int btn_gb_receive = 2131361906;
      public static final int btn_go_and_see = 2131362036;
      /**
       * The second key set mirrors the first at an offset of +7. number_en 2131362263 pairs with
       * z_or_nine 2131362270, delete 2131362264 with delete_2 2131362271, and clear 2131362265 with
       * clear_2 2131362272.
       */
      public static final int btn_keyboard_clear = 2131362265;
      public static final int btn_keyboard_clear_2 = 2131362272;
      public static final int btn_keyboard_delete = 2131362264;
      public static final int btn_keyboard_delete_2 = 2131362271;
      public static final int btn_keyboard_number_en = 2131362263;
      public static final int btn_keyboard_z_or_nine = 2131362270;
      public static final int btn_letv_regist_confirm = 2131361964;
      public static final int btn_letv_regist_get_verification_code = 2131361957;
      public static final int btn_medal_return = 2131362205;
      public static final int btn_memory_cancel = 2131362194;
      public static final int btn_memory_submit = 2131362193;
      public static final int btn_nomessage_cancle = 2131362253;
      public static final int btn_nomessage_go_square = 2131362251;
      public static final int btn_nomessage_return = 2131361999;
      public static final int btn_normal_award_thanks_continue = 2131362660;
      public static final int btn_not_updata = 2131362293;
      public static final int btn_not_updata_container = 2131362292;
      public static final int btn_other_exercise_close = 2131362151;
      public static final int btn_privilegecard_add_exchange = 2131362012;
      public static final int btn_privilegecard_add_help = 2131362010;
      public static final int btn_privilegecard_exchange_fail_confirm = 2131362159;
      public static final int btn_privilegecard_exchange_success_cancel = 2131362155;
      public static final int btn_privilegecard_exchange_success_look = 2131362154;
      public static final int btn_privilegecard_gift_get_result_back = 2131362166;
      public static final int btn_privilegecard_gift_get_result_confirm = 2131362169;
      public static final int btn_privilegecard_gift_get_result_go_to_game = 2131362165;
      public static final int btn_raffle_fail_cotinue = 2131362175;
      public static final int btn_raffle_success_accept = 2131362180;
      public static final int btn_update_now = 2131362291;
      public static final int btn_update_now_container = 2131362290;
      public static final int btn_upgrade_cancel = 2131362183;
      public static final int btn_upgrade_confirm = 2131362182;
      public static final int btn_watch_experience = 2131362214;
      public static final int btn_watch_medal = 2131362203;
      public static final int btn_watch_return = 2131362216;
      public static final int button_download = 2131361939;
      public static final int content = 2131362688;
      public static final int description = 2131362667;
      public static final int detail_imageview = 2131362701;
      public static final int dialog_device_notice_button = 2131362130;
      public static final int dialog_device_notice_fvos = 2131362131;
      public static final int dialog_device_notice_title = 2131362129;
      public static final int display_game = 2131362800;
      public static final int download_layout = 2131362704;
      public static final int error_message = 2131362718;
      public static final int et_letv_regist_account = 2131361953;
      public static final int et_letv_regist_password = 2131361956;
      public static final int et_letv_regist_verification_code = 2131361959;
      public static final int et_privilegecard_add_cdkey_input = 2131362011;
      public static final int et_third_login_letv_account = 2131362052;
      public static final int et_third_login_letv_password = 2131361961;
      public static final int ffwd = 2131362335;
      public static final int fisi_main_background = 2131361967;
      public static final int fl_app_detail_menu = 2131361810;
      public static final int fl_delete_friend_cancel = 2131362125;
      public static final int fl_delete_friend_sure = 2131362123;
      public static final int fl_event_shanglian_award = 2131361869;
      public static final int fl_event_xialian_award = 2131361876;
      public static final int fl_head_bg = 2131362474;
      public static final int fl_medal_bg = 2131362622;
      public static final int fl_metro_view_item_edit_user = 2131362366;
      public static final int fl_reload = 2131362127;
      public static final int fl_search_user_store = 2131362274;
      public static final int fl_updata_fragment_container = 2131362068;
      public static final int flag_bottom = 2131362618;
      public static final int flag_container = 2131362616;
      public static final int focus_parent_view = 2131362716;
      public static final int frameLayout_download = 2131361938;
      public static final int frameLayout_download_progress = 2131361943;
      /**
       * This id and fullscreen (2131362340) are two separate ids because id names are case-sensitive.
       * Changing the case of an id in a layout links the view to the other field.
       */
      public static final int fullScreen = 2131362690;
      /**
       * Not the same id as fullScreen; see that field.
       */
      public static final int fullscreen = 2131362340;
      public static final int fv_move = 2131361890;
      public static final int fvod_app_details_focus = 2131361827;
      public static final int fvod_device_tips = 2131361841;
      public static final int fvod_exercise_focus = 2131362142;
      public static final int fvod_gamecenter_exit_focus = 2131362147;
      public static final int fvod_letv_regist_focus = 2131361965;
      public static final int fvod_memory_focus = 2131362195;
      public static final int fvod_privilegecard_add_focus = 2131362013;
      public static final int fvod_privilegecard_exchange_focus = 2131362160;
      public static final int fvod_privilegecard_gift_get_result_focus = 2131362170;
      public static final int fvod_raffle_focus = 2131362030;
      public static final int fvod_third_login_letv_focus = 2131362054;
      public static final int fvod_upgrade_focus = 2131362184;
      public static final int game_action_handle_img = 2131362710;
      public static final int game_action_phone_img = 2131362709;
      public static final int game_action_remoteControl_img = 2131362711;
      public static final int game_gallery_viewpager = 2131361925;
      public static final int game_item_download_progress = 2131362698;
      public static final int game_item_download_progressbar = 2131362699;
      public static final int game_item_downloading = 2131362697;
      public static final int game_item_level_n = 2131362712;
      public static final int game_item_title_n = 2131362708;
      public static final int game_message_layout = 2131362702;
      public static final int game_title_layout = 2131362726;
      public static final int gc_friends_container = 2131362038;
      public static final int gcsv_exercise_desc = 2131362138;
      public static final int gl_keyboard_bottom = 2131362269;
      public static final int gl_keyboard_en = 2131362268;
      public static final int gl_keyboard_number = 2131362267;
      public static final int gl_keyboard_top = 2131362262;
      public static final int grid_pager_adater_parent = 2131361796;
      public static final int grid_pager_adater_tag = 2131361795;
      public static final int gs_act_video_list_container = 2131362115;
      public static final int hsv_scroll_view = 2131362715;
      public static final int ibtn_player_controller_pause = 2131362651;
      public static final int ibtn_player_pause = 2131362654;
      public static final int imageView1 = 2131361870;
      public static final int imageView2 = 2131362589;
      public static final int imageView_action_handle = 2131362733;
      public static final int imageView_action_phone = 2131362731;
      public static final int imageView_action_remote = 2131362732;
      public static final int imageview_app_icon = 2131361928;
      public static final int img_about_return = 2131361801;
      public static final int img_addfrind = 2131362486;
      public static final int img_head_bg = 2131362476;
      public static final int img_head_bg_circle = 2131362475;
      public static final int img_player_animals = 2131362450;
      public static final int img_player_item_head = 2131362495;
      public static final int img_player_item_medal = 2131362741;
      /**
       * The fields appear in the order five, four, one, three, two because they sort by name. Their
       * values run one to five consecutively: one 2131362502, two 2131362503, three 2131362504, four
       * 2131362505, five 2131362506.
       */
      public static final int img_player_item_medal_five = 2131362506;
      public static final int img_player_item_medal_four = 2131362505;
      public static final int img_player_item_medal_one = 2131362502;
      public static final int img_player_item_medal_three = 2131362504;
      public static final int img_player_item_medal_two = 2131362503;
      /**
       * Player medal images step by 2: medal0 is 2131362458 and medal4 is 2131362466, so medalN =
       * medal0 + 2N. The ll_medal0 to ll_medal4 containers take the odd values between them, so
       * ll_medalN = img_player_medalN - 1.
       */
      public static final int img_player_medal0 = 2131362458;
      public static final int img_player_medal1 = 2131362460;
      public static final int img_player_medal2 = 2131362462;
      public static final int img_player_medal3 = 2131362464;
      public static final int img_player_medal4 = 2131362466;
      public static final int img_player_new = 2131362470;
      public static final int img_player_return = 2131362244;
      public static final int img_player_role = 2131362447;
      public static final int img_player_star = 2131362453;
      public static final int img_tamain = 2131362489;
      public static final int img_text_icon = 2131362480;
      public static final int inverted_imageview = 2131362723;
      public static final int item_tag = 2131362706;
      public static final int iv_about_item_pic = 2131362221;
      public static final int iv_ad = 2131362048;
      public static final int iv_add_friend = 2131362355;
      public static final int iv_app_detail_arrow = 2131361830;
      public static final int iv_app_detail_tab = 2131361829;
      public static final int iv_device_tips_device_icon = 2131361838;
      public static final int iv_dialog_loading_game = 2131362190;
      public static final int iv_dialog_loading_progress = 2131362189;
      public static final int iv_edit_user_back = 2131361853;
      public static final int iv_feedback_item_checked = 2131362546;
      public static final int iv_fragment_user_glory_left = 2131362297;
      public static final int iv_fragment_user_glory_right = 2131362298;
      public static final int iv_gameManager_gridView_icon = 2131362229;
      public static final int iv_game_manage_update = 2131362572;
      /**
       * Guide arrows follow guide_N_arrowK = 2131362309 + 5(N - 1) + (K - 1). For example, guide 3
       * arrow 2 is 2131362309 + 10 + 1 = 2131362320. Within each step of 5, rl_guideN takes the first
       * value and ll_guide_N_arrow the second.
       */
      public static final int iv_guide_1_arrow1 = 2131362309;
      public static final int iv_guide_1_arrow2 = 2131362310;
      public static final int iv_guide_1_arrow3 = 2131362311;
      public static final int iv_guide_2_arrow1 = 2131362314;
      public static final int iv_guide_2_arrow2 = 2131362315;
      public static final int iv_guide_2_arrow3 = 2131362316;
      public static final int iv_guide_3_arrow1 = 2131362319;
      public static final int iv_guide_3_arrow2 = 2131362320;
      public static final int iv_guide_3_arrow3 = 2131362321;
      public static final int iv_head = 2131362535;
      public static final int iv_honor = 2131362669;
      public static final int iv_image_loading = 2131362277;
      public static final int iv_main_tab_message_icon = 2131361983;
      public static final int iv_main_tab_message_red_point = 2131361984;
      public static final int iv_main_tab_search_icon = 2131361981;
      public static final int iv_main_tab_setting_icon = 2131361986;
      public static final int iv_main_tab_setting_red_point = 2131361987;
      public static final int iv_message = 2131362351;
      public static final int iv_message_add_friend = 2131362344;
      public static final int iv_message_friend_pic = 2131362347;
      public static final int iv_message_left_arrow = 2131361994;
      public static final int iv_message_medal = 2131362196;
      public static final int iv_message_medal_focus = 2131362201;
      public static final int iv_message_right_arrow = 2131361995;
      public static final int iv_message_title = 2131361990;
      public static final int iv_message_update_focus = 2131362212;
      public static final int iv_metro_view_edit_user_role_select = 2131362375;
      /**
       * Each set of six control-device icons uses the same value order, starting at its feel_camera
       * field: standard +1, feel +2, mouse +3, hand_shank +4, camera +5. This holds for the home
       * imparity set (feel_camera 2131362389), the metro item handling set (2131362582), the
       * spanscreent app device set (2131362557) and the threedimensional handling set (2131362605).
       */
      public static final int iv_metro_view_home_imparity_camera = 2131362394;
      public static final int iv_metro_view_home_imparity_feel = 2131362391;
      public static final int iv_metro_view_home_imparity_feel_camera = 2131362389;
      public static final int iv_metro_view_home_imparity_hand_shank = 2131362393;
      public static final int iv_metro_view_home_imparity_mouse = 2131362392;
      public static final int iv_metro_view_home_imparity_standard = 2131362390;
      public static final int iv_metro_view_item_app_detail_handling_icon = 2131362364;
      public static final int iv_metro_view_item_edit_user_selected = 2131362368;
      public static final int iv_metro_view_item_handling_camera = 2131362587;
      public static final int iv_metro_view_item_handling_feel = 2131362584;
      public static final int iv_metro_view_item_handling_feel_camera = 2131362582;
      public static final int iv_metro_view_item_handling_hand_shank = 2131362586;
      public static final int iv_metro_view_item_handling_mouse = 2131362585;
      public static final int iv_metro_view_item_handling_standard = 2131362583;
      public static final int iv_metro_view_item_message_icon = 2131362400;
      public static final int iv_metro_view_item_setting_icon = 2131362539;
      public static final int iv_metro_view_item_type = 2131362576;
      public static final int iv_metro_view_item_video_list_play = 2131362567;
      public static final int iv_metroview_item_mine_imparity_item_icon = 2131362417;
      public static final int iv_metroview_item_mine_normal_login_icon = 2131362430;
      public static final int iv_metroview_item_privilegecard_gift_status = 2131362519;
      /**
       * Same six-icon order as the other device sets: feel_camera 2131362557 through camera
       * 2131362562.
       */
      public static final int iv_metroview_item_spanscreent_app_device_camera = 2131362562;
      public static final int iv_metroview_item_spanscreent_app_device_feel = 2131362559;
      public static final int iv_metroview_item_spanscreent_app_device_feel_camera = 2131362557;
      public static final int iv_metroview_item_spanscreent_app_device_hand_shank = 2131362561;
      public static final int iv_metroview_item_spanscreent_app_device_mouse = 2131362560;
      public static final int iv_metroview_item_spanscreent_app_device_standard = 2131362558;
      /**
       * Get and got pairs each hold an icon and a count one apart: get_icon 2131362530 with get_count
       * 2131362531, and got_icon 2131362532 with got_count 2131362533.
       */
      public static final int iv_metroview_privilegecard_gift_app_get_icon = 2131362530;
      public static final int iv_metroview_privilegecard_gift_app_got_icon = 2131362532;
      public static final int iv_metrview_item_imparity_head_bg = 2131362410;
      public static final int iv_mine_level_animal = 2131362087;
      public static final int iv_mine_level_constellation = 2131362089;
      public static final int iv_mine_level_role = 2131362085;
      public static final int iv_mine_level_userlevel = 2131362304;
      public static final int iv_other_exercise_code = 2131362149;
      public static final int iv_player_item_head = 2131362468;
      public static final int iv_popup_window_achievement_bg = 2131362628;
      /**
       * Achievement stars 1 to 3 are consecutive (2131362632 to 2131362634), as are the level stars
       * (2131362641 to 2131362643).
       */
      public static final int iv_popup_window_achievement_star1 = 2131362632;
      public static final int iv_popup_window_achievement_star2 = 2131362633;
      public static final int iv_popup_window_achievement_star3 = 2131362634;
      public static final int iv_popup_window_achievement_stars = 2131362631;
      public static final int iv_popup_window_level_bg = 2131362629;
      /**
       * Level count 1 and 2 are adjacent values (2131362645, 2131362646), with count_desc1 just before
       * them at 2131362644.
       */
      public static final int iv_popup_window_level_count1 = 2131362645;
      public static final int iv_popup_window_level_count2 = 2131362646;
      public static final int iv_popup_window_level_star1 = 2131362641;
      public static final int iv_popup_window_level_star2 = 2131362642;
      /**
       * Same six-icon order: feel_camera 2131362582 through camera 2131362587.
       */
      public static final int iv_popup_window_level_star3 = 2131362643;
      public static final int iv_popup_window_level_stars = 2131362640;
      public static final int iv_recommend = 2131362536;
      public static final int iv_system_meg = 2131362359;
      public static final int iv_tab_mine_privilegecard_guide_icon = 2131361972;
      public static final int iv_threedimensional_game_handling_camera = 2131362610;
      public static final int iv_threedimensional_game_handling_feel = 2131362607;
      public static final int iv_threedimensional_game_handling_feel_camera = 2131362605;
      public static final int iv_threedimensional_game_handling_hand_shank = 2131362609;
      public static final int iv_threedimensional_game_handling_mouse = 2131362608;
      public static final int iv_threedimensional_game_handling_standard = 2131362606;
      public static final int iv_threedimensional_game_title = 2131362059;
      public static final int layout__swip_next = 2131362713;
      public static final int layout_action_cancel_download = 2131362328;
      public static final int layout_action_detail = 2131362330;
      public static final int layout_action_uninstall = 2131362327;
      public static final int layout_action_update = 2131362326;
      public static final int layout_app_action_type = 2131361933;
      public static final int layout_bottom_message = 2131361926;
      public static final int layout_control_type = 2131362729;
      public static final int layout_control_type_img = 2131362739;
      public static final int layout_download = 2131362734;
      public static final int layout_left_app_icon = 2131361927;
      /**
       * Same six-icon order: feel_camera 2131362605 through camera 2131362610.
       */
      public static final int lefttv = 2131361947;
      public static final int lin_app = 2131362045;
      public static final int lin_keyboard = 2131362044;
      public static final int lin_medal_item_player_list = 2131362740;
      public static final int lin_search = 2131362042;
      public static final int linearLayout1 = 2131362694;
      public static final int linearLayout_main_message = 2131361929;
      public static final int ll_about_item = 2131362220;
      public static final int ll_about_titleback = 2131361800;
      public static final int ll_act_otherplay_fragment_container = 2131362002;
      public static final int ll_add_friend = 2131362343;
      public static final int ll_add_friend_pic = 2131362346;
      public static final int ll_addfriend = 2131362485;
      public static final int ll_animals = 2131362449;
      public static final int ll_app_detail_download_or_launch = 2131361812;
      public static final int ll_app_detail_downloading = 2131361813;
      public static final int ll_app_subject_back = 2131361831;
      public static final int ll_awardMedal_desc = 2131362198;
      public static final int ll_back = 2131362113;
      public static final int ll_bottom_new = 2131362469;
      public static final int ll_container_current_experience = 2131362211;
      public static final int ll_container_current_level = 2131362209;
      public static final int ll_delete_container_unfocus = 2131362081;
      public static final int ll_dp_back = 2131361842;
      public static final int ll_dp_icon = 2131361844;
      public static final int ll_edit_user_back = 2131361852;
      public static final int ll_event_detail_background = 2131361877;
      public static final int ll_event_detail_content = 2131361878;
      public static final int ll_event_duilian_shang = 2131361864;
      public static final int ll_event_duilian_xia = 2131361871;
      public static final int ll_event_record = 2131361862;
      public static final int ll_event_title = 2131361861;
      public static final int ll_fragment_otherplayer_gridview = 2131362254;
      public static final int ll_fragment_otherplayer_list = 2131362242;
      public static final int ll_friend_desc = 2131362354;
      public static final int ll_friend_nomessage = 2131362249;
      public static final int ll_game_app_manage = 2131361882;
      public static final int ll_game_launch_button = 2131361893;
      public static final int ll_game_launch_progressbar = 2131361898;
      public static final int ll_game_manage_none_container = 2131361887;
      public static final int ll_game_manage_versioncode_and_package_size_container = 2131362233;
      public static final int ll_gb_back = 2131361900;
      public static final int ll_gb_cdkey = 2131361908;
      public static final int ll_gb_cdkey_key = 2131361909;
      public static final int ll_gb_count = 2131361916;
      public static final int ll_gb_icon = 2131361902;
      public static final int ll_go_and_see_button_container = 2131362035;
      public static final int ll_guide_1_arrow = 2131362308;
      public static final int ll_guide_2_arrow = 2131362313;
      public static final int ll_guide_3_arrow = 2131362318;
      public static final int ll_head_bg = 2131362439;
      public static final int ll_head_container = 2131362534;
      public static final int ll_honor_return_message = 2131362673;
      public static final int ll_honor_watch_message = 2131362671;
      public static final int ll_left = 2131362350;
      public static final int ll_letv_regist_account_error = 2131361954;
      public static final int ll_letv_regist_has_send_to_mobile = 2131361962;
      public static final int ll_level_left = 2131362093;
      public static final int ll_level_right = 2131362097;
      /**
       * Each container here is one below its image: ll_medal0 2131362457 goes with img_player_medal0
       * 2131362458.
       */
      public static final int ll_medal0 = 2131362457;
      public static final int ll_medal1 = 2131362459;
      public static final int ll_medal2 = 2131362461;
      public static final int ll_medal3 = 2131362463;
      public static final int ll_medal4 = 2131362465;
      public static final int ll_medal_return = 2131362204;
      public static final int ll_medal_watch = 2131362202;
      public static final int ll_message = 2131361989;
      public static final int ll_message_nomessage = 2131361996;
      public static final int ll_metro_view_home_imparity_container = 2131362384;
      public static final int ll_metro_view_home_imparity_download_count = 2131362386;
      public static final int ll_metro_view_home_imparity_handling = 2131362388;
      public static final int ll_metro_view_item_download_count = 2131362579;
      public static final int ll_metro_view_item_exercise = 2131362377;
      public static final int ll_metro_view_item_handling = 2131362581;
      public static final int ll_metro_view_item_message = 2131362399;
      public static final int ll_metro_view_item_setting = 2131362538;
      public static final int ll_metro_view_item_text_container = 2131362568;
      public static final int ll_metro_view_mine_not_login = 2131362395;
      public static final int ll_metroview_item_mine_imparity_constellation = 2131362416;
      public static final int ll_metroview_item_mine_imparity_level = 2131362412;
      public static final int ll_metroview_item_mine_imparity_login = 2131362409;
      public static final int ll_metroview_item_mine_imparity_logout = 2131362408;
      public static final int ll_metroview_item_mine_imparity_role = 2131362414;
      public static final int ll_metroview_item_mine_imparity_zodiac = 2131362415;
      public static final int ll_metroview_item_mine_normal_login = 2131362429;
      public static final int ll_metroview_item_mine_normal_login_nothing = 2131362435;
      public static final int ll_metroview_item_mine_normal_logout = 2131362428;
      public static final int ll_metroview_item_privilegecard_gift_detail = 2131362520;
      public static final int ll_metroview_item_spanscreen_app_code = 2131362563;
      public static final int ll_metroview_item_spanscreen_app_device = 2131362556;
      public static final int ll_metroview_item_spanscreen_app_info = 2131362550;
      public static final int ll_metroview_item_spanscreen_horizontal_app_download_count = 2131362552;
      public static final int ll_metroview_item_spanscreen_vertical_app_download_count = 2131362554;
      public static final int ll_metroview_privilegecard_gift_app_desc_container = 2131362529;
      public static final int ll_metroview_privilegecard_time_container = 2131362516;
      public static final int ll_mine_level_container = 2131362613;
      public static final int ll_mine_level_desc_container = 2131362614;
      public static final int ll_mine_level_head = 2131362300;
      public static final int ll_mine_level_icon_container = 2131362305;
      public static final int ll_no_friends_notice = 2131362034;
      public static final int ll_no_message = 2131361998;
      public static final int ll_no_message_cancle = 2131362252;
      public static final int ll_no_message_go_square = 2131362250;
      public static final int ll_normal_award_win_parent = 2131362656;
      public static final int ll_notice_return_message = 2131362675;
      public static final int ll_other_play_show = 2131362077;
      public static final int ll_otherplayer_back = 2131362000;
      public static final int ll_otherplayer_item_head_pic = 2131362467;
      public static final int ll_played_games_back = 2131362003;
      public static final int ll_player_back = 2131362243;
      public static final int ll_player_bottom = 2131362455;
      public static final int ll_player_gridview_turn_bg = 2131362484;
      public static final int ll_player_head = 2131362494;
      public static final int ll_player_item = 2131362492;
      public static final int ll_player_item_bottom = 2131362501;
      public static final int ll_player_item_level = 2131362496;
      public static final int ll_player_top = 2131362445;
      public static final int ll_privilegecard_add_back = 2131362009;
      public static final int ll_privilegecard_back = 2131362006;
      public static final int ll_privilegecard_desc_back = 2131362014;
      public static final int ll_privilegecard_exchange_fail = 2131362156;
      public static final int ll_privilegecard_exchange_success = 2131362152;
      public static final int ll_privilegecard_gift_app_back = 2131362020;
      public static final int ll_privilegecard_gift_back = 2131362017;
      public static final int ll_privilegecard_gift_get_result_fail = 2131362167;
      public static final int ll_privilegecard_gift_get_result_success = 2131362161;
      public static final int ll_raffle_back = 2131362024;
      public static final int ll_recommend_back = 2131362031;
      public static final int ll_return = 2131362215;
      public static final int ll_right = 2131362352;
      public static final int ll_role = 2131362446;
      public static final int ll_search = 2131362256;
      public static final int ll_search_no_reseult_view = 2131362278;
      public static final int ll_search_text_recommend = 2131362259;
      public static final int ll_search_turn = 2131362257;
      public static final int ll_star = 2131362452;
      public static final int ll_tamain = 2131362488;
      public static final int ll_text_bottom = 2131362478;
      public static final int ll_text_bottom_horizontal = 2131362479;
      public static final int ll_text_recommend = 2131362258;
      public static final int ll_threedimensional_game_back = 2131362058;
      public static final int ll_threedimensional_game_download_count = 2131362602;
      public static final int ll_threedimensional_game_handling = 2131362604;
      public static final int ll_threedimensional_game_text_container = 2131362600;
      public static final int ll_threedimensional_game_title = 2131362057;
      public static final int ll_update_return_message = 2131362680;
      public static final int ll_update_watch_message = 2131362678;
      public static final int ll_user_head = 2131362073;
      public static final int ll_user_info_left = 2131362071;
      public static final int ll_user_info_operator = 2131362078;
      public static final int ll_user_info_right = 2131362091;
      public static final int ll_user_is_login = 2131362398;
      public static final int ll_user_level = 2131362075;
      public static final int ll_usercenter_back = 2131362110;
      public static final int ll_userinfo_back = 2131362069;
      public static final int ll_userprofile_back = 2131362104;
      public static final int ll_watch = 2131362213;
      public static final int ll_weixin_back = 2131362117;
      public static final int loading_error_layout = 2131362717;
      public static final int loading_layout = 2131362720;
      public static final int ltvManagerStorageDetailList = 2131362871;
      public static final int lv_event_record = 2131361863;
      public static final int lvvp_accessorieszone = 2131361805;
      public static final int lvvp_app_detail_handling = 2131361825;
      public static final int lvvp_app_subject_container = 2131361833;
      public static final int lvvp_edit_user = 2131361855;
      public static final int lvvp_fragment_category = 2131362225;
      public static final int lvvp_fragment_easyplay = 2131362226;
      public static final int lvvp_fragment_exercise = 2131362227;
      public static final int lvvp_fragment_homepage = 2131362237;
      public static final int lvvp_fragment_kinect = 2131362238;
      public static final int lvvp_fragment_mine = 2131362240;
      public static final int lvvp_fragment_squares = 2131362281;
      public static final int lvvp_fragment_threedimensional_game = 2131362282;
      public static final int lvvp_fragment_topic = 2131362284;
      public static final int lvvp_game_manage = 2131361886;
      public static final int lvvp_mine_new_fragment = 2131362241;
      public static final int lvvp_played_games = 2131362005;
      public static final int lvvp_privilegecard = 2131362008;
      public static final int lvvp_privilegecard_gift = 2131362019;
      public static final int lvvp_privilegecard_gift_app = 2131362022;
      public static final int lvvp_search_result_list = 2131362276;
      public static final int lvvp_spanscreen = 2131362047;
      public static final int lvvp_user_medal = 2131362099;
      public static final int main = 2131361946;
      public static final int main_enter = 2131362972;
      public static final int main_frame_layout = 2131362700;
      public static final int main_layout = 2131361948;
      public static final int mediacontroller_progress = 2131362338;
      public static final int message = 2131362722;
      public static final int message_frame_layout = 2131362724;
      public static final int message_info_area_layout = 2131362725;
      public static final int mine_head_backgroud = 2131362299;
      public static final int next = 2131362336;
      public static final int normal_state = 2131362707;
      public static final int palyer_grid_viewpager = 2131362255;
      public static final int pause = 2131362334;
      public static final int paused_text = 2131362668;
      public static final int pb_app_detail_downloading = 2131361815;
      public static final int pb_bg = 2131362094;
      public static final int pb_game_launch = 2131361899;
      public static final int pb_game_manage = 2131362575;
      public static final int pb_gamemanager_gridview_update = 2131362232;
      public static final int pb_updata_progress = 2131362295;
      /**
       * This is the lowest value in the class. 2131361792 is 0x7f0a0000: the top byte 0x7f is the
       * application package and the next byte is shared by every field here. The last two bytes form
       * the entry index, so this field is entry 0. The highest value, action_settings at 2131362996
       * (0x7f0a04b4), is entry 1204.
       */
      public static final int point = 2131361792;
      public static final int pop_top = 2131362626;
      public static final int popwindow_contentview = 2131362325;
      public static final int prev = 2131362332;
      public static final int progress = 2131362721;
      public static final int progressBar1 = 2131361834;
      public static final int progressBar2 = 2131361836;
      public static final int progressBar_downloading = 2131361944;
      public static final int progress_bar = 2131362133;
      public static final int progress_text = 2131362665;
      public static final int ptv_app_detail_name = 2131361811;
      public static final int rb_mine_user_glory = 2131362108;
      public static final int rb_mine_user_level = 2131362107;
      public static final int relativeLayout1 = 2131362135;
      public static final int rew = 2131362333;
      public static final int rg_mine_tab = 2131362106;
      public static final int righttv = 2131361949;
      public static final int rl_about_content = 2131361803;
      public static final int rl_about_list = 2131361799;
      public static final int rl_app_detail = 2131361806;
      public static final int rl_app_detail_menu = 2131361809;
      public static final int rl_app_detail_menu_arrow = 2131361828;
      public static final int rl_boss_award_img = 2131362662;
      public static final int rl_boss_award_parent = 2131362661;
      public static final int rl_exercise_raffle_item_container = 2131362218;
      public static final int rl_fragment_messages = 2131362239;
      public static final int rl_fragment_setting = 2131362280;
      public static final int rl_fragment_usercenter = 2131362112;
      public static final int rl_friend_message_item = 2131362341;
      public static final int rl_friends_container = 2131362037;
      public static final int rl_game_launch_2d = 2131361896;
      public static final int rl_game_launch_3d = 2131361894;
      public static final int rl_game_manage_app_part_item_container = 2131362230;
      public static final int rl_game_manage_update_all = 2131361883;
      public static final int rl_game_manager_item_container = 2131362228;
      public static final int rl_gb_goto_game = 2131361912;
      public static final int rl_guide1 = 2131362307;
      public static final int rl_guide2 = 2131362312;
      public static final int rl_guide3 = 2131362317;
      public static final int rl_home_video = 2131362362;
      public static final int rl_install_progress = 2131361940;
      public static final int rl_main = 2131361966;
      /**
       * The tab containers are spaced unevenly because text and icon ids sit between them. The values
       * run mine 2131361969, homepage 2131361970, category 2131361973, topic 2131361975, exercise
       * 2131361977, search 2131361979, message 2131361982 and setting 2131361985. A tab index cannot
       * be taken as an offset from one of them.
       */
      public static final int rl_main_tab = 2131361968;
      public static final int rl_main_tab_category = 2131361973;
      public static final int rl_main_tab_exercise = 2131361977;
      public static final int rl_main_tab_homepage = 2131361970;
      public static final int rl_main_tab_message = 2131361982;
      public static final int rl_main_tab_mine = 2131361969;
      public static final int rl_main_tab_search = 2131361979;
      public static final int rl_main_tab_setting = 2131361985;
      public static final int rl_main_tab_topic = 2131361975;
      public static final int rl_message_add_friend_after = 2131362349;
      public static final int rl_message_add_friend_pre = 2131362342;
      public static final int rl_metro_item_container = 2131362570;
      public static final int rl_metro_item_player_basic_info = 2131362438;
      public static final int rl_metro_item_player_bg = 2131362491;
      public static final int rl_metro_item_player_gridview_basic_info = 2131362472;
      public static final int rl_metro_item_player_show = 2131362507;
      public static final int rl_metro_view_home_imparity = 2131362382;
      public static final int rl_metro_view_item_edit_user_role = 2131362370;
      public static final int rl_metro_view_item_usercenter = 2131362594;
      public static final int rl_metro_view_mine_user_container = 2131362440;
      public static final int rl_metroview_item_mine_imparity = 2131362407;
      public static final int rl_metroview_item_mine_normal = 2131362427;
      public static final int rl_metroview_item_privilegecard_gift = 2131362518;
      public static final int rl_metroview_item_spanscreen = 2131362547;
      public static final int rl_metroview_item_spanscreen_app_info = 2131362548;
      public static final int rl_metroview_privilegecard_desc_container = 2131362514;
      public static final int rl_normal_award_parent = 2131362655;
      public static final int rl_normal_award_thanks_parent = 2131362659;
      public static final int rl_other_exercise_close = 2131362150;
      public static final int rl_player_bottom_content = 2131362246;
      public static final int rl_player_gridview_bg = 2131362473;
      public static final int rl_popup_window_view_achievement = 2131362630;
      public static final int rl_popup_window_view_level = 2131362639;
      public static final int rl_popupwindow_player_controller = 2131362650;
      public static final int rl_raffle = 2131362026;
      public static final int rl_raffle_exercise = 2131362023;
      public static final int rl_raffle_fail_cotinue = 2131362174;
      public static final int rl_raffle_success_accept = 2131362179;
      public static final int rl_search_icon_recommend = 2131362260;
      public static final int rl_setting_feedback_item = 2131362544;
      public static final int rl_system_container = 2131362358;
      public static final int rl_third_login_letv_now = 2131361960;
      public static final int rl_threedimensional_game = 2131362067;
      public static final int rl_threedimensional_game_icon = 2131362061;
      public static final int rl_threedimensional_game_title = 2131362056;
      public static final int rl_threedimensional_imparity = 2131362591;
      public static final int rl_user_info_left_arrow = 2131362102;
      public static final int rl_user_info_right_arrow = 2131362100;
      public static final int rpb_app_detail_download_progress = 2131361820;
      public static final int sb_applist_scroolbar = 2131362279;
      public static final int sb_player_controller_progress = 2131362652;
      public static final int searcheActivity_title = 2131362043;
      public static final int select_frame_layout = 2131362728;
      public static final int selected_view = 2131361794;
      public static final int single_blank_area = 2131362684;
      public static final int single_content = 2131362683;
      /**
       * Separate from fullScreen (2131362690) and fullscreen (2131362340); the single_ prefix makes a
       * fourth name for a similar view.
       */
      public static final int single_fullScreen = 2131362687;
      public static final int single_mediacontroller_progress = 2131362686;
      public static final int single_pause = 2131362685;
      public static final int sv_dp_detail = 2131361849;
      public static final int sv_gb_detail = 2131361907;
      public static final int system_time = 2131362692;
      public static final int tag_sec = 2131361798;
      public static final int test = 2131362275;
      public static final int textView1 = 2131361835;
      public static final int textView2 = 2131362041;
      public static final int textView2_detail = 2131362331;
      public static final int textView4 = 2131362288;
      public static final int textView_action_phone = 2131361935;
      public static final int textView_action_title = 2131361934;
      public static final int textView_app_info = 2131361931;
      public static final int textView_app_name = 2131361930;
      public static final int textView_app_type = 2131361932;
      public static final int textView_cancel_download = 2131362329;
      public static final int textView_cation_handle = 2131361936;
      public static final int textView_downloading = 2131361945;
      public static final int textView_game_title = 2131362727;
      public static final int textView_remote_control = 2131361937;
      public static final int textView_select_game_title = 2131362730;
      public static final int textView_updating = 2131362705;
      public static final int tigv_metroview_item_mine_normal_login = 2131362434;
      public static final int time = 2131362339;
      public static final int time_current = 2131362337;
      public static final int time_current_big = 2131362696;
      public static final int title = 2131362666;
      public static final int title_layout = 2131362689;
      public static final int tryload_button = 2131362719;
      public static final int tv_about_item_tel = 2131362223;
      public static final int tv_about_item_text = 2131362222;
      public static final int tv_about_return = 2131361802;
      public static final int tv_achievement_name = 2131362406;
      public static final int tv_activity_otherplayer_username = 2131362001;
      public static final int tv_addfriend = 2131362487;
      public static final int tv_animals = 2131362451;
      public static final int tv_app_detail_description = 2131361826;
      public static final int tv_app_detail_download = 2131361816;
      public static final int tv_app_detail_download_count = 2131361823;
      public static final int tv_app_detail_downloading = 2131361814;
      public static final int tv_app_detail_size = 2131361822;
      public static final int tv_app_detail_version = 2131361824;
      public static final int tv_app_detial_introduction = 2131362224;
      public static final int tv_app_name = 2131362032;
      public static final int tv_app_size = 2131362573;
      public static final int tv_app_subject_name = 2131361832;
      public static final int tv_app_version = 2131362574;
      public static final int tv_awardMedal_desc = 2131362200;
      public static final int tv_awardMedal_title = 2131362199;
      public static final int tv_bottom = 2131362456;
      public static final int tv_cur_progress = 2131362134;
      public static final int tv_current_experience = 2131362210;
      public static final int tv_current_level = 2131362208;
      public static final int tv_decorate1_new = 2131362471;
      public static final int tv_delete_friend_cancel = 2131362126;
      public static final int tv_delete_friend_desc = 2131362682;
      public static final int tv_delete_friend_sure = 2131362124;
      public static final int tv_device_tips_title = 2131361837;
      public static final int tv_dialog_desc = 2131362122;
      public static final int tv_dp_detail_desc = 2131361851;
      public static final int tv_dp_icon_name = 2131361846;
      public static final int tv_dp_icon_subname = 2131361848;
      public static final int tv_dp_name = 2131361843;
      public static final int tv_dp_title = 2131361850;
      public static final int tv_edit_user_desc = 2131361854;
      public static final int tv_event_detail_content = 2131361880;
      public static final int tv_event_detail_title = 2131361879;
      public static final int tv_exercise_desc = 2131362139;
      public static final int tv_exercise_name = 2131362144;
      public static final int tv_feedback_item_name = 2131362545;
      public static final int tv_friend_desc = 2131362356;
      public static final int tv_friend_title = 2131362353;
      public static final int tv_friends_count = 2131362033;
      public static final int tv_gameManager_gridView_appName = 2131362231;
      public static final int tv_game_launch_checking = 2131361891;
      public static final int tv_game_launch_checking_desc = 2131361892;
      public static final int tv_game_manage_package_size = 2131362235;
      public static final int tv_game_manage_version_code = 2131362234;
      public static final int tv_game_need_update_count = 2131362542;
      public static final int tv_gamemanage_no_update = 2131361885;
      public static final int tv_gamemanage_update_all = 2131361884;
      /**
       * In each pair below, the value field is its key field + 1: cdkey 2131361910/2131361911, time
       * 2131361914/2131361915, detail 2131361920/2131361921 and method 2131361922/2131361923. The
       * count group has three fields: count_key 2131361917, count_value 2131361918 and
       * count_total_value 2131361919.
       */
      public static final int tv_gb_cdkey_key = 2131361910;
      public static final int tv_gb_cdkey_value = 2131361911;
      public static final int tv_gb_count_key = 2131361917;
      public static final int tv_gb_count_total_value = 2131361919;
      public static final int tv_gb_count_value = 2131361918;
      public static final int tv_gb_detail_key = 2131361920;
      public static final int tv_gb_detail_value = 2131361921;
      public static final int tv_gb_icon_name = 2131361904;
      public static final int tv_gb_icon_subname = 2131361905;
      public static final int tv_gb_method_key = 2131361922;
      public static final int tv_gb_method_value = 2131361923;
      public static final int tv_gb_name = 2131361901;
      public static final int tv_gb_time_key = 2131361914;
      public static final int tv_gb_time_value = 2131361915;
      public static final int tv_glory_desc = 2131362627;
      public static final int tv_have = 2131362541;
      public static final int tv_hongbao_left_count = 2131361860;
      public static final int tv_installing_progress = 2131361942;
      public static final int tv_intalling = 2131361941;
      public static final int tv_item_friend_message_time = 2131362357;
      public static final int tv_letv_regist_account = 2131361952;
      public static final int tv_letv_regist_password = 2131361955;
      public static final int tv_letv_regist_title = 2131361951;
      public static final int tv_letv_regist_verification_code = 2131361958;
      public static final int tv_letv_regist_verification_code_wait_time = 2131361963;
      public static final int tv_level_desc = 2131362617;
      public static final int tv_main_tab_category_text = 2131361976;
      public static final int tv_main_tab_exercise_text = 2131361980;
      public static final int tv_main_tab_homepage_text = 2131361974;
      public static final int tv_main_tab_mine_text = 2131361971;
      public static final int tv_main_tab_topic_text = 2131361978;
      public static final int tv_medal_desc = 2131362621;
      public static final int tv_medal_desc1 = 2131362197;
      public static final int tv_memory_desc = 2131362192;
      public static final int tv_memory_title = 2131362191;
      public static final int tv_message_add_friend = 2131362345;
      public static final int tv_message_add_friend_pic = 2131362348;
      public static final int tv_message_honor_title = 2131362670;
      public static final int tv_message_notice_content = 2131362207;
      public static final int tv_message_notice_title = 2131362206;
      public static final int tv_message_system_time = 2131362361;
      public static final int tv_message_time = 2131361992;
      public static final int tv_message_type = 2131361991;
      public static final int tv_message_update_title = 2131362677;
      public static final int tv_metro_item_subject_name = 2131362577;
      public static final int tv_metro_mine_item_user_score = 2131362444;
      public static final int tv_metro_mine_item_user_score_num = 2131362443;
      public static final int tv_metro_player_item_user_name = 2131362441;
      public static final int tv_metro_view_edist_user_role_manifesto = 2131362374;
      public static final int tv_metro_view_edist_user_role_name = 2131362372;
      public static final int tv_metro_view_edist_user_role_talent = 2131362373;
      public static final int tv_metro_view_home_imparity_download_count = 2131362387;
      public static final int tv_metro_view_home_imparity_name = 2131362385;
      public static final int tv_metro_view_item_app_detail_handling_name = 2131362365;
      public static final int tv_metro_view_item_download_count = 2131362580;
      public static final int tv_metro_view_item_edit_user_icon_name = 2131362369;
      public static final int tv_metro_view_item_edit_user_role_confirm = 2131362376;
      public static final int tv_metro_view_item_exercise_name = 2131362379;
      public static final int tv_metro_view_item_message_desc = 2131362401;
      public static final int tv_metro_view_item_setting_desc = 2131362540;
      public static final int tv_metro_view_item_subtitle = 2131362590;
      public static final int tv_metro_view_item_title = 2131362569;
      public static final int tv_metro_view_item_usercenter_desc = 2131362596;
      public static final int tv_metro_view_item_usercenter_edit = 2131362598;
      public static final int tv_metro_view_item_usercenter_name = 2131362597;
      public static final int tv_metroview_exercise_item_num_desc = 2131362380;
      public static final int tv_metroview_item_mine_imparity_item_name = 2131362418;
      public static final int tv_metroview_item_mine_imparity_nickname = 2131362413;
      public static final int tv_metroview_item_mine_logout_desc = 2131362426;
      public static final int tv_metroview_item_mine_logout_title = 2131362425;
      public static final int tv_metroview_item_mine_normal_login_count = 2131362432;
      public static final int tv_metroview_item_mine_normal_login_nothing_desc = 2131362437;
      public static final int tv_metroview_item_mine_normal_login_nothing_title = 2131362436;
      public static final int tv_metroview_item_mine_normal_login_title = 2131362431;
      public static final int tv_metroview_item_mine_normal_login_totalcount = 2131362433;
      public static final int tv_metroview_item_privilegecard_gift_cdkey = 2131362522;
      public static final int tv_metroview_item_privilegecard_gift_content = 2131362524;
      public static final int tv_metroview_item_privilegecard_gift_get = 2131362526;
      public static final int tv_metroview_item_privilegecard_gift_money = 2131362525;
      public static final int tv_metroview_item_privilegecard_gift_valid_date = 2131362523;
      public static final int tv_metroview_item_spanscreen_app_code_desc = 2131362565;
      public static final int tv_metroview_item_spanscreen_app_name = 2131362551;
      public static final int tv_metroview_item_spanscreen_horizontal_app_download_count = 2131362553;
      public static final int tv_metroview_item_spanscreen_vertical_app_download_count = 2131362555;
      public static final int tv_metroview_message_item_num = 2131362403;
      public static final int tv_metroview_message_item_num_desc1 = 2131362402;
      public static final int tv_metroview_message_item_num_desc2 = 2131362404;
      public static final int tv_metroview_privilegecard_gift_app_get_count = 2131362531;
      public static final int tv_metroview_privilegecard_gift_app_got_count = 2131362533;
      public static final int tv_metroview_privilegecard_status = 2131362515;
      public static final int tv_metroview_privilegecard_time = 2131362517;
      public static final int tv_mime_glory_item = 2131362612;
      public static final int tv_mime_user_glory = 2131362105;
      public static final int tv_mine_level_animal = 2131362088;
      public static final int tv_mine_level_constellation = 2131362090;
      public static final int tv_mine_level_left = 2131362615;
      public static final int tv_mine_level_right = 2131362619;
      public static final int tv_mine_level_role = 2131362086;
      public static final int tv_mine_level_username = 2131362302;
      public static final int tv_mine_level_userpoint = 2131362303;
      public static final int tv_mine_now_login = 2131362396;
      public static final int tv_mine_now_login_desc = 2131362397;
      public static final int tv_name = 2131362537;
      public static final int tv_need_update = 2131362543;
      public static final int tv_no_message = 2131361997;
      public static final int tv_normal_award_desc = 2131362658;
      public static final int tv_pb_desc = 2131362096;
      public static final int tv_played_games_name = 2131362004;
      public static final int tv_player_add = 2131362481;
      public static final int tv_player_controller_time = 2131362653;
      public static final int tv_player_decorate = 2131362482;
      public static final int tv_player_desc = 2131362510;
      public static final int tv_player_doInfo = 2131362483;
      public static final int tv_player_item_bottom = 2131362500;
      public static final int tv_player_item_name = 2131362497;
      public static final int tv_player_item_total = 2131362499;
      public static final int tv_player_item_total_pre = 2131362498;
      public static final int tv_player_name = 2131362477;
      public static final int tv_player_rank_item_name = 2131362624;
      public static final int tv_player_rank_item_rank = 2131362623;
      public static final int tv_player_rank_item_score = 2131362625;
      public static final int tv_player_return = 2131362245;
      public static final int tv_player_show = 2131362509;
      public static final int tv_popup_window_level_count_desc1 = 2131362644;
      public static final int tv_popup_window_level_count_desc2 = 2131362647;
      public static final int tv_popup_window_level_experience = 2131362649;
      public static final int tv_popup_window_level_experience_desc1 = 2131362648;
      public static final int tv_popup_window_medal_desc2 = 2131362638;
      public static final int tv_popup_window_medal_name = 2131362637;
      public static final int tv_popup_window_medal_name_desc1 = 2131362636;
      public static final int tv_privilegecard_back_name = 2131362007;
      public static final int tv_privilegecard_exchange_fail_desc = 2131362158;
      public static final int tv_privilegecard_exchange_fail_title = 2131362157;
      public static final int tv_privilegecard_exchange_success_title = 2131362153;
      public static final int tv_privilegecard_gift_app_back_name = 2131362021;
      public static final int tv_privilegecard_gift_back_name = 2131362018;
      public static final int tv_privilegecard_gift_get_result_cdkey = 2131362163;
      public static final int tv_privilegecard_gift_get_result_method = 2131362164;
      public static final int tv_privilegecard_gift_get_result_success_title = 2131362162;
      public static final int tv_privilegecard_gift_get_result_title = 2131362168;
      public static final int tv_raffle_details = 2131362172;
      public static final int tv_raffle_details_title = 2131362171;
      public static final int tv_raffle_exercise_detail = 2131362029;
      public static final int tv_raffle_fail_title = 2131362173;
      public static final int tv_raffle_name = 2131362025;
      public static final int tv_raffle_number_of_participants = 2131362027;
      public static final int tv_raffle_number_of_winning = 2131362028;
      public static final int tv_raffle_success_desc = 2131362178;
      public static final int tv_raffle_success_title = 2131362177;
      public static final int tv_raffle_sweeptake = 2131362219;
      public static final int tv_reload = 2131362128;
      public static final int tv_role = 2131362448;
      public static final int tv_search_input = 2131362261;
      public static final int tv_search_result_title = 2131362273;
      public static final int tv_star = 2131362454;
      public static final int tv_system_message_desc = 2131362360;
      public static final int tv_tamain = 2131362490;
      public static final int tv_third_login_letv_account = 2131362051;
      public static final int tv_third_login_letv_password = 2131362053;
      public static final int tv_third_login_letv_title = 2131362050;
      public static final int tv_threedimensional_game_description = 2131362283;
      public static final int tv_threedimensional_game_download_count = 2131362603;
      public static final int tv_threedimensional_game_title = 2131362060;
      public static final int tv_title = 2131362132;
      public static final int tv_title_user_nickname = 2131362070;
      public static final int tv_toast_content = 2131362306;
      public static final int tv_updata_release_notes = 2131362289;
      public static final int tv_updata_size = 2131362287;
      public static final int tv_updata_time = 2131362286;
      public static final int tv_updata_version = 2131362285;
      public static final int tv_updating_title = 2131362294;
      public static final int tv_upgrade_title = 2131362181;
      public static final int tv_user_info_operator = 2131362080;
      public static final int tv_user_is_friend = 2131362083;
      public static final int tv_user_level = 2131362092;
      public static final int tv_user_medal = 2131362098;
      public static final int tv_user_nick_name = 2131362076;
      public static final int tv_usercenter_name = 2131362111;
      public static final int tv_viewo_list_title = 2131362114;
      public static final int tv_weixin_name = 2131362118;
      public static final int tv_weixin_richscan = 2131362119;
      public static final int tv_weixin_richscan_desc = 2131362120;
      public static final int tv_weixin_title = 2131362121;
      public static final int tvp_app_detail_video = 2131361808;
      public static final int user_layout = 2131362714;
      public static final int v_event_hongbao = 2131361859;
      public static final int v_event_hongbao_background = 2131361858;
      /**
       * These values are not in name order. They fall in two runs of four: 2131361865 to 2131361868,
       * right after ll_event_duilian_shang (2131361864), and 2131361872 to 2131361875, right after
       * ll_event_duilian_xia (2131361871).
       */
      public static final int v_event_of_newyear_he = 2131361867;
      public static final int v_event_of_newyear_ji = 2131361874;
      public static final int v_event_of_newyear_mo = 2131361866;
      public static final int v_event_of_newyear_ru = 2131361872;
      public static final int v_event_of_newyear_sui = 2131361868;
      public static final int v_event_of_newyear_xiang = 2131361875;
      public static final int v_event_of_newyear_yi3 = 2131361865;
      public static final int v_event_of_newyear_yi4 = 2131361873;
      public static final int v_exercise_bg_color = 2131362136;
      public static final int v_letv_regist_background = 2131361950;
      public static final int v_third_login_letv = 2131362049;
      public static final int video_item_time_and_author_container = 2131362588;
      public static final int view_game_message = 2131362703;
      public static final int view_player_info_head_back_bg = 2131362493;
      public static final int view_right_focus_relay = 2131362266;
      public static final int volume_progressBar = 2131362695;
      public static final int vp_act_main_container = 2131361988;
      public static final int vp_fragment_glory = 2131362296;
      public static final int vp_message = 2131361993;
      public static final int vp_mine_user_container = 2131362109;
      public static final int vv_video_play = 2131362116;
      /**
       * The right-hand view takes the lower value in both arrow pairs: vw_arrow_right 2131362101 is
       * below vw_arrow_left 2131362103, and rl_user_info_right_arrow 2131362100 is below
       * rl_user_info_left_arrow 2131362102.
       */
      public static final int vw_arrow_left = 2131362103;
      public static final int vw_arrow_right = 2131362101;
      public static final int vw_delete_friend_icon = 2131362084;
      public static final int vw_game_manage_update_item = 2131362236;
      public static final int vw_is_user_friend_icon = 2131362082;
      public static final int vw_medal_shawdow = 2131362422;
      public static final int vw_metro_mine_item_user_level = 2131362442;
      public static final int vw_pb_fill = 2131362095;
      public static final int vw_user_info_head_back_bg = 2131362072;
      public static final int vw_user_info_operator = 2131362079;
      public static final int whatsnew_viewpager = 2131361924;
    }
    /**
     * Layout resource IDs. Each value follows the Android 0xPPTTEEEE form: package byte 0x7F, type
     * byte 0x03 for layout, then a 16-bit entry index. All values are positive ints because the top
     * byte 0x7F is below 0x80. They must match the resource table packaged with the app. If one
     * changes here only, calls such as setContentView or LayoutInflater.inflate load a different
     * layout or throw Resources.NotFoundException.
     */
    public static final class layout
    {
	
      /**
       * First entry: 2130903040 = 0x7F030000, so its entry index is 0. Every other index is its value
       * minus 2130903040.
       */
      public static final int activity_about = 2130903040;
      public static final int activity_accessorieszone = 2130903041;
      public static final int activity_app_detail = 2130903042;
      public static final int activity_app_subject = 2130903043;
      public static final int activity_auth = 2130903044;
      public static final int activity_auth43rd = 2130903045;
      public static final int activity_device_tips = 2130903046;
      public static final int activity_dp_exercise = 2130903047;
      public static final int activity_edit_user = 2130903048;
      public static final int activity_event_of_new_year = 2130903049;
      public static final int activity_game_app_manager = 2130903050;
      public static final int activity_game_launch = 2130903051;
      public static final int activity_gb_exercise = 2130903052;
      public static final int activity_guide = 2130903053;
      public static final int activity_konka_game_detail = 2130903054;
      public static final int activity_konka_launcher = 2130903055;
      public static final int activity_letv_regist = 2130903056;
      /**
       * Worked example: 2130903057 - 2130903040 = 17, so this is 0x7F030011. Entries are numbered in
       * the same order as the names are sorted, with no gaps.
       */
      public static final int activity_main = 2130903057;
      public static final int activity_message = 2130903058;
      public static final int activity_otherplay = 2130903059;
      public static final int activity_played_games = 2130903060;
      public static final int activity_privilegecard = 2130903061;
      public static final int activity_privilegecard_add = 2130903062;
      public static final int activity_privilegecard_description = 2130903063;
      public static final int activity_privilegecard_gift = 2130903064;
      public static final int activity_privilegecard_gift_app = 2130903065;
      public static final int activity_raffle_exercise = 2130903066;
      public static final int activity_recommend = 2130903067;
      public static final int activity_search = 2130903068;
      /**
       * IDs follow name order. A layout whose name sorts earlier shifts every later value by one, so
       * these ints should not be stored in files or preferences and expected to resolve after
       * resources change.
       */
      public static final int activity_spanscreen = 2130903069;
      public static final int activity_splash = 2130903070;
      public static final int activity_third_login_letv = 2130903071;
      public static final int activity_threedimensional_game = 2130903072;
      public static final int activity_update = 2130903073;
      public static final int activity_user_info = 2130903074;
      public static final int activity_user_profile = 2130903075;
      public static final int activity_usercenter = 2130903076;
      public static final int activity_video_list = 2130903077;
      public static final int activity_video_play = 2130903078;
      public static final int activity_weixin_exercise = 2130903079;
      /**
       * This is a layout ID (type 0x03), not a drawable. Passing it where a drawable or colour ID is
       * expected looks up the wrong resource type.
       */
      public static final int background = 2130903080;
      public static final int dialog_delete_friend = 2130903081;
      public static final int dialog_device_notice = 2130903082;
      public static final int dialog_download = 2130903083;
      public static final int dialog_fragment_exercise = 2130903084;
      public static final int dialog_fragment_gamecenter_exit = 2130903085;
      public static final int dialog_fragment_other_exercise = 2130903086;
      public static final int dialog_fragment_privilegecard_exchange = 2130903087;
      public static final int dialog_fragment_privilegecard_gift_get_result = 2130903088;
      public static final int dialog_fragment_raffle_details = 2130903089;
      public static final int dialog_fragment_raffle_fail = 2130903090;
      public static final int dialog_fragment_raffle_success = 2130903091;
      public static final int dialog_fragment_upgrade = 2130903092;
      public static final int dialog_game_manage = 2130903093;
      public static final int dialog_loading = 2130903094;
      public static final int dialog_loading_game = 2130903095;
      public static final int dialog_memory = 2130903096;
      public static final int dialog_message_system_medal = 2130903097;
      public static final int dialog_message_system_notice = 2130903098;
      public static final int dialog_message_system_update = 2130903099;
      /**
       * These fields are static final int compile-time constants, so Java copies each value into every
       * class that uses it. A value changed here reaches only classes that are compiled again against
       * this file.
       */
      public static final int exercise_raffle_item = 2130903100;
      public static final int exercise_raffle_item_square_container = 2130903101;
      public static final int exercise_raffle_start_view = 2130903102;
      public static final int fragment_about_item = 2130903103;
      public static final int fragment_app_achievement = 2130903104;
      public static final int fragment_app_introduction = 2130903105;
      public static final int fragment_category = 2130903106;
      public static final int fragment_easyplay = 2130903107;
      public static final int fragment_exercise = 2130903108;
      public static final int fragment_game_manager_item_gridview = 2130903109;
      public static final int fragment_homepage = 2130903110;
      public static final int fragment_kinect = 2130903111;
      public static final int fragment_messages = 2130903112;
      public static final int fragment_mine = 2130903113;
      public static final int fragment_new_mine = 2130903114;
      public static final int fragment_otherplayer = 2130903115;
      public static final int fragment_otherplayer_gridview_second = 2130903116;
      public static final int fragment_search = 2130903117;
      public static final int fragment_search_keyboard = 2130903118;
      public static final int fragment_search_result = 2130903119;
      public static final int fragment_setting = 2130903120;
      public static final int fragment_squares = 2130903121;
      public static final int fragment_threedimensional_game = 2130903122;
      public static final int fragment_topic = 2130903123;
      public static final int fragment_updata_infor = 2130903124;
      public static final int fragment_updata_progress = 2130903125;
      public static final int fragment_user_glory = 2130903126;
      public static final int fragment_user_level = 2130903127;
      /**
       * Used through layout inflation like the others. It still needs a parent or a toast or dialog to
       * show it; the ID alone is only a lookup key.
       */
      public static final int gamemanage_toast_layout = 2130903128;
      public static final int guides1 = 2130903129;
      public static final int guides2 = 2130903130;
      public static final int guides3 = 2130903131;
      public static final int item_category = 2130903132;
      public static final int item_kinect = 2130903133;
      public static final int item_topic = 2130903134;
      public static final int konka_pop_view_app_action = 2130903135;
      public static final int loading = 2130903136;
      public static final int media_controller = 2130903137;
      public static final int message_friend_item = 2130903138;
      public static final int message_system_item = 2130903139;
      public static final int metro_view_home_video = 2130903140;
      public static final int metro_view_item_app_detail_handling = 2130903141;
      public static final int metro_view_item_edit_user = 2130903142;
      public static final int metro_view_item_edit_user_role = 2130903143;
      public static final int metro_view_item_exercise = 2130903144;
      public static final int metro_view_item_home_imparity = 2130903145;
      public static final int metro_view_item_me = 2130903146;
      public static final int metro_view_item_message = 2130903147;
      public static final int metro_view_item_mine_achievement_line = 2130903148;
      public static final int metro_view_item_mine_imparity = 2130903149;
      public static final int metro_view_item_mine_imparity_login = 2130903150;
      public static final int metro_view_item_mine_impartity_item = 2130903151;
      public static final int metro_view_item_mine_item_friend = 2130903152;
      public static final int metro_view_item_mine_item_game = 2130903153;
      public static final int metro_view_item_mine_item_glory = 2130903154;
      public static final int metro_view_item_mine_item_privilegecard = 2130903155;
      public static final int metro_view_item_mine_logout = 2130903156;
      public static final int metro_view_item_mine_normal = 2130903157;
      public static final int metro_view_item_mine_normal_login = 2130903158;
      public static final int metro_view_item_player = 2130903159;
      public static final int metro_view_item_player_bottom_new = 2130903160;
      public static final int metro_view_item_player_gridview_second = 2130903161;
      public static final int metro_view_item_player_list = 2130903162;
      public static final int metro_view_item_player_show = 2130903163;
      public static final int metro_view_item_privilegecard = 2130903164;
      public static final int metro_view_item_privilegecard_gift = 2130903165;
      public static final int metro_view_item_privilegecard_gift_app = 2130903166;
      public static final int metro_view_item_recomment_to_friend_child = 2130903167;
      public static final int metro_view_item_setting = 2130903168;
      public static final int metro_view_item_setting_feedback = 2130903169;
      public static final int metro_view_item_spanscreen = 2130903170;
      public static final int metro_view_item_square_albumlist = 2130903171;
      public static final int metro_view_item_square_container = 2130903172;
      public static final int metro_view_item_square_container_without_shadow = 2130903173;
      public static final int metro_view_item_square_game_manage_item = 2130903174;
      public static final int metro_view_item_square_homepage_easyplay_child = 2130903175;
      public static final int metro_view_item_square_search_app = 2130903176;
      public static final int metro_view_item_square_videolist = 2130903177;
      public static final int metro_view_item_threedimensional_imparity = 2130903178;
      public static final int metro_view_item_usercenter = 2130903179;
      public static final int metro_view_threedimensional_game_item = 2130903180;
      public static final int mine_glory_item_fragment = 2130903181;
      public static final int mine_level_bottom_color_gradient = 2130903182;
      public static final int mine_level_flag = 2130903183;
      public static final int mine_medal_item = 2130903184;
      public static final int player_rank_listview_item = 2130903185;
      public static final int pop_glory = 2130903186;
      public static final int popup_window_view = 2130903187;
      public static final int popupwindow_player_controller = 2130903188;
      public static final int popupwindow_player_pause = 2130903189;
      /**
       * The name says dialog_activity, but it is still a layout entry like the rest, bound by whatever
       * sets it as content.
       */
      public static final int spring_festival_dialog_activity = 2130903190;
      public static final int status_bar_ongoing_event_progress_bar = 2130903191;
      public static final int system_message_honor = 2130903192;
      public static final int system_message_notice = 2130903193;
      public static final int system_message_update = 2130903194;
      public static final int tencent_activity_main = 2130903195;
      public static final int toast_delete_friend = 2130903196;
      public static final int tvie_media_controller = 2130903197;
      public static final int view_game_item_download = 2130903198;
      public static final int view_game_item_first = 2130903199;
      public static final int view_game_item_first_n = 2130903200;
      public static final int view_konka1 = 2130903201;
      public static final int view_konka_item_first = 2130903202;
      public static final int view_konka_small_item = 2130903203;
      public static final int view_player_list_medal = 2130903204;
      public static final int xu_app_manager_activity = 2130903205;
      public static final int xu_app_manager_item = 2130903206;
      public static final int xu_base_game_item = 2130903207;
      public static final int xu_base_item = 2130903208;
      public static final int xu_base_text_item = 2130903209;
      public static final int xu_category = 2130903210;
      public static final int xu_category_activity = 2130903211;
      public static final int xu_category_down_page_item = 2130903212;
      public static final int xu_category_up_page_item = 2130903213;
      public static final int xu_collection = 2130903214;
      public static final int xu_collection_activity = 2130903215;
      public static final int xu_collection_page_item = 2130903216;
      public static final int xu_copyright_dialog = 2130903217;
      public static final int xu_dialog_loading = 2130903218;
      public static final int xu_footer_bar = 2130903219;
      public static final int xu_game_detail_activity = 2130903220;
      public static final int xu_game_detail_pict = 2130903221;
      public static final int xu_game_detail_storage_item = 2130903222;
      public static final int xu_game_info = 2130903223;
      public static final int xu_game_manager_activity = 2130903224;
      public static final int xu_game_manager_item = 2130903225;
      public static final int xu_latest = 2130903226;
      public static final int xu_manager = 2130903227;
      public static final int xu_more_activity = 2130903228;
      public static final int xu_more_app_activity = 2130903229;
      public static final int xu_more_app_item = 2130903230;
      public static final int xu_my_game_activity = 2130903231;
      public static final int xu_my_game_down_page = 2130903232;
      public static final int xu_my_game_page = 2130903233;
      public static final int xu_prompt_view = 2130903234;
      public static final int xu_quit_dialog = 2130903235;
      public static final int xu_recommend = 2130903236;
      public static final int xu_search_activity = 2130903237;
      public static final int xu_search_pad = 2130903238;
      public static final int xu_search_page_item = 2130903239;
      public static final int xu_start_activity = 2130903240;
      public static final int xu_storage_item = 2130903241;
      public static final int xu_toast = 2130903242;
      public static final int xu_update_dialog = 2130903243;
      /**
       * Last entry: 2130903244 - 2130903040 = 204 (0xCC), so the table holds 205 layouts, indices 0 to
       * 204.
       */
      public static final int xu_warning_layout = 2130903244;
    }
    /**
     * Menu resource IDs with type byte 0x0B, for example main = 0x7F0B0002, passed to
     * MenuInflater.inflate.
     */
    public static final class menu
    {
      public static final int game_manager = 2131427328;
      public static final int hall_main = 2131427329;
      public static final int main = 2131427330;
    }
    /**
     * Raw resource IDs with type byte 0x05, read as byte streams through Resources.openRawResource,
     * not parsed as XML.
     */
    public static final class raw
    {
      public static final int default_applist = 2131034112;
      public static final int default_appsetlist = 2131034113;
    }
    public static final class string
    {
        /**
         * The three uppercase names sort ahead of every lowercase one. Their IDs 2131231240,
         * 2131231241 and 2131231242 (entries 520 to 522) are consecutive, in the order BY_TAG,
         * MOST_PLAY, USER_PLAY.
         */
        public static final int BY_TAG = 2131231240;
        public static final int MOST_PLAY = 2131231241;
        public static final int USER_PLAY = 2131231242;
        /**
         * These are three separate resources: about (2131231063, entry 343), about_us (2131230816,
         * entry 96) and tv_about (2131231335, entry 615). Changing the text behind one leaves the
         * other two as they are.
         */
        public static final int about = 2131231063;
        public static final int about_privilegecard = 2131231511;
        public static final int about_us = 2131230816;
        public static final int accept_award = 2131231436;
        public static final int action_settings = 2131230776;
        public static final int activity_app_detail_honor = 2131231269;
        public static final int activity_app_detail_ranklist = 2131231270;
        public static final int activity_app_detail_tv_controller_desc = 2131231271;
        public static final int activity_app_introduce = 2131231268;
        public static final int activity_app_subject = 2131231272;
        public static final int activity_auth_confirm_authorize = 2131231273;
        public static final int activity_content = 2131231500;
        public static final int activity_content_expect = 2131231501;
        /**
         * In ID order these run activity_main_home (2131231274), activity_main_enjoy_play
         * (2131231275), activity_main_mine (2131231276), which is not the name order shown here.
         */
        public static final int activity_main_enjoy_play = 2131231275;
        public static final int activity_main_home = 2131231274;
        public static final int activity_main_mine = 2131231276;
        public static final int activity_mian_player = 2131231277;
        public static final int activity_user_profile_information = 2131231279;
        public static final int activity_user_profile_medal = 2131231280;
        public static final int activity_user_profile_mine = 2131231278;
        public static final int activity_vedio_list_game_vedio = 2131231281;
        public static final int add_friend = 2131231192;
        public static final int add_load_task = 2131231055;
        public static final int add_privilegecard = 2131231507;
        public static final int agree_add_friend_faile = 2131231164;
        public static final int agree_add_friend_succeed = 2131231163;
        public static final int already_new_version = 2131230822;
        /**
         * The six app_detail_ strings hold consecutive IDs 2131231042 to 2131231047, in the order
         * download, downloading, waiting, retry, installing, launch. That numeric order differs from
         * the name order of these fields.
         */
        public static final int app_detail_download = 2131231042;
        public static final int app_detail_downloading = 2131231043;
        public static final int app_detail_installing = 2131231046;
        public static final int app_detail_launch = 2131231047;
        public static final int app_detail_retry = 2131231045;
        public static final int app_detail_waiting = 2131231044;
        /**
         * These are distinct resources: app_name (2131230775), gamecenter_app_name (2131231025) and
         * xu_app_name (2131231000). Any one of them compiles wherever a string ID is accepted, so the
         * compiler cannot catch a wrong choice.
         */
        public static final int app_name = 2131230775;
        public static final int app_permt = 2131230825;
        public static final int application_uninstalled = 2131231448;
        public static final int authing = 2131231375;
        public static final int award_info = 2131231435;
        public static final int ba = 2131231250;
        public static final int back = 2131231342;
        public static final int basic_info = 2131231091;
        /**
         * This ID, 2131231072, sits directly below feedback_ideas_1 (2131231073). So feedback_ideas_1
         * minus one lands on this unrelated entry.
         */
        public static final int big_small_unknown = 2131231072;
        public static final int brought_up = 2131231492;
        public static final int bt_act_app_detail_recommend = 2131231026;
        /**
         * These button strings close the block of entries 0 to 22 (2131230720 to 2131230742). That
         * block is mirrored, with the same relative order, by fields 282 entries higher (see
         * letv_gamecenter_button_cancel_download).
         */
        public static final int button_cancel_download = 2131230741;
        public static final int button_name = 2131231478;
        public static final int button_queue_for_wifi = 2131230740;
        public static final int button_start_now = 2131230742;
        public static final int buy = 2131231456;
        public static final int callback_error = 2131231267;
        /**
         * Here confirm (2131230802) comes one below cancel (2131230803). The values sure (2131231324)
         * and xu_dialog_button_positive (2131230910) are further, separate resources.
         */
        public static final int cancel = 2131230803;
        public static final int cancel_download = 2131230833;
        public static final int cancel_fail = 2131231097;
        public static final int cancel_running_download = 2131230771;
        public static final int category = 2131231532;
        public static final int category_name = 2131231533;
        public static final int cdkey = 2131231463;
        public static final int cdkey_no_more = 2131231462;
        /**
         * Here change_birth (2131231118) is one below zodiac. The value change_constellation
         * (2131231132) falls between the last zodiac_name_ ID and constellation.
         */
        public static final int change_birth = 2131231118;
        public static final int change_constellation = 2131231132;
        public static final int change_head = 2131231100;
        public static final int change_nick_name = 2131231099;
        public static final int channel_id = 2131230774;
        public static final int clean_space_rightnow = 2131230842;
        public static final int click_to_see_detail = 2131231322;
        public static final int close = 2131231368;
        public static final int code_download = 2131231525;
        public static final int come_on = 2131231409;
        public static final int common_setting = 2131231060;
        public static final int completed_activity = 2131231447;
        public static final int concern_weixin_gift = 2131231418;
        public static final int confirm = 2131230802;
        public static final int confirmLogout = 2131230805;
        public static final int congratulation_exchange_success = 2131231512;
        public static final int congratulation_get_success = 2131231516;
        public static final int congratulation_on_your_award = 2131231434;
        public static final int congratulations = 2131231479;
        public static final int congratulations_level = 2131231351;
        public static final int congratulations_obtain = 2131231156;
        public static final int congratulations_obtain_medal = 2131231157;
        public static final int congratulations_upgrade = 2131231350;
        public static final int connection_off = 2131230783;
        public static final int connection_on = 2131230782;
        public static final int constellation = 2131231133;
        /**
         * The twelve constellation_name_ fields fill 2131231134 to 2131231145 (entries 414 to 425),
         * but not in name order. The ID order is aries, libra, taurus, scorpio, gemini, sagittarius,
         * cancer, capricornus, leo, aquarius, virgo, pisces. Any code reaching these by adding an
         * offset to a base ID gets that order.
         */
        public static final int constellation_name_aquarius = 2131231143;
        public static final int constellation_name_aries = 2131231134;
        public static final int constellation_name_cancer = 2131231140;
        public static final int constellation_name_capricornus = 2131231141;
        public static final int constellation_name_gemini = 2131231138;
        public static final int constellation_name_leo = 2131231142;
        public static final int constellation_name_libra = 2131231135;
        public static final int constellation_name_pisces = 2131231145;
        public static final int constellation_name_sagittarius = 2131231139;
        public static final int constellation_name_scorpio = 2131231137;
        public static final int constellation_name_taurus = 2131231136;
        public static final int constellation_name_virgo = 2131231144;
        public static final int continue_receive = 2131231482;
        public static final int continue_to_draw = 2131231433;
        public static final int continuedownload = 2131230851;
        public static final int continuing_last_unfinished_tasks = 2131231453;
        public static final int controller_homeback_center = 2131230830;
        public static final int controller_homeback_left = 2131230829;
        public static final int controller_homeback_right = 2131230831;
        public static final int conversion_code_cannot_be_empty = 2131231517;
        public static final int current_downloading = 2131230787;
        public static final int current_experience = 2131231352;
        public static final int current_new_version = 2131231084;
        public static final int current_version = 2131231085;
        public static final int data_loding = 2131231056;
        public static final int default_nick_name = 2131230784;
        public static final int delete_download = 2131230767;
        public static final int delete_friend = 2131231191;
        public static final int delete_friend_failed = 2131231249;
        public static final int delete_friend_successful = 2131231248;
        public static final int description = 2131231032;
        public static final int deselect_all = 2131230773;
        public static final int detail = 2131230834;
        /**
         * The suffixes do not follow ID order. The values are device_notice_no_joystick 2131231526, _1
         * 2131231527, device_notice_open 2131231528 and _2 2131231529, so _2 is not _1 + 1.
         */
        public static final int device_notice_no_joystick = 2131231526;
        public static final int device_notice_no_joystick_1 = 2131231527;
        public static final int device_notice_no_joystick_2 = 2131231529;
        public static final int device_notice_open = 2131231528;
        public static final int dialog_cannot_resume = 2131230762;
        public static final int dialog_delete_sure = 2131231325;
        public static final int dialog_failed_body = 2131230754;
        public static final int dialog_file_already_exists = 2131230763;
        public static final int dialog_file_missing_body = 2131230759;
        public static final int dialog_game_manage_app_detail = 2131231285;
        public static final int dialog_game_manage_open = 2131231283;
        public static final int dialog_game_manage_uninstall = 2131231284;
        public static final int dialog_game_manage_update = 2131231282;
        public static final int dialog_install_comform_title = 2131230835;
        public static final int dialog_insufficient_space_on_cache = 2131230761;
        public static final int dialog_insufficient_space_on_external = 2131230760;
        public static final int dialog_media_not_found = 2131230764;
        public static final int dialog_paused_body = 2131230756;
        public static final int dialog_queued_body = 2131230758;
        public static final int dialog_running_body = 2131230755;
        public static final int dialog_title_not_available = 2131230753;
        public static final int dialog_title_queued_body = 2131230757;
        public static final int dialog_update_comform_title = 2131230836;
        public static final int dialog_update_gall = 2131230838;
        public static final int disable_wifi = 2131230827;
        public static final int downfailed_tip = 2131230795;
        public static final int download = 2131230786;
        public static final int download_cancel = 2131230793;
        /**
         * These are separate resources with near-identical names: download_err (2131230780),
         * download_error (2131230752) and xu_download_error (2131230858).
         */
        public static final int download_err = 2131230780;
        public static final int download_error = 2131230752;
        public static final int download_failed_the_space_is_insufficient = 2131231519;
        public static final int download_fails_please_try_again_later = 2131231452;
        public static final int download_link_failure = 2131231518;
        public static final int download_memory_out = 2131231378;
        public static final int download_memory_out_desc = 2131231379;
        /**
         * Of the two sort labels, sort_by_size (2131230746) has the lower ID; sort_by_date is
         * 2131230747.
         */
        public static final int download_menu_sort_by_date = 2131230747;
        public static final int download_menu_sort_by_size = 2131230746;
        public static final int download_no_application_title = 2131230765;
        /**
         * The five download_ state strings run from 2131230748 to 2131230752 in the order queued,
         * running, paused, success, error. The dialog_ strings continue directly from 2131230753.
         */
        public static final int download_paused = 2131230750;
        public static final int download_queued = 2131230748;
        public static final int download_running = 2131230749;
        public static final int download_space_not_enough_tip = 2131230844;
        public static final int download_success = 2131230751;
        public static final int download_title = 2131230743;
        public static final int download_unknown_title = 2131230730;
        public static final int downloading = 2131230792;
        public static final int draw_available = 2131231437;
        public static final int draw_available_desc = 2131231438;
        /**
         * These are consecutive in the order edit_head 2131231101, edit_zodiac 2131231102,
         * edit_constellation 2131231103, edit_role 2131231104, which is not the name order.
         */
        public static final int edit_constellation = 2131231103;
        public static final int edit_head = 2131231101;
        public static final int edit_role = 2131231104;
        public static final int edit_user_info = 2131231193;
        public static final int edit_zodiac = 2131231102;
        /**
         * Here engagement_steps (2131231423) is followed directly by engagement_steps_1 to _3 at
         * 2131231424 to 2131231426. Each _N therefore equals the base plus N.
         */
        public static final int engagement_steps = 2131231423;
        public static final int engagement_steps_1 = 2131231424;
        public static final int engagement_steps_2 = 2131231425;
        public static final int engagement_steps_3 = 2131231426;
        public static final int ensure_cancel_download = 2131230828;
        public static final int event_details = 2131231429;
        public static final int eventname = 2131231477;
        public static final int everyone_search = 2131231471;
        public static final int exchange = 2131231481;
        public static final int exchange_fail = 2131231514;
        public static final int exercise = 2131231415;
        public static final int exercise_content = 2131231421;
        public static final int exercise_content_description = 2131231422;
        public static final int exercise_copyright = 2131231441;
        public static final int exercise_join_count = 2131231365;
        public static final int exercise_time = 2131231419;
        public static final int exercise_time_description = 2131231420;
        public static final int exit1 = 2131231540;
        public static final int feedback = 2131231062;
        /**
         * The fields feedback_ideas_1 to _8 are consecutive, from 2131231073 to 2131231080. So
         * feedback_ideas_N = 2131231072 + N for N from 1 to 8. The field feedback (2131231062) sits
         * eleven below the first, not one.
         */
        public static final int feedback_ideas_1 = 2131231073;
        public static final int feedback_ideas_2 = 2131231074;
        public static final int feedback_ideas_3 = 2131231075;
        public static final int feedback_ideas_4 = 2131231076;
        public static final int feedback_ideas_5 = 2131231077;
        public static final int feedback_ideas_6 = 2131231078;
        public static final int feedback_ideas_7 = 2131231079;
        public static final int feedback_ideas_8 = 2131231080;
        public static final int find_more_fun = 2131231400;
        public static final int find_player = 2131231413;
        public static final int fragment_game_manage_go_and_see = 2131231344;
        public static final int fragment_game_manage_no_game_to_install = 2131231288;
        public static final int fragment_game_manage_no_update = 2131231287;
        public static final int fragment_game_manage_return_home = 2131231289;
        public static final int fragment_game_manage_update_all = 2131231286;
        public static final int fragment_message_no_message = 2131231290;
        public static final int fragment_message_return = 2131231291;
        /**
         * IDs rise from current_level (2131231292) through rookie, expert and superior to elite
         * (2131231296). Alphabetical field order puts elite first.
         */
        public static final int fragment_user_level_current_level = 2131231292;
        public static final int fragment_user_level_elite = 2131231296;
        public static final int fragment_user_level_expert = 2131231294;
        public static final int fragment_user_level_rookie = 2131231293;
        public static final int fragment_user_level_superior = 2131231295;
        public static final int frendmessage = 2131231148;
        public static final int friend = 2131231158;
        public static final int friend_has_invited = 2131231358;
        public static final int friend_message_count = 2131231347;
        public static final int friend_to_play_together = 2131231403;
        public static final int friends_count = 2131231256;
        public static final int game = 2131231399;
        public static final int game_apk_waitting_install = 2131230785;
        public static final int game_launch_loading = 2131231305;
        public static final int game_launch_loading_fail = 2131231308;
        public static final int game_launch_loading_fail_desc = 2131231309;
        public static final int game_launch_loading_repeat = 2131231314;
        public static final int game_launch_loading_success = 2131231310;
        public static final int game_launch_loading_success_desc = 2131231311;
        public static final int game_launch_loading_wait = 2131231306;
        public static final int game_launch_update_repeat = 2131231307;
        public static final int game_lanuch_checking_success = 2131231316;
        public static final int game_lanuch_checking_success_desc = 2131231317;
        public static final int game_manage = 2131231059;
        public static final int game_manager = 2131230808;
        public static final int game_privilegecard_cdkey = 2131231508;
        public static final int game_type = 2131230850;
        public static final int gamecenter_app_name = 2131231025;
        public static final int gamehall_need_update = 2131230823;
        public static final int gamename = 2131231474;
        public static final int get_method = 2131231467;
        public static final int get_verfication_code = 2131231391;
        public static final int gift_bag_unique = 2131231486;
        public static final int gift_detail = 2131231466;
        public static final int gift_number = 2131231465;
        public static final int glory = 2131231398;
        public static final int go_easyplay = 2131231411;
        public static final int go_to_app_uninstall = 2131231383;
        public static final int go_to_file_manage = 2131231380;
        public static final int go_to_game = 2131231455;
        public static final int go_to_the_add = 2131231488;
        public static final int got_medal = 2131231258;
        public static final int grade = 2131231166;
        public static final int grid_pager_adater_parent = 2131231040;
        public static final int grid_pager_adater_tag = 2131231039;
        public static final int hall_prepare_tip = 2131230841;
        public static final int hall_update = 2131230809;
        public static final int handling_camera = 2131231037;
        public static final int handling_feel = 2131231036;
        public static final int handling_feel_camera = 2131231035;
        public static final int handling_hand_shank = 2131231038;
        public static final int handling_mouse = 2131231034;
        public static final int handling_standard = 2131231033;
        public static final int happy_new_year_come_on = 2131231480;
        public static final int has_complete = 2131231377;
        public static final int has_not_brought_up = 2131231491;
        public static final int has_participate = 2131231376;
        public static final int has_send_to_mobile = 2131231392;
        public static final int have = 2131231087;
        public static final int have_chosed = 2131231414;
        public static final int have_update_info = 2131230824;
        /**
         * Here head is 2131231105, exactly one below head_name1. The fields head_name1 to head_name12
         * then run consecutively to 2131231117. So head_nameN = head + N for N from 1 to 12; for
         * example, head_name9 is 2131231114 and head_name10 is 2131231115.
         */
        public static final int head = 2131231105;
        public static final int head_name1 = 2131231106;
        /**
         * Name sorting puts head_name10 to head_name12 between head_name1 and head_name2, but their
         * IDs continue after head_name9.
         */
        public static final int head_name10 = 2131231115;
        public static final int head_name11 = 2131231116;
        public static final int head_name12 = 2131231117;
        public static final int head_name2 = 2131231107;
        public static final int head_name3 = 2131231108;
        public static final int head_name4 = 2131231109;
        public static final int head_name5 = 2131231110;
        public static final int head_name6 = 2131231111;
        public static final int head_name7 = 2131231112;
        public static final int head_name8 = 2131231113;
        public static final int head_name9 = 2131231114;
        public static final int hello_world = 2131231031;
        public static final int hongbao_count = 2131231484;
        public static final int hotapp = 2131231468;
        public static final int incorrect_username_or_password = 2131231451;
        public static final int install = 2131230790;
        public static final int install_fail_insufficient_storage_tip = 2131230840;
        public static final int install_fail_tip = 2131230843;
        public static final int install_failure = 2131231320;
        public static final int install_soom = 2131230849;
        public static final int install_sucess = 2131231321;
        public static final int installing = 2131230791;
        public static final int insufficient_storage_tip = 2131230839;
        public static final int intent_to_player = 2131231253;
        public static final int is_friend = 2131231323;
        public static final int issue_time = 2131231464;
        public static final int keep_queued_download = 2131230770;
        public static final int kinect = 2131231530;
        public static final int kinect_name = 2131231531;
        public static final int known = 2131230847;
        public static final int last_played = 2131231041;
        public static final int last_version = 2131231333;
        public static final int later = 2131231360;
        public static final int letv_account = 2131231370;
        public static final int letv_account_hint = 2131231371;
        /**
         * Fields with this prefix mirror entries 0 to 22 one for one, each 282 entries higher. For
         * example, button_queue_for_wifi 2131230740 pairs with 2131231022, and permlab_downloadManager
         * 2131230720 pairs with 2131231002. Each side is its own resource, so editing one string does
         * not change its counterpart.
         */
        public static final int letv_gamecenter_button_cancel_download = 2131231023;
        public static final int letv_gamecenter_button_queue_for_wifi = 2131231022;
        public static final int letv_gamecenter_button_start_now = 2131231024;
        public static final int letv_gamecenter_download_unknown_title = 2131231012;
        public static final int letv_gamecenter_notification_download_complete = 2131231015;
        public static final int letv_gamecenter_notification_download_failed = 2131231016;
        public static final int letv_gamecenter_notification_filename_extras = 2131231014;
        public static final int letv_gamecenter_notification_filename_separator = 2131231013;
        public static final int letv_gamecenter_notification_need_wifi_for_size = 2131231017;
        /**
         * Within each permission pair, the permdesc_ ID is the permlab_ ID plus one, as in the
         * unprefixed set. The pairs run from 2131231002/2131231003 to 2131231010/2131231011.
         */
        public static final int letv_gamecenter_permdesc_accessAllDownloads = 2131231011;
        public static final int letv_gamecenter_permdesc_downloadCacheNonPurgeable = 2131231009;
        public static final int letv_gamecenter_permdesc_downloadCompletedIntent = 2131231007;
        public static final int letv_gamecenter_permdesc_downloadManager = 2131231003;
        public static final int letv_gamecenter_permdesc_downloadManagerAdvanced = 2131231005;
        public static final int letv_gamecenter_permlab_accessAllDownloads = 2131231010;
        public static final int letv_gamecenter_permlab_downloadCacheNonPurgeable = 2131231008;
        public static final int letv_gamecenter_permlab_downloadCompletedIntent = 2131231006;
        public static final int letv_gamecenter_permlab_downloadManager = 2131231002;
        public static final int letv_gamecenter_permlab_downloadManagerAdvanced = 2131231004;
        public static final int letv_gamecenter_wifi_recommended_body = 2131231021;
        public static final int letv_gamecenter_wifi_recommended_title = 2131231020;
        public static final int letv_gamecenter_wifi_required_body = 2131231019;
        public static final int letv_gamecenter_wifi_required_title = 2131231018;
        public static final int letv_password = 2131231372;
        public static final int letv_password_hint = 2131231373;
        public static final int level = 2131231051;
        public static final int level_score = 2131231052;
        public static final int level_up = 2131231257;
        public static final int loading_error = 2131231202;
        public static final int loading_info_fail = 2131231096;
        public static final int loading_text = 2131231155;
        public static final int loading_update = 2131231334;
        public static final int login_failed = 2131231259;
        public static final int login_has_expired_please_login_again = 2131231521;
        public static final int login_letv_title = 2131231369;
        public static final int login_now = 2131231374;
        public static final int login_success = 2131231446;
        public static final int logout = 2131231093;
        public static final int look_now = 2131231513;
        public static final int looking_forward_mysterious_gift = 2131231503;
        public static final int looking_forward_mysterious_gift_dialog = 2131231504;
        public static final int manifesto = 2131231169;
        public static final int me = 2131231363;
        public static final int medal = 2131231162;
        public static final int menu_key_open_right = 2131231058;
        public static final int message = 2131231147;
        public static final int message_commend = 2131231154;
        public static final int message_day = 2131231153;
        public static final int message_have = 2131231160;
        public static final int message_news = 2131231161;
        public static final int message_no_friend_message = 2131231345;
        public static final int message_no_system_message = 2131231346;
        public static final int message_notify_friend = 2131231150;
        public static final int message_notify_system = 2131231151;
        public static final int message_num = 2131231152;
        public static final int message_system_get_medals = 2131231357;
        public static final int message_system_item_all_medals = 2131231356;
        public static final int message_system_item_get_gift_failed = 2131231367;
        public static final int message_system_item_get_medal = 2131231366;
        public static final int message_system_item_update_current_experience = 2131231354;
        public static final int message_system_item_update_current_level = 2131231353;
        public static final int message_system_item_update_watch_experience = 2131231355;
        public static final int metro_view_item_mine_dress_up_myself = 2131231297;
        public static final int metro_view_item_mine_login = 2131231298;
        public static final int metro_view_item_square_subject_child_hardest_game = 2131231299;
        public static final int mine_level = 2131231194;
        /**
         * These take 2131231185 to 2131231189 in the order low5, low10, low15, low20, tonext. So IDs
         * rise with the number in the name, although low10 sorts first.
         */
        public static final int mine_level_low10_desc = 2131231186;
        public static final int mine_level_low15_desc = 2131231187;
        public static final int mine_level_low20_desc = 2131231188;
        public static final int mine_level_low5_desc = 2131231185;
        public static final int mine_level_tonext_desc = 2131231189;
        public static final int mine_medal = 2131231195;
        public static final int missing_title = 2131230745;
        public static final int mode_2d = 2131231313;
        public static final int mode_3d = 2131231312;
        public static final int modification_info_fail = 2131231095;
        public static final int modification_info_succeed = 2131231094;
        public static final int more_play_more_happy = 2131231402;
        public static final int my_game_privilege_card_gift = 2131231493;
        public static final int my_privilege_card = 2131231489;
        public static final int my_privilege_card_gift = 2131231490;
        public static final int my_profile = 2131231405;
        public static final int need_update = 2131231088;
        public static final int network_available = 2131230846;
        public static final int network_error = 2131231266;
        public static final int network_exception = 2131231362;
        public static final int network_image = 2131231397;
        public static final int network_unavailable = 2131230845;
        public static final int new_game_and_strategy = 2131231404;
        public static final int new_versions_load_updata = 2131231201;
        public static final int newest_version = 2131231086;
        public static final int nextpage = 2131231475;
        public static final int nickname = 2131231049;
        public static final int no_3pmcamera_tips = 2131231537;
        public static final int no_app_update = 2131231089;
        public static final int no_downloads = 2131230744;
        public static final int no_friend = 2131231412;
        public static final int no_friends = 2131231254;
        public static final int no_function = 2131231054;
        public static final int no_game = 2131231410;
        public static final int no_gamepad_tips = 2131231536;
        public static final int no_installed_game = 2131230814;
        public static final int no_medal = 2131231408;
        public static final int no_more = 2131231461;
        public static final int no_primesense_tips = 2131231538;
        public static final int no_rank_info = 2131231053;
        public static final int no_start_app = 2131231068;
        public static final int no_updata = 2131231071;
        public static final int no_update_toast = 2131230820;
        public static final int no_version = 2131231067;
        public static final int not_have_privilege_card = 2131231487;
        public static final int not_support = 2131230797;
        public static final int not_update = 2131231200;
        /**
         * The five notification_ strings occupy 2131230731 to 2131230735. Their prefixed counterparts
         * occupy 2131231013 to 2131231017, each exactly 282 higher.
         */
        public static final int notification_download_complete = 2131230733;
        public static final int notification_download_failed = 2131230734;
        public static final int notification_filename_extras = 2131230732;
        public static final int notification_filename_separator = 2131230731;
        public static final int notification_need_wifi_for_size = 2131230735;
        public static final int notwifi = 2131230826;
        public static final int now_exchange = 2131231510;
        public static final int now_integral = 2131231167;
        public static final int now_link = 2131231204;
        public static final int now_login = 2131231318;
        public static final int now_login_desc = 2131231319;
        public static final int number = 2131231407;
        public static final int number_of_participants = 2131231427;
        public static final int number_of_winning = 2131231428;
        public static final int obtain = 2131231349;
        public static final int onekey_update = 2131230807;
        public static final int open = 2131230788;
        public static final int open_video_filede = 2131231260;
        public static final int other_player_world_desc = 2131231190;
        public static final int otherplayer = 2131231209;
        public static final int otherplayer_cancle = 2131231211;
        public static final int otherplayer_friend = 2131231206;
        public static final int otherplayer_friend_animal = 2131231234;
        public static final int otherplayer_friend_integral = 2131231233;
        public static final int otherplayer_friend_medal = 2131231236;
        public static final int otherplayer_friend_star = 2131231235;
        public static final int otherplayer_go_square = 2131231210;
        public static final int otherplayer_player = 2131231205;
        public static final int otherplayer_square_add_friend = 2131231215;
        public static final int otherplayer_square_add_friend_add_succeed = 2131231229;
        public static final int otherplayer_square_add_friend_is_friend_already = 2131231230;
        public static final int otherplayer_square_add_friend_request_send = 2131231227;
        public static final int otherplayer_square_add_friend_request_send_already = 2131231228;
        public static final int otherplayer_square_add_friend_sign = 2131231216;
        public static final int otherplayer_square_add_friend_succeed = 2131231226;
        public static final int otherplayer_square_added_sign = 2131231218;
        public static final int otherplayer_square_also_use = 2131231219;
        public static final int otherplayer_square_back = 2131231213;
        public static final int otherplayer_square_change = 2131231212;
        public static final int otherplayer_square_data_load_fail = 2131231225;
        public static final int otherplayer_square_data_load_succeed = 2131231224;
        public static final int otherplayer_square_invite_sign = 2131231217;
        public static final int otherplayer_square_nearby = 2131231223;
        public static final int otherplayer_square_no_message = 2131231220;
        public static final int otherplayer_square_register_fail = 2131231232;
        public static final int otherplayer_square_request_fail = 2131231231;
        public static final int otherplayer_square_sure_add = 2131231214;
        public static final int otherplayer_square_together_play = 2131231222;
        public static final int otherplayer_square_wait_add_friend = 2131231221;
        public static final int otherplayer_turn_addfriend = 2131231208;
        public static final int otherplayer_turn_player = 2131231207;
        public static final int participate_exercise = 2131231359;
        public static final int participate_fail = 2131231445;
        public static final int participate_success = 2131231444;
        public static final int participated_activity = 2131231443;
        public static final int password_suggest = 2131231388;
        public static final int pause_download = 2131230768;
        public static final int people = 2131231030;
        public static final int perfect_info = 2131231196;
        /**
         * The permlab_ and permdesc_ strings alternate in ID: each permdesc_ value is its permlab_
         * value plus one. The pairs run from permlab_downloadManager 2131230720 /
         * permdesc_downloadManager 2131230721 to permlab_accessAllDownloads 2131230728 /
         * permdesc_accessAllDownloads 2131230729.
         */
        public static final int permdesc_accessAllDownloads = 2131230729;
        public static final int permdesc_downloadCacheNonPurgeable = 2131230727;
        public static final int permdesc_downloadCompletedIntent = 2131230725;
        public static final int permdesc_downloadManager = 2131230721;
        public static final int permdesc_downloadManagerAdvanced = 2131230723;
        public static final int permlab_accessAllDownloads = 2131230728;
        public static final int permlab_downloadCacheNonPurgeable = 2131230726;
        public static final int permlab_downloadCompletedIntent = 2131230724;
        public static final int permlab_downloadManager = 2131230720;
        public static final int permlab_downloadManagerAdvanced = 2131230722;
        public static final int phone_number_fromat_error = 2131231387;
        /**
         * The two highest IDs here are exit1 (2131231540) and play_one_more (2131231541), entries 820
         * and 821.
         */
        public static final int play_one_more = 2131231541;
        public static final int player_friend_item_desc = 2131231239;
        public static final int player_square_item_desc1 = 2131231237;
        public static final int player_square_item_desc2 = 2131231238;
        public static final int please_choose_opinion = 2131231064;
        public static final int please_enter_account_numbe = 2131231449;
        public static final int please_enter_the_cdkey = 2131231509;
        public static final int please_enter_your_password = 2131231450;
        public static final int please_install_letv_store = 2131231057;
        public static final int press = 2131231081;
        public static final int press_confirm_to_search = 2131231470;
        public static final int press_ok_notice = 2131231252;
        public static final int press_ok_to_select = 2131231098;
        public static final int press_once_to_exit = 2131231454;
        public static final int privilege_card = 2131231485;
        public static final int privilegecard_gift_cdkey = 2131231494;
        public static final int privilegecard_gift_cdkey_dialog = 2131231495;
        public static final int program_error = 2131231261;
        public static final int qr_image_label = 2131230778;
        public static final int rank = 2131231048;
        public static final int re_download = 2131230796;
        public static final int receive = 2131231457;
        public static final int receive_award = 2131231439;
        public static final int receive_award_desc = 2131231440;
        public static final int receive_fail = 2131231459;
        public static final int receive_success = 2131231458;
        public static final int received = 2131231460;
        public static final int recommend_notice = 2131231361;
        public static final int recommend_success = 2131231255;
        public static final int regist = 2131231394;
        public static final int regist_letv_account = 2131231386;
        public static final int reload_again = 2131231326;
        public static final int reload_title = 2131231327;
        public static final int remove_download = 2131230766;
        public static final int resend = 2131231393;
        public static final int resource_update_faild = 2131230837;
        public static final int resume_download = 2131230769;
        public static final int retroaction_fail = 2131231066;
        public static final int retroaction_succeed = 2131231065;
        public static final int retry = 2131231396;
        public static final int retry_download = 2131230772;
        public static final int rich_scan = 2131231416;
        public static final int role = 2131231092;
        /**
         * For N from 1 to 5, role_talentN = role_nameN + 5 and role_manifestoN = role_nameN + 10. For
         * example, role_name1 is 2131231170, role_talent1 is 2131231175 and role_manifesto1 is
         * 2131231180. The singular talent (2131231168) and manifesto (2131231169) sit just below
         * role_name1.
         */
        public static final int role_manifesto1 = 2131231180;
        public static final int role_manifesto2 = 2131231181;
        public static final int role_manifesto3 = 2131231182;
        public static final int role_manifesto4 = 2131231183;
        public static final int role_manifesto5 = 2131231184;
        /**
         * The fields role_name1 to role_name5 are 2131231170 to 2131231174, one apart.
         */
        public static final int role_name1 = 2131231170;
        public static final int role_name2 = 2131231171;
        public static final int role_name3 = 2131231172;
        public static final int role_name4 = 2131231173;
        public static final int role_name5 = 2131231174;
        public static final int role_talent1 = 2131231175;
        public static final int role_talent2 = 2131231176;
        public static final int role_talent3 = 2131231177;
        public static final int role_talent4 = 2131231178;
        public static final int role_talent5 = 2131231179;
        public static final int score = 2131231050;
        public static final int search_notice = 2131231469;
        public static final int search_support_notice = 2131231473;
        public static final int search_user_store = 2131231472;
        public static final int select_description = 2131231083;
        public static final int send_description = 2131231082;
        public static final int setting = 2131230779;
        public static final int setting_network_error = 2131231069;
        public static final int skip = 2131231198;
        public static final int someone_games = 2131231406;
        public static final int sorry_an_unknown_error = 2131231522;
        public static final int sorry_your_cdkey_is_wrong_please_input_again = 2131231515;
        public static final int splendidness = 2131231197;
        public static final int start_launcher_game = 2131230848;
        public static final int stay_tuned_for_the_mysterious_new_bags = 2131231506;
        public static final int sure = 2131231324;
        public static final int sweepstake = 2131231430;
        public static final int system = 2131231159;
        public static final int system_memory_out = 2131231381;
        public static final int system_memory_out_desc = 2131231382;
        public static final int system_message_count = 2131231348;
        public static final int system_message_honor_return = 2131231300;
        public static final int system_message_honor_watch = 2131231301;
        public static final int system_message_notice_return = 2131231302;
        public static final int system_message_update_return = 2131231303;
        public static final int system_message_update_watch = 2131231304;
        public static final int system_storage_space_enough = 2131231328;
        /**
         * ID order is day (2131231262), hour, minute, just (2131231265), whereas name order puts just
         * before minute.
         */
        public static final int system_time_day = 2131231262;
        public static final int system_time_hour = 2131231263;
        public static final int system_time_just = 2131231265;
        public static final int system_time_minute = 2131231264;
        public static final int system_upgrade_fail = 2131231384;
        public static final int system_upgrade_fail_desc = 2131231385;
        public static final int systemmessage = 2131231149;
        public static final int talent = 2131231168;
        public static final int thanks_for_participation = 2131231431;
        public static final int threedimensioanl_game = 2131231315;
        public static final int tips = 2131230781;
        public static final int title_activity_game_manager = 2131230777;
        public static final int to_exit_the_letv_gamecenter = 2131231539;
        public static final int to_friend = 2131231251;
        public static final int to_late_please_get_the_other_bags = 2131231505;
        public static final int topic = 2131231534;
        public static final int topic_name = 2131231535;
        public static final int try_hard_upgrade = 2131231203;
        public static final int turn_gift_waiting_for_you = 2131231417;
        public static final int tv_about = 2131231335;
        public static final int tv_about_qq = 2131231339;
        public static final int tv_about_qqnum = 2131231341;
        /**
         * Here tv_about_tel (2131231338) and tv_about_telnum (2131231340) are two apart, with another
         * field between them.
         */
        public static final int tv_about_tel = 2131231338;
        public static final int tv_about_telnum = 2131231340;
        public static final int tv_about_weibo = 2131231337;
        public static final int tv_about_weixin = 2131231336;
        public static final int tv_act_app_detail_download = 2131231029;
        public static final int tv_act_app_detail_size = 2131231027;
        public static final int tv_act_app_detail_version = 2131231028;
        public static final int tv_updata_size = 2131231331;
        public static final int tv_updata_time = 2131231330;
        public static final int tv_updata_version = 2131231329;
        public static final int ultimate = 2131231483;
        public static final int uninstall = 2131230832;
        public static final int updata_all = 2131231070;
        public static final int updata_available = 2131231343;
        public static final int updata_error = 2131231395;
        public static final int update = 2131230789;
        public static final int update_checking = 2131230810;
        public static final int update_date = 2131230799;
        public static final int update_function = 2131230801;
        public static final int update_noneed = 2131230811;
        public static final int update_notice = 2131231199;
        public static final int update_now = 2131230821;
        public static final int update_success = 2131230817;
        public static final int update_time = 2131230798;
        public static final int update_to_version = 2131230800;
        public static final int update_wating_install = 2131230812;
        public static final int updating = 2131230813;
        /**
         * These are three distinct resources whose names differ only slightly: updating_message
         * (2131230815), updating_messgae (2131230818) and updating_messgae2 (2131230819). Picking the
         * wrong one still compiles, since every field is a plain int.
         */
        public static final int updating_message = 2131230815;
        public static final int updating_messgae = 2131230818;
        public static final int updating_messgae2 = 2131230819;
        public static final int upgrade = 2131231061;
        public static final int upgrade_to = 2131231165;
        public static final int uppage = 2131231476;
        public static final int usage_method = 2131231496;
        public static final int usage_method_dialog = 2131231497;
        public static final int user_home_page = 2131231364;
        public static final int user_info = 2131231442;
        public static final int user_mine_medal_none = 2131231243;
        public static final int user_player_finish = 2131231247;
        public static final int user_player_loding = 2131231245;
        public static final int user_player_medal_none = 2131231244;
        public static final int user_player_now_null_information = 2131231246;
        public static final int user_recomment = 2131231146;
        public static final int usercenter = 2131231090;
        public static final int valid_date = 2131231498;
        public static final int valid_date_expect = 2131231499;
        public static final int verification_code = 2131231389;
        public static final int verification_code_hint = 2131231390;
        public static final int voice_entry_is_wrong = 2131231524;
        public static final int waitForAuthorize = 2131230806;
        public static final int waitForLogin = 2131230804;
        public static final int wait_for_you_to_get = 2131231401;
        public static final int waiting_download = 2131230794;
        public static final int what_is_new = 2131231332;
        public static final int wifi_recommended_body = 2131230739;
        public static final int wifi_recommended_title = 2131230738;
        public static final int wifi_required_body = 2131230737;
        public static final int wifi_required_title = 2131230736;
        /**
         * In this group the title has the lowest ID: xu_apk_update_title 2131230875, then positive
         * 2131230876, then negative 2131230877.
         */
        public static final int xu_apk_update_negative = 2131230877;
        public static final int xu_apk_update_positive = 2131230876;
        public static final int xu_apk_update_title = 2131230875;
        public static final int xu_app_name = 2131231000;
        public static final int xu_available_storage = 2131230982;
        public static final int xu_available_storage_dev_count = 2131230983;
        public static final int xu_cancel_delelte_game = 2131230954;
        public static final int xu_copyright_content = 2131230990;
        public static final int xu_delete_game = 2131230953;
        /**
         * In ID order positive (2131230910) comes before negative (2131230911), the reverse of the
         * field order.
         */
        public static final int xu_dialog_button_negative = 2131230911;
        public static final int xu_dialog_button_positive = 2131230910;
        public static final int xu_dialog_message_cancel_download = 2131230908;
        public static final int xu_dialog_message_delete_game = 2131230909;
        public static final int xu_dialog_title_cancel_download = 2131230906;
        public static final int xu_dialog_title_delete_game = 2131230907;
        public static final int xu_download = 2131230964;
        public static final int xu_download_count = 2131230984;
        public static final int xu_download_error = 2131230858;
        public static final int xu_download_file_done = 2131230972;
        public static final int xu_download_file_error = 2131230969;
        public static final int xu_download_init = 2131230860;
        public static final int xu_download_init_over = 2131230863;
        public static final int xu_download_installed = 2131230861;
        public static final int xu_download_pause = 2131230857;
        /**
         * The fields xu_download_start, pause, error and wait are 2131230856 to 2131230859. The
         * xu_game_detail_game_download_ fields with the same endings are 2131230936 to 2131230939, 80
         * higher. After xu_download_init (2131230860), which has no counterpart there, the gap drops
         * to 79: xu_download_installed 2131230861 pairs with 2131230940. No single offset maps one
         * group onto the other.
         */
        public static final int xu_download_start = 2131230856;
        public static final int xu_download_title_download = 2131230871;
        public static final int xu_download_title_downloading = 2131230872;
        public static final int xu_download_title_install = 2131230870;
        public static final int xu_download_to_removeable_storage = 2131230955;
        public static final int xu_download_uninstalled = 2131230862;
        public static final int xu_download_wait = 2131230859;
        public static final int xu_game_detail_apk_uninstall = 2131230948;
        public static final int xu_game_detail_descript = 2131230963;
        public static final int xu_game_detail_download_count = 2131230960;
        public static final int xu_game_detail_game_delete = 2131230947;
        public static final int xu_game_detail_game_download_cancel = 2131230946;
        public static final int xu_game_detail_game_download_error = 2131230938;
        public static final int xu_game_detail_game_download_init_over = 2131230942;
        public static final int xu_game_detail_game_download_installed = 2131230940;
        public static final int xu_game_detail_game_download_pause = 2131230937;
        public static final int xu_game_detail_game_download_start = 2131230936;
        public static final int xu_game_detail_game_download_uninstalled = 2131230941;
        public static final int xu_game_detail_game_download_wait = 2131230939;
        public static final int xu_game_detail_game_guide_none = 2131230864;
        public static final int xu_game_detail_game_stop_unpack = 2131230944;
        public static final int xu_game_detail_game_unpack_error = 2131230945;
        public static final int xu_game_detail_game_unpacking = 2131230943;
        public static final int xu_game_detail_size = 2131230961;
        public static final int xu_game_detail_storage_available = 2131230949;
        public static final int xu_game_detail_support_dev = 2131230962;
        public static final int xu_game_detail_title_category = 2131230932;
        public static final int xu_game_detail_title_developer = 2131230930;
        public static final int xu_game_detail_title_download_count = 2131230929;
        public static final int xu_game_detail_title_game_guide = 2131230873;
        public static final int xu_game_detail_title_game_instruction = 2131230935;
        public static final int xu_game_detail_title_game_size = 2131230931;
        public static final int xu_game_detail_title_game_version = 2131230934;
        public static final int xu_game_detail_title_languange = 2131230933;
        public static final int xu_game_detail_title_related_game = 2131230874;
        public static final int xu_game_detail_title_support = 2131230928;
        public static final int xu_game_manager = 2131230977;
        public static final int xu_gamepad_blutooth_enable = 2131230886;
        public static final int xu_gamepad_connect_fail = 2131230878;
        public static final int xu_gamepad_connect_ok = 2131230879;
        public static final int xu_gamepad_connected = 2131230880;
        public static final int xu_gamepad_connecting = 2131230881;
        public static final int xu_gamepad_disconnected = 2131230882;
        public static final int xu_gamepad_discovery_finish = 2131230883;
        public static final int xu_gamepad_discovery_start = 2131230884;
        public static final int xu_gamepad_enable_failed = 2131230885;
        public static final int xu_home_status_bar_category_string = 2131230854;
        public static final int xu_home_status_bar_download_manager_string = 2131230855;
        public static final int xu_home_status_bar_recommend_string = 2131230852;
        public static final int xu_home_status_bar_vs_string = 2131230853;
        public static final int xu_install_apk = 2131230967;
        public static final int xu_install_stop_unpacking = 2131230866;
        public static final int xu_install_unpack_error = 2131230867;
        /**
         * These three (2131230865 to 2131230867) line up with xu_game_detail_game_unpacking,
         * stop_unpack and unpack_error (2131230943 to 2131230945), 78 higher.
         */
        public static final int xu_install_unpacking = 2131230865;
        public static final int xu_loading_data = 2131230991;
        public static final int xu_loading_net_error = 2131230992;
        public static final int xu_local_storeage = 2131230980;
        public static final int xu_main_game_brief_view_text_erweima_info = 2131230926;
        public static final int xu_main_game_brief_view_text_id = 2131230924;
        public static final int xu_main_game_brief_view_text_long_press_toast = 2131230927;
        public static final int xu_main_game_brief_view_text_points = 2131230925;
        public static final int xu_main_select_btn_text_action_game = 2131230921;
        public static final int xu_main_select_btn_text_big_game = 2131230916;
        public static final int xu_main_select_btn_text_casual_game = 2131230919;
        public static final int xu_main_select_btn_text_collection_game = 2131230918;
        public static final int xu_main_select_btn_text_emulator_game = 2131230923;
        public static final int xu_main_select_btn_text_favorite = 2131230912;
        public static final int xu_main_select_btn_text_hot_game = 2131230914;
        public static final int xu_main_select_btn_text_latest_game = 2131230915;
        public static final int xu_main_select_btn_text_remote_game = 2131230917;
        public static final int xu_main_select_btn_text_shot_game = 2131230920;
        public static final int xu_main_select_btn_text_store = 2131230913;
        public static final int xu_main_select_btn_text_tiyu_game = 2131230922;
        public static final int xu_more_app_manager = 2131230987;
        public static final int xu_more_clear_memory = 2131230985;
        public static final int xu_more_copyright = 2131230986;
        public static final int xu_more_manager = 2131230979;
        public static final int xu_more_version_apk_version = 2131230989;
        public static final int xu_more_version_check = 2131230988;
        public static final int xu_qr_code_get_gamepad = 2131230959;
        public static final int xu_quit_confirm = 2131230950;
        public static final int xu_quit_game = 2131230951;
        public static final int xu_quit_later = 2131230952;
        public static final int xu_recommed_game_hot = 2131230868;
        public static final int xu_recommed_game_latest = 2131230869;
        public static final int xu_sd_storeage = 2131230981;
        public static final int xu_search_input_hint = 2131230999;
        public static final int xu_search_no_game = 2131230997;
        public static final int xu_search_result_count = 2131230998;
        public static final int xu_start_game = 2131230966;
        public static final int xu_storage_manager = 2131230978;
        public static final int xu_toast_download_cancel = 2131230894;
        public static final int xu_toast_download_fail = 2131230896;
        public static final int xu_toast_download_finish = 2131230895;
        public static final int xu_toast_download_pause = 2131230893;
        public static final int xu_toast_error_zip_file = 2131230904;
        public static final int xu_toast_exit_app = 2131230905;
        public static final int xu_toast_netowrk_timeout = 2131230890;
        public static final int xu_toast_network_error = 2131230889;
        public static final int xu_toast_no_more_space = 2131230887;
        public static final int xu_toast_not_found_file = 2131230902;
        public static final int xu_toast_start_download_game = 2131230891;
        public static final int xu_toast_unpack_error = 2131230900;
        public static final int xu_toast_unpack_finish = 2131230901;
        public static final int xu_toast_unpack_start = 2131230898;
        public static final int xu_toast_unpack_stop = 2131230899;
        public static final int xu_toast_unpack_waiting = 2131230897;
        public static final int xu_toast_unpacking_error_sd_not_fount = 2131230888;
        public static final int xu_toast_wait_download_game = 2131230892;
        public static final int xu_toast_write_error = 2131230903;
        public static final int xu_unpacke_file_done = 2131230971;
        public static final int xu_unpacke_file_error = 2131230970;
        public static final int xu_unpacke_opk = 2131230968;
        public static final int xu_unpacke_opk_error = 2131231001;
        public static final int xu_update = 2131230965;
        public static final int xu_wait_action = 2131230975;
        public static final int xu_wait_calculate_unpacking_size = 2131230976;
        public static final int xu_wait_download_queue = 2131230973;
        public static final int xu_wait_unpacke_queue = 2131230974;
        public static final int xu_warning_manager_none = 2131230995;
        public static final int xu_warning_net_error = 2131230994;
        public static final int xu_warning_no_game = 2131230993;
        public static final int xu_warning_no_memery = 2131230958;
        public static final int xu_warning_no_storage = 2131230957;
        public static final int xu_warning_remove_storage = 2131230956;
        public static final int xu_warning_uninstall_none = 2131230996;
        public static final int you_dont_win_dont_despair_keep_up = 2131231432;
        public static final int your_app_store_does_not_support_this_operation = 2131231523;
        public static final int your_red_envelope_has_been_open_out_come_back_tomorrow = 2131231520;
        public static final int yuan = 2131231502;
        /**
         * Here zodiac is 2131231119, and the twelve zodiac_name_ fields fill 2131231120 to 2131231131.
         * The ID order is mouse, horse, cow, sheep, tiger, monkey, rabbit, chicken, dragon, dog,
         * snake, pig, which is neither name order nor any order implied by the names. Arithmetic from
         * zodiac by an offset depends on exactly this numbering.
         */
        public static final int zodiac = 2131231119;
        public static final int zodiac_name_chicken = 2131231127;
        public static final int zodiac_name_cow = 2131231122;
        public static final int zodiac_name_dog = 2131231129;
        public static final int zodiac_name_dragon = 2131231128;
        public static final int zodiac_name_horse = 2131231121;
        public static final int zodiac_name_monkey = 2131231125;
        public static final int zodiac_name_mouse = 2131231120;
        public static final int zodiac_name_pig = 2131231131;
        public static final int zodiac_name_rabbit = 2131231126;
        public static final int zodiac_name_sheep = 2131231123;
        public static final int zodiac_name_snake = 2131231130;
        public static final int zodiac_name_tiger = 2131231124;
    }
    /**
     * Style IDs with type byte 0x09. Here the field order is by name but the entry numbers are not, so
     * no ID can be derived from its position.
     */
    public static final class style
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
    /**
     * Each int[] lists attribute IDs (type 0x01) passed to obtainStyledAttributes. The returned
     * TypedArray keeps the array order, and the matching Name_attr constants are indices into it, not
     * resource IDs. Arrays stay in ascending ID order, as that call expects.
     */
    public static final class styleable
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
}
