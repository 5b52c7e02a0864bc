package app.valrelix;

/**
 * Holds string resource IDs, one int per name. The class is abstract with only static members, so
 * it is never instantiated and the fields are read directly. Every value must equal the ID that
 * the packaged resource table assigns to that name, or text is loaded from the wrong entry. No two
 * fields here share a value; a duplicate would make two names resolve to the same string.
 */
public abstract class StringIds {
    /**
     * A field with an initializer is a compile-time constant, and its number is copied into each
     * reading class at compile time. A changed value only takes effect in classes recompiled
     * afterwards. This block is consecutive, from 2131886096 to 2131886122.
     */
    public static final int abc_action_bar_home_description = 2131886096;

    public static final int abc_action_bar_up_description = 2131886097;

    public static final int abc_action_menu_overflow_description = 2131886098;

    public static final int abc_action_mode_done = 2131886099;

    public static final int abc_activity_chooser_view_see_all = 2131886100;

    public static final int abc_activitychooserview_choose_application = 2131886101;

    public static final int abc_capital_off = 2131886102;

    public static final int abc_capital_on = 2131886103;

    public static final int abc_menu_alt_shortcut_label = 2131886104;

    public static final int abc_menu_ctrl_shortcut_label = 2131886105;

    public static final int abc_menu_delete_shortcut_label = 2131886106;

    public static final int abc_menu_enter_shortcut_label = 2131886107;

    public static final int abc_menu_function_shortcut_label = 2131886108;

    public static final int abc_menu_meta_shortcut_label = 2131886109;

    public static final int abc_menu_shift_shortcut_label = 2131886110;

    public static final int abc_menu_space_shortcut_label = 2131886111;

    public static final int abc_menu_sym_shortcut_label = 2131886112;

    public static final int abc_prepend_shortcut_label = 2131886113;

    public static final int abc_search_hint = 2131886114;

    public static final int abc_searchview_description_clear = 2131886115;

    public static final int abc_searchview_description_query = 2131886116;

    public static final int abc_searchview_description_search = 2131886117;

    public static final int abc_searchview_description_submit = 2131886118;

    public static final int abc_searchview_description_voice = 2131886119;

    public static final int abc_shareactionprovider_share_with = 2131886120;

    public static final int abc_shareactionprovider_share_with_application = 2131886121;

    public static final int abc_toolbar_collapse_description = 2131886122;

    /**
     * The run breaks here: 2131886152 follows 2131886122, and no field in this class holds the
     * values between them.
     */
    public static final int ampm_circle_radius_multiplier = 2131886152;

    public static final int android_animations_lib_name = 2131886153;

    public static final int androidx_startup = 2131886154;

    /**
     * Blank final with no initializer. It gets its value only in the static block at the end of
     * the class, so it is not a constant expression and cannot be a switch case label or an
     * annotation value. Each blank final here must be assigned exactly once in that block, or the
     * class fails to compile.
     */
    public static final int memory_saver_progress_deleting;

    /**
     * The accessibility description and summary are 2131887930 and 2131887933, three apart rather
     * than one. Neighbouring names here need not have neighbouring IDs.
     */
    public static final int memory_saver_accessibility_description = 2131887930;

    public static final int memory_saver_accessibility_summary = 2131887933;

    /**
     * This is another blank final, set in the static block. It is declared here, but its value,
     * 2131887979, is higher than app_name's 2131886460 below. Position in the file has no bearing
     * on the number.
     */
    public static final int memory_saver_title;

    /**
     * This is a blank final, set in the static block to 2131887974, one above
     * memory_saver_progress_deleting.
     */
    public static final int memory_saver_progress_sub_title;

    public static final int app_name = 2131886460;

    public static final int appbar_scrolling_view_behavior = 2131886482;

    public static final int bottom_sheet_behavior = 2131886608;

    public static final int bottomsheet_action_expand_halfway = 2131886613;

    public static final int calendar = 2131886624;

    public static final int character_counter_content_description = 2131886654;

    public static final int character_counter_overflowed_content_description = 2131886655;

    public static final int character_counter_pattern = 2131886656;

    public static final int chip_text = 2131886657;

    public static final int circle_radius_multiplier = 2131886658;

    public static final int circle_radius_multiplier_24HourMode = 2131886659;

    public static final int circle_radius_multiplier_custom = 2131886660;

    public static final int clear_text_end_icon_content_description = 2131886710;

    public static final int common_google_play_services_enable_button = 2131886736;

    public static final int common_google_play_services_enable_text = 2131886737;

    public static final int common_google_play_services_enable_title = 2131886738;

    public static final int common_google_play_services_install_button = 2131886739;

    public static final int common_google_play_services_install_text = 2131886740;

    public static final int common_google_play_services_install_title = 2131886741;

    public static final int common_google_play_services_notification_channel_name = 2131886742;

    public static final int common_google_play_services_notification_ticker = 2131886743;

    public static final int common_google_play_services_unknown_issue = 2131886744;

    public static final int common_google_play_services_unsupported_text = 2131886745;

    public static final int common_google_play_services_update_button = 2131886746;

    public static final int common_google_play_services_update_text = 2131886747;

    public static final int common_google_play_services_update_title = 2131886748;

    public static final int common_google_play_services_updating_text = 2131886749;

    public static final int common_google_play_services_wear_update_text = 2131886750;

    public static final int common_open_on_phone = 2131886752;

    public static final int common_signin_button_text = 2131886754;

    public static final int common_signin_button_text_long = 2131886755;

    public static final int copy_toast_msg = 2131886776;

    public static final int day_of_week_label_typeface = 2131886819;

    public static final int day_picker_description = 2131886820;

    public static final int deleted_key = 2131886835;

    public static final int done_label = 2131886913;

    public static final int error_icon_content_description = 2131886942;

    public static final int exposed_dropdown_menu_content_description = 2131887011;

    public static final int fab_transformation_scrim_behavior = 2131887013;

    public static final int fab_transformation_sheet_behavior = 2131887014;

    public static final int fallback_menu_item_copy_link = 2131887017;

    public static final int fallback_menu_item_open_in_browser = 2131887018;

    public static final int fallback_menu_item_share_link = 2131887019;

    public static final int hide_bottom_view_on_scroll_behavior = 2131887339;

    public static final int hour_picker_description = 2131887471;

    public static final int icon_content_description = 2131887483;

    public static final int item_is_selected = 2131887620;

    public static final int item_view_role_description = 2131887621;

    public static final int material_clock_display_divider = 2131887818;

    public static final int material_clock_toggle_content_description = 2131887819;

    public static final int material_hour_selection = 2131887820;

    public static final int material_hour_suffix = 2131887821;

    public static final int material_minute_selection = 2131887822;

    public static final int material_minute_suffix = 2131887823;

    public static final int material_motion_easing_accelerated = 2131887824;

    public static final int material_motion_easing_decelerated = 2131887825;

    public static final int material_motion_easing_emphasized = 2131887826;

    public static final int material_motion_easing_linear = 2131887827;

    public static final int material_motion_easing_standard = 2131887828;

    public static final int material_slider_range_end = 2131887829;

    public static final int material_slider_range_start = 2131887830;

    public static final int material_timepicker_am = 2131887831;

    public static final int material_timepicker_clock_mode_description = 2131887832;

    public static final int material_timepicker_hour = 2131887833;

    public static final int material_timepicker_minute = 2131887834;

    public static final int material_timepicker_pm = 2131887835;

    public static final int material_timepicker_select_time = 2131887836;

    public static final int material_timepicker_text_input_mode_description = 2131887837;

    public static final int memory_saver_complete_confirm = 2131887934;

    /**
     * This is a blank final, set in the static block to 2131887972. It sits among the
     * memory_saver_complete fields in the source, but those are numbered 2131887934 to 2131887936,
     * so its value is not next to theirs.
     */
    public static final int memory_saver_progress_cancel;

    public static final int memory_saver_complete_sub_title = 2131887935;

    public static final int memory_saver_complete_title = 2131887936;

    public static final int minute_picker_description = 2131888006;

    public static final int mtrl_badge_numberless_content_description = 2131888019;

    public static final int mtrl_chip_close_icon_content_description = 2131888020;

    public static final int mtrl_exceed_max_badge_number_content_description = 2131888021;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131888022;

    public static final int mtrl_picker_a11y_next_month = 2131888023;

    public static final int mtrl_picker_a11y_prev_month = 2131888024;

    public static final int mtrl_picker_announce_current_selection = 2131888025;

    public static final int mtrl_picker_cancel = 2131888026;

    public static final int mtrl_picker_confirm = 2131888027;

    public static final int mtrl_picker_date_header_selected = 2131888028;

    public static final int mtrl_picker_date_header_title = 2131888029;

    public static final int mtrl_picker_date_header_unselected = 2131888030;

    public static final int mtrl_picker_day_of_week_column_header = 2131888031;

    public static final int mtrl_picker_invalid_format = 2131888032;

    public static final int mtrl_picker_invalid_format_example = 2131888033;

    public static final int mtrl_picker_invalid_format_use = 2131888034;

    public static final int mtrl_picker_invalid_range = 2131888035;

    public static final int mtrl_picker_navigate_to_year_description = 2131888036;

    public static final int mtrl_picker_out_of_range = 2131888037;

    public static final int mtrl_picker_range_header_only_end_selected = 2131888038;

    public static final int mtrl_picker_range_header_only_start_selected = 2131888039;

    public static final int mtrl_picker_range_header_selected = 2131888040;

    public static final int mtrl_picker_range_header_title = 2131888041;

    public static final int mtrl_picker_range_header_unselected = 2131888042;

    public static final int mtrl_picker_save = 2131888043;

    public static final int mtrl_picker_text_input_date_hint = 2131888044;

    public static final int mtrl_picker_text_input_date_range_end_hint = 2131888045;

    public static final int mtrl_picker_text_input_date_range_start_hint = 2131888046;

    public static final int mtrl_picker_text_input_day_abbr = 2131888047;

    public static final int mtrl_picker_text_input_month_abbr = 2131888048;

    public static final int mtrl_picker_text_input_year_abbr = 2131888049;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131888050;

    public static final int mtrl_picker_toggle_to_day_selection = 2131888051;

    public static final int mtrl_picker_toggle_to_text_input_mode = 2131888052;

    public static final int mtrl_picker_toggle_to_year_selection = 2131888053;

    public static final int native_body = 2131888088;

    public static final int native_headline = 2131888089;

    public static final int native_media_view = 2131888090;

    public static final int next = 2131888110;

    public static final int notifications_permission_confirm = 2131888329;

    public static final int notifications_permission_decline = 2131888330;

    public static final int notifications_permission_title = 2131888331;

    public static final int numbers_radius_multiplier_inner = 2131888332;

    public static final int numbers_radius_multiplier_normal = 2131888333;

    public static final int numbers_radius_multiplier_outer = 2131888334;

    public static final int offline_notification_title = 2131888338;

    public static final int offline_opt_in_confirm = 2131888340;

    public static final int offline_opt_in_decline = 2131888341;

    public static final int offline_opt_in_message = 2131888342;

    public static final int offline_opt_in_title = 2131888343;

    public static final int password_toggle_content_description = 2131888487;

    public static final int path_password_eye = 2131888488;

    public static final int path_password_eye_mask_strike_through = 2131888489;

    public static final int path_password_eye_mask_visible = 2131888490;

    public static final int path_password_strike_through = 2131888491;

    public static final int previous = 2131889165;

    public static final int punctuations = 2131889359;

    public static final int radial_numbers_typeface = 2131889436;

    /**
     * These seven hold consecutive values, 2131889675 through 2131889681. A lookup through any one
     * of them depends only on its own number, not on the others.
     */
    public static final int s1 = 2131889675;

    public static final int s2 = 2131889676;

    public static final int s3 = 2131889677;

    public static final int s4 = 2131889678;

    public static final int s5 = 2131889679;

    public static final int s6 = 2131889680;

    public static final int s7 = 2131889681;

    public static final int sans_serif = 2131889682;

    public static final int search_menu_title = 2131889712;

    public static final int select_day = 2131889793;

    public static final int select_hours = 2131889794;

    public static final int select_minutes = 2131889796;

    public static final int select_year = 2131889797;

    public static final int selection_radius_multiplier = 2131889799;

    public static final int status_bar_notification_info_overflow = 2131890078;

    public static final int text_size_multiplier_custom = 2131890434;

    public static final int text_size_multiplier_inner = 2131890435;

    public static final int text_size_multiplier_normal = 2131890436;

    public static final int text_size_multiplier_outer = 2131890437;

    public static final int time_placeholder = 2131890439;

    public static final int time_separator = 2131890440;

    public static final int watermark_label_prefix = 2131890763;

    public static final int year_picker_description = 2131890881;

    // Assigned at class init so the values are not inlined as compile-time constants
    static {
        // These four assignments run once, at class initialization, before any of the blank finals
        // can be read. Reading a field with an initializer, such as app_name, does not start this
        // block, because that value is inlined into the reader. Three of the values run one apart,
        // 2131887972 to 2131887974, while memory_saver_title is 2131887979, so the numbers do not
        // form a single run.
        memory_saver_progress_cancel = 2131887972;
        memory_saver_progress_deleting = 2131887973;
        memory_saver_progress_sub_title = 2131887974;
        memory_saver_title = 2131887979;
    }
}
