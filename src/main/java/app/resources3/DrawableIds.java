/*
 * Declares a table of named int constants and nothing else: no methods, no state that changes and
 * no code that runs. Every value has the same upper half, 0x7f08, and the values rise strictly in
 * declaration order, so no two constants are equal. The declarations also run in ascending order
 * of name, so each name's position in the list matches the size of its value. Each field is
 * static, final and set from a literal, so the Java compiler copies the value into every class
 * that reads it. A value edited here reaches those classes only once they are recompiled.
 */
package app.resources3;

/**
 * Being abstract, the class cannot be created with new. Nothing relies on an instance, because
 * every member is static and is read through the class name. Because every field is a compile-time
 * constant, any of them can serve as a case label in a switch. The values are not consecutive
 * overall, so no loop or offset can walk from one constant to the next.
 */
public abstract class DrawableIds {
  /**
   * This starts a run of 79 consecutive values that ends at abc_vector_test. The span is
   * 0x7f080081 minus 0x7f080033, which is 0x4e or 78, and 78 steps of one give 79 values. This is
   * the only place in the table where adding one to a value gives the next declared constant over
   * so long a stretch.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080033;
  public static final int abc_action_bar_item_background_material = 0x7f080034;
  public static final int abc_btn_borderless_material = 0x7f080035;
  public static final int abc_btn_check_material = 0x7f080036;
  public static final int abc_btn_check_material_anim = 0x7f080037;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080038;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080039;
  public static final int abc_btn_colored_material = 0x7f08003a;
  public static final int abc_btn_default_mtrl_shape = 0x7f08003b;
  public static final int abc_btn_radio_material = 0x7f08003c;
  public static final int abc_btn_radio_material_anim = 0x7f08003d;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f08003e;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f08003f;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080040;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080041;
  public static final int abc_cab_background_internal_bg = 0x7f080042;
  public static final int abc_cab_background_top_material = 0x7f080043;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080044;
  public static final int abc_control_background_material = 0x7f080045;
  public static final int abc_dialog_material_background = 0x7f080046;
  public static final int abc_edit_text_material = 0x7f080047;
  public static final int abc_ic_ab_back_material = 0x7f080048;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080049;
  public static final int abc_ic_clear_material = 0x7f08004a;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08004b;
  public static final int abc_ic_go_search_api_material = 0x7f08004c;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08004d;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f08004e;
  public static final int abc_ic_menu_overflow_material = 0x7f08004f;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080050;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080051;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080052;
  public static final int abc_ic_search_api_material = 0x7f080053;
  public static final int abc_ic_voice_search_api_material = 0x7f080054;
  public static final int abc_item_background_holo_dark = 0x7f080055;
  public static final int abc_item_background_holo_light = 0x7f080056;
  public static final int abc_list_divider_material = 0x7f080057;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080058;
  public static final int abc_list_focused_holo = 0x7f080059;
  public static final int abc_list_longpressed_holo = 0x7f08005a;
  public static final int abc_list_pressed_holo_dark = 0x7f08005b;
  public static final int abc_list_pressed_holo_light = 0x7f08005c;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f08005d;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f08005e;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f08005f;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080060;
  public static final int abc_list_selector_holo_dark = 0x7f080061;
  public static final int abc_list_selector_holo_light = 0x7f080062;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080063;
  public static final int abc_popup_background_mtrl_mult = 0x7f080064;
  public static final int abc_ratingbar_indicator_material = 0x7f080065;
  public static final int abc_ratingbar_material = 0x7f080066;
  public static final int abc_ratingbar_small_material = 0x7f080067;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080068;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080069;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08006a;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08006b;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f08006c;
  public static final int abc_seekbar_thumb_material = 0x7f08006d;
  public static final int abc_seekbar_tick_mark_material = 0x7f08006e;
  public static final int abc_seekbar_track_material = 0x7f08006f;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080070;
  public static final int abc_spinner_textfield_background_material = 0x7f080071;
  public static final int abc_star_black_48dp = 0x7f080072;
  public static final int abc_star_half_black_48dp = 0x7f080073;
  public static final int abc_switch_thumb_material = 0x7f080074;
  public static final int abc_switch_track_mtrl_alpha = 0x7f080075;
  public static final int abc_tab_indicator_material = 0x7f080076;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080077;
  public static final int abc_text_cursor_material = 0x7f080078;
  public static final int abc_text_select_handle_left_mtrl = 0x7f080079;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f08007a;
  public static final int abc_text_select_handle_right_mtrl = 0x7f08007b;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f08007c;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f08007d;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08007e;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08007f;
  public static final int abc_textfield_search_material = 0x7f080080;
  public static final int abc_vector_test = 0x7f080081;
  /**
   * The first run breaks here. The value jumps from 0x7f080081 to 0x7f08009a, a gap of 0x19 or 25.
   * Code that computes one constant from another by adding an offset would land on an undeclared
   * value.
   */
  public static final int admob_close_button_black_circle_white_cross = 0x7f08009a;
  public static final int admob_close_button_white_circle_black_cross = 0x7f08009b;
  /**
   * These two values are adjacent, 0xcf and 0xd0. They follow a gap of 0x34, or 52, after
   * admob_close_button_white_circle_black_cross.
   */
  public static final int avd_hide_password = 0x7f0800cf;
  public static final int avd_show_password = 0x7f0800d0;
  /**
   * The two border values are adjacent, 0x110 and 0x111. Then bg_custom_notification skips 14
   * values to 0x11f, and bg_screen_coach skips 124 to 0x19b.
   */
  public static final int bg_border_widget_left = 0x7f080110;
  public static final int bg_border_widget_right = 0x7f080111;
  public static final int bg_custom_notification = 0x7f08011f;
  public static final int bg_screen_coach = 0x7f08019b;
  /**
   * Number 0x19c is skipped before this entry. From 0x19d to bg_seek_bar_progress_thumb at 0x1a1,
   * five values run without a break.
   */
  public static final int bg_secret_pattern_black = 0x7f08019d;
  public static final int bg_secret_pattern_stripe = 0x7f08019e;
  public static final int bg_secret_pattern_white = 0x7f08019f;
  public static final int bg_seek_bar_progress = 0x7f0801a0;
  public static final int bg_seek_bar_progress_thumb = 0x7f0801a1;
  /**
   * Number 0x1a2 is skipped. From 0x1a3 to bg_sharp_circle_in_app at 0x1a7, five values follow one
   * another.
   */
  public static final int bg_shape_circle_black = 0x7f0801a3;
  public static final int bg_shape_circle_black_alyac = 0x7f0801a4;
  public static final int bg_shape_circle_lime = 0x7f0801a5;
  public static final int bg_shape_circle_white = 0x7f0801a6;
  public static final int bg_sharp_circle_in_app = 0x7f0801a7;
  /**
   * The two checked entries hold 0x1e0 and 0x1e1. The unchecked pair starts at 0x1e5, so 0x1e2
   * through 0x1e4 belong to no name here.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0801e0;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801e1;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f0801e5;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801e6;
  /**
   * Four adjacent values run from 0x239 to 0x23c.
   */
  public static final int btn_radio_off_mtrl = 0x7f080239;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08023a;
  public static final int btn_radio_on_mtrl = 0x7f08023b;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08023c;
  /**
   * Ten adjacent values run from 0x241 to btn_secret_x_dark at 0x24a. The span is 0x24a minus
   * 0x241, or 9, which gives ten values.
   */
  public static final int btn_secret_move = 0x7f080241;
  public static final int btn_secret_move_dark = 0x7f080242;
  public static final int btn_secret_select_bg = 0x7f080243;
  public static final int btn_secret_select_normal = 0x7f080244;
  public static final int btn_secret_setting = 0x7f080245;
  public static final int btn_secret_setting_dark = 0x7f080246;
  public static final int btn_secret_theme_alyac = 0x7f080247;
  public static final int btn_secret_theme_heart = 0x7f080248;
  public static final int btn_secret_x = 0x7f080249;
  public static final int btn_secret_x_dark = 0x7f08024a;
  /**
   * This single entry, 0x272, sits 40 above the previous one and 8 below the next.
   */
  public static final int circle = 0x7f080272;
  /**
   * Nineteen adjacent values run from 0x27a to
   * common_google_signin_btn_text_light_normal_background at 0x28c. The span is 0x12, or 18, which
   * gives nineteen values.
   */
  public static final int common_full_open_on_phone = 0x7f08027a;
  public static final int common_google_signin_btn_icon_dark = 0x7f08027b;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f08027c;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f08027d;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f08027e;
  public static final int common_google_signin_btn_icon_disabled = 0x7f08027f;
  public static final int common_google_signin_btn_icon_light = 0x7f080280;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f080281;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f080282;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f080283;
  public static final int common_google_signin_btn_text_dark = 0x7f080284;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f080285;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f080286;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f080287;
  public static final int common_google_signin_btn_text_disabled = 0x7f080288;
  public static final int common_google_signin_btn_text_light = 0x7f080289;
  public static final int common_google_signin_btn_text_light_focused = 0x7f08028a;
  public static final int common_google_signin_btn_text_light_normal = 0x7f08028b;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f08028c;
  /**
   * This single value, 0x293, lies between two runs.
   */
  public static final int custom_notification_item_selector = 0x7f080293;
  /**
   * Five adjacent values run from 0x29c to 0x2a0.
   */
  public static final int design_fab_background = 0x7f08029c;
  public static final int design_ic_visibility = 0x7f08029d;
  public static final int design_ic_visibility_off = 0x7f08029e;
  public static final int design_password_eye = 0x7f08029f;
  public static final int design_snackbar_background = 0x7f0802a0;
  /**
   * This single value, 0x2a6, is followed by a gap of 81 before fast_scroller_bubble.
   */
  public static final int dot_grey = 0x7f0802a6;
  /**
   * These two values are adjacent, 0x2f7 and 0x2f8.
   */
  public static final int fast_scroller_bubble = 0x7f0802f7;
  public static final int fast_scroller_handle = 0x7f0802f8;
  /**
   * The first font color entry is 0x301. The next is 0x303, because 0x302 is unused here. The last
   * two, 0x303 and 0x304, are adjacent.
   */
  public static final int font_color_menu_selector = 0x7f080301;
  public static final int font_color_screen_cover_mode = 0x7f080303;
  public static final int font_color_screen_cover_mode_dark = 0x7f080304;
  /**
   * These two values are adjacent, 0x32b and 0x32c.
   */
  public static final int googleg_disabled_color_18 = 0x7f08032b;
  public static final int googleg_standard_color_18 = 0x7f08032c;
  /**
   * From here the values are sparse: 0x350, then 0x38d, then the adjacent pair 0x39f and 0x3a0.
   */
  public static final int ic_action_done = 0x7f080350;
  public static final int ic_clock_black_24dp = 0x7f08038d;
  public static final int ic_invalid_app = 0x7f08039f;
  public static final int ic_keyboard_black_24dp = 0x7f0803a0;
  /**
   * Four adjacent values run from 0x3a7 to 0x3aa. Then two values are skipped before the pair
   * 0x3ad and 0x3ae.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0803a7;
  public static final int ic_mtrl_chip_checked_black = 0x7f0803a8;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0803a9;
  public static final int ic_mtrl_chip_close_circle = 0x7f0803aa;
  public static final int ic_noti_screen_small = 0x7f0803ad;
  public static final int ic_noti_setting = 0x7f0803ae;
  /**
   * These entries are scattered, with no two adjacent. The gaps between them range from 3 to 144.
   * The gap of 144 separates ico_virus_danger_app at 0x520 from img_secret_heart at 0x5b0.
   */
  public static final int ico_arrow_right_green_16 = 0x7f08042c;
  public static final int ico_arrow_right_white_16 = 0x7f08042f;
  public static final int ico_clean_apk = 0x7f08046c;
  public static final int ico_new_red_24 = 0x7f0804bc;
  public static final int ico_noti_l_screencover_g = 0x7f0804d6;
  public static final int ico_screen_coach_gesture = 0x7f08050f;
  public static final int ico_toast_alyac = 0x7f08051d;
  public static final int ico_virus_danger_app = 0x7f080520;
  public static final int img_secret_heart = 0x7f0805b0;
  /**
   * Ten adjacent values run from 0x5df to 0x5e8. The span is 9, which gives ten values.
   */
  public static final int material_cursor_drawable = 0x7f0805df;
  public static final int material_ic_calendar_black_24dp = 0x7f0805e0;
  public static final int material_ic_clear_black_24dp = 0x7f0805e1;
  public static final int material_ic_edit_black_24dp = 0x7f0805e2;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0805e3;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0805e4;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0805e5;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0805e6;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0805e7;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0805e8;
  /**
   * These entries hold 0x684 and 0x685. They follow the widest gap in the table, 0x9c or 156,
   * after material_ic_menu_arrow_up_black_24dp.
   */
  public static final int mcv_action_next = 0x7f080684;
  public static final int mcv_action_previous = 0x7f080685;
  /**
   * Eight adjacent values run from 0x691 to 0x698. Then mtrl_tabs_default_indicator skips 0x699
   * and takes 0x69a.
   */
  public static final int mtrl_dialog_background = 0x7f080691;
  public static final int mtrl_dropdown_arrow = 0x7f080692;
  public static final int mtrl_ic_arrow_drop_down = 0x7f080693;
  public static final int mtrl_ic_arrow_drop_up = 0x7f080694;
  public static final int mtrl_ic_cancel = 0x7f080695;
  public static final int mtrl_ic_error = 0x7f080696;
  public static final int mtrl_navigation_bar_item_background = 0x7f080697;
  public static final int mtrl_popupmenu_background = 0x7f080698;
  public static final int mtrl_tabs_default_indicator = 0x7f08069a;
  /**
   * The value here is 0x6a5. The next entry skips 0x6a6 and takes 0x6a7.
   */
  public static final int navigation_empty_icon = 0x7f0806a5;
  public static final int notification_action_background = 0x7f0806a7;
  /**
   * Seven adjacent values run from 0x6a9 to 0x6af. Then 0x6b0 is skipped.
   */
  public static final int notification_bg = 0x7f0806a9;
  public static final int notification_bg_low = 0x7f0806aa;
  public static final int notification_bg_low_normal = 0x7f0806ab;
  public static final int notification_bg_low_pressed = 0x7f0806ac;
  public static final int notification_bg_normal = 0x7f0806ad;
  public static final int notification_bg_normal_pressed = 0x7f0806ae;
  public static final int notification_icon_background = 0x7f0806af;
  /**
   * Five adjacent values run from 0x6b1 to np_numberpicker_selection_divider at 0x6b5.
   */
  public static final int notification_template_icon_bg = 0x7f0806b1;
  public static final int notification_template_icon_low_bg = 0x7f0806b2;
  public static final int notification_tile_bg = 0x7f0806b3;
  public static final int notify_panel_notification_icon_bg = 0x7f0806b4;
  public static final int np_numberpicker_selection_divider = 0x7f0806b5;
  /**
   * These three are single values, 0x6c0, 0x6c4 and 0x6c8, each four apart.
   */
  public static final int red_circle = 0x7f0806c0;
  public static final int selection_band_overlay = 0x7f0806c4;
  public static final int selector_color_btn_check_white = 0x7f0806c8;
  /**
   * Four adjacent values run from 0x6e5 to 0x6e8.
   */
  public static final int selector_setting_btn = 0x7f0806e5;
  public static final int selector_setting_btn_dark = 0x7f0806e6;
  public static final int selector_switch_thumb = 0x7f0806e7;
  public static final int selector_switch_track = 0x7f0806e8;
  /**
   * The longest run after the first starts here: 25 adjacent values from 0x6ea to
   * shape_circle_white_solid_radius_8dp at 0x702. The span is 0x702 minus 0x6ea, which is 0x18 or
   * 24, and that gives 25 values.
   */
  public static final int shape_border_fishing_app_card = 0x7f0806ea;
  public static final int shape_border_gray100_radius_6dp = 0x7f0806eb;
  public static final int shape_border_gray3_1dp_solid_white_radius_8dp = 0x7f0806ec;
  public static final int shape_border_gray_1dp = 0x7f0806ed;
  public static final int shape_border_gray_1dp_solid_white = 0x7f0806ee;
  public static final int shape_border_gray_1dp_transparent_10 = 0x7f0806ef;
  public static final int shape_border_gray_radius_14dp = 0x7f0806f0;
  public static final int shape_border_gray_radius_6dp = 0x7f0806f1;
  public static final int shape_border_image_dim_card = 0x7f0806f2;
  public static final int shape_border_sub_card = 0x7f0806f3;
  public static final int shape_border_wifi_card = 0x7f0806f4;
  public static final int shape_border_wifi_properties = 0x7f0806f5;
  public static final int shape_circle = 0x7f0806f6;
  public static final int shape_circle_black_radius_100dp = 0x7f0806f7;
  public static final int shape_circle_black_radius_100dp_white_stroke_1dp = 0x7f0806f8;
  public static final int shape_circle_black_transparent_radius_100dp = 0x7f0806f9;
  public static final int shape_circle_gray_radius = 0x7f0806fa;
  public static final int shape_circle_gray_radius_8dp = 0x7f0806fb;
  public static final int shape_circle_green_radius_100dp = 0x7f0806fc;
  public static final int shape_circle_green_radius_100dp_empty = 0x7f0806fd;
  public static final int shape_circle_solid_green_radius_100dp = 0x7f0806fe;
  public static final int shape_circle_solid_green_radius_30dp = 0x7f0806ff;
  public static final int shape_circle_transparent_black_radius_100dp = 0x7f080700;
  public static final int shape_circle_white_solid_radius_10dp = 0x7f080701;
  public static final int shape_circle_white_solid_radius_8dp = 0x7f080702;
  /**
   * Number 0x703 is skipped. Then 0x704 through 0x706 follow one another, and shape_popup takes
   * 0x708.
   */
  public static final int shape_custom_snackbar = 0x7f080704;
  public static final int shape_friends_button_gray_100dp = 0x7f080705;
  public static final int shape_gradient = 0x7f080706;
  public static final int shape_popup = 0x7f080708;
  /**
   * Seventeen adjacent values run from 0x70a to shape_round_rect at 0x71a. The span is 0x10, or
   * 16, which gives seventeen values.
   */
  public static final int shape_recycler_gradient = 0x7f08070a;
  public static final int shape_red_dot_marker = 0x7f08070b;
  public static final int shape_round_10dp = 0x7f08070c;
  public static final int shape_round_12dp = 0x7f08070d;
  public static final int shape_round_14dp = 0x7f08070e;
  public static final int shape_round_16dp = 0x7f08070f;
  public static final int shape_round_20dp = 0x7f080710;
  public static final int shape_round_2dp = 0x7f080711;
  public static final int shape_round_4dp = 0x7f080712;
  public static final int shape_round_6dp = 0x7f080713;
  public static final int shape_round_8dp = 0x7f080714;
  public static final int shape_round_black_10dp = 0x7f080715;
  public static final int shape_round_black_20dp = 0x7f080716;
  public static final int shape_round_gray5_10dp = 0x7f080717;
  public static final int shape_round_gray_white_14dp = 0x7f080718;
  public static final int shape_round_rad_25dp = 0x7f080719;
  public static final int shape_round_rect = 0x7f08071a;
  /**
   * Number 0x71b is skipped. Ten adjacent values follow, from 0x71c to shape_transparent at 0x725.
   */
  public static final int shape_round_stroke_16dp = 0x7f08071c;
  public static final int shape_rounded_top_corners = 0x7f08071d;
  public static final int shape_solid_gray = 0x7f08071e;
  public static final int shape_solid_gray_dddddd = 0x7f08071f;
  public static final int shape_stroke_round_4dp = 0x7f080720;
  public static final int shape_switch_thumb_off = 0x7f080721;
  public static final int shape_switch_thumb_on = 0x7f080722;
  public static final int shape_switch_thumb_purple_on = 0x7f080723;
  public static final int shape_switch_thumb_red_on = 0x7f080724;
  public static final int shape_transparent = 0x7f080725;
  /**
   * These two values are adjacent, 0x728 and 0x729.
   */
  public static final int stroke_round_16dp = 0x7f080728;
  public static final int stroke_round_4dp = 0x7f080729;
  /**
   * These two values are adjacent, 0x731 and 0x732.
   */
  public static final int test_custom_background = 0x7f080731;
  public static final int test_level_drawable = 0x7f080732;
  /**
   * Seven adjacent values run from 0x736 to tooltip_frame_dark's neighbour, tooltip_frame_light,
   * at 0x73c.
   */
  public static final int toast_frame = 0x7f080736;
  public static final int toggle_on_gray_bar = 0x7f080737;
  public static final int toggle_on_green_bar = 0x7f080738;
  public static final int toggle_on_purple_bar = 0x7f080739;
  public static final int toggle_on_red_bar = 0x7f08073a;
  public static final int tooltip_frame_dark = 0x7f08073b;
  public static final int tooltip_frame_light = 0x7f08073c;
  /**
   * The last run holds seven adjacent values, from 0x7a9 to 0x7af. It begins 109 above
   * tooltip_frame_light. Its top value, 0x7f0807af, is the largest in the table.
   */
  public static final int vpi__tab_indicator = 0x7f0807a9;
  public static final int vpi__tab_selected_focused_holo = 0x7f0807aa;
  public static final int vpi__tab_selected_holo = 0x7f0807ab;
  public static final int vpi__tab_selected_pressed_holo = 0x7f0807ac;
  public static final int vpi__tab_unselected_focused_holo = 0x7f0807ad;
  public static final int vpi__tab_unselected_holo = 0x7f0807ae;
  public static final int vpi__tab_unselected_pressed_holo = 0x7f0807af;
}
