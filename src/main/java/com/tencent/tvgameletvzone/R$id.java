package com.tencent.tvgameletvzone;

/**
 * Holds the view id constants that layouts and code share through R.id. Each value must equal the
 * id the packaged resources give the view of the same name; changing a number here alone makes
 * findViewById return null or a different view. The fields are compile-time constants, so every
 * class that reads one keeps its own copy of the number and sees a new value only when it is
 * rebuilt. Being final, they can also serve as case labels in a switch.
 */
public final class R$id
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
