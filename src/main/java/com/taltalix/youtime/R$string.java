/*
 * Holds 433 int constants, each pairing a string entry name with a fixed ID from 0x7f110000 up to
 * 0x7f1101b0. The IDs rise by exactly one per constant in the order listed, so a constant's
 * position gives its value: the first is 0x7f110000 and the 27th is 0x7f11001a. The numbers fit
 * Android APIs that take a string resource ID, such as Resources.getString(int) or
 * TextView.setText(int), and they resolve only if the packaged resources hold an entry with that
 * exact ID. The class does no work and keeps no state.
 */
package com.taltalix.youtime;

/**
 * Declared final with only static members, so it acts purely as a namespace and cannot be
 * subclassed. Under Java's initialization rules, reading one of these constant fields does not
 * trigger initialization of this class, because the value is known without running any code here.
 */
public final class R$string {
  /**
   * Capitalized names come first because the names shown sort by character code: 'A' to 'Z' (0x41
   * to 0x5A) sort before every lowercase letter (0x61 onward). That is why About through
   * WriteTitle take the lowest 26 IDs, 0x7f110000 to 0x7f110019.
   */
  public static final int About = 0x7f110000;

  public static final int Birthday = 0x7f110001;

  public static final int Contact = 0x7f110002;

  public static final int Create = 0x7f110003;

  public static final int Edit = 0x7f110004;

  public static final int Fans = 0x7f110005;

  public static final int Female = 0x7f110006;

  /**
   * When one name is a prefix of another, the shorter sorts first. Follow (0x7f110007) therefore
   * precedes Follower (0x7f110008), which precedes Following (0x7f110009), each one higher than
   * the last.
   */
  public static final int Follow = 0x7f110007;

  public static final int Follower = 0x7f110008;

  public static final int Following = 0x7f110009;

  public static final int Games = 0x7f11000a;

  public static final int Gender = 0x7f11000b;

  public static final int Glad = 0x7f11000c;

  public static final int Language = 0x7f11000d;

  public static final int Male = 0x7f11000e;

  public static final int Message = 0x7f11000f;

  public static final int Policy = 0x7f110010;

  public static final int Popular = 0x7f110011;

  public static final int Privacy = 0x7f110012;

  public static final int Recommend = 0x7f110013;

  /**
   * Comparison runs character by character with case significant. SelectCover precedes Service
   * because 'l' comes before 'r' at the third character, and both stay in the capitalized block
   * whatever lowercase letters follow.
   */
  public static final int SelectCover = 0x7f110014;

  public static final int Service = 0x7f110015;

  public static final int Shareapp = 0x7f110016;

  public static final int Sobad = 0x7f110017;

  public static final int Terms = 0x7f110018;

  public static final int WriteTitle = 0x7f110019;

  /**
   * The first lowercase name takes 0x7f11001a, which is 26 above the base and matches the count of
   * the 26 capitalized constants above it. A constant inserted by hand into the capitalized block
   * would need its own number, and keeping the one-step sequence would mean shifting every later
   * value by one.
   */
  public static final int abc_action_bar_home_description = 0x7f11001a;

  public static final int abc_action_bar_up_description = 0x7f11001b;

  public static final int abc_action_menu_overflow_description = 0x7f11001c;

  public static final int abc_action_mode_done = 0x7f11001d;

  /**
   * The underscore (0x5F) sorts before any lowercase letter, so this name, with '_' after
   * "activity", comes just ahead of abc_activitychooserview_choose_application, which has 'c' in
   * that position. The two IDs are consecutive: 0x7f11001e and 0x7f11001f.
   */
  public static final int abc_activity_chooser_view_see_all = 0x7f11001e;

  public static final int abc_activitychooserview_choose_application = 0x7f11001f;

  public static final int abc_capital_off = 0x7f110020;

  public static final int abc_capital_on = 0x7f110021;

  public static final int abc_menu_alt_shortcut_label = 0x7f110022;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110023;

  public static final int abc_menu_delete_shortcut_label = 0x7f110024;

  public static final int abc_menu_enter_shortcut_label = 0x7f110025;

  public static final int abc_menu_function_shortcut_label = 0x7f110026;

  public static final int abc_menu_meta_shortcut_label = 0x7f110027;

  public static final int abc_menu_shift_shortcut_label = 0x7f110028;

  public static final int abc_menu_space_shortcut_label = 0x7f110029;

  public static final int abc_menu_sym_shortcut_label = 0x7f11002a;

  public static final int abc_prepend_shortcut_label = 0x7f11002b;

  public static final int abc_search_hint = 0x7f11002c;

  public static final int abc_searchview_description_clear = 0x7f11002d;

  public static final int abc_searchview_description_query = 0x7f11002e;

  public static final int abc_searchview_description_search = 0x7f11002f;

  public static final int abc_searchview_description_submit = 0x7f110030;

  public static final int abc_searchview_description_voice = 0x7f110031;

  public static final int abc_shareactionprovider_share_with = 0x7f110032;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110033;

  public static final int abc_toolbar_collapse_description = 0x7f110034;

  /**
   * The first differing character decides the order even when both names are short. "ad_" precedes
   * "album_" because 'd' is lower than 'l', so this entry sits at 0x7f110035, directly before the
   * album_ run that starts at 0x7f110036.
   */
  public static final int ad_attribution = 0x7f110035;

  public static final int album_all_images = 0x7f110036;

  public static final int album_all_images_videos = 0x7f110037;

  public static final int album_all_videos = 0x7f110038;

  public static final int album_camera_image_capture = 0x7f110039;

  public static final int album_camera_video_capture = 0x7f11003a;

  public static final int album_cancel = 0x7f11003b;

  public static final int album_check = 0x7f11003c;

  public static final int album_check_album_little = 0x7f11003d;

  public static final int album_check_image_little = 0x7f11003e;

  public static final int album_check_video_little = 0x7f11003f;

  public static final int album_confirm = 0x7f110040;

  public static final int album_converting = 0x7f110041;

  public static final int album_item_unavailable = 0x7f110042;

  public static final int album_loading = 0x7f110043;

  public static final int album_menu_finish = 0x7f110044;

  public static final int album_not_found_album = 0x7f110045;

  public static final int album_not_found_image = 0x7f110046;

  public static final int album_not_found_video = 0x7f110047;

  public static final int album_ok = 0x7f110048;

  public static final int album_permission_camera_image_failed_hint = 0x7f110049;

  public static final int album_permission_camera_video_failed_hint = 0x7f11004a;

  public static final int album_permission_storage_failed_hint = 0x7f11004b;

  public static final int album_take_file_unavailable = 0x7f11004c;

  public static final int album_thumbnail = 0x7f11004d;

  public static final int album_title = 0x7f11004e;

  public static final int album_title_permission_failed = 0x7f11004f;

  /**
   * This is the 81st constant, so its value is the base plus 80, which is 0x50, giving 0x7f110050.
   * It precedes appbar_scrolling_view_behavior because '_' sorts below 'b' at the fourth
   * character.
   */
  public static final int app_name = 0x7f110050;

  public static final int appbar_scrolling_view_behavior = 0x7f110051;

  public static final int banner_adapter_null_error = 0x7f110052;

  public static final int banner_adapter_use_error = 0x7f110053;

  public static final int bottom_sheet_behavior = 0x7f110054;

  public static final int brvah_app_name = 0x7f110055;

  public static final int brvah_load_end = 0x7f110056;

  public static final int brvah_load_failed = 0x7f110057;

  public static final int brvah_loading = 0x7f110058;

  public static final int camera_temp_file_error_easy_photos = 0x7f110059;

  public static final int cancel_easy_photos = 0x7f11005a;

  public static final int character_counter_content_description = 0x7f11005b;

  public static final int character_counter_overflowed_content_description = 0x7f11005c;

  public static final int character_counter_pattern = 0x7f11005d;

  public static final int chip_text = 0x7f11005e;

  public static final int clear_text_end_icon_content_description = 0x7f11005f;

  public static final int click_to_restart = 0x7f110060;

  public static final int com_crashlytics_android_build_id = 0x7f110061;

  public static final int com_facebook_device_auth_instructions = 0x7f110062;

  public static final int com_facebook_image_download_unknown_error = 0x7f110063;

  public static final int com_facebook_internet_permission_error_message = 0x7f110064;

  public static final int com_facebook_internet_permission_error_title = 0x7f110065;

  public static final int com_facebook_like_button_liked = 0x7f110066;

  public static final int com_facebook_like_button_not_liked = 0x7f110067;

  public static final int com_facebook_loading = 0x7f110068;

  public static final int com_facebook_loginview_cancel_action = 0x7f110069;

  public static final int com_facebook_loginview_log_in_button = 0x7f11006a;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f11006b;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f11006c;

  public static final int com_facebook_loginview_log_out_action = 0x7f11006d;

  public static final int com_facebook_loginview_log_out_button = 0x7f11006e;

  public static final int com_facebook_loginview_logged_in_as = 0x7f11006f;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f110070;

  public static final int com_facebook_send_button_text = 0x7f110071;

  public static final int com_facebook_share_button_text = 0x7f110072;

  public static final int com_facebook_smart_device_instructions = 0x7f110073;

  public static final int com_facebook_smart_device_instructions_or = 0x7f110074;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f110075;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f110076;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f110077;

  public static final int com_facebook_tooltip_default = 0x7f110078;

  public static final int common_google_play_services_enable_button = 0x7f110079;

  public static final int common_google_play_services_enable_text = 0x7f11007a;

  public static final int common_google_play_services_enable_title = 0x7f11007b;

  public static final int common_google_play_services_install_button = 0x7f11007c;

  public static final int common_google_play_services_install_text = 0x7f11007d;

  public static final int common_google_play_services_install_title = 0x7f11007e;

  public static final int common_google_play_services_notification_channel_name = 0x7f11007f;

  public static final int common_google_play_services_notification_ticker = 0x7f110080;

  public static final int common_google_play_services_unknown_issue = 0x7f110081;

  public static final int common_google_play_services_unsupported_text = 0x7f110082;

  public static final int common_google_play_services_update_button = 0x7f110083;

  public static final int common_google_play_services_update_text = 0x7f110084;

  public static final int common_google_play_services_update_title = 0x7f110085;

  public static final int common_google_play_services_updating_text = 0x7f110086;

  public static final int common_google_play_services_wear_update_text = 0x7f110087;

  public static final int common_open_on_phone = 0x7f110088;

  public static final int common_signin_button_text = 0x7f110089;

  public static final int common_signin_button_text_long = 0x7f11008a;

  public static final int consent = 0x7f11008b;

  public static final int default_notification_channel_id = 0x7f11008c;

  public static final int default_web_client_id = 0x7f11008d;

  /**
   * Java does not check that these values are distinct. Two fields holding the same number would
   * both compile and both resolve to one resource entry, so uniqueness depends only on the numbers
   * as written. In this listing each constant is exactly one above the one before it, so no two
   * values are equal.
   */
  public static final int delete = 0x7f11008e;

  public static final int done_easy_photos = 0x7f11008f;

  public static final int edit_easy_photos = 0x7f110090;

  public static final int empty_easy_photos = 0x7f110091;

  public static final int empty_hint = 0x7f110092;

  public static final int error_icon_content_description = 0x7f110093;

  /**
   * Entries that share a prefix stay together only because of the character ordering, not through
   * any grouping construct. The exo_controls_ run, for example, covers 12 consecutive IDs from
   * 0x7f110094 to 0x7f11009f. A new name with that prefix would fall into the run by sort position
   * and push every later value up by one.
   */
  public static final int exo_controls_fastforward_description = 0x7f110094;

  public static final int exo_controls_fullscreen_description = 0x7f110095;

  public static final int exo_controls_next_description = 0x7f110096;

  public static final int exo_controls_pause_description = 0x7f110097;

  public static final int exo_controls_play_description = 0x7f110098;

  public static final int exo_controls_previous_description = 0x7f110099;

  public static final int exo_controls_repeat_all_description = 0x7f11009a;

  public static final int exo_controls_repeat_off_description = 0x7f11009b;

  public static final int exo_controls_repeat_one_description = 0x7f11009c;

  public static final int exo_controls_rewind_description = 0x7f11009d;

  public static final int exo_controls_shuffle_description = 0x7f11009e;

  public static final int exo_controls_stop_description = 0x7f11009f;

  public static final int exo_download_completed = 0x7f1100a0;

  public static final int exo_download_description = 0x7f1100a1;

  public static final int exo_download_downloading = 0x7f1100a2;

  public static final int exo_download_failed = 0x7f1100a3;

  public static final int exo_download_notification_channel_name = 0x7f1100a4;

  public static final int exo_download_removing = 0x7f1100a5;

  public static final int exo_item_list = 0x7f1100a6;

  public static final int exo_track_bitrate = 0x7f1100a7;

  public static final int exo_track_mono = 0x7f1100a8;

  public static final int exo_track_resolution = 0x7f1100a9;

  public static final int exo_track_selection_auto = 0x7f1100aa;

  public static final int exo_track_selection_none = 0x7f1100ab;

  public static final int exo_track_selection_title_audio = 0x7f1100ac;

  public static final int exo_track_selection_title_text = 0x7f1100ad;

  public static final int exo_track_selection_title_video = 0x7f1100ae;

  public static final int exo_track_stereo = 0x7f1100af;

  public static final int exo_track_surround = 0x7f1100b0;

  public static final int exo_track_surround_5_point_1 = 0x7f1100b1;

  public static final int exo_track_surround_7_point_1 = 0x7f1100b2;

  public static final int exo_track_unknown = 0x7f1100b3;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100b4;

  public static final int fab_transformation_scrim_behavior = 0x7f1100b5;

  public static final int fab_transformation_sheet_behavior = 0x7f1100b6;

  public static final int facebook_application_id = 0x7f1100b7;

  public static final int facebook_login_protocol_scheme = 0x7f1100b8;

  public static final int fcm_fallback_notification_channel_label = 0x7f1100b9;

  public static final int feedback_title = 0x7f1100ba;

  /**
   * The filter_ names fill 23 consecutive IDs, from 0x7f1100bb to 0x7f1100d1. filter_none
   * (0x7f1100c8) sits in the middle of the run, by alphabetical position, rather than at its
   * start.
   */
  public static final int filter_barrelblur = 0x7f1100bb;

  public static final int filter_bilateral = 0x7f1100bc;

  public static final int filter_blackandwhite = 0x7f1100bd;

  public static final int filter_bulgedistortion = 0x7f1100be;

  public static final int filter_cgacolorspace = 0x7f1100bf;

  public static final int filter_contrast = 0x7f1100c0;

  public static final int filter_crossprocess = 0x7f1100c1;

  public static final int filter_gamma = 0x7f1100c2;

  public static final int filter_grayscale = 0x7f1100c3;

  public static final int filter_haze = 0x7f1100c4;

  public static final int filter_hue = 0x7f1100c5;

  public static final int filter_invert = 0x7f1100c6;

  public static final int filter_monochrome = 0x7f1100c7;

  public static final int filter_none = 0x7f1100c8;

  public static final int filter_overlay = 0x7f1100c9;

  public static final int filter_posterize = 0x7f1100ca;

  public static final int filter_sepia = 0x7f1100cb;

  public static final int filter_sharpen = 0x7f1100cc;

  public static final int filter_sketch = 0x7f1100cd;

  public static final int filter_sphererefraction = 0x7f1100ce;

  public static final int filter_temperature = 0x7f1100cf;

  public static final int filter_tonecurve = 0x7f1100d0;

  public static final int filter_vignette = 0x7f1100d1;

  /**
   * Like every field here, this is a constant variable, so the Java compiler copies 0x7f1100d2
   * into each class that reads it. If the value changes here, classes compiled earlier still hold
   * the old number until they are recompiled.
   */
  public static final int firebase_database_url = 0x7f1100d2;

  public static final int firebase_web_host = 0x7f1100d3;

  /**
   * The fui_ prefix covers the longest single run in the listing: 95 consecutive IDs from
   * 0x7f1100d4 to 0x7f110132. Within the run, fui_sign_in_with_phone (0x7f11011a) precedes
   * fui_sign_in_with_phone_number (0x7f11011b) by the same prefix rule.
   */
  public static final int fui_accessibility_logo = 0x7f1100d4;

  public static final int fui_auto_verified = 0x7f1100d5;

  public static final int fui_button_text_save = 0x7f1100d6;

  public static final int fui_button_text_send = 0x7f1100d7;

  public static final int fui_cancel = 0x7f1100d8;

  public static final int fui_confirm_recovery_body = 0x7f1100d9;

  public static final int fui_continue = 0x7f1100da;

  public static final int fui_default_toolbar_title = 0x7f1100db;

  public static final int fui_email_account_creation_error = 0x7f1100dc;

  public static final int fui_email_field_name = 0x7f1100dd;

  public static final int fui_email_hint = 0x7f1100de;

  public static final int fui_email_link_confirm_email_header = 0x7f1100df;

  public static final int fui_email_link_confirm_email_message = 0x7f1100e0;

  public static final int fui_email_link_cross_device_linking_text = 0x7f1100e1;

  public static final int fui_email_link_cross_device_sign_in_button_text = 0x7f1100e2;

  public static final int fui_email_link_different_anonymous_user_header = 0x7f1100e3;

  public static final int fui_email_link_different_anonymous_user_message = 0x7f1100e4;

  public static final int fui_email_link_dismiss_button = 0x7f1100e5;

  public static final int fui_email_link_email_sent = 0x7f1100e6;

  public static final int fui_email_link_header = 0x7f1100e7;

  public static final int fui_email_link_invalid_link_header = 0x7f1100e8;

  public static final int fui_email_link_invalid_link_message = 0x7f1100e9;

  public static final int fui_email_link_resend = 0x7f1100ea;

  public static final int fui_email_link_trouble_getting_email_header = 0x7f1100eb;

  public static final int fui_email_link_trouble_getting_email_resend_solution = 0x7f1100ec;

  public static final int fui_email_link_trouble_getting_possible_fixes = 0x7f1100ed;

  public static final int fui_email_link_wrong_device_header = 0x7f1100ee;

  public static final int fui_email_link_wrong_device_message = 0x7f1100ef;

  public static final int fui_enter_confirmation_code = 0x7f1100f0;

  public static final int fui_error_email_does_not_exist = 0x7f1100f1;

  public static final int fui_error_invalid_password = 0x7f1100f2;

  public static final int fui_error_quota_exceeded = 0x7f1100f3;

  public static final int fui_error_session_expired = 0x7f1100f4;

  public static final int fui_error_too_many_attempts = 0x7f1100f5;

  public static final int fui_error_unknown = 0x7f1100f6;

  public static final int fui_idp_name_email = 0x7f1100f7;

  public static final int fui_idp_name_facebook = 0x7f1100f8;

  public static final int fui_idp_name_github = 0x7f1100f9;

  public static final int fui_idp_name_google = 0x7f1100fa;

  public static final int fui_idp_name_phone = 0x7f1100fb;

  public static final int fui_idp_name_twitter = 0x7f1100fc;

  public static final int fui_incorrect_code_dialog_body = 0x7f1100fd;

  public static final int fui_invalid_email_address = 0x7f1100fe;

  public static final int fui_invalid_phone_number = 0x7f1100ff;

  public static final int fui_missing_email_address = 0x7f110100;

  public static final int fui_missing_first_and_last_name = 0x7f110101;

  public static final int fui_name_hint = 0x7f110102;

  public static final int fui_new_password_hint = 0x7f110103;

  public static final int fui_next_default = 0x7f110104;

  public static final int fui_no_internet = 0x7f110105;

  public static final int fui_password_hint = 0x7f110106;

  public static final int fui_password_recovery_body = 0x7f110107;

  public static final int fui_phone_hint = 0x7f110108;

  public static final int fui_privacy_policy = 0x7f110109;

  public static final int fui_progress_dialog_checking_accounts = 0x7f11010a;

  public static final int fui_progress_dialog_loading = 0x7f11010b;

  public static final int fui_progress_dialog_sending = 0x7f11010c;

  public static final int fui_progress_dialog_signing_in = 0x7f11010d;

  public static final int fui_progress_dialog_signing_up = 0x7f11010e;

  public static final int fui_required_field = 0x7f11010f;

  public static final int fui_resend_code = 0x7f110110;

  public static final int fui_resend_code_in = 0x7f110111;

  public static final int fui_sign_in_anonymously = 0x7f110112;

  public static final int fui_sign_in_default = 0x7f110113;

  public static final int fui_sign_in_with_apple = 0x7f110114;

  public static final int fui_sign_in_with_email = 0x7f110115;

  public static final int fui_sign_in_with_facebook = 0x7f110116;

  public static final int fui_sign_in_with_github = 0x7f110117;

  public static final int fui_sign_in_with_google = 0x7f110118;

  public static final int fui_sign_in_with_microsoft = 0x7f110119;

  public static final int fui_sign_in_with_phone = 0x7f11011a;

  public static final int fui_sign_in_with_phone_number = 0x7f11011b;

  public static final int fui_sign_in_with_twitter = 0x7f11011c;

  public static final int fui_sign_in_with_yahoo = 0x7f11011d;

  public static final int fui_sms_terms_of_service = 0x7f11011e;

  public static final int fui_sms_terms_of_service_and_privacy_policy_extended = 0x7f11011f;

  public static final int fui_terms_of_service = 0x7f110120;

  public static final int fui_title_confirm_recover_password = 0x7f110121;

  public static final int fui_title_recover_password_activity = 0x7f110122;

  public static final int fui_title_register_email = 0x7f110123;

  public static final int fui_title_welcome_back_idp_prompt = 0x7f110124;

  public static final int fui_title_welcome_back_password_prompt = 0x7f110125;

  public static final int fui_tos_and_pp = 0x7f110126;

  public static final int fui_tos_and_pp_footer = 0x7f110127;

  public static final int fui_trouble_signing_in = 0x7f110128;

  public static final int fui_verify_phone_number = 0x7f110129;

  public static final int fui_verify_phone_number_title = 0x7f11012a;

  public static final int fui_verify_your_phone_title = 0x7f11012b;

  public static final int fui_verifying = 0x7f11012c;

  public static final int fui_welcome_back_email_header = 0x7f11012d;

  public static final int fui_welcome_back_email_link_header = 0x7f11012e;

  public static final int fui_welcome_back_email_link_prompt_body = 0x7f11012f;

  public static final int fui_welcome_back_idp_header = 0x7f110130;

  public static final int fui_welcome_back_idp_prompt = 0x7f110131;

  public static final int fui_welcome_back_password_prompt_body = 0x7f110132;

  /**
   * Capital letters inside an otherwise lowercase name still take part in the character-code
   * comparison. Here the name is already placed by its first differing character, 'c' in "gcm"
   * against 'i' in "gif", so it takes 0x7f110133, just ahead of gif_easy_photos.
   */
  public static final int gcm_defaultSenderId = 0x7f110133;

  public static final int gif_easy_photos = 0x7f110134;

  public static final int google_api_key = 0x7f110135;

  public static final int google_app_id = 0x7f110136;

  public static final int google_crash_reporting_api_key = 0x7f110137;

  public static final int google_storage_bucket = 0x7f110138;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110139;

  public static final int icon_content_description = 0x7f11013a;

  public static final int ijkplayer_dummy = 0x7f11013b;

  public static final int in_process = 0x7f11013c;

  public static final int indicator_color_error = 0x7f11013d;

  public static final int indicator_null_error = 0x7f11013e;

  public static final int interactive = 0x7f11013f;

  public static final int item_view_role_description = 0x7f110140;

  public static final int material_slider_range_end = 0x7f110141;

  public static final int material_slider_range_start = 0x7f110142;

  /**
   * Java identifiers are case-sensitive, so message and the earlier Message are separate constants
   * with separate IDs: 0x7f110143 against 0x7f11000f, which are 0x134 (308) apart. Swapping one
   * for the other compiles without complaint but points at a different entry.
   */
  public static final int message = 0x7f110143;

  public static final int msg_no_camera_easy_photos = 0x7f110144;

  public static final int mtrl_badge_numberless_content_description = 0x7f110145;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110146;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110147;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110148;

  /**
   * Being constant expressions, values such as this can serve as case labels in a switch over an
   * int ID, or as annotation arguments, which a non-final or computed field could not. The
   * mtrl_picker_ run spans 31 IDs, from 0x7f110149 to 0x7f110167.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f110149;

  public static final int mtrl_picker_a11y_prev_month = 0x7f11014a;

  public static final int mtrl_picker_announce_current_selection = 0x7f11014b;

  public static final int mtrl_picker_cancel = 0x7f11014c;

  public static final int mtrl_picker_confirm = 0x7f11014d;

  public static final int mtrl_picker_date_header_selected = 0x7f11014e;

  public static final int mtrl_picker_date_header_title = 0x7f11014f;

  public static final int mtrl_picker_date_header_unselected = 0x7f110150;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f110151;

  public static final int mtrl_picker_invalid_format = 0x7f110152;

  public static final int mtrl_picker_invalid_format_example = 0x7f110153;

  public static final int mtrl_picker_invalid_format_use = 0x7f110154;

  public static final int mtrl_picker_invalid_range = 0x7f110155;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110156;

  public static final int mtrl_picker_out_of_range = 0x7f110157;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110158;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110159;

  public static final int mtrl_picker_range_header_selected = 0x7f11015a;

  public static final int mtrl_picker_range_header_title = 0x7f11015b;

  public static final int mtrl_picker_range_header_unselected = 0x7f11015c;

  public static final int mtrl_picker_save = 0x7f11015d;

  public static final int mtrl_picker_text_input_date_hint = 0x7f11015e;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11015f;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f110160;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f110161;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f110162;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110163;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110164;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110165;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110166;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110167;

  public static final int nick = 0x7f110168;

  public static final int no_photos_easy_photos = 0x7f110169;

  /**
   * The underscore again sorts before letters, so no_url (0x7f11016a) and no_videos_easy_photos
   * (0x7f11016b) come before nohave (0x7f11016c), even though "nohave" has no separator after
   * "no".
   */
  public static final int no_url = 0x7f11016a;

  public static final int no_videos_easy_photos = 0x7f11016b;

  public static final int nohave = 0x7f11016c;

  public static final int original_easy_photos = 0x7f11016d;

  public static final int password_toggle_content_description = 0x7f11016e;

  public static final int path_password_eye = 0x7f11016f;

  public static final int path_password_eye_mask_strike_through = 0x7f110170;

  public static final int path_password_eye_mask_visible = 0x7f110171;

  public static final int path_password_strike_through = 0x7f110172;

  public static final int permissions_again_easy_photos = 0x7f110173;

  public static final int permissions_die_easy_photos = 0x7f110174;

  public static final int picture_selection_easy_photos = 0x7f110175;

  public static final int post = 0x7f110176;

  public static final int preview_current_number_easy_photos = 0x7f110177;

  public static final int project_id = 0x7f110178;

  public static final int publish = 0x7f110179;

  public static final int puzzle_easy_photos = 0x7f11017a;

  public static final int qiniu_get_upload_file_failed = 0x7f11017b;

  public static final int rationale_ask_again = 0x7f11017c;

  public static final int replay = 0x7f11017d;

  public static final int s1 = 0x7f11017e;

  public static final int s2 = 0x7f11017f;

  public static final int s3 = 0x7f110180;

  public static final int s4 = 0x7f110181;

  public static final int s5 = 0x7f110182;

  public static final int s6 = 0x7f110183;

  public static final int s7 = 0x7f110184;

  public static final int search_menu_title = 0x7f110185;

  public static final int select_puzzle_photos = 0x7f110186;

  public static final int selector_action_done_easy_photos = 0x7f110187;

  public static final int selector_easy_photos = 0x7f110188;

  public static final int selector_folder_all_easy_photos = 0x7f110189;

  public static final int selector_folder_all_video_photo_easy_photos = 0x7f11018a;

  public static final int selector_folder_video_easy_photos = 0x7f11018b;

  public static final int selector_image_size_error_easy_photos = 0x7f11018c;

  public static final int selector_image_type_error_easy_photos = 0x7f11018d;

  public static final int selector_permission_error_easy_photos = 0x7f11018e;

  public static final int selector_preview_easy_photos = 0x7f11018f;

  public static final int selector_reach_max_hint_easy_photos = 0x7f110190;

  public static final int selector_reach_max_image_hint_easy_photos = 0x7f110191;

  public static final int selector_reach_max_video_hint_easy_photos = 0x7f110192;

  public static final int selector_single_type_hint_easy_photos = 0x7f110193;

  public static final int setting_about = 0x7f110194;

  public static final int setting_privacy = 0x7f110195;

  public static final int setting_rate = 0x7f110196;

  public static final int setting_terms = 0x7f110197;

  /**
   * Prefix ordering makes share (0x7f110198), share_app (0x7f110199) and share_app_content
   * (0x7f11019a) consecutive, with each longer name one step after the name it extends.
   */
  public static final int share = 0x7f110198;

  public static final int share_app = 0x7f110199;

  public static final int share_app_content = 0x7f11019a;

  public static final int sign = 0x7f11019b;

  public static final int sponsored = 0x7f11019c;

  public static final int status_bar_notification_info_overflow = 0x7f11019d;

  public static final int template_easy_photos = 0x7f11019e;

  public static final int text_sticker_date_easy_photos = 0x7f11019f;

  public static final int text_sticker_easy_photos = 0x7f1101a0;

  public static final int text_sticker_hint_easy_photos = 0x7f1101a1;

  public static final int text_sticker_hint_name_easy_photos = 0x7f1101a2;

  public static final int tips_not_wifi = 0x7f1101a3;

  public static final int tips_not_wifi_cancel = 0x7f1101a4;

  public static final int tips_not_wifi_confirm = 0x7f1101a5;

  public static final int title_settings_dialog = 0x7f1101a6;

  /**
   * This entry sits at 0x7f1101a7, which is 423 above the base. It shows how far the single
   * sequence runs with no break in numbering across all the prefixes.
   */
  public static final int ucrop_error_input_data_is_absent = 0x7f1101a7;

  public static final int ucrop_label_edit_photo = 0x7f1101a8;

  public static final int ucrop_label_original = 0x7f1101a9;

  public static final int ucrop_menu_crop = 0x7f1101aa;

  public static final int ucrop_mutate_exception_hint = 0x7f1101ab;

  public static final int video_easy_photos = 0x7f1101ac;

  public static final int video_loading_failed = 0x7f1101ad;

  public static final int video_selection_easy_photos = 0x7f1101ae;

  public static final int who = 0x7f1101af;

  /**
   * This last value, 0x7f1101b0, is 432 above the base, matching its place as the 433rd constant.
   * Every value lies below 0x80000000, so each is positive as a Java int and compares in listing
   * order with ordinary signed comparison.
   */
  public static final int youcoin = 0x7f1101b0;

  /**
   * Private and never called within the class, so no instance can ever exist. All access goes
   * through the static fields, and without this declaration Java would supply a public no-argument
   * constructor.
   */
  private R$string() {}
}
