/*
 * Gives names to int identifiers for strings. Every field except default_notification_channel_name
 * is a compile-time constant, so the compiler copies its value into each class that reads it, and
 * a changed value needs those classes recompiled. The exception is a blank final set in the static
 * block and read from this class at runtime. The values rise with the alphabetical order of the
 * names, with gaps between groups.
 */
package app.messaging;

/**
 * Abstract, so it cannot be instantiated directly; its fields are read statically.
 */
public abstract class StringIds {
    /**
     * Each value must match the id the resource build assigns to that string; with a wrong one,
     * getString returns another string or throws Resources.NotFoundException.
     */
    public static final int abc_action_bar_home_description = 2131886096;
    /**
     * The abc_ entries are consecutive from 2131886096 to 2131886122, which is 27 values for 27
     * names.
     */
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
     * Jumps from 2131886122 to 2131886482, so ids cannot be computed from a neighbour plus an
     * offset.
     */
    public static final int appbar_scrolling_view_behavior = 2131886482;
    public static final int bottom_sheet_behavior = 2131886608;
    public static final int bottomsheet_action_expand_halfway = 2131886613;
    public static final int character_counter_content_description = 2131886654;
    public static final int character_counter_overflowed_content_description = 2131886655;
    public static final int character_counter_pattern = 2131886656;
    public static final int chip_text = 2131886657;
    public static final int clear_text_end_icon_content_description = 2131886710;
    public static final int common_google_play_services_unknown_issue = 2131886744;
    /**
     * This is not a compile-time constant, because the static block sets it to 2131886828. That
     * value lies between 2131886744 above and 2131886942 below, so the ordering holds. It cannot
     * serve as a switch case label, and callers see a new value without recompiling.
     */
    public static final int default_notification_channel_name;
    public static final int error_icon_content_description = 2131886942;
    public static final int exposed_dropdown_menu_content_description = 2131887011;
    public static final int fab_transformation_scrim_behavior = 2131887013;
    public static final int fab_transformation_sheet_behavior = 2131887014;
    public static final int fcm_fallback_notification_channel_label = 2131887020;
    public static final int hide_bottom_view_on_scroll_behavior = 2131887339;
    public static final int icon_content_description = 2131887483;
    public static final int item_view_role_description = 2131887621;
    /**
     * Shares its name with a field in LayoutIds but holds a different number, 2131887818 against
     * 2131559029, so the class name decides which resource is meant. The material_ run from here
     * is consecutive up to 2131887837.
     */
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
    /**
     * The mtrl_ entries run without gaps from 2131888019 to 2131888053, which is 35 values for 35
     * names.
     */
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
    /**
     * This and the four path_ entries below are consecutive, 2131888487 to 2131888491.
     */
    public static final int password_toggle_content_description = 2131888487;
    public static final int path_password_eye = 2131888488;
    public static final int path_password_eye_mask_strike_through = 2131888489;
    public static final int path_password_eye_mask_visible = 2131888490;
    public static final int path_password_strike_through = 2131888491;
    /**
     * Here the values jump again, from 2131888491 to 2131889712.
     */
    public static final int search_menu_title = 2131889712;
    /**
     * Highest value here, 2131890078. New entries take the id the resource build generates, not
     * the next integer.
     */
    public static final int status_bar_notification_info_overflow = 2131890078;

    static {
        // Runs when the class is initialized, which happens on first access, so outside reads see
        // 2131886828 rather than zero.
        default_notification_channel_name = 2131886828;
    }
}
