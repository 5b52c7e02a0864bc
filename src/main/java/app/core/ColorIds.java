/*
 * Gathers int constants, named for colors, that other code reads statically as ColorIds.name;
 * nothing here computes, keeps changing state or needs a call order. The class is abstract and
 * declares only fields, so it cannot be instantiated directly and is used through its static
 * members. Each field is a public static final int set to a literal, so the Java compiler treats
 * it as a compile-time constant and copies the number into every class that reads it; after
 * changing a value, those classes must be recompiled or they keep the old number. No two fields
 * share a value, so any of them can sit together as case labels in one switch. Fields run in
 * ascending value order until gray1, after which the rest are listed out of order.
 */
package app.core;

/**
 * Color resource ids.
 */
public abstract class ColorIds {

    /**
     * First and smallest value in the table. In the ascending run that starts here each field is
     * higher than the one before, but numbers are skipped, so a neighbor cannot be found by adding
     * one: ampm_text_color, the line after accent_material_light, is 2131099681, six above
     * 2131099675.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099649;
    /**
     * In every _dark/_light pair in this table the dark field is exactly one below its light
     * partner, as here with 2131099649 and 2131099650; nothing enforces this, so refer to each
     * partner by name rather than computing it by adding or subtracting one.
     */
    public static final int abc_background_cache_hint_selector_material_light = 2131099650;
    public static final int abc_btn_colored_borderless_text_material = 2131099651;
    public static final int abc_btn_colored_text_material = 2131099652;
    public static final int abc_color_highlight_material = 2131099653;
    public static final int abc_decor_view_status_guard = 2131099654;
    public static final int abc_decor_view_status_guard_light = 2131099655;
    public static final int abc_hint_foreground_material_dark = 2131099656;
    public static final int abc_hint_foreground_material_light = 2131099657;
    public static final int abc_primary_text_disable_only_material_dark = 2131099658;
    public static final int abc_primary_text_disable_only_material_light = 2131099659;
    public static final int abc_primary_text_material_dark = 2131099660;
    public static final int abc_primary_text_material_light = 2131099661;
    /**
     * The four abc_search_url_text fields take four consecutive values, 2131099662 through
     * 2131099665, in the order listed.
     */
    public static final int abc_search_url_text = 2131099662;
    public static final int abc_search_url_text_normal = 2131099663;
    public static final int abc_search_url_text_pressed = 2131099664;
    public static final int abc_search_url_text_selected = 2131099665;
    public static final int abc_secondary_text_material_dark = 2131099666;
    public static final int abc_secondary_text_material_light = 2131099667;
    public static final int abc_tint_btn_checkable = 2131099668;
    public static final int abc_tint_default = 2131099669;
    public static final int abc_tint_edittext = 2131099670;
    public static final int abc_tint_seek_thumb = 2131099671;
    public static final int abc_tint_spinner = 2131099672;
    public static final int abc_tint_switch_track = 2131099673;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    /**
     * After accent_material_light the values jump from 2131099675 to 2131099681 and then, after
     * the three fields from here on, to 2131099729 for background_floating_material_dark.
     */
    public static final int ampm_text_color = 2131099681;
    public static final int androidx_core_ripple_material_light = 2131099682;
    public static final int androidx_core_secondary_text_default_material_light = 2131099683;
    /**
     * Id for resource background_floating_material_dark
     */
    public static final int background_floating_material_dark = 2131099729;
    /**
     * Id for resource background_floating_material_light
     */
    public static final int background_floating_material_light = 2131099730;
    /**
     * Id for resource background_material_dark
     */
    public static final int background_material_dark = 2131099731;
    /**
     * Id for resource background_material_light
     */
    public static final int background_material_light = 2131099732;
    public static final int bg_floating_view = 2131099751;
    public static final int bright_foreground_disabled_material_dark = 2131099773;
    public static final int bright_foreground_disabled_material_light = 2131099774;
    public static final int bright_foreground_inverse_material_dark = 2131099775;
    public static final int bright_foreground_inverse_material_light = 2131099776;
    public static final int bright_foreground_material_dark = 2131099777;
    public static final int bright_foreground_material_light = 2131099778;
    public static final int browser_actions_bg_grey = 2131099779;
    public static final int browser_actions_divider_color = 2131099780;
    public static final int browser_actions_text_color = 2131099781;
    public static final int browser_actions_title_color = 2131099782;
    /**
     * The six btn_round_primary fields take the consecutive values 2131099783 to 2131099788; a
     * range test between the first and last of them would match exactly these six only as long as
     * the numbers stay as written.
     */
    public static final int btn_round_primary_gray_selector = 2131099783;
    public static final int btn_round_primary_green_disable_gray_selector = 2131099784;
    public static final int btn_round_primary_green_selector = 2131099785;
    public static final int btn_round_primary_red_disable_gray_selector = 2131099786;
    public static final int btn_round_primary_red_disable_light_red_selector = 2131099787;
    public static final int btn_round_primary_red_selector = 2131099788;
    /**
     * Id for resource button_material_dark
     */
    public static final int button_material_dark = 2131099796;
    /**
     * Id for resource button_material_light
     */
    public static final int button_material_light = 2131099797;
    public static final int calendar_header = 2131099800;
    public static final int cardview_dark_background = 2131099806;
    public static final int cardview_light_background = 2131099807;
    public static final int cardview_shadow_end_color = 2131099808;
    public static final int cardview_shadow_start_color = 2131099809;
    public static final int checkbox_themeable_attribute_color = 2131099812;
    public static final int circle_background = 2131099813;
    public static final int common_google_signin_btn_text_dark = 2131099822;
    public static final int common_google_signin_btn_text_dark_default = 2131099823;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099824;
    public static final int common_google_signin_btn_text_dark_focused = 2131099825;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099826;
    public static final int common_google_signin_btn_text_light = 2131099827;
    public static final int common_google_signin_btn_text_light_default = 2131099828;
    public static final int common_google_signin_btn_text_light_disabled = 2131099829;
    public static final int common_google_signin_btn_text_light_focused = 2131099830;
    public static final int common_google_signin_btn_text_light_pressed = 2131099831;
    public static final int common_google_signin_btn_tint = 2131099832;
    /**
     * Id for resource date_picker_selector
     */
    public static final int date_picker_selector = 2131099843;
    /**
     * Id for resource date_picker_text_normal
     */
    public static final int date_picker_text_normal = 2131099844;
    /**
     * Id for resource date_picker_view_animator
     */
    public static final int date_picker_view_animator = 2131099845;
    /**
     * Id for resource date_picker_year_selector
     */
    public static final int date_picker_year_selector = 2131099846;
    /**
     * The indicator fields below are not all consecutive: default_line_indicator_unselected_color
     * is 2131099854, and default_title_indicator_footer_color, on the next line, is 2131099858.
     */
    public static final int default_circle_indicator_fill_color = 2131099850;
    public static final int default_circle_indicator_page_color = 2131099851;
    public static final int default_circle_indicator_stroke_color = 2131099852;
    public static final int default_line_indicator_selected_color = 2131099853;
    public static final int default_line_indicator_unselected_color = 2131099854;
    public static final int default_title_indicator_footer_color = 2131099858;
    public static final int default_title_indicator_selected_color = 2131099859;
    public static final int default_title_indicator_text_color = 2131099860;
    public static final int default_underline_indicator_selected_color = 2131099861;
    public static final int design_bottom_navigation_shadow_color = 2131099862;
    public static final int design_box_stroke_color = 2131099863;
    /**
     * Id for resource design_dark_default_color_background
     */
    public static final int design_dark_default_color_background = 2131099864;
    /**
     * Each design_dark_default_color field is exactly 13 below the design_default_color field with
     * the same suffix, e.g. error 2131099865 here against 2131099878 for
     * design_default_color_error; as with the dark/light pairs, use the names, not the offset.
     */
    public static final int design_dark_default_color_error = 2131099865;
    public static final int design_dark_default_color_on_background = 2131099866;
    public static final int design_dark_default_color_on_error = 2131099867;
    public static final int design_dark_default_color_on_primary = 2131099868;
    public static final int design_dark_default_color_on_secondary = 2131099869;
    public static final int design_dark_default_color_on_surface = 2131099870;
    public static final int design_dark_default_color_primary = 2131099871;
    public static final int design_dark_default_color_primary_dark = 2131099872;
    public static final int design_dark_default_color_primary_variant = 2131099873;
    public static final int design_dark_default_color_secondary = 2131099874;
    public static final int design_dark_default_color_secondary_variant = 2131099875;
    public static final int design_dark_default_color_surface = 2131099876;
    /**
     * Id for resource design_default_color_background
     */
    public static final int design_default_color_background = 2131099877;
    public static final int design_default_color_error = 2131099878;
    public static final int design_default_color_on_background = 2131099879;
    public static final int design_default_color_on_error = 2131099880;
    public static final int design_default_color_on_primary = 2131099881;
    public static final int design_default_color_on_secondary = 2131099882;
    public static final int design_default_color_on_surface = 2131099883;
    public static final int design_default_color_primary = 2131099884;
    public static final int design_default_color_primary_dark = 2131099885;
    public static final int design_default_color_primary_variant = 2131099886;
    public static final int design_default_color_secondary = 2131099887;
    public static final int design_default_color_secondary_variant = 2131099888;
    public static final int design_default_color_surface = 2131099889;
    public static final int design_error = 2131099890;
    public static final int design_fab_shadow_end_color = 2131099891;
    public static final int design_fab_shadow_mid_color = 2131099892;
    public static final int design_fab_shadow_start_color = 2131099893;
    public static final int design_fab_stroke_end_inner_color = 2131099894;
    public static final int design_fab_stroke_end_outer_color = 2131099895;
    public static final int design_fab_stroke_top_inner_color = 2131099896;
    public static final int design_fab_stroke_top_outer_color = 2131099897;
    public static final int design_icon_tint = 2131099898;
    public static final int design_snackbar_background_color = 2131099899;
    /**
     * The dim_foreground fields form two dark/light pairs, 2131099900/2131099901 and
     * 2131099902/2131099903.
     */
    public static final int dim_foreground_disabled_material_dark = 2131099900;
    public static final int dim_foreground_disabled_material_light = 2131099901;
    public static final int dim_foreground_material_dark = 2131099902;
    public static final int dim_foreground_material_light = 2131099903;
    public static final int done_text_color = 2131099912;
    public static final int done_text_color_disabled = 2131099913;
    public static final int done_text_color_normal = 2131099914;
    public static final int error_color_material_dark = 2131099919;
    public static final int error_color_material_light = 2131099920;
    public static final int fast_scroller_bar = 2131099931;
    public static final int fast_scroller_handle_idle = 2131099932;
    public static final int foreground_material_dark = 2131099957;
    public static final int foreground_material_light = 2131099958;
    public static final int half_circle_progress_danger = 2131100020;
    public static final int half_circle_progress_normal = 2131100021;
    public static final int half_circle_progress_track = 2131100022;
    public static final int half_circle_progress_warning = 2131100023;
    public static final int highlighted_text_material_dark = 2131100026;
    public static final int highlighted_text_material_light = 2131100027;
    public static final int label_back_dark = 2131100066;
    public static final int label_back_light = 2131100067;
    public static final int label_text_dark = 2131100068;
    public static final int label_text_light = 2131100069;
    public static final int line_background = 2131100072;
    public static final int list_space_divider_color = 2131100080;
    public static final int material_blue_grey_800 = 2131100408;
    public static final int material_blue_grey_900 = 2131100409;
    public static final int material_blue_grey_950 = 2131100410;
    public static final int material_cursor_color = 2131100411;
    public static final int material_deep_teal_200 = 2131100412;
    public static final int material_deep_teal_500 = 2131100413;
    public static final int material_on_background_disabled = 2131100487;
    public static final int material_on_background_emphasis_high_type = 2131100488;
    public static final int material_on_background_emphasis_medium = 2131100489;
    public static final int material_on_primary_disabled = 2131100490;
    public static final int material_on_primary_emphasis_high_type = 2131100491;
    public static final int material_on_primary_emphasis_medium = 2131100492;
    public static final int material_on_surface_disabled = 2131100493;
    public static final int material_on_surface_emphasis_high_type = 2131100494;
    public static final int material_on_surface_emphasis_medium = 2131100495;
    public static final int material_on_surface_stroke = 2131100496;
    public static final int material_slider_active_tick_marks_color = 2131100497;
    public static final int material_slider_active_track_color = 2131100498;
    public static final int material_slider_halo_color = 2131100499;
    public static final int material_slider_inactive_tick_marks_color = 2131100500;
    public static final int material_slider_inactive_track_color = 2131100501;
    public static final int material_slider_thumb_color = 2131100502;
    public static final int material_timepicker_button_background = 2131100503;
    public static final int material_timepicker_button_stroke = 2131100504;
    public static final int material_timepicker_clock_text_color = 2131100505;
    public static final int material_timepicker_clockface = 2131100506;
    public static final int material_timepicker_modebutton_tint = 2131100507;
    public static final int mcv_text_date_dark = 2131100568;
    public static final int mcv_text_date_light = 2131100569;
    /**
     * The mtrl fields from here through mtrl_textinput_hovered_box_stroke_color take 51
     * consecutive values, 2131100588 to 2131100638, one per line with no gaps.
     */
    public static final int mtrl_btn_bg_color_selector = 2131100588;
    public static final int mtrl_btn_ripple_color = 2131100589;
    public static final int mtrl_btn_stroke_color_selector = 2131100590;
    public static final int mtrl_btn_text_btn_bg_color_selector = 2131100591;
    public static final int mtrl_btn_text_btn_ripple_color = 2131100592;
    public static final int mtrl_btn_text_color_disabled = 2131100593;
    public static final int mtrl_btn_text_color_selector = 2131100594;
    public static final int mtrl_btn_transparent_bg_color = 2131100595;
    public static final int mtrl_calendar_item_stroke_color = 2131100596;
    public static final int mtrl_calendar_selected_range = 2131100597;
    public static final int mtrl_card_view_foreground = 2131100598;
    public static final int mtrl_card_view_ripple = 2131100599;
    public static final int mtrl_chip_background_color = 2131100600;
    public static final int mtrl_chip_close_icon_tint = 2131100601;
    public static final int mtrl_chip_surface_color = 2131100602;
    public static final int mtrl_chip_text_color = 2131100603;
    public static final int mtrl_choice_chip_background_color = 2131100604;
    public static final int mtrl_choice_chip_ripple_color = 2131100605;
    public static final int mtrl_choice_chip_text_color = 2131100606;
    public static final int mtrl_error = 2131100607;
    public static final int mtrl_fab_bg_color_selector = 2131100608;
    public static final int mtrl_fab_icon_text_color_selector = 2131100609;
    public static final int mtrl_fab_ripple_color = 2131100610;
    public static final int mtrl_filled_background_color = 2131100611;
    public static final int mtrl_filled_icon_tint = 2131100612;
    public static final int mtrl_filled_stroke_color = 2131100613;
    public static final int mtrl_indicator_text_color = 2131100614;
    public static final int mtrl_navigation_bar_colored_item_tint = 2131100615;
    public static final int mtrl_navigation_bar_colored_ripple_color = 2131100616;
    public static final int mtrl_navigation_bar_item_tint = 2131100617;
    public static final int mtrl_navigation_bar_ripple_color = 2131100618;
    public static final int mtrl_navigation_item_background_color = 2131100619;
    public static final int mtrl_navigation_item_icon_tint = 2131100620;
    public static final int mtrl_navigation_item_text_color = 2131100621;
    public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100622;
    public static final int mtrl_on_surface_ripple_color = 2131100623;
    public static final int mtrl_outlined_icon_tint = 2131100624;
    public static final int mtrl_outlined_stroke_color = 2131100625;
    public static final int mtrl_popupmenu_overlay_color = 2131100626;
    public static final int mtrl_scrim_color = 2131100627;
    public static final int mtrl_tabs_colored_ripple_color = 2131100628;
    public static final int mtrl_tabs_icon_color_selector = 2131100629;
    public static final int mtrl_tabs_icon_color_selector_colored = 2131100630;
    public static final int mtrl_tabs_legacy_text_color_selector = 2131100631;
    public static final int mtrl_tabs_ripple_color = 2131100632;
    public static final int mtrl_text_btn_text_color_selector = 2131100633;
    public static final int mtrl_textinput_default_box_stroke_color = 2131100634;
    public static final int mtrl_textinput_disabled_color = 2131100635;
    public static final int mtrl_textinput_filled_box_default_background_color = 2131100636;
    public static final int mtrl_textinput_focused_box_stroke_color = 2131100637;
    public static final int mtrl_textinput_hovered_box_stroke_color = 2131100638;
    /**
     * Id for resource notification_action_color_filter
     */
    public static final int notification_action_color_filter = 2131100655;
    /**
     * Id for resource notification_icon_bg_color
     */
    public static final int notification_icon_bg_color = 2131100657;
    /**
     * Id for resource notification_material_background_media_default_color
     */
    public static final int notification_material_background_media_default_color = 2131100659;
    public static final int numbers_text_color = 2131100660;
    public static final int popup_list_item_normal = 2131100740;
    public static final int popup_list_item_pressed = 2131100741;
    /**
     * The primary fields are ordered by the text of their names, not by the number in them, and
     * their values follow that order: primary25 is 2131100745, one above primary200 at 2131100744,
     * and primary50 is 2131100748, above primary400.
     */
    public static final int primary100 = 2131100743;
    public static final int primary200 = 2131100744;
    public static final int primary25 = 2131100745;
    public static final int primary300 = 2131100746;
    public static final int primary400 = 2131100747;
    public static final int primary50 = 2131100748;
    public static final int primary500 = 2131100749;
    public static final int primary600 = 2131100750;
    public static final int primary700 = 2131100751;
    public static final int primary800 = 2131100752;
    public static final int primary900 = 2131100753;
    public static final int primary950 = 2131100754;
    public static final int primary_dark_material_dark = 2131100757;
    public static final int primary_dark_material_light = 2131100758;
    public static final int primary_material_dark = 2131100759;
    public static final int primary_material_light = 2131100760;
    public static final int primary_text_default_material_dark = 2131100761;
    public static final int primary_text_default_material_light = 2131100762;
    public static final int primary_text_disabled_material_dark = 2131100763;
    public static final int primary_text_disabled_material_light = 2131100764;
    public static final int radiobutton_themeable_attribute_color = 2131100784;
    public static final int ripple_material_dark = 2131100867;
    public static final int ripple_material_light = 2131100868;
    public static final int secondary1_color_blue = 2131100871;
    public static final int secondary_text_default_material_dark = 2131100873;
    public static final int secondary_text_default_material_light = 2131100874;
    public static final int secondary_text_disabled_material_dark = 2131100875;
    public static final int secondary_text_disabled_material_light = 2131100876;
    /**
     * Three dark/light pairs, 2131100939 through 2131100944, each pair following the one-apart
     * rule.
     */
    public static final int switch_thumb_disabled_material_dark = 2131100939;
    public static final int switch_thumb_disabled_material_light = 2131100940;
    public static final int switch_thumb_material_dark = 2131100941;
    public static final int switch_thumb_material_light = 2131100942;
    public static final int switch_thumb_normal_material_dark = 2131100943;
    public static final int switch_thumb_normal_material_light = 2131100944;
    /**
     * test_mtrl_calendar_day_selected is 2131100951, while test_mtrl_calendar_day, listed near the
     * end of the table, is 2131100950, one below it.
     */
    public static final int test_mtrl_calendar_day_selected = 2131100951;
    public static final int text_primary_gray_selector = 2131100952;
    public static final int text_primary_white_gray_selector = 2131100953;
    public static final int text_primary_white_selector = 2131100954;
    public static final int tooltip_background_dark = 2131100959;
    public static final int tooltip_background_light = 2131100960;
    public static final int transparent_black_line1 = 2131100968;
    /**
     * The ten vpi__ fields are five dark/light pairs on the consecutive values 2131100989 to
     * 2131100998.
     */
    public static final int vpi__background_holo_dark = 2131100989;
    public static final int vpi__background_holo_light = 2131100990;
    public static final int vpi__bright_foreground_disabled_holo_dark = 2131100991;
    public static final int vpi__bright_foreground_disabled_holo_light = 2131100992;
    public static final int vpi__bright_foreground_holo_dark = 2131100993;
    public static final int vpi__bright_foreground_holo_light = 2131100994;
    public static final int vpi__bright_foreground_inverse_holo_dark = 2131100995;
    public static final int vpi__bright_foreground_inverse_holo_light = 2131100996;
    public static final int vpi__dark_theme = 2131100997;
    public static final int vpi__light_theme = 2131100998;
    public static final int week_picker_text_selector = 2131100999;
    /**
     * From here to the end, position in the table says nothing about value: gray1 is 2131099989,
     * well below week_picker_text_selector just above it, and the block then jumps to
     * material_grey values above 2131100480 and back down.
     */
    public static final int gray1 = 2131099989;
    public static final int gray100 = 2131099990;
    /**
     * Id for resource material_grey_100
     */
    public static final int material_grey_100 = 2131100480;
    /**
     * Id for resource material_grey_300
     */
    public static final int material_grey_300 = 2131100481;
    /**
     * Id for resource material_grey_50
     */
    public static final int material_grey_50 = 2131100482;
    /**
     * Id for resource material_grey_600
     */
    public static final int material_grey_600 = 2131100483;
    /**
     * Id for resource material_grey_800
     */
    public static final int material_grey_800 = 2131100484;
    /**
     * Id for resource material_grey_850
     */
    public static final int material_grey_850 = 2131100485;
    /**
     * Id for resource material_grey_900
     */
    public static final int material_grey_900 = 2131100486;
    /**
     * Like the primary fields, the gray fields take values in the text order of their names: gray1
     * 2131099989, gray100 2131099990, gray2 2131099991, gray200 2131099992, gray25 2131099993.
     */
    public static final int gray2 = 2131099991;
    public static final int gray200 = 2131099992;
    public static final int gray25 = 2131099993;
    public static final int gray3 = 2131099994;
    public static final int gray300 = 2131099995;
    public static final int gray4 = 2131099996;
    public static final int gray400 = 2131099997;
    public static final int gray5 = 2131099998;
    public static final int gray50 = 2131099999;
    public static final int gray500 = 2131100000;
    /**
     * gray600 is 2131100002, two above gray500 at 2131100000, so the gray values are not
     * contiguous either.
     */
    public static final int gray600 = 2131100002;
    public static final int gray700 = 2131100003;
    public static final int gray800 = 2131100004;
    public static final int gray900 = 2131100005;
    public static final int homebg = 2131100033;
    /**
     * black0 to black3 take 2131099766 to 2131099769, below homebg on the line above at
     * 2131100033.
     */
    public static final int black0 = 2131099766;
    public static final int black1 = 2131099767;
    public static final int black2 = 2131099768;
    public static final int black3 = 2131099769;
    public static final int black_bar = 2131099770;
    public static final int blue = 2131099772;
    public static final int darker_blue = 2131099839;
    /**
     * The two primary_color_green fields, 2131100755 and 2131100756, fall between primary950 at
     * 2131100754 and primary_dark_material_dark at 2131100757.
     */
    public static final int primary_color_green_area = 2131100755;
    public static final int primary_color_green_text = 2131100756;
    /**
     * secondary2_color_purple is 2131100872, one above secondary1_color_blue at 2131100871, though
     * the two are listed far apart.
     */
    public static final int secondary2_color_purple = 2131100872;
    public static final int status_common_off = 2131100900;
    public static final int status_common_on = 2131100901;
    public static final int status_wifi_danger_bar = 2131100902;
    public static final int status_wifi_danger_switch = 2131100903;
    public static final int status_wifi_danger_text = 2131100904;
    public static final int status_wifi_normal_bar = 2131100905;
    public static final int status_wifi_normal_switch = 2131100906;
    public static final int status_wifi_normal_text = 2131100907;
    public static final int status_wifi_off_bar = 2131100908;
    public static final int status_wifi_off_switch = 2131100909;
    public static final int status_wifi_safe_bar = 2131100910;
    public static final int status_wifi_safe_switch = 2131100911;
    public static final int status_wifi_safe_text = 2131100912;
    public static final int tertiary_color_error_red = 2131100948;
    public static final int test_mtrl_calendar_day = 2131100950;
    public static final int transparent_black_line2 = 2131100969;
    /**
     * transparent_black is 2131100967, below both transparent_black_line1 at 2131100968 and
     * transparent_black_line2 on the line above at 2131100969, so even like-named fields in this
     * block are not in value order.
     */
    public static final int transparent_black = 2131100967;
    /**
     * Largest value in the table; every field lies between 2131099649 and this 2131101000,
     * inclusive.
     */
    public static final int white = 2131101000;

}
