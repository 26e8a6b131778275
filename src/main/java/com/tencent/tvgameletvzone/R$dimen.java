package com.tencent.tvgameletvzone;

/**
 * Constant table of dimension resource IDs; every field holds an ID, not a size. Pass a value to
 * Resources.getDimension or getDimensionPixelSize (or name it in layout XML) to get the actual
 * measurement, which depends on the device's display metrics and so cannot be read from this file.
 */
public final class R$dimen {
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
