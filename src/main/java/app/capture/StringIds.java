/*
 * Gives names to fixed int identifiers. Each field holds only a number, never the text its name
 * suggests. Every value shares the upper half 0x7f12, which no LayoutIds value uses, so a constant
 * from this class never equals one from LayoutIds. Values rise strictly from line to line, in
 * consecutive runs broken by gaps. Every field is a literal static final int that Java copies into
 * callers at compile time.
 */
package app.capture;

/**
 * The class is abstract with only static fields, so it works as a namespace and is not
 * instantiated directly. Code reads each field as StringIds.name.
 */
public abstract class StringIds {

	/**
	 * The abc_ block is consecutive from 0x7f120010 to 0x7f12002a, 27 values on 27 lines. Within
	 * this block, subtracting 0x7f120010 from a value gives its position. For example,
	 * abc_capital_on is 0x17 minus 0x10, which is 7, making it the eighth entry.
	 */
	public final static int abc_action_bar_home_description = 0x7f120010;
	public final static int abc_action_bar_up_description = 0x7f120011;
	public final static int abc_action_menu_overflow_description = 0x7f120012;
	public final static int abc_action_mode_done = 0x7f120013;
	public final static int abc_activity_chooser_view_see_all = 0x7f120014;
	public final static int abc_activitychooserview_choose_application = 0x7f120015;
	public final static int abc_capital_off = 0x7f120016;
	public final static int abc_capital_on = 0x7f120017;
	public final static int abc_menu_alt_shortcut_label = 0x7f120018;
	public final static int abc_menu_ctrl_shortcut_label = 0x7f120019;
	public final static int abc_menu_delete_shortcut_label = 0x7f12001a;
	public final static int abc_menu_enter_shortcut_label = 0x7f12001b;
	public final static int abc_menu_function_shortcut_label = 0x7f12001c;
	public final static int abc_menu_meta_shortcut_label = 0x7f12001d;
	public final static int abc_menu_shift_shortcut_label = 0x7f12001e;
	public final static int abc_menu_space_shortcut_label = 0x7f12001f;
	public final static int abc_menu_sym_shortcut_label = 0x7f120020;
	public final static int abc_prepend_shortcut_label = 0x7f120021;
	public final static int abc_search_hint = 0x7f120022;
	public final static int abc_searchview_description_clear = 0x7f120023;
	public final static int abc_searchview_description_query = 0x7f120024;
	public final static int abc_searchview_description_search = 0x7f120025;
	public final static int abc_searchview_description_submit = 0x7f120026;
	public final static int abc_searchview_description_voice = 0x7f120027;
	public final static int abc_shareactionprovider_share_with = 0x7f120028;
	public final static int abc_shareactionprovider_share_with_application = 0x7f120029;
	public final static int abc_toolbar_collapse_description = 0x7f12002a;
	/**
	 * Some names end in multiplier, typeface, easing or separator, but these fields still hold
	 * identifiers like every other field here. The int is not the ratio, font or text the name
	 * describes, and using it as one would give a meaningless number.
	 */
	public final static int ampm_circle_radius_multiplier = 0x7f120048;
	public final static int android_animations_lib_name = 0x7f120049;
	public final static int androidx_startup = 0x7f12004a;
	/**
	 * The run breaks after androidx_startup at 0x004a, and app_name jumps to 0x017c. From here the
	 * low half rises unevenly.
	 */
	public final static int app_name = 0x7f12017c;
	public final static int appbar_scrolling_view_behavior = 0x7f120192;
	public final static int bottom_sheet_behavior = 0x7f120210;
	public final static int bottomsheet_action_expand_halfway = 0x7f120215;
	public final static int calendar = 0x7f120220;
	/**
	 * capture_screen_shot_capture_fail is 0x7f12022c and capture_screen_shot_capture_success is
	 * 0x7f12022e. They are two apart rather than adjacent, so neither can be reached from the
	 * other by adding 1.
	 */
	public final static int capture_screen_shot_capture_fail = 0x7f12022c;
	public final static int capture_screen_shot_capture_success = 0x7f12022e;
	public final static int capture_screen_shot_close = 0x7f12022f;
	public final static int capture_screen_shot_delete_content = 0x7f120230;
	public final static int capture_screen_shot_delete_title = 0x7f120231;
	/**
	 * capture_screen_shot_edit at 0x0232 and capture_screen_shot_share at 0x0236 are four apart.
	 * Within the capture_screen_shot_ names, neighbouring lines do not mean neighbouring values.
	 */
	public final static int capture_screen_shot_edit = 0x7f120232;
	public final static int capture_screen_shot_share = 0x7f120236;
	public final static int capture_screen_shot_toast = 0x7f120237;
	public final static int character_counter_content_description = 0x7f12023e;
	public final static int character_counter_overflowed_content_description = 0x7f12023f;
	public final static int character_counter_pattern = 0x7f120240;
	public final static int chip_text = 0x7f120241;
	public final static int circle_radius_multiplier = 0x7f120242;
	public final static int circle_radius_multiplier_24HourMode = 0x7f120243;
	public final static int circle_radius_multiplier_custom = 0x7f120244;
	public final static int clear_text_end_icon_content_description = 0x7f120276;
	/**
	 * The common_google_play_services_ names run consecutively from 0x0290 to 0x029e, fifteen
	 * values. The common_ names after them skip 0x029f and 0x02a1.
	 */
	public final static int common_google_play_services_enable_button = 0x7f120290;
	public final static int common_google_play_services_enable_text = 0x7f120291;
	public final static int common_google_play_services_enable_title = 0x7f120292;
	public final static int common_google_play_services_install_button = 0x7f120293;
	public final static int common_google_play_services_install_text = 0x7f120294;
	public final static int common_google_play_services_install_title = 0x7f120295;
	public final static int common_google_play_services_notification_channel_name = 0x7f120296;
	public final static int common_google_play_services_notification_ticker = 0x7f120297;
	public final static int common_google_play_services_unknown_issue = 0x7f120298;
	public final static int common_google_play_services_unsupported_text = 0x7f120299;
	public final static int common_google_play_services_update_button = 0x7f12029a;
	public final static int common_google_play_services_update_text = 0x7f12029b;
	public final static int common_google_play_services_update_title = 0x7f12029c;
	public final static int common_google_play_services_updating_text = 0x7f12029d;
	public final static int common_google_play_services_wear_update_text = 0x7f12029e;
	public final static int common_open_on_phone = 0x7f1202a0;
	public final static int common_signin_button_text = 0x7f1202a2;
	public final static int common_signin_button_text_long = 0x7f1202a3;
	public final static int copy_toast_msg = 0x7f1202b8;
	public final static int day_of_week_label_typeface = 0x7f1202e3;
	public final static int day_picker_description = 0x7f1202e4;
	public final static int deleted_key = 0x7f1202f3;
	public final static int done_label = 0x7f120341;
	public final static int error_icon_content_description = 0x7f12035e;
	public final static int exposed_dropdown_menu_content_description = 0x7f1203a3;
	public final static int fab_transformation_scrim_behavior = 0x7f1203a5;
	public final static int fab_transformation_sheet_behavior = 0x7f1203a6;
	public final static int fallback_menu_item_copy_link = 0x7f1203a9;
	public final static int fallback_menu_item_open_in_browser = 0x7f1203aa;
	public final static int fallback_menu_item_share_link = 0x7f1203ab;
	public final static int hide_bottom_view_on_scroll_behavior = 0x7f1204eb;
	public final static int hour_picker_description = 0x7f12056f;
	public final static int icon_content_description = 0x7f12057b;
	public final static int item_is_selected = 0x7f120604;
	public final static int item_view_role_description = 0x7f120605;
	/**
	 * The five label_ constants sit far apart, at 0x0620, 0x062f, 0x0634, 0x0638 and 0x067b. Their
	 * order in this list says nothing about the gaps between them.
	 */
	public final static int label_cancel = 0x7f120620;
	public final static int label_delete = 0x7f12062f;
	public final static int label_exit = 0x7f120634;
	public final static int label_fix = 0x7f120638;
	public final static int label_share = 0x7f12067b;
	/**
	 * The material_ block is consecutive from 0x06ca to 0x06dd, twenty values on twenty lines,
	 * ending at material_timepicker_text_input_mode_description.
	 */
	public final static int material_clock_display_divider = 0x7f1206ca;
	public final static int material_clock_toggle_content_description = 0x7f1206cb;
	public final static int material_hour_selection = 0x7f1206cc;
	public final static int material_hour_suffix = 0x7f1206cd;
	public final static int material_minute_selection = 0x7f1206ce;
	public final static int material_minute_suffix = 0x7f1206cf;
	public final static int material_motion_easing_accelerated = 0x7f1206d0;
	public final static int material_motion_easing_decelerated = 0x7f1206d1;
	public final static int material_motion_easing_emphasized = 0x7f1206d2;
	public final static int material_motion_easing_linear = 0x7f1206d3;
	public final static int material_motion_easing_standard = 0x7f1206d4;
	public final static int material_slider_range_end = 0x7f1206d5;
	public final static int material_slider_range_start = 0x7f1206d6;
	public final static int material_timepicker_am = 0x7f1206d7;
	public final static int material_timepicker_clock_mode_description = 0x7f1206d8;
	public final static int material_timepicker_hour = 0x7f1206d9;
	public final static int material_timepicker_minute = 0x7f1206da;
	public final static int material_timepicker_pm = 0x7f1206db;
	public final static int material_timepicker_select_time = 0x7f1206dc;
	public final static int material_timepicker_text_input_mode_description = 0x7f1206dd;
	public final static int minute_picker_description = 0x7f120786;
	/**
	 * The mtrl_ block runs from 0x0793 to 0x07b5. That is 0x07b5 minus 0x0793 plus 1, or 35
	 * consecutive values, matching its 35 lines.
	 */
	public final static int mtrl_badge_numberless_content_description = 0x7f120793;
	public final static int mtrl_chip_close_icon_content_description = 0x7f120794;
	public final static int mtrl_exceed_max_badge_number_content_description = 0x7f120795;
	public final static int mtrl_exceed_max_badge_number_suffix = 0x7f120796;
	public final static int mtrl_picker_a11y_next_month = 0x7f120797;
	public final static int mtrl_picker_a11y_prev_month = 0x7f120798;
	public final static int mtrl_picker_announce_current_selection = 0x7f120799;
	public final static int mtrl_picker_cancel = 0x7f12079a;
	public final static int mtrl_picker_confirm = 0x7f12079b;
	public final static int mtrl_picker_date_header_selected = 0x7f12079c;
	public final static int mtrl_picker_date_header_title = 0x7f12079d;
	public final static int mtrl_picker_date_header_unselected = 0x7f12079e;
	public final static int mtrl_picker_day_of_week_column_header = 0x7f12079f;
	public final static int mtrl_picker_invalid_format = 0x7f1207a0;
	public final static int mtrl_picker_invalid_format_example = 0x7f1207a1;
	public final static int mtrl_picker_invalid_format_use = 0x7f1207a2;
	public final static int mtrl_picker_invalid_range = 0x7f1207a3;
	public final static int mtrl_picker_navigate_to_year_description = 0x7f1207a4;
	public final static int mtrl_picker_out_of_range = 0x7f1207a5;
	public final static int mtrl_picker_range_header_only_end_selected = 0x7f1207a6;
	public final static int mtrl_picker_range_header_only_start_selected = 0x7f1207a7;
	public final static int mtrl_picker_range_header_selected = 0x7f1207a8;
	public final static int mtrl_picker_range_header_title = 0x7f1207a9;
	public final static int mtrl_picker_range_header_unselected = 0x7f1207aa;
	public final static int mtrl_picker_save = 0x7f1207ab;
	public final static int mtrl_picker_text_input_date_hint = 0x7f1207ac;
	public final static int mtrl_picker_text_input_date_range_end_hint = 0x7f1207ad;
	public final static int mtrl_picker_text_input_date_range_start_hint = 0x7f1207ae;
	public final static int mtrl_picker_text_input_day_abbr = 0x7f1207af;
	public final static int mtrl_picker_text_input_month_abbr = 0x7f1207b0;
	public final static int mtrl_picker_text_input_year_abbr = 0x7f1207b1;
	public final static int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1207b2;
	public final static int mtrl_picker_toggle_to_day_selection = 0x7f1207b3;
	public final static int mtrl_picker_toggle_to_text_input_mode = 0x7f1207b4;
	public final static int mtrl_picker_toggle_to_year_selection = 0x7f1207b5;
	/**
	 * The three native_ names take consecutive values 0x07d8 to 0x07da. The next name, next, jumps
	 * to 0x07ee.
	 */
	public final static int native_body = 0x7f1207d8;
	public final static int native_headline = 0x7f1207d9;
	public final static int native_media_view = 0x7f1207da;
	public final static int next = 0x7f1207ee;
	public final static int noti_title_capture_screen_shot = 0x7f12088f;
	public final static int notification_channel_essential_function = 0x7f1208b6;
	/**
	 * The notifications_permission_ names at 0x08c9 to 0x08cb run straight on into
	 * numbers_radius_multiplier_ at 0x08cc to 0x08ce. That is one run of six values across two
	 * prefixes.
	 */
	public final static int notifications_permission_confirm = 0x7f1208c9;
	public final static int notifications_permission_decline = 0x7f1208ca;
	public final static int notifications_permission_title = 0x7f1208cb;
	public final static int numbers_radius_multiplier_inner = 0x7f1208cc;
	public final static int numbers_radius_multiplier_normal = 0x7f1208cd;
	public final static int numbers_radius_multiplier_outer = 0x7f1208ce;
	/**
	 * offline_notification_title is 0x08d2, while the offline_opt_in_ names start at 0x08d4. So
	 * 0x08d3 lies between the two without a constant here.
	 */
	public final static int offline_notification_title = 0x7f1208d2;
	public final static int offline_opt_in_confirm = 0x7f1208d4;
	public final static int offline_opt_in_decline = 0x7f1208d5;
	public final static int offline_opt_in_message = 0x7f1208d6;
	public final static int offline_opt_in_title = 0x7f1208d7;
	/**
	 * password_toggle_content_description and the four path_ names form one consecutive run,
	 * 0x0967 to 0x096b.
	 */
	public final static int password_toggle_content_description = 0x7f120967;
	public final static int path_password_eye = 0x7f120968;
	public final static int path_password_eye_mask_strike_through = 0x7f120969;
	public final static int path_password_eye_mask_visible = 0x7f12096a;
	public final static int path_password_strike_through = 0x7f12096b;
	public final static int previous = 0x7f120c0d;
	public final static int punctuations = 0x7f120ccf;
	public final static int radial_numbers_typeface = 0x7f120d1c;
	/**
	 * s1 to s7 take the seven consecutive values 0x7f120e0b through 0x7f120e11. sans_serif
	 * continues the run at 0x7f120e12, so the run covers eight names, not seven.
	 */
	public final static int s1 = 0x7f120e0b;
	public final static int s2 = 0x7f120e0c;
	public final static int s3 = 0x7f120e0d;
	public final static int s4 = 0x7f120e0e;
	public final static int s5 = 0x7f120e0f;
	public final static int s6 = 0x7f120e10;
	public final static int s7 = 0x7f120e11;
	public final static int sans_serif = 0x7f120e12;
	public final static int search_menu_title = 0x7f120e30;
	/**
	 * The select_ values skip: 0x0e81, 0x0e82, then 0x0e84, 0x0e85. Adding 1 to select_hours does
	 * not give select_minutes.
	 */
	public final static int select_day = 0x7f120e81;
	public final static int select_hours = 0x7f120e82;
	public final static int select_minutes = 0x7f120e84;
	public final static int select_year = 0x7f120e85;
	public final static int selection_radius_multiplier = 0x7f120e87;
	public final static int status_bar_notification_info_overflow = 0x7f120f9e;
	/**
	 * The four text_size_multiplier_ names are consecutive at 0x1102 to 0x1105. time_placeholder
	 * skips to 0x1107.
	 */
	public final static int text_size_multiplier_custom = 0x7f121102;
	public final static int text_size_multiplier_inner = 0x7f121103;
	public final static int text_size_multiplier_normal = 0x7f121104;
	public final static int text_size_multiplier_outer = 0x7f121105;
	public final static int time_placeholder = 0x7f121107;
	public final static int time_separator = 0x7f121108;
	public final static int watermark_label_prefix = 0x7f12124b;
	/**
	 * This is the largest value, 0x7f1212c1. From the smallest, 0x7f120010, the span is 4786
	 * numbers, of which only the 195 constants listed here have names.
	 */
	public final static int year_picker_description = 0x7f1212c1;
}
