/*
 * Supplies one int constant per view id name, for use wherever the Android platform expects an id
 * resource, such as View.findViewById or View.setId. Nothing here runs or keeps state: every
 * member is a static final int read by name, and the class cannot be instantiated. In this listing
 * each value is exactly one above the field before it, from 2131296256 for ALT up to 2131297632
 * for zoom, so the 1377 fields hold 1377 distinct numbers. Fields are ordered by the character
 * codes of their names. That puts upper-case letters before the underscore and the underscore
 * before lower-case letters, and it sorts digits as text rather than by numeric value.
 */
package com.taltalix.youtime;

/**
 * The dollar sign is an ordinary identifier character in Java, so imports and references must
 * spell this top-level class R$id. Writing R.id would instead mean a nested type named id inside
 * some class R, which is a different type that this declaration does not provide. Because the
 * class is final, it also cannot be extended to add ids or to hide existing ones.
 */
public final class R$id {
  /**
   * A field's value minus 2131296256 gives its zero-based position in this listing; for example,
   * zoom at 2131297632 sits at position 1376. The arithmetic describes this listing only. The
   * Android resource build assigns the numbers, so adding or removing an id name can shift every
   * value after it, and callers should refer to fields by name rather than by number.
   */
  public static final int ALT = 2131296256;
  
  /**
   * App and the lower-case app further down are separate fields because Java names are
   * case-sensitive. They hold 2131296257 and 2131296363, which are 106 apart. A lookup made with
   * one will never match a view whose id was set from the other.
   */
  public static final int App = 2131296257;
  
  public static final int BOTTOM_END = 2131296258;
  
  public static final int BOTTOM_START = 2131296259;
  
  /**
   * The four BaseQuickAdapter_ fields share a prefix and so sit together, from 2131296260 to
   * 2131296263. Their leading capital B places them ahead of every name that starts with a
   * lower-case letter, including about_back at 2131296278.
   */
  public static final int BaseQuickAdapter_databinding_support = 2131296260;
  
  public static final int BaseQuickAdapter_dragging_support = 2131296261;
  
  public static final int BaseQuickAdapter_swiping_support = 2131296262;
  
  public static final int BaseQuickAdapter_viewholder_support = 2131296263;
  
  public static final int CTRL = 2131296264;
  
  /**
   * FILL here (2131296265) and fill further down (2131296633) are distinct constants 368 apart. An
   * id comparison matches only the exact number, so the two spellings can never stand in for each
   * other.
   */
  public static final int FILL = 2131296265;
  
  public static final int FUNCTION = 2131296266;
  
  public static final int META = 2131296267;
  
  /**
   * Each field is a constant variable in the Java sense: static, final and initialized with a
   * literal. Code that names NO_DEBUG therefore carries the number 2131296268 itself instead of
   * reading this field at run time. If a value here changes, a caller sees the new value only
   * after that caller is compiled again; until then it keeps using the old number.
   */
  public static final int NO_DEBUG = 2131296268;
  
  /**
   * Only the first differing character decides the order. Result_back at 2131296269 therefore
   * lands between NO_DEBUG (2131296268) and SHIFT (2131296270), because R (82) sorts after N (78)
   * and before S (83); the lower-case rest of its name plays no part.
   */
  public static final int Result_back = 2131296269;
  
  /**
   * SHIFT is an id, not a key-event flag: it holds 2131296270, while KeyEvent.META_SHIFT_ON is 1.
   * Passing this field where KeyEvent meta-state bits are expected would test unrelated bits. The
   * same applies to ALT, CTRL, META, SYM and FUNCTION around it.
   */
  public static final int SHIFT = 2131296270;
  
  /**
   * Every value in the table is positive and above two billion. None can therefore equal
   * View.NO_ID (-1), which a view reports when no id was set, or 0, which the platform uses for
   * "no resource" (Resources.ID_NULL); SHOW_ALL at 2131296271 is a typical example. A getId()
   * result of -1 or 0 thus never matches any field here.
   */
  public static final int SHOW_ALL = 2131296271;
  
  public static final int SHOW_PATH = 2131296272;
  
  public static final int SHOW_PROGRESS = 2131296273;
  
  /**
   * Because every initializer is a compile-time constant, STROKE (2131296274) and its neighbours
   * can serve as case labels in a switch over a view id. A switch with two labels of equal value
   * would not compile, but no two fields here share a value, so any mix of them is accepted as
   * labels.
   */
  public static final int STROKE = 2131296274;
  
  public static final int SYM = 2131296275;
  
  public static final int TOP_END = 2131296276;
  
  /**
   * TOP_START at 2131296277 ends the run of names that begin with an upper-case letter. about_back
   * follows at 2131296278 because every upper-case letter (codes 65 to 90) sorts below every
   * lower-case one (97 to 122).
   */
  public static final int TOP_START = 2131296277;
  
  public static final int about_back = 2131296278;
  
  public static final int accelerate = 2131296279;
  
  public static final int accessibility_action_clickable_span = 2131296280;
  
  /**
   * The 32 accessibility_custom_action_ fields, _0 to _31, are ordered by name as text, not by
   * suffix. _1 is 2131296282, then _10 to _19 take 2131296283 to 2131296292, and _2 comes only at
   * 2131296293. Computing an id as the value of _0 plus a number therefore picks the wrong field
   * for most suffixes: _0 + 2 gives 2131296283, which is the value of _10.
   */
  public static final int accessibility_custom_action_0 = 2131296281;
  
  public static final int accessibility_custom_action_1 = 2131296282;
  
  public static final int accessibility_custom_action_10 = 2131296283;
  
  public static final int accessibility_custom_action_11 = 2131296284;
  
  public static final int accessibility_custom_action_12 = 2131296285;
  
  public static final int accessibility_custom_action_13 = 2131296286;
  
  public static final int accessibility_custom_action_14 = 2131296287;
  
  public static final int accessibility_custom_action_15 = 2131296288;
  
  public static final int accessibility_custom_action_16 = 2131296289;
  
  public static final int accessibility_custom_action_17 = 2131296290;
  
  public static final int accessibility_custom_action_18 = 2131296291;
  
  public static final int accessibility_custom_action_19 = 2131296292;
  
  public static final int accessibility_custom_action_2 = 2131296293;
  
  public static final int accessibility_custom_action_20 = 2131296294;
  
  public static final int accessibility_custom_action_21 = 2131296295;
  
  public static final int accessibility_custom_action_22 = 2131296296;
  
  public static final int accessibility_custom_action_23 = 2131296297;
  
  public static final int accessibility_custom_action_24 = 2131296298;
  
  public static final int accessibility_custom_action_25 = 2131296299;
  
  public static final int accessibility_custom_action_26 = 2131296300;
  
  public static final int accessibility_custom_action_27 = 2131296301;
  
  public static final int accessibility_custom_action_28 = 2131296302;
  
  public static final int accessibility_custom_action_29 = 2131296303;
  
  /**
   * In the same block, _3 at 2131296304 is followed by _30 and _31 before _4 arrives at
   * 2131296307. As a result, "value of _0 plus suffix" holds only for suffixes 0 and 1, and from
   * _2 onward the offset and the suffix differ.
   */
  public static final int accessibility_custom_action_3 = 2131296304;
  
  public static final int accessibility_custom_action_30 = 2131296305;
  
  public static final int accessibility_custom_action_31 = 2131296306;
  
  public static final int accessibility_custom_action_4 = 2131296307;
  
  public static final int accessibility_custom_action_5 = 2131296308;
  
  public static final int accessibility_custom_action_6 = 2131296309;
  
  public static final int accessibility_custom_action_7 = 2131296310;
  
  public static final int accessibility_custom_action_8 = 2131296311;
  
  public static final int accessibility_custom_action_9 = 2131296312;
  
  /**
   * action0 (2131296313) sorts before action_bar (2131296314) because the digit 0 has code 48 and
   * the underscore has 95. This is why a name ending in a digit can land ahead of a longer name
   * with the same start.
   */
  public static final int action0 = 2131296313;
  
  public static final int action_bar = 2131296314;
  
  public static final int action_bar_activity_content = 2131296315;
  
  public static final int action_bar_container = 2131296316;
  
  public static final int action_bar_root = 2131296317;
  
  public static final int action_bar_spinner = 2131296318;
  
  public static final int action_bar_subtitle = 2131296319;
  
  public static final int action_bar_title = 2131296320;
  
  public static final int action_container = 2131296321;
  
  public static final int action_context_bar = 2131296322;
  
  public static final int action_divider = 2131296323;
  
  public static final int action_image = 2131296324;
  
  public static final int action_menu_divider = 2131296325;
  
  public static final int action_menu_presenter = 2131296326;
  
  public static final int action_mode_bar = 2131296327;
  
  public static final int action_mode_bar_stub = 2131296328;
  
  public static final int action_mode_close_button = 2131296329;
  
  public static final int action_text = 2131296330;
  
  public static final int actions = 2131296331;
  
  public static final int activity_chooser_view_content = 2131296332;
  
  /**
   * The twelve names that start with ad_ fill 2131296333 through 2131296344 without a gap. add
   * comes next at 2131296345 even though it begins with the same two letters, because its third
   * character, d (100), sorts after the underscore (95) that every ad_ name carries.
   */
  public static final int ad_advertiser = 2131296333;
  
  public static final int ad_app_icon = 2131296334;
  
  public static final int ad_body = 2131296335;
  
  public static final int ad_choices_container = 2131296336;
  
  public static final int ad_frame = 2131296337;
  
  public static final int ad_frame_easy_photos = 2131296338;
  
  public static final int ad_headline = 2131296339;
  
  public static final int ad_notification_view = 2131296340;
  
  public static final int ad_reword = 2131296341;
  
  public static final int ad_stars = 2131296342;
  
  public static final int ad_sx = 2131296343;
  
  public static final int ad_unit = 2131296344;
  
  public static final int add = 2131296345;
  
  /**
   * addCount (2131296346) falls between add (2131296345) and add_coin (2131296347). Any upper-case
   * letter, here C with code 67, sorts below the underscore, so camel-case names come before
   * underscore names that share the same start.
   */
  public static final int addCount = 2131296346;
  
  public static final int add_coin = 2131296347;
  
  public static final int add_photo = 2131296348;
  
  public static final int add_tag = 2131296349;
  
  public static final int adjust_height = 2131296350;
  
  public static final int adjust_width = 2131296351;
  
  public static final int afl_layout = 2131296352;
  
  public static final int album_menu_camera_image = 2131296353;
  
  public static final int album_menu_camera_video = 2131296354;
  
  public static final int album_menu_finish = 2131296355;
  
  public static final int alertTitle = 2131296356;
  
  public static final int aligned = 2131296357;
  
  public static final int all = 2131296358;
  
  public static final int always = 2131296359;
  
  public static final int animateToEnd = 2131296360;
  
  public static final int animateToStart = 2131296361;
  
  public static final int anonymous_button = 2131296362;
  
  public static final int app = 2131296363;
  
  public static final int app_bar_layout = 2131296364;
  
  public static final int apple_signin_button = 2131296365;
  
  public static final int asConfigured = 2131296366;
  
  public static final int async = 2131296367;
  
  public static final int auto = 2131296368;
  
  public static final int autoComplete = 2131296369;
  
  public static final int autoCompleteToEnd = 2131296370;
  
  public static final int autoCompleteToStart = 2131296371;
  
  public static final int automatic = 2131296372;
  
  public static final int back = 2131296373;
  
  public static final int back_iv = 2131296374;
  
  public static final int back_tiny = 2131296375;
  
  public static final int background = 2131296376;
  
  public static final int banner_dot = 2131296377;
  
  public static final int banner_top = 2131296378;
  
  public static final int barrier = 2131296379;
  
  public static final int baseline = 2131296380;
  
  /**
   * These values are far above 65535; battery_level alone is 2131296381. A cast to short or char
   * keeps only the low 16 bits and loses the id, so any storage or transfer of an id must keep the
   * full int.
   */
  public static final int battery_level = 2131296381;
  
  public static final int battery_time_layout = 2131296382;
  
  public static final int beginOnFirstDraw = 2131296383;
  
  public static final int beginning = 2131296384;
  
  public static final int blocking = 2131296385;
  
  public static final int body = 2131296386;
  
  public static final int bottom = 2131296387;
  
  public static final int bottom_center = 2131296388;
  
  public static final int bottom_progress = 2131296389;
  
  public static final int bottom_seek_progress = 2131296390;
  
  public static final int bounce = 2131296391;
  
  public static final int box_count = 2131296392;
  
  public static final int brightness_progressbar = 2131296393;
  
  public static final int browser_actions_header_text = 2131296394;
  
  public static final int browser_actions_menu_item_icon = 2131296395;
  
  public static final int browser_actions_menu_item_text = 2131296396;
  
  public static final int browser_actions_menu_items = 2131296397;
  
  public static final int browser_actions_menu_view = 2131296398;
  
  /**
   * The btn_ fields follow text order, not number order. btn_1 is 2131296399, btn_10 to btn_18
   * follow at 2131296400 to 2131296408, btn_2 is 2131296409, and btn_9 ends the run at 2131296416.
   * A loop that adds its counter to btn_1 would reach btn_10 when it means btn_2, so an array of
   * ids has to list each field by name.
   */
  public static final int btn_1 = 2131296399;
  
  public static final int btn_10 = 2131296400;
  
  public static final int btn_11 = 2131296401;
  
  public static final int btn_12 = 2131296402;
  
  public static final int btn_13 = 2131296403;
  
  public static final int btn_14 = 2131296404;
  
  public static final int btn_15 = 2131296405;
  
  public static final int btn_16 = 2131296406;
  
  public static final int btn_17 = 2131296407;
  
  public static final int btn_18 = 2131296408;
  
  public static final int btn_2 = 2131296409;
  
  public static final int btn_3 = 2131296410;
  
  public static final int btn_4 = 2131296411;
  
  public static final int btn_5 = 2131296412;
  
  public static final int btn_6 = 2131296413;
  
  public static final int btn_7 = 2131296414;
  
  public static final int btn_8 = 2131296415;
  
  public static final int btn_9 = 2131296416;
  
  public static final int btn_ad = 2131296417;
  
  public static final int btn_camera_image = 2131296418;
  
  public static final int btn_camera_video = 2131296419;
  
  public static final int btn_compress = 2131296420;
  
  public static final int btn_follow = 2131296421;
  
  public static final int btn_following = 2131296422;
  
  public static final int btn_holder = 2131296423;
  
  public static final int btn_neg = 2131296424;
  
  public static final int btn_pos = 2131296425;
  
  public static final int btn_preview = 2131296426;
  
  public static final int btn_select = 2131296427;
  
  public static final int btn_switch_dir = 2131296428;
  
  public static final int btn_ytb_sure = 2131296429;
  
  public static final int button = 2131296430;
  
  public static final int buttonPanel = 2131296431;
  
  public static final int button_continue = 2131296432;
  
  public static final int button_create = 2131296433;
  
  public static final int button_done = 2131296434;
  
  public static final int button_next = 2131296435;
  
  public static final int button_resend_email = 2131296436;
  
  public static final int button_sign_in = 2131296437;
  
  public static final int button_sure = 2131296438;
  
  public static final int cache_measures = 2131296439;
  
  public static final int cancel_action = 2131296440;
  
  public static final int cancel_button = 2131296441;
  
  public static final int capture_layout = 2131296442;
  
  public static final int cbx = 2131296443;
  
  /**
   * center, left, right, top and bottom are ids, not Gravity flags. center is 2131296444, while
   * Gravity.CENTER is 17, so passing one of these fields to setGravity would apply unrelated bits.
   */
  public static final int center = 2131296444;
  
  public static final int center_horizontal = 2131296445;
  
  public static final int center_vertical = 2131296446;
  
  public static final int chain = 2131296447;
  
  public static final int chains = 2131296448;
  
  public static final int check_box = 2131296449;
  
  public static final int check_follow = 2131296450;
  
  /**
   * check_four, check_one, check_three and check_two take 2131296451 to 2131296454 in alphabetical
   * order. check_one is therefore one above check_four, and check_two is the highest. Numeric
   * order says nothing about the counting word in the name.
   */
  public static final int check_four = 2131296451;
  
  public static final int check_one = 2131296452;
  
  public static final int check_three = 2131296453;
  
  public static final int check_two = 2131296454;
  
  public static final int checkbox = 2131296455;
  
  public static final int checked = 2131296456;
  
  /**
   * chip is 2131296457, chip1 to chip3 follow at 2131296458 to 2131296460, and chip_group closes
   * at 2131296461. A bare name sorts first, then its digit forms, then its underscore forms,
   * because digits (48 to 57) sort below the underscore (95).
   */
  public static final int chip = 2131296457;
  
  public static final int chip1 = 2131296458;
  
  public static final int chip2 = 2131296459;
  
  public static final int chip3 = 2131296460;
  
  public static final int chip_group = 2131296461;
  
  public static final int chronometer = 2131296462;
  
  public static final int circleProgressBar = 2131296463;
  
  public static final int circular = 2131296464;
  
  public static final int cl_item = 2131296465;
  
  public static final int cl_need_coin_tips = 2131296466;
  
  public static final int clarity = 2131296467;
  
  public static final int clear_text = 2131296468;
  
  public static final int clip_horizontal = 2131296469;
  
  public static final int clip_vertical = 2131296470;
  
  public static final int close = 2131296471;
  
  public static final int close_count = 2131296472;
  
  public static final int close_nocoin = 2131296473;
  
  public static final int close_rule = 2131296474;
  
  public static final int coins = 2131296475;
  
  public static final int collapseActionView = 2131296476;
  
  public static final int com_facebook_body_frame = 2131296477;
  
  public static final int com_facebook_button_xout = 2131296478;
  
  public static final int com_facebook_device_auth_instructions = 2131296479;
  
  public static final int com_facebook_fragment_container = 2131296480;
  
  public static final int com_facebook_login_fragment_progress_bar = 2131296481;
  
  public static final int com_facebook_smart_instructions_0 = 2131296482;
  
  public static final int com_facebook_smart_instructions_or = 2131296483;
  
  public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 2131296484;
  
  public static final int com_facebook_tooltip_bubble_view_text_body = 2131296485;
  
  public static final int com_facebook_tooltip_bubble_view_top_pointer = 2131296486;
  
  public static final int comment_content = 2131296487;
  
  public static final int comment_list = 2131296488;
  
  public static final int comment_loading = 2131296489;
  
  public static final int comment_loading_1 = 2131296490;
  
  public static final int comment_name = 2131296491;
  
  public static final int comment_no = 2131296492;
  
  public static final int comment_number = 2131296493;
  
  public static final int comment_send = 2131296494;
  
  public static final int comment_text = 2131296495;
  
  public static final int confirm_button = 2131296496;
  
  public static final int confirmation_code = 2131296497;
  
  public static final int confirmation_code_layout = 2131296498;
  
  /**
   * findViewById with container (2131296499) searches the view and its descendants and returns
   * null when none of them carries that number. A lookup made before a layout is inflated, or
   * against a layout that never assigns this id, therefore needs a null check before use.
   */
  public static final int container = 2131296499;
  
  public static final int content = 2131296500;
  
  public static final int contentPanel = 2131296501;
  
  public static final int coordinator = 2131296502;
  
  public static final int cos = 2131296503;
  
  public static final int count = 2131296504;
  
  public static final int count_down_btn = 2131296505;
  
  public static final int count_down_container = 2131296506;
  
  public static final int count_down_tv = 2131296507;
  
  public static final int count_time_down_iv = 2131296508;
  
  public static final int country_list = 2131296509;
  
  public static final int cross_device_linking_body = 2131296510;
  
  public static final int crvheadimage = 2131296511;
  
  public static final int cta = 2131296512;
  
  public static final int current = 2131296513;
  
  public static final int custom = 2131296514;
  
  public static final int customPanel = 2131296515;
  
  public static final int custom_full_id = 2131296516;
  
  public static final int custom_record_image_view = 2131296517;
  
  public static final int custom_small_id = 2131296518;
  
  public static final int cut = 2131296519;
  
  public static final int cut_recycler_view = 2131296520;
  
  public static final int cut_time_finish_tv = 2131296521;
  
  public static final int cv_view = 2131296522;
  
  public static final int dark = 2131296523;
  
  public static final int dataBinding = 2131296524;
  
  public static final int date_picker_actions = 2131296525;
  
  /**
   * The seven day_n_yes fields, 2131296526 to 2131296532, are one of the few runs where suffix
   * order and value order agree, because the single digits 1 to 7 sort the same as text and as
   * numbers. Here day_n_yes equals 2131296525 + n; for example, day_4_yes is 2131296529. The
   * relation would break as soon as a two-digit suffix sorted in, as happens with btn_10 above.
   */
  public static final int day_1_yes = 2131296526;
  
  public static final int day_2_yes = 2131296527;
  
  public static final int day_3_yes = 2131296528;
  
  public static final int day_4_yes = 2131296529;
  
  public static final int day_5_yes = 2131296530;
  
  public static final int day_6_yes = 2131296531;
  
  public static final int day_7_yes = 2131296532;
  
  public static final int decelerate = 2131296533;
  
  public static final int decelerateAndComplete = 2131296534;
  
  public static final int decode = 2131296535;
  
  public static final int decode_failed = 2131296536;
  
  public static final int decode_succeeded = 2131296537;
  
  public static final int decor_content_parent = 2131296538;
  
  public static final int default_activity_button = 2131296539;
  
  public static final int degree_seek_bar = 2131296540;
  
  public static final int delete = 2131296541;
  
  public static final int deltaRelative = 2131296542;
  
  public static final int dependency_ordering = 2131296543;
  
  public static final int design_bottom_sheet = 2131296544;
  
  public static final int design_menu_item_action_area = 2131296545;
  
  public static final int design_menu_item_action_area_stub = 2131296546;
  
  public static final int design_menu_item_text = 2131296547;
  
  public static final int design_navigation_view = 2131296548;
  
  public static final int dialog_button = 2131296549;
  
  public static final int dimensions = 2131296550;
  
  public static final int direct = 2131296551;
  
  public static final int disableHome = 2131296552;
  
  public static final int disablePostScroll = 2131296553;
  
  public static final int disableScroll = 2131296554;
  
  public static final int display_always = 2131296555;
  
  /**
   * dragDown, dragEnd, dragLeft, dragRight, dragStart and dragUp take 2131296556 to 2131296561 in
   * alphabetical order, so their numeric order has no link to direction. dragRight (2131296559) is
   * one above dragLeft (2131296558) only because R follows L in the alphabet.
   */
  public static final int dragDown = 2131296556;
  
  public static final int dragEnd = 2131296557;
  
  public static final int dragLeft = 2131296558;
  
  public static final int dragRight = 2131296559;
  
  public static final int dragStart = 2131296560;
  
  public static final int dragUp = 2131296561;
  
  public static final int dropdown_menu = 2131296562;
  
  public static final int duration_image_tip = 2131296563;
  
  public static final int duration_progressbar = 2131296564;
  
  public static final int dv_sticker_show_time = 2131296565;
  
  public static final int dv_view = 2131296566;
  
  public static final int dynamic = 2131296567;
  
  /**
   * A name that is a prefix of another sorts first, so easeIn (2131296568) comes before easeInOut
   * (2131296569). easeOut (2131296570) follows both because O (79) is above I (73).
   */
  public static final int easeIn = 2131296568;
  
  public static final int easeInOut = 2131296569;
  
  public static final int easeOut = 2131296570;
  
  public static final int ed_number = 2131296571;
  
  public static final int ed_profile = 2131296572;
  
  public static final int ed_report = 2131296573;
  
  public static final int ed_report_emile = 2131296574;
  
  public static final int edit = 2131296575;
  
  public static final int edit_email = 2131296576;
  
  public static final int edit_iv_photo = 2131296577;
  
  public static final int edit_name = 2131296578;
  
  public static final int edit_nickname = 2131296579;
  
  public static final int edit_password = 2131296580;
  
  public static final int edit_phone_number = 2131296581;
  
  public static final int edit_query = 2131296582;
  
  public static final int edit_recent = 2131296583;
  
  public static final int edit_search = 2131296584;
  
  public static final int email = 2131296585;
  
  public static final int email_button = 2131296586;
  
  public static final int email_fire = 2131296587;
  
  public static final int email_footer_tos_and_pp_text = 2131296588;
  
  public static final int email_layout = 2131296589;
  
  public static final int email_top_layout = 2131296590;
  
  public static final int email_tos_and_pp_text = 2131296591;
  
  public static final int end = 2131296592;
  
  public static final int end_padder = 2131296593;
  
  public static final int enterAlways = 2131296594;
  
  public static final int enterAlwaysCollapsed = 2131296595;
  
  public static final int et = 2131296596;
  
  public static final int etInput = 2131296597;
  
  public static final int et_bubble_text = 2131296598;
  
  public static final int et_content = 2131296599;
  
  public static final int et_text = 2131296600;
  
  public static final int exitUntilCollapsed = 2131296601;
  
  /**
   * The 21 names beginning exo_ run contiguously from 2131296602 to 2131296622 only because they
   * share a prefix. An id added later whose name sorts between two of them would be placed inside
   * that run and push the rest up. A range test from exo_artwork to exo_track_selection_view would
   * then cover that newcomer too, so membership is better checked by name.
   */
  public static final int exo_artwork = 2131296602;
  
  public static final int exo_buffering = 2131296603;
  
  public static final int exo_content_frame = 2131296604;
  
  public static final int exo_controller = 2131296605;
  
  public static final int exo_controller_placeholder = 2131296606;
  
  public static final int exo_duration = 2131296607;
  
  public static final int exo_error_message = 2131296608;
  
  public static final int exo_ffwd = 2131296609;
  
  public static final int exo_next = 2131296610;
  
  public static final int exo_overlay = 2131296611;
  
  public static final int exo_pause = 2131296612;
  
  public static final int exo_play = 2131296613;
  
  public static final int exo_position = 2131296614;
  
  public static final int exo_prev = 2131296615;
  
  public static final int exo_progress = 2131296616;
  
  public static final int exo_repeat_toggle = 2131296617;
  
  public static final int exo_rew = 2131296618;
  
  public static final int exo_shuffle = 2131296619;
  
  public static final int exo_shutter = 2131296620;
  
  public static final int exo_subtitles = 2131296621;
  
  public static final int exo_track_selection_view = 2131296622;
  
  public static final int expand_activities_button = 2131296623;
  
  public static final int expanded_menu = 2131296624;
  
  public static final int fab = 2131296625;
  
  public static final int fab_camera = 2131296626;
  
  public static final int facebook = 2131296627;
  
  public static final int facebook_open = 2131296628;
  
  public static final int fade = 2131296629;
  
  public static final int fans_dot = 2131296630;
  
  public static final int fb_messenger = 2131296631;
  
  public static final int fi_down = 2131296632;
  
  public static final int fill = 2131296633;
  
  public static final int fill_horizontal = 2131296634;
  
  public static final int fill_vertical = 2131296635;
  
  public static final int filled = 2131296636;
  
  public static final int firstItemLayout = 2131296637;
  
  public static final int fit = 2131296638;
  
  public static final int fitToContents = 2131296639;
  
  /**
   * five_tv (2131296640), four_tv (2131296661), one_tv (2131297062), three_tv (2131297345) and
   * two_tv (2131297549) are spread across the table. An array written in counting order, from
   * one_tv to five_tv, therefore holds values that fall, rise and fall again. Such an array must
   * be indexed by position, not sorted by value.
   */
  public static final int five_tv = 2131296640;
  
  public static final int fixed = 2131296641;
  
  public static final int fixed_height = 2131296642;
  
  public static final int fixed_width = 2131296643;
  
  public static final int fl = 2131296644;
  
  public static final int fl_ad = 2131296645;
  
  public static final int fl_camera = 2131296646;
  
  public static final int fl_container = 2131296647;
  
  public static final int fl_fragment = 2131296648;
  
  public static final int fl_key = 2131296649;
  
  public static final int fl_rv = 2131296650;
  
  public static final int fl_sticker = 2131296651;
  
  public static final int fl_up = 2131296652;
  
  public static final int flip = 2131296653;
  
  public static final int flmain = 2131296654;
  
  public static final int floating = 2131296655;
  
  public static final int folloing = 2131296656;
  
  public static final int follow = 2131296657;
  
  public static final int following = 2131296658;
  
  public static final int forever = 2131296659;
  
  public static final int fouce_view = 2131296660;
  
  public static final int four_tv = 2131296661;
  
  public static final int fp = 2131296662;
  
  public static final int fragment_container = 2131296663;
  
  public static final int fragment_container_view_tag = 2131296664;
  
  public static final int fragment_phone = 2131296665;
  
  public static final int fragment_preview = 2131296666;
  
  public static final int fragment_register_email = 2131296667;
  
  public static final int fullscreen = 2131296668;
  
  public static final int get = 2131296669;
  
  public static final int getCoin = 2131296670;
  
  public static final int getPhoto = 2131296671;
  
  public static final int ghost_view = 2131296672;
  
  public static final int ghost_view_holder = 2131296673;
  
  public static final int giftNum = 2131296674;
  
  public static final int giftRoot = 2131296675;
  
  public static final int gl_view = 2131296676;
  
  public static final int glide_custom_view_target_tag = 2131296677;
  
  public static final int glsurfaceview = 2131296678;
  
  public static final int gmail = 2131296679;
  
  /**
   * gone (2131296680), invisible (2131296739) and visible (2131297597) are ids. They are not the
   * View.GONE (8), View.INVISIBLE (4) and View.VISIBLE (0) values that View.setVisibility takes,
   * so passing one of these fields there would not select the state its name suggests.
   */
  public static final int gone = 2131296680;
  
  public static final int google = 2131296681;
  
  public static final int graph = 2131296682;
  
  public static final int graph_wrap = 2131296683;
  
  public static final int grid = 2131296684;
  
  public static final int group_divider = 2131296685;
  
  public static final int grouping = 2131296686;
  
  public static final int groups = 2131296687;
  
  /**
   * guideline, guideline2 and guideline3 hold 2131296688, 2131296689 and 2131296690. The bare name
   * sorts before its digit forms, so guideline2 is one above guideline, not two.
   */
  public static final int guideline = 2131296688;
  
  public static final int guideline2 = 2131296689;
  
  public static final int guideline3 = 2131296690;
  
  public static final int header = 2131296691;
  
  public static final int header_text = 2131296692;
  
  public static final int heading = 2131296693;
  
  public static final int headline = 2131296694;
  
  public static final int hideable = 2131296695;
  
  public static final int history_search = 2131296696;
  
  public static final int hlvaudience = 2131296697;
  
  public static final int home = 2131296698;
  
  public static final int homeAsUp = 2131296699;
  
  public static final int honorRequest = 2131296700;
  
  /**
   * horizontal (2131296701) and vertical (2131297566) are ids, not the LinearLayout.HORIZONTAL (0)
   * and LinearLayout.VERTICAL (1) values that setOrientation accepts.
   */
  public static final int horizontal = 2131296701;
  
  public static final int hot_name = 2131296702;
  
  public static final int hot_views = 2131296703;
  
  public static final int hsv_effect = 2131296704;
  
  public static final int icon = 2131296705;
  
  public static final int icon_group = 2131296706;
  
  public static final int icon_only = 2131296707;
  
  public static final int id_circle_menu_item_center = 2131296708;
  
  public static final int id_circle_menu_item_image = 2131296709;
  
  public static final int id_circle_menu_item_text = 2131296710;
  
  public static final int id_lucky_turntable = 2131296711;
  
  public static final int id_seekBarLayout = 2131296712;
  
  public static final int id_start_btn = 2131296713;
  
  /**
   * ifRoom (2131296714), always (2131296359) and never (2131297047) are ids. They differ from
   * MenuItem.SHOW_AS_ACTION_IF_ROOM (1), SHOW_AS_ACTION_ALWAYS (2) and SHOW_AS_ACTION_NEVER (0),
   * which MenuItem.setShowAsAction expects.
   */
  public static final int ifRoom = 2131296714;
  
  public static final int ignore = 2131296715;
  
  public static final int ignoreRequest = 2131296716;
  
  public static final int image = 2131296717;
  
  public static final int image_flash = 2131296718;
  
  public static final int image_key = 2131296719;
  
  public static final int image_photo = 2131296720;
  
  public static final int image_switch = 2131296721;
  
  public static final int image_view_crop = 2131296722;
  
  public static final int image_view_logo = 2131296723;
  
  public static final int image_view_state_aspect_ratio = 2131296724;
  
  public static final int image_view_state_rotate = 2131296725;
  
  public static final int image_view_state_scale = 2131296726;
  
  public static final int img_about_logo = 2131296727;
  
  public static final int img_line = 2131296728;
  
  public static final int img_logo = 2131296729;
  
  public static final int in_fun = 2131296730;
  
  public static final int in_sign = 2131296731;
  
  public static final int in_tu = 2131296732;
  
  public static final int index_album = 2131296733;
  
  public static final int index_delete = 2131296734;
  
  public static final int info = 2131296735;
  
  public static final int inline = 2131296736;
  
  public static final int instagram_open = 2131296737;
  
  public static final int inter_dot = 2131296738;
  
  public static final int invisible = 2131296739;
  
  public static final int invisible_frame = 2131296740;
  
  /**
   * isChecked reads like a boolean, and onAttachStateChangeListener and textWatcher further down
   * read like listener types. All three are plain ints (2131296741, 2131297059 and 2131297333)
   * that only name an id; they hold no state and no callback.
   */
  public static final int isChecked = 2131296741;
  
  public static final int italic = 2131296742;
  
  public static final int item_touch_helper_previous_elevation = 2131296743;
  
  public static final int item_video_effect = 2131296744;
  
  public static final int iv = 2131296745;
  
  /**
   * iv_1, iv_2 and iv_3 hold 2131296746 to 2131296748, and iv_Back follows at 2131296749. The
   * digit 1 (49) and the capital B (66) both sort below the lower-case letters of names such as
   * iv_ad, which comes next at 2131296750.
   */
  public static final int iv_1 = 2131296746;
  
  public static final int iv_2 = 2131296747;
  
  public static final int iv_3 = 2131296748;
  
  public static final int iv_Back = 2131296749;
  
  public static final int iv_ad = 2131296750;
  
  public static final int iv_add_transition = 2131296751;
  
  public static final int iv_album_content_button = 2131296752;
  
  public static final int iv_album_content_image = 2131296753;
  
  public static final int iv_album_cover = 2131296754;
  
  public static final int iv_album_items = 2131296755;
  
  public static final int iv_anim = 2131296756;
  
  /**
   * iv_avatar is 2131296757, iv_avatar1 to iv_avatar3 are 2131296758 to 2131296760, and
   * iv_avatar_fllow is 2131296761. Nothing sorts before the end of a name, and digits sort below
   * the underscore, which gives this bare, then digit, then underscore sequence.
   */
  public static final int iv_avatar = 2131296757;
  
  public static final int iv_avatar1 = 2131296758;
  
  public static final int iv_avatar2 = 2131296759;
  
  public static final int iv_avatar3 = 2131296760;
  
  public static final int iv_avatar_fllow = 2131296761;
  
  /**
   * iv_back here (2131296762) and iv_Back above (2131296749) are 13 apart. Setting a view's id
   * from one and looking it up with the other finds nothing.
   */
  public static final int iv_back = 2131296762;
  
  public static final int iv_back_lan = 2131296763;
  
  public static final int iv_back_report = 2131296764;
  
  public static final int iv_back_ytb = 2131296765;
  
  public static final int iv_beauty = 2131296766;
  
  public static final int iv_black = 2131296767;
  
  public static final int iv_blue = 2131296768;
  
  public static final int iv_camera = 2131296769;
  
  public static final int iv_cancel = 2131296770;
  
  public static final int iv_checking = 2131296771;
  
  public static final int iv_clear = 2131296772;
  
  public static final int iv_close = 2131296773;
  
  public static final int iv_close_effect = 2131296774;
  
  public static final int iv_close_music = 2131296775;
  
  public static final int iv_close_set_sticker_time = 2131296776;
  
  public static final int iv_coins_cup = 2131296777;
  
  public static final int iv_com = 2131296778;
  
  public static final int iv_comment = 2131296779;
  
  public static final int iv_comment_a = 2131296780;
  
  public static final int iv_complete_record = 2131296781;
  
  public static final int iv_confirm_effect = 2131296782;
  
  public static final int iv_confirm_set_sticker_time = 2131296783;
  
  public static final int iv_confirm_volume = 2131296784;
  
  public static final int iv_corner = 2131296785;
  
  public static final int iv_countdown = 2131296786;
  
  public static final int iv_countdown_time = 2131296787;
  
  public static final int iv_cover = 2131296788;
  
  public static final int iv_cut_ratio = 2131296789;
  
  public static final int iv_cyan = 2131296790;
  
  public static final int iv_delete = 2131296791;
  
  public static final int iv_delete_last = 2131296792;
  
  public static final int iv_down = 2131296793;
  
  public static final int iv_down_load = 2131296794;
  
  public static final int iv_edit = 2131296795;
  
  public static final int iv_edit_speed = 2131296796;
  
  public static final int iv_filter = 2131296797;
  
  public static final int iv_finish = 2131296798;
  
  public static final int iv_flash_light = 2131296799;
  
  public static final int iv_flip = 2131296800;
  
  public static final int iv_folder = 2131296801;
  
  public static final int iv_follow = 2131296802;
  
  public static final int iv_gallery_preview_image = 2131296803;
  
  public static final int iv_gift = 2131296804;
  
  public static final int iv_gray = 2131296805;
  
  public static final int iv_green = 2131296806;
  
  public static final int iv_hot = 2131296807;
  
  public static final int iv_image = 2131296808;
  
  public static final int iv_is_selected = 2131296809;
  
  public static final int iv_like = 2131296810;
  
  public static final int iv_load = 2131296811;
  
  public static final int iv_loding = 2131296812;
  
  public static final int iv_long_photo = 2131296813;
  
  public static final int iv_mirror = 2131296814;
  
  public static final int iv_more = 2131296815;
  
  public static final int iv_my_coins = 2131296816;
  
  public static final int iv_my_signIn = 2131296817;
  
  public static final int iv_orange = 2131296818;
  
  public static final int iv_padding = 2131296819;
  
  public static final int iv_photo = 2131296820;
  
  public static final int iv_photo_view = 2131296821;
  
  public static final int iv_play = 2131296822;
  
  public static final int iv_playing = 2131296823;
  
  public static final int iv_privatechat = 2131296824;
  
  public static final int iv_publicchat = 2131296825;
  
  public static final int iv_purple = 2131296826;
  
  public static final int iv_rec_aud = 2131296827;
  
  public static final int iv_record_video = 2131296828;
  
  public static final int iv_red = 2131296829;
  
  public static final int iv_rejec = 2131296830;
  
  public static final int iv_reject_why = 2131296831;
  
  public static final int iv_replace = 2131296832;
  
  public static final int iv_revoke = 2131296833;
  
  public static final int iv_rotate = 2131296834;
  
  public static final int iv_second_menu = 2131296835;
  
  public static final int iv_selected = 2131296836;
  
  public static final int iv_selected_flag = 2131296837;
  
  public static final int iv_selector = 2131296838;
  
  public static final int iv_share = 2131296839;
  
  public static final int iv_sobad = 2131296840;
  
  public static final int iv_special_effect = 2131296841;
  
  public static final int iv_status = 2131296842;
  
  public static final int iv_sticker = 2131296843;
  
  public static final int iv_switch_camera = 2131296844;
  
  public static final int iv_textureview = 2131296845;
  
  public static final int iv_thumb = 2131296846;
  
  public static final int iv_thumbnail = 2131296847;
  
  public static final int iv_transition = 2131296848;
  
  public static final int iv_tu = 2131296849;
  
  public static final int iv_user_item = 2131296850;
  
  public static final int iv_vertical_bar = 2131296851;
  
  public static final int iv_video = 2131296852;
  
  public static final int iv_void = 2131296853;
  
  public static final int iv_white = 2131296854;
  
  public static final int iv_yellow = 2131296855;
  
  public static final int iv_ytb = 2131296856;
  
  /**
   * ivgift (2131296857) comes right after iv_ytb (2131296856), the last iv_ name. Its third
   * character, g (103), sorts above the underscore (95), so it lands after every iv_ name rather
   * than among them.
   */
  public static final int ivgift = 2131296857;
  
  public static final int jcameraview = 2131296858;
  
  public static final int jumpToEnd = 2131296859;
  
  public static final int jumpToStart = 2131296860;
  
  public static final int jz_fullscreen_id = 2131296861;
  
  public static final int jz_tiny_id = 2131296862;
  
  public static final int key_back = 2131296863;
  
  public static final int key_video = 2131296864;
  
  public static final int keyword = 2131296865;
  
  /**
   * lLayout_bg (2131296866) and lLayout_content (2131296867) come before labeled (2131296868).
   * Their second character, L (76), is below a (97) even though both names start with a lower-case
   * l.
   */
  public static final int lLayout_bg = 2131296866;
  
  public static final int lLayout_content = 2131296867;
  
  public static final int labeled = 2131296868;
  
  public static final int lan = 2131296869;
  
  public static final int large = 2131296870;
  
  public static final int largeLabel = 2131296871;
  
  public static final int lark = 2131296872;
  
  public static final int lastItemLayout = 2131296873;
  
  public static final int layout = 2131296874;
  
  public static final int layout_aspect_ratio = 2131296875;
  
  public static final int layout_bottom = 2131296876;
  
  public static final int layout_duration = 2131296877;
  
  public static final int layout_layer = 2131296878;
  
  public static final int layout_loading = 2131296879;
  
  public static final int layout_rotate_wheel = 2131296880;
  
  public static final int layout_scale_wheel = 2131296881;
  
  public static final int layout_surface_view = 2131296882;
  
  public static final int layout_top = 2131296883;
  
  public static final int left = 2131296884;
  
  public static final int left_center = 2131296885;
  
  public static final int light = 2131296886;
  
  public static final int like_tag = 2131296887;
  
  /**
   * line1 (2131296888) and line3 (2131296889) are adjacent values. Numeric distance between fields
   * follows the sorted names, not their suffixes.
   */
  public static final int line1 = 2131296888;
  
  public static final int line3 = 2131296889;
  
  public static final int linear = 2131296890;
  
  public static final int listMode = 2131296891;
  
  public static final int list_item = 2131296892;
  
  public static final int ll = 2131296893;
  
  /**
   * ll_Content (2131296894) and ll_container (2131296904) are ten apart and are separate ids. The
   * capital C puts ll_Content ahead of every ll_ name that continues with a lower-case letter.
   */
  public static final int ll_Content = 2131296894;
  
  public static final int ll_ad = 2131296895;
  
  public static final int ll_ad_view = 2131296896;
  
  public static final int ll_add_anim = 2131296897;
  
  public static final int ll_add_transition = 2131296898;
  
  public static final int ll_apply_anim_to_all_images = 2131296899;
  
  public static final int ll_apply_to_all_transition = 2131296900;
  
  public static final int ll_beauty = 2131296901;
  
  public static final int ll_camera_control = 2131296902;
  
  public static final int ll_color = 2131296903;
  
  public static final int ll_container = 2131296904;
  
  public static final int ll_cut_and_speed = 2131296905;
  
  public static final int ll_cut_music = 2131296906;
  
  public static final int ll_edit_beauty = 2131296907;
  
  public static final int ll_edit_filter = 2131296908;
  
  public static final int ll_edit_music = 2131296909;
  
  public static final int ll_edit_operation = 2131296910;
  
  public static final int ll_edit_ratio = 2131296911;
  
  public static final int ll_edit_speed = 2131296912;
  
  public static final int ll_edit_volume = 2131296913;
  
  public static final int ll_effect_container = 2131296914;
  
  public static final int ll_effect_tab = 2131296915;
  
  public static final int ll_fan = 2131296916;
  
  public static final int ll_filter = 2131296917;
  
  public static final int ll_folder = 2131296918;
  
  public static final int ll_foll = 2131296919;
  
  public static final int ll_follow = 2131296920;
  
  public static final int ll_followers = 2131296921;
  
  public static final int ll_following = 2131296922;
  
  public static final int ll_intent = 2131296923;
  
  public static final int ll_item1 = 2131296924;
  
  public static final int ll_item2 = 2131296925;
  
  public static final int ll_item3 = 2131296926;
  
  public static final int ll_ivtv = 2131296927;
  
  public static final int ll_kongbai = 2131296928;
  
  public static final int ll_kw = 2131296929;
  
  public static final int ll_like = 2131296930;
  
  public static final int ll_list = 2131296931;
  
  public static final int ll_menu = 2131296932;
  
  public static final int ll_music_volume = 2131296933;
  
  public static final int ll_office = 2131296934;
  
  public static final int ll_origin_volume = 2131296935;
  
  public static final int ll_reject = 2131296936;
  
  public static final int ll_search = 2131296937;
  
  public static final int ll_search_item = 2131296938;
  
  public static final int ll_select_video = 2131296939;
  
  public static final int ll_selected_images = 2131296940;
  
  public static final int ll_set_sticker_time = 2131296941;
  
  public static final int ll_special_effect = 2131296942;
  
  public static final int ll_sticker = 2131296943;
  
  public static final int ll_sx = 2131296944;
  
  public static final int ll_text = 2131296945;
  
  public static final int ll_title = 2131296946;
  
  public static final int ll_top_view = 2131296947;
  
  public static final int ll_transition_time = 2131296948;
  
  public static final int ll_trim_container = 2131296949;
  
  public static final int ll_trim_tab = 2131296950;
  
  public static final int ll_try = 2131296951;
  
  public static final int ll_tu = 2131296952;
  
  public static final int ll_tv = 2131296953;
  
  public static final int ll_user = 2131296954;
  
  public static final int ll_video = 2131296955;
  
  public static final int ll_views_count = 2131296956;
  
  public static final int ll_views_fllow = 2131296957;
  
  public static final int ll_ytb_button = 2131296958;
  
  /**
   * llinputparent (2131296959) and llpicimage (2131296960) follow ll_ytb_button (2131296958).
   * Lower-case letters after ll sort above the underscore, so these two come after the entire ll_
   * run.
   */
  public static final int llinputparent = 2131296959;
  
  public static final int llpicimage = 2131296960;
  
  public static final int load_more_load_end_view = 2131296961;
  
  public static final int load_more_load_fail_view = 2131296962;
  
  public static final int load_more_loading_view = 2131296963;
  
  public static final int loading = 2131296964;
  
  public static final int loading_cele_add = 2131296965;
  
  public static final int loading_progress = 2131296966;
  
  public static final int loading_text = 2131296967;
  
  public static final int loding_hot_1 = 2131296968;
  
  public static final int lodong_hot = 2131296969;
  
  public static final int login = 2131296970;
  
  public static final int login_firebase = 2131296971;
  
  public static final int logo = 2131296972;
  
  public static final int lvmessage = 2131296973;
  
  /**
   * The thirteen m_ names take 2131296974 to 2131296986, and main_tos_and_pp follows at
   * 2131296987. The underscore after m (95) sorts below a (97), so every m_ name comes first.
   */
  public static final int m_back_line = 2131296974;
  
  public static final int m_bar_root_view = 2131296975;
  
  public static final int m_bottom_bar = 2131296976;
  
  public static final int m_bottom_layout = 2131296977;
  
  public static final int m_root_view = 2131296978;
  
  public static final int m_second_level_menu = 2131296979;
  
  public static final int m_seek_bar = 2131296980;
  
  public static final int m_selector = 2131296981;
  
  public static final int m_selector_root = 2131296982;
  
  public static final int m_tool_bar = 2131296983;
  
  public static final int m_tool_bar_bottom_line = 2131296984;
  
  public static final int m_top_bar = 2131296985;
  
  public static final int m_top_bar_layout = 2131296986;
  
  public static final int main_tos_and_pp = 2131296987;
  
  public static final int masked = 2131296988;
  
  public static final int matching_back = 2131296989;
  
  public static final int me_viewpager = 2131296990;
  
  public static final int media_actions = 2131296991;
  
  public static final int media_view = 2131296992;
  
  public static final int meet_mask = 2131296993;
  
  public static final int menu_crop = 2131296994;
  
  public static final int menu_loader = 2131296995;
  
  public static final int message = 2131296996;
  
  public static final int mhl_folder = 2131296997;
  
  public static final int microsoft_signin_button = 2131296998;
  
  public static final int middle = 2131296999;
  
  public static final int mini = 2131297000;
  
  public static final int month_grid = 2131297001;
  
  public static final int month_navigation_bar = 2131297002;
  
  public static final int month_navigation_fragment_toggle = 2131297003;
  
  public static final int month_navigation_next = 2131297004;
  
  public static final int month_navigation_previous = 2131297005;
  
  public static final int month_title = 2131297006;
  
  public static final int more = 2131297007;
  
  public static final int motion_base = 2131297008;
  
  /**
   * The 21 names starting with mtrl_ fill 2131297009 to 2131297029. As with the exo_ run, they are
   * contiguous only because of their shared prefix, not because of any grouping that the numbers
   * keep.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131297009;
  
  public static final int mtrl_calendar_days_of_week = 2131297010;
  
  public static final int mtrl_calendar_frame = 2131297011;
  
  public static final int mtrl_calendar_main_pane = 2131297012;
  
  public static final int mtrl_calendar_months = 2131297013;
  
  public static final int mtrl_calendar_selection_frame = 2131297014;
  
  public static final int mtrl_calendar_text_input_frame = 2131297015;
  
  public static final int mtrl_calendar_year_selector_frame = 2131297016;
  
  public static final int mtrl_card_checked_layer_id = 2131297017;
  
  public static final int mtrl_child_content_container = 2131297018;
  
  public static final int mtrl_internal_children_alpha_tag = 2131297019;
  
  public static final int mtrl_motion_snapshot_view = 2131297020;
  
  public static final int mtrl_picker_fullscreen = 2131297021;
  
  public static final int mtrl_picker_header = 2131297022;
  
  public static final int mtrl_picker_header_selection_text = 2131297023;
  
  public static final int mtrl_picker_header_title_and_selection = 2131297024;
  
  public static final int mtrl_picker_header_toggle = 2131297025;
  
  public static final int mtrl_picker_text_input_date = 2131297026;
  
  public static final int mtrl_picker_text_input_range_end = 2131297027;
  
  public static final int mtrl_picker_text_input_range_start = 2131297028;
  
  public static final int mtrl_picker_title_text = 2131297029;
  
  /**
   * multiply (2131297030) and src_atop, src_in and src_over (2131297285 to 2131297287) are ints.
   * PorterDuff.Mode is an enum, so none of them can be passed where a mode is required. Any
   * translation from one of these ids to a mode has to be written out case by case.
   */
  public static final int multiply = 2131297030;
  
  public static final int my_coin = 2131297031;
  
  public static final int name = 2131297032;
  
  public static final int name_fire = 2131297033;
  
  public static final int name_layout = 2131297034;
  
  /**
   * The nine native_ad_ names take 2131297035 to 2131297043. native_ad_container (2131297037) and
   * native_ad_container_1 (2131297038) are neighbours, but they are separate ids.
   */
  public static final int native_ad_body = 2131297035;
  
  public static final int native_ad_call_to_action = 2131297036;
  
  public static final int native_ad_container = 2131297037;
  
  public static final int native_ad_container_1 = 2131297038;
  
  public static final int native_ad_icon = 2131297039;
  
  public static final int native_ad_social_context = 2131297040;
  
  public static final int native_ad_sponsored_label = 2131297041;
  
  public static final int native_ad_title = 2131297042;
  
  public static final int native_ad_view = 2131297043;
  
  public static final int nav_controller_view_tag = 2131297044;
  
  public static final int nav_host_fragment_container = 2131297045;
  
  public static final int navigation_header_container = 2131297046;
  
  public static final int never = 2131297047;
  
  public static final int never_display = 2131297048;
  
  public static final int noScroll = 2131297049;
  
  /**
   * The field named none is an ordinary id (2131297050), not a sentinel. Code that needs to test
   * for "no id" must compare against 0 or View.NO_ID, not against this field.
   */
  public static final int none = 2131297050;
  
  public static final int none_iv = 2131297051;
  
  public static final int normal = 2131297052;
  
  public static final int notification_background = 2131297053;
  
  public static final int notification_main_column = 2131297054;
  
  public static final int notification_main_column_container = 2131297055;
  
  /**
   * off and on are not adjacent: off is 2131297056, office_dot sorts between them at 2131297057,
   * and on is 2131297058. Neither can be derived from the other by adding or subtracting one.
   */
  public static final int off = 2131297056;
  
  public static final int office_dot = 2131297057;
  
  public static final int on = 2131297058;
  
  public static final int onAttachStateChangeListener = 2131297059;
  
  public static final int onDateChanged = 2131297060;
  
  public static final int one = 2131297061;
  
  public static final int one_tv = 2131297062;
  
  public static final int open = 2131297063;
  
  public static final int open_graph = 2131297064;
  
  public static final int outline = 2131297065;
  
  public static final int packed = 2131297066;
  
  public static final int page = 2131297067;
  
  public static final int page_foll = 2131297068;
  
  public static final int parallax = 2131297069;
  
  public static final int parent = 2131297070;
  
  public static final int parentPanel = 2131297071;
  
  public static final int parentRelative = 2131297072;
  
  public static final int parent_matrix = 2131297073;
  
  public static final int password = 2131297074;
  
  public static final int password_layout = 2131297075;
  
  public static final int password_toggle = 2131297076;
  
  public static final int path = 2131297077;
  
  public static final int pathRelative = 2131297078;
  
  public static final int pb_compress = 2131297079;
  
  public static final int pb_loading = 2131297080;
  
  public static final int pb_video_pick = 2131297081;
  
  public static final int peekHeight = 2131297082;
  
  public static final int percent = 2131297083;
  
  public static final int phone_button = 2131297084;
  
  public static final int phone_layout = 2131297085;
  
  public static final int phone_number = 2131297086;
  
  public static final int pin = 2131297087;
  
  public static final int pop_beauty_ll = 2131297088;
  
  public static final int pop_like = 2131297089;
  
  public static final int pop_video_loading_fl = 2131297090;
  
  public static final int pop_video_percent_tv = 2131297091;
  
  public static final int popular = 2131297092;
  
  public static final int position = 2131297093;
  
  public static final int positionIcon = 2131297094;
  
  public static final int postLayout = 2131297095;
  
  public static final int poster = 2131297096;
  
  public static final int primary = 2131297097;
  
  /**
   * Names that share a word but not a prefix end up far apart. progress is 2131297098, while
   * bottom_progress is 2131296389, 709 lower. Only the progress, progress_bar to progress_view run
   * (2131297098 to 2131297103) sits together.
   */
  public static final int progress = 2131297098;
  
  public static final int progress_bar = 2131297099;
  
  public static final int progress_circular = 2131297100;
  
  public static final int progress_frame = 2131297101;
  
  public static final int progress_horizontal = 2131297102;
  
  public static final int progress_view = 2131297103;
  
  public static final int public_video_jz_video = 2131297104;
  
  public static final int puzzle = 2131297105;
  
  public static final int puzzle_view = 2131297106;
  
  public static final int quit = 2131297107;
  
  public static final int radio = 2131297108;
  
  public static final int radio_group = 2131297109;
  
  public static final int range_slider = 2131297110;
  
  public static final int rating_bar = 2131297111;
  
  public static final int ratio = 2131297112;
  
  public static final int rbId = 2131297113;
  
  public static final int rb_ar = 2131297114;
  
  public static final int rb_en = 2131297115;
  
  public static final int rb_es = 2131297116;
  
  public static final int rb_female = 2131297117;
  
  public static final int rb_gallery_preview_check = 2131297118;
  
  public static final int rb_hi = 2131297119;
  
  public static final int rb_home = 2131297120;
  
  public static final int rb_item = 2131297121;
  
  public static final int rb_like = 2131297122;
  
  public static final int rb_like_tag = 2131297123;
  
  public static final int rb_list = 2131297124;
  
  public static final int rb_male = 2131297125;
  
  public static final int rb_message = 2131297126;
  
  public static final int rb_my = 2131297127;
  
  public static final int rb_pt = 2131297128;
  
  public static final int rb_ru = 2131297129;
  
  public static final int rb_video = 2131297130;
  
  public static final int rb_ytb = 2131297131;
  
  public static final int recent_sure = 2131297132;
  
  public static final int record_btn_ll = 2131297133;
  
  public static final int record_camera_view = 2131297134;
  
  public static final int recorder_focus_iv = 2131297135;
  
  public static final int rectangles = 2131297136;
  
  /**
   * recyclerView (2131297137) comes before recycler_fo (2131297138) because V (86) is below the
   * underscore (95). recycler_view (2131297141) and recycler_view1 (2131297142) are two more
   * separate ids, so each lookup must use the exact field its layout assigns.
   */
  public static final int recyclerView = 2131297137;
  
  public static final int recycler_fo = 2131297138;
  
  public static final int recycler_key = 2131297139;
  
  public static final int recycler_rvideo = 2131297140;
  
  public static final int recycler_view = 2131297141;
  
  public static final int recycler_view1 = 2131297142;
  
  /**
   * refresh, refresh_layout and refresh_layout1 hold 2131297143, 2131297144 and 2131297145. Each
   * name is a prefix of the next, which keeps them in this order.
   */
  public static final int refresh = 2131297143;
  
  public static final int refresh_layout = 2131297144;
  
  public static final int refresh_layout1 = 2131297145;
  
  public static final int replay_text = 2131297146;
  
  public static final int report = 2131297147;
  
  public static final int resend_barrier = 2131297148;
  
  public static final int resend_code = 2131297149;
  
  public static final int restart_preview = 2131297150;
  
  public static final int retry_btn = 2131297151;
  
  public static final int retry_layout = 2131297152;
  
  public static final int retry_text = 2131297153;
  
  public static final int return_scan_result = 2131297154;
  
  public static final int reverseSawtooth = 2131297155;
  
  public static final int rg_lan = 2131297156;
  
  public static final int rg_my = 2131297157;
  
  public static final int rg_sex = 2131297158;
  
  public static final int right = 2131297159;
  
  public static final int right_center = 2131297160;
  
  public static final int right_icon = 2131297161;
  
  public static final int right_side = 2131297162;
  
  public static final int rl = 2131297163;
  
  public static final int rl_back = 2131297164;
  
  public static final int rl_comment = 2131297165;
  
  public static final int rl_done = 2131297166;
  
  public static final int rl_edit_video = 2131297167;
  
  public static final int rl_permissions_view = 2131297168;
  
  public static final int rl_preview = 2131297169;
  
  public static final int rl_rec_aud = 2131297170;
  
  public static final int rl_title = 2131297171;
  
  public static final int rl_video = 2131297172;
  
  public static final int rlsentimenttime = 2131297173;
  
  public static final int root = 2131297174;
  
  public static final int root_main = 2131297175;
  
  public static final int root_view_album_items = 2131297176;
  
  public static final int rotate_scroll_wheel = 2131297177;
  
  public static final int rounded = 2131297178;
  
  public static final int row_index_key = 2131297179;
  
  public static final int row_two = 2131297180;
  
  public static final int rule = 2131297181;
  
  public static final int rule_show = 2131297182;
  
  public static final int rv = 2131297183;
  
  public static final int rv_ad = 2131297184;
  
  /**
   * Because no two fields share a value, any of them, such as rv_album_items at 2131297185, can
   * key a SparseArray or a HashMap of Integer without clashing with another id from this table.
   */
  public static final int rv_album_items = 2131297185;
  
  public static final int rv_anim = 2131297186;
  
  public static final int rv_content_list = 2131297187;
  
  public static final int rv_folder = 2131297188;
  
  public static final int rv_hot = 2131297189;
  
  public static final int rv_hot_list = 2131297190;
  
  public static final int rv_images_preview = 2131297191;
  
  public static final int rv_key = 2131297192;
  
  public static final int rv_like_tag = 2131297193;
  
  public static final int rv_photos = 2131297194;
  
  public static final int rv_preview = 2131297195;
  
  public static final int rv_preview_selected_photos = 2131297196;
  
  public static final int rv_puzzle_template = 2131297197;
  
  public static final int rv_select_image = 2131297198;
  
  public static final int rv_select_video = 2131297199;
  
  public static final int rv_selected_images = 2131297200;
  
  public static final int rv_special_effect = 2131297201;
  
  public static final int rv_top_divider = 2131297202;
  
  public static final int rv_topic = 2131297203;
  
  public static final int rv_transaction = 2131297204;
  
  public static final int rv_tu = 2131297205;
  
  public static final int rv_user = 2131297206;
  
  public static final int rv_video_pick = 2131297207;
  
  public static final int rv_view = 2131297208;
  
  /**
   * sLayout_content (2131297209) sits between rv_view (2131297208) and save_non_transition_alpha
   * (2131297210). The capital L in its second place sorts below the a of save.
   */
  public static final int sLayout_content = 2131297209;
  
  public static final int save_non_transition_alpha = 2131297210;
  
  public static final int save_overlay_view = 2131297211;
  
  public static final int sawtooth = 2131297212;
  
  public static final int sb_anim_time = 2131297213;
  
  public static final int sb_beauty_skin = 2131297214;
  
  public static final int sb_beauty_white = 2131297215;
  
  public static final int sb_cut_music = 2131297216;
  
  public static final int sb_music_volume = 2131297217;
  
  public static final int sb_origin_volume = 2131297218;
  
  public static final int sb_play_progress = 2131297219;
  
  public static final int sb_tran_time = 2131297220;
  
  public static final int scale = 2131297221;
  
  public static final int scale_scroll_wheel = 2131297222;
  
  public static final int screen = 2131297223;
  
  public static final int scroll = 2131297224;
  
  public static final int scrollIndicatorDown = 2131297225;
  
  public static final int scrollIndicatorUp = 2131297226;
  
  public static final int scrollView = 2131297227;
  
  public static final int scrollable = 2131297228;
  
  /**
   * The fourteen names starting with search run from search at 2131297229 to search_voice_btn at
   * 2131297242. The bare name sorts first because it is a prefix of all the others.
   */
  public static final int search = 2131297229;
  
  public static final int search_back = 2131297230;
  
  public static final int search_badge = 2131297231;
  
  public static final int search_bar = 2131297232;
  
  public static final int search_button = 2131297233;
  
  public static final int search_close_btn = 2131297234;
  
  public static final int search_edit_frame = 2131297235;
  
  public static final int search_go_btn = 2131297236;
  
  public static final int search_mag_icon = 2131297237;
  
  public static final int search_plate = 2131297238;
  
  public static final int search_shan = 2131297239;
  
  public static final int search_src_text = 2131297240;
  
  public static final int search_tabs = 2131297241;
  
  public static final int search_voice_btn = 2131297242;
  
  public static final int secondary = 2131297243;
  
  public static final int sel_cover_frame_layout = 2131297244;
  
  public static final int sel_cover_iv = 2131297245;
  
  public static final int sel_cover_tv = 2131297246;
  
  public static final int sel_cover_video_view = 2131297247;
  
  public static final int sel_time_tv = 2131297248;
  
  public static final int select_dialog_listview = 2131297249;
  
  public static final int selected = 2131297250;
  
  public static final int sendInput = 2131297251;
  
  public static final int send_code = 2131297252;
  
  public static final int send_sms_tos = 2131297253;
  
  public static final int setting_root_layout = 2131297254;
  
  public static final int shadow = 2131297255;
  
  public static final int shar_friend = 2131297256;
  
  public static final int shortcut = 2131297257;
  
  public static final int showCustom = 2131297258;
  
  public static final int showHome = 2131297259;
  
  public static final int showTitle = 2131297260;
  
  public static final int signIn_ad = 2131297261;
  
  public static final int sign_back = 2131297262;
  
  public static final int sign_in_email_sent_header_text = 2131297263;
  
  public static final int sign_in_email_sent_text = 2131297264;
  
  public static final int sin = 2131297265;
  
  public static final int sing_in = 2131297266;
  
  public static final int skipCollapsed = 2131297267;
  
  public static final int skyword = 2131297268;
  
  public static final int slide = 2131297269;
  
  public static final int slideBar = 2131297270;
  
  public static final int small = 2131297271;
  
  public static final int smallLabel = 2131297272;
  
  public static final int snackbar_action = 2131297273;
  
  public static final int snackbar_text = 2131297274;
  
  public static final int snap = 2131297275;
  
  public static final int snapMargins = 2131297276;
  
  public static final int sobad_send = 2131297277;
  
  public static final int spacer = 2131297278;
  
  public static final int special_effects_controller_view_tag = 2131297279;
  
  public static final int spline = 2131297280;
  
  public static final int split_action_bar = 2131297281;
  
  public static final int spread = 2131297282;
  
  public static final int spread_inside = 2131297283;
  
  public static final int square = 2131297284;
  
  public static final int src_atop = 2131297285;
  
  public static final int src_in = 2131297286;
  
  public static final int src_over = 2131297287;
  
  public static final int standard = 2131297288;
  
  public static final int start = 2131297289;
  
  public static final int startHorizontal = 2131297290;
  
  public static final int startVertical = 2131297291;
  
  public static final int start_layout = 2131297292;
  
  public static final int state_aspect_ratio = 2131297293;
  
  public static final int state_rotate = 2131297294;
  
  public static final int state_scale = 2131297295;
  
  public static final int staticLayout = 2131297296;
  
  public static final int staticPostLayout = 2131297297;
  
  public static final int status_bar_latest_event_content = 2131297298;
  
  public static final int status_view = 2131297299;
  
  public static final int stop = 2131297300;
  
  public static final int stretch = 2131297301;
  
  public static final int submenuarrow = 2131297302;
  
  public static final int submit_area = 2131297303;
  
  public static final int sure_lan = 2131297304;
  
  public static final int surface_container = 2131297305;
  
  public static final int surface_view = 2131297306;
  
  public static final int switch_camera = 2131297307;
  
  public static final int tab = 2131297308;
  
  public static final int tabMode = 2131297309;
  
  public static final int tab_layout = 2131297310;
  
  public static final int tab_text = 2131297311;
  
  /**
   * The eight tag_ names take 2131297312 to 2131297319. Any id from this table can serve as a key
   * for View.setTag(int, Object), which only accepts keys declared as application resource ids and
   * rejects a made-up small int such as 1 with an IllegalArgumentException.
   */
  public static final int tag_accessibility_actions = 2131297312;
  
  public static final int tag_accessibility_clickable_spans = 2131297313;
  
  public static final int tag_accessibility_heading = 2131297314;
  
  public static final int tag_accessibility_pane_title = 2131297315;
  
  public static final int tag_screen_reader_focusable = 2131297316;
  
  public static final int tag_transition_group = 2131297317;
  
  public static final int tag_unhandled_key_event_manager = 2131297318;
  
  public static final int tag_unhandled_key_listeners = 2131297319;
  
  public static final int tb_pick = 2131297320;
  
  public static final int test_checkbox_android_button_tint = 2131297321;
  
  public static final int test_checkbox_app_button_tint = 2131297322;
  
  public static final int test_radiobutton_android_button_tint = 2131297323;
  
  public static final int test_radiobutton_app_button_tint = 2131297324;
  
  /**
   * text (2131297325), text2 (2131297326), textEnd (2131297327) and textSpacerNoButtons
   * (2131297328) follow this order because the digit 2 (50) sorts below the capital E (69), which
   * in turn sorts below S (83).
   */
  public static final int text = 2131297325;
  
  public static final int text2 = 2131297326;
  
  public static final int textEnd = 2131297327;
  
  public static final int textSpacerNoButtons = 2131297328;
  
  public static final int textSpacerNoTitle = 2131297329;
  
  public static final int textStart = 2131297330;
  
  public static final int textView2 = 2131297331;
  
  public static final int textView3 = 2131297332;
  
  public static final int textWatcher = 2131297333;
  
  public static final int text_input_end_icon = 2131297334;
  
  public static final int text_input_start_icon = 2131297335;
  
  public static final int text_view_rotate = 2131297336;
  
  public static final int text_view_scale = 2131297337;
  
  /**
   * The six textinput_ names hold 2131297338 to 2131297343. They come after textWatcher
   * (2131297333) and the text_ names, because the lower-case i (105) sorts after both W (87) and
   * the underscore (95).
   */
  public static final int textinput_counter = 2131297338;
  
  public static final int textinput_error = 2131297339;
  
  public static final int textinput_helper_text = 2131297340;
  
  public static final int textinput_placeholder = 2131297341;
  
  public static final int textinput_prefix_text = 2131297342;
  
  public static final int textinput_suffix_text = 2131297343;
  
  public static final int texture_view = 2131297344;
  
  public static final int three_tv = 2131297345;
  
  public static final int thumb = 2131297346;
  
  public static final int thumb_count_view = 2131297347;
  
  public static final int thumb_sel_time_view = 2131297348;
  
  public static final int ticker = 2131297349;
  
  public static final int time = 2131297350;
  
  public static final int title = 2131297351;
  
  public static final int titleDividerNoCustom = 2131297352;
  
  public static final int title_bar = 2131297353;
  
  public static final int title_key = 2131297354;
  
  public static final int title_template = 2131297355;
  
  public static final int toggle = 2131297356;
  
  public static final int toolbar = 2131297357;
  
  public static final int toolbar_menu_title = 2131297358;
  
  public static final int toolbar_title = 2131297359;
  
  public static final int top = 2131297360;
  
  public static final int topPanel = 2131297361;
  
  public static final int top_center = 2131297362;
  
  public static final int top_level_view = 2131297363;
  
  public static final int top_progress_bar = 2131297364;
  
  public static final int total = 2131297365;
  
  public static final int touch_outside = 2131297366;
  
  public static final int transitionToEnd = 2131297367;
  
  public static final int transitionToStart = 2131297368;
  
  public static final int transition_current_scene = 2131297369;
  
  public static final int transition_layout_save = 2131297370;
  
  public static final int transition_position = 2131297371;
  
  public static final int transition_scene_layoutid_cache = 2131297372;
  
  public static final int transition_transform = 2131297373;
  
  public static final int triangle = 2131297374;
  
  public static final int trouble_signing_in = 2131297375;
  
  public static final int trouble_signing_in_possible_fixes = 2131297376;
  
  public static final int tu_tu = 2131297377;
  
  public static final int turntable_back = 2131297378;
  
  public static final int tv = 2131297379;
  
  /**
   * tvAbout to tvShare (2131297380 to 2131297385) come before tv_Message (2131297386). Their
   * capital letters sort below the underscore that starts every tv_ name.
   */
  public static final int tvAbout = 2131297380;
  
  public static final int tvContact = 2131297381;
  
  public static final int tvPrivacy = 2131297382;
  
  public static final int tvRateUs = 2131297383;
  
  public static final int tvService = 2131297384;
  
  public static final int tvShare = 2131297385;
  
  public static final int tv_Message = 2131297386;
  
  /**
   * tv_Privacy (2131297387), tv_Privacy_nocoin (2131297388) and tv_Privacy_number (2131297389) sit
   * together. The lower-case tv_privacy is a separate field much further on, at 2131297493, 106
   * above tv_Privacy.
   */
  public static final int tv_Privacy = 2131297387;
  
  public static final int tv_Privacy_nocoin = 2131297388;
  
  public static final int tv_Privacy_number = 2131297389;
  
  /**
   * tv_Service (2131297390) and the lower-case tv_service (2131297509) are 119 apart. Code that
   * sets one and looks up the other gets no match.
   */
  public static final int tv_Service = 2131297390;
  
  public static final int tv_Service_nocoin = 2131297391;
  
  public static final int tv_Service_number = 2131297392;
  
  public static final int tv_UserName = 2131297393;
  
  public static final int tv_ab_add = 2131297394;
  
  public static final int tv_ad = 2131297395;
  
  public static final int tv_album_items = 2131297396;
  
  public static final int tv_album_name = 2131297397;
  
  public static final int tv_album_photos_count = 2131297398;
  
  public static final int tv_anim_name = 2131297399;
  
  public static final int tv_anim_time = 2131297400;
  
  public static final int tv_apply_anim_to_all_images = 2131297401;
  
  public static final int tv_apply_to_all_transition = 2131297402;
  
  public static final int tv_author = 2131297403;
  
  public static final int tv_back = 2131297404;
  
  public static final int tv_beauty_skin_value = 2131297405;
  
  public static final int tv_beauty_white_value = 2131297406;
  
  public static final int tv_bf_add = 2131297407;
  
  public static final int tv_body_ad = 2131297408;
  
  public static final int tv_brightness = 2131297409;
  
  public static final int tv_checkName = 2131297410;
  
  public static final int tv_clear = 2131297411;
  
  /**
   * tv_coin_num is 2131297412, and tv_coin_num1 to tv_coin_num3 follow at 2131297413 to
   * 2131297415. Here suffix and offset agree only because the suffixes stay single digits:
   * tv_coin_numN equals 2131297412 + N for N from 1 to 3.
   */
  public static final int tv_coin_num = 2131297412;
  
  public static final int tv_coin_num1 = 2131297413;
  
  public static final int tv_coin_num2 = 2131297414;
  
  public static final int tv_coin_num3 = 2131297415;
  
  public static final int tv_comment = 2131297416;
  
  public static final int tv_commit = 2131297417;
  
  public static final int tv_complete = 2131297418;
  
  public static final int tv_content = 2131297419;
  
  public static final int tv_copy_link = 2131297420;
  
  public static final int tv_coun = 2131297421;
  
  public static final int tv_count = 2131297422;
  
  public static final int tv_creat_video = 2131297423;
  
  public static final int tv_current = 2131297424;
  
  public static final int tv_cut_end_time = 2131297425;
  
  public static final int tv_cut_music = 2131297426;
  
  public static final int tv_cut_start_time = 2131297427;
  
  public static final int tv_date = 2131297428;
  
  public static final int tv_done = 2131297429;
  
  public static final int tv_download = 2131297430;
  
  public static final int tv_duration = 2131297431;
  
  public static final int tv_ed_num = 2131297432;
  
  public static final int tv_edit = 2131297433;
  
  public static final int tv_effect_name = 2131297434;
  
  public static final int tv_end = 2131297435;
  
  public static final int tv_extreme_high = 2131297436;
  
  public static final int tv_extreme_slow = 2131297437;
  
  public static final int tv_fans = 2131297438;
  
  public static final int tv_fb = 2131297439;
  
  public static final int tv_filter_name = 2131297440;
  
  public static final int tv_folder = 2131297441;
  
  public static final int tv_folder_title = 2131297442;
  
  public static final int tv_followers = 2131297443;
  
  public static final int tv_following = 2131297444;
  
  public static final int tv_four_to_three = 2131297445;
  
  public static final int tv_fun = 2131297446;
  
  public static final int tv_gallery_preview_title = 2131297447;
  
  public static final int tv_handle_success = 2131297448;
  
  public static final int tv_high = 2131297449;
  
  public static final int tv_hint = 2131297450;
  
  public static final int tv_id = 2131297451;
  
  public static final int tv_illegal = 2131297452;
  
  public static final int tv_image_time = 2131297453;
  
  public static final int tv_indicator = 2131297454;
  
  public static final int tv_info = 2131297455;
  
  public static final int tv_input = 2131297456;
  
  public static final int tv_interactive = 2131297457;
  
  public static final int tv_keyname = 2131297458;
  
  public static final int tv_keyviews = 2131297459;
  
  public static final int tv_kw = 2131297460;
  
  public static final int tv_like = 2131297461;
  
  public static final int tv_login = 2131297462;
  
  /**
   * tv_message (2131297463) is 77 above tv_Message (2131297386). The two spellings name different
   * ids, and the capital M places tv_Message before every lower-case tv_ name.
   */
  public static final int tv_message = 2131297463;
  
  public static final int tv_more = 2131297464;
  
  public static final int tv_more_share = 2131297465;
  
  public static final int tv_music_name = 2131297466;
  
  public static final int tv_music_start_time = 2131297467;
  
  public static final int tv_music_time = 2131297468;
  
  public static final int tv_music_volume = 2131297469;
  
  public static final int tv_music_volume_value = 2131297470;
  
  public static final int tv_name = 2131297471;
  
  public static final int tv_need_coin_tips = 2131297472;
  
  public static final int tv_next = 2131297473;
  
  public static final int tv_nickname = 2131297474;
  
  public static final int tv_nickname_illegal = 2131297475;
  
  public static final int tv_nickname_item = 2131297476;
  
  public static final int tv_nine_to_sixteen = 2131297477;
  
  public static final int tv_no = 2131297478;
  
  public static final int tv_num = 2131297479;
  
  public static final int tv_num_fllow = 2131297480;
  
  public static final int tv_number = 2131297481;
  
  public static final int tv_office = 2131297482;
  
  public static final int tv_one_to_one = 2131297483;
  
  public static final int tv_origin_volume_value = 2131297484;
  
  public static final int tv_original = 2131297485;
  
  public static final int tv_original_rate = 2131297486;
  
  public static final int tv_output = 2131297487;
  
  public static final int tv_password_illegal = 2131297488;
  
  public static final int tv_permission = 2131297489;
  
  public static final int tv_play_time = 2131297490;
  
  public static final int tv_pop = 2131297491;
  
  public static final int tv_preview = 2131297492;
  
  public static final int tv_privacy = 2131297493;
  
  public static final int tv_progress = 2131297494;
  
  public static final int tv_prompt = 2131297495;
  
  public static final int tv_puzzle = 2131297496;
  
  public static final int tv_record_time = 2131297497;
  
  public static final int tv_register = 2131297498;
  
  public static final int tv_s = 2131297499;
  
  public static final int tv_sample = 2131297500;
  
  public static final int tv_search = 2131297501;
  
  public static final int tv_see_all = 2131297502;
  
  public static final int tv_selct_image = 2131297503;
  
  public static final int tv_selct_video = 2131297504;
  
  public static final int tv_selected_anim = 2131297505;
  
  public static final int tv_selected_images = 2131297506;
  
  public static final int tv_selected_time = 2131297507;
  
  public static final int tv_selector = 2131297508;
  
  public static final int tv_service = 2131297509;
  
  public static final int tv_share = 2131297510;
  
  public static final int tv_singer = 2131297511;
  
  public static final int tv_sixteen_to_nine = 2131297512;
  
  public static final int tv_slow = 2131297513;
  
  public static final int tv_sobad = 2131297514;
  
  public static final int tv_sorry = 2131297515;
  
  public static final int tv_standard = 2131297516;
  
  public static final int tv_start = 2131297517;
  
  public static final int tv_sticker_end_show_time = 2131297518;
  
  public static final int tv_sticker_show_time = 2131297519;
  
  public static final int tv_sticker_start_show_time = 2131297520;
  
  public static final int tv_sure = 2131297521;
  
  public static final int tv_template = 2131297522;
  
  public static final int tv_text_sticker = 2131297523;
  
  public static final int tv_text_time = 2131297524;
  
  public static final int tv_time = 2131297525;
  
  public static final int tv_tip = 2131297526;
  
  public static final int tv_tit = 2131297527;
  
  public static final int tv_title = 2131297528;
  
  /**
   * tv_title_nick_name (2131297529) and tv_title_nick_name1 to tv_title_nick_name3 (2131297530 to
   * 2131297532) form a run where the suffix equals the distance from the bare name. This holds for
   * these single-digit suffixes only.
   */
  public static final int tv_title_nick_name = 2131297529;
  
  public static final int tv_title_nick_name1 = 2131297530;
  
  public static final int tv_title_nick_name2 = 2131297531;
  
  public static final int tv_title_nick_name3 = 2131297532;
  
  public static final int tv_title_right_tips = 2131297533;
  
  public static final int tv_total_time = 2131297534;
  
  public static final int tv_transition_name = 2131297535;
  
  public static final int tv_transition_time = 2131297536;
  
  public static final int tv_try = 2131297537;
  
  public static final int tv_type = 2131297538;
  
  public static final int tv_video = 2131297539;
  
  public static final int tv_video_time = 2131297540;
  
  public static final int tv_views = 2131297541;
  
  public static final int tv_views_count = 2131297542;
  
  public static final int tv_volume = 2131297543;
  
  public static final int tv_what_app = 2131297544;
  
  public static final int tv_what_app_add = 2131297545;
  
  /**
   * tvcontent (2131297546) and tvqq (2131297547) come after tv_what_app_add (2131297545). Their
   * third characters, c and q, sort above the underscore, so they follow the whole tv_ run instead
   * of joining it.
   */
  public static final int tvcontent = 2131297546;
  
  public static final int tvqq = 2131297547;
  
  public static final int twitter_open = 2131297548;
  
  public static final int two_tv = 2131297549;
  
  /**
   * The four txt_ names hold 2131297550 to 2131297553. They sort after every tv name because x
   * (120) is above v (118).
   */
  public static final int txt_cancel = 2131297550;
  
  public static final int txt_duration = 2131297551;
  
  public static final int txt_msg = 2131297552;
  
  public static final int txt_title = 2131297553;
  
  public static final int ucrop = 2131297554;
  
  public static final int ucrop_frame = 2131297555;
  
  public static final int ucrop_photobox = 2131297556;
  
  public static final int unchecked = 2131297557;
  
  public static final int uniform = 2131297558;
  
  /**
   * In a build whose resources match this table, Resources.getResourceEntryName turns a number
   * back into its name, so 2131297559 gives "unknown". Resources.getIdentifier(name, "id",
   * packageName) goes the other way and returns 0 for a name that has no id, so a 0 result must be
   * checked before it is used as an id.
   */
  public static final int unknown = 2131297559;
  
  public static final int unlabeled = 2131297560;
  
  public static final int up = 2131297561;
  
  public static final int useLogo = 2131297562;
  
  public static final int user_info_layout = 2131297563;
  
  public static final int v_selector = 2131297564;
  
  public static final int versions = 2131297565;
  
  public static final int vertical = 2131297566;
  
  public static final int video = 2131297567;
  
  public static final int videoView = 2131297568;
  
  public static final int video_btn_container_ll = 2131297569;
  
  public static final int video_current_time = 2131297570;
  
  public static final int video_filter = 2131297571;
  
  public static final int video_item = 2131297572;
  
  public static final int video_layout = 2131297573;
  
  public static final int video_play_submite_ll = 2131297574;
  
  public static final int video_player = 2131297575;
  
  public static final int video_player2_edit_video_tv = 2131297576;
  
  public static final int video_player2_sel_cover = 2131297577;
  
  public static final int video_player_tv_public = 2131297578;
  
  public static final int video_player_tv_storage = 2131297579;
  
  public static final int video_preview = 2131297580;
  
  public static final int video_quality_wrapper_area = 2131297581;
  
  public static final int video_record_finish_iv = 2131297582;
  
  public static final int video_record_progress_view = 2131297583;
  
  public static final int video_shoot_tip = 2131297584;
  
  public static final int video_thumb_listview = 2131297585;
  
  public static final int view_offset_helper = 2131297586;
  
  public static final int view_overlay = 2131297587;
  
  /**
   * view_pager (2131297588), view_pager1 (2131297589), viewpager (2131297596) and me_viewpager
   * (2131296990) are four distinct ids. A lookup succeeds only with the exact field its layout
   * assigns.
   */
  public static final int view_pager = 2131297588;
  
  public static final int view_pager1 = 2131297589;
  
  public static final int view_selct_image = 2131297590;
  
  public static final int view_selct_video = 2131297591;
  
  public static final int view_selected = 2131297592;
  
  public static final int view_tree_lifecycle_owner = 2131297593;
  
  public static final int view_tree_saved_state_registry_owner = 2131297594;
  
  public static final int view_tree_view_model_store_owner = 2131297595;
  
  public static final int viewpager = 2131297596;
  
  public static final int visible = 2131297597;
  
  public static final int visible_removing_fragment_view_tag = 2131297598;
  
  public static final int volume_image_tip = 2131297599;
  
  public static final int volume_progressbar = 2131297600;
  
  public static final int vp = 2131297601;
  
  /**
   * vp_Recent (2131297602) precedes vp_banner (2131297603) because R (82) sorts below b (98). The
   * capital letter, not the word, decides its place.
   */
  public static final int vp_Recent = 2131297602;
  
  public static final int vp_banner = 2131297603;
  
  public static final int vp_guide = 2131297604;
  
  public static final int vp_key = 2131297605;
  
  public static final int vp_key2 = 2131297606;
  
  public static final int vp_list = 2131297607;
  
  public static final int watchAD = 2131297608;
  
  public static final int webview = 2131297609;
  
  public static final int welcome_back_email_link_body = 2131297610;
  
  public static final int welcome_back_idp_button = 2131297611;
  
  public static final int welcome_back_idp_prompt = 2131297612;
  
  public static final int welcome_back_password_body = 2131297613;
  
  public static final int wide = 2131297614;
  
  public static final int withText = 2131297615;
  
  public static final int withinBounds = 2131297616;
  
  public static final int wrap = 2131297617;
  
  /**
   * wrap_content here is the id 2131297618. It is not ViewGroup.LayoutParams.WRAP_CONTENT (-2), so
   * passing it as a width or height would be read as a size of over two billion pixels rather than
   * as "wrap".
   */
  public static final int wrap_content = 2131297618;
  
  public static final int wrapper_controls = 2131297619;
  
  public static final int wrapper_reset_rotate = 2131297620;
  
  public static final int wrapper_rotate_by_angle = 2131297621;
  
  public static final int wrapper_states = 2131297622;
  
  public static final int yahoo_signin_button = 2131297623;
  
  public static final int your_coin = 2131297624;
  
  public static final int youtube = 2131297625;
  
  public static final int youtube_open = 2131297626;
  
  public static final int youtube_view = 2131297627;
  
  public static final int ytb = 2131297628;
  
  public static final int ytb_back = 2131297629;
  
  public static final int ytb_video = 2131297630;
  
  public static final int zero_corner_chip = 2131297631;
  
  /**
   * zoom holds the largest value in the table, 2131297632. That leaves 16186015 below
   * Integer.MAX_VALUE (2147483647), so int arithmetic on these ids overflows only when more than
   * that amount is added.
   */
  public static final int zoom = 2131297632;
  
  /**
   * A private constructor blocks instantiation from outside the class. An instance would carry
   * nothing anyway, because every field is static.
   */
  private R$id() {}
}
