package com.tencent.tvgameletvzone;

public final class R$string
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
