/*
 * Names int identifiers as public static final fields, read elsewhere through the class name; the
 * abstract class holds only these fields, with no state or methods. Most values are written
 * inline, and three are left blank for the static block to fill in. Ordering all fields by name
 * also orders them by value, from abc_config_activityDefaultDur's 2131427328 up to
 * status_bar_notification_info_maxnum's 2131427388.
 */
package app.core;

public abstract class IntegerResources {

    /**
     * Blank final with no initializer, so unlike the inline fields it is not a compile-time
     * constant: callers read it from this class at run time and cannot use it as a switch case
     * label.
     */
    public static final int font_family_default;

    public static final int font_style_bold;

    public static final int font_style_regular;

    /**
     * Inline values are compile-time constants copied into each class that uses them, so changing
     * one needs those classes recompiled. Steps between values are uneven, as the jump from
     * 2131427332 to 2131427334 shows.
     */
    public static final int abc_config_activityDefaultDur = 2131427328;

    public static final int abc_config_activityShortDur = 2131427329;

    public static final int app_bar_elevation_anim_duration = 2131427330;

    public static final int bottom_sheet_slide_duration = 2131427331;

    public static final int cancel_button_image_alpha = 2131427332;

    public static final int config_tooltipAnimTime = 2131427334;

    public static final int default_circle_indicator_orientation = 2131427335;

    public static final int default_title_indicator_footer_indicator_style = 2131427336;

    public static final int default_title_indicator_line_position = 2131427337;

    public static final int default_underline_indicator_fade_delay = 2131427338;

    public static final int default_underline_indicator_fade_length = 2131427339;

    public static final int design_snackbar_text_max_lines = 2131427340;

    public static final int design_tab_indicator_anim_duration_ms = 2131427341;

    public static final int google_play_services_version = 2131427347;

    public static final int hide_password_duration = 2131427348;

    public static final int material_motion_duration_long_1 = 2131427367;

    public static final int material_motion_duration_long_2 = 2131427368;

    public static final int material_motion_duration_medium_1 = 2131427369;

    public static final int material_motion_duration_medium_2 = 2131427370;

    public static final int material_motion_duration_short_1 = 2131427371;

    public static final int material_motion_duration_short_2 = 2131427372;

    public static final int material_motion_path = 2131427373;

    public static final int mtrl_badge_max_character_count = 2131427374;

    public static final int mtrl_btn_anim_delay_ms = 2131427375;

    public static final int mtrl_btn_anim_duration_ms = 2131427376;

    public static final int mtrl_calendar_header_orientation = 2131427377;

    public static final int mtrl_calendar_selection_text_lines = 2131427378;

    public static final int mtrl_calendar_year_selector_span = 2131427379;

    public static final int mtrl_card_anim_delay_ms = 2131427380;

    public static final int mtrl_card_anim_duration_ms = 2131427381;

    public static final int mtrl_chip_anim_duration = 2131427382;

    public static final int mtrl_tab_indicator_anim_duration_ms = 2131427383;

    public static final int show_password_duration = 2131427387;

    public static final int status_bar_notification_info_maxnum = 2131427388;

    static {
        // Each blank final must be assigned exactly once here. The three values, 2131427344 to
        // 2131427346, fall between the inline 2131427341 and 2131427347, which keeps name order
        // and value order in step.
        font_family_default = 2131427344;
        font_style_bold = 2131427345;
        font_style_regular = 2131427346;
    }
}
