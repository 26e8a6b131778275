package com.tencent.tvgameletvzone;

/**
 * Holds one integer ID for each drawable resource, 885 fields in all, with names sorted
 * alphabetically from about_qq_bg to zero. Each field is a static final int compile-time constant,
 * so javac copies the number into every class that reads it. A changed value here does not reach
 * callers that are already compiled until they are rebuilt. The numbers must match the packaged
 * resource table, because Resources.getDrawable and similar calls look up the number, not the
 * field name. A number the table does not hold throws Resources.NotFoundException.
 */
public final class R$drawable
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
