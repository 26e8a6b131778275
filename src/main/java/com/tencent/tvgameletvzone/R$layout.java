package com.tencent.tvgameletvzone;

/**
 * Layout resource IDs. Each value follows the Android 0xPPTTEEEE form: package byte 0x7F, type
 * byte 0x03 for layout, then a 16-bit entry index. All values are positive ints because the top
 * byte 0x7F is below 0x80. They must match the resource table packaged with the app. If one
 * changes here only, calls such as setContentView or LayoutInflater.inflate load a different
 * layout or throw Resources.NotFoundException.
 */
public final class R$layout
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
