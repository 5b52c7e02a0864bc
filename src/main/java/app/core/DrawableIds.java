/*
 * Holds integer ids as public static final int fields, one per drawable name, in an abstract class
 * with no declared constructor, so it is never built with new and is read only through its static
 * fields. Most fields get their value right where they are declared. Eight are declared without a
 * value and get one in the static block at the bottom. That split changes how other classes
 * compile against them and when this class is initialised. Across the whole list, values strictly
 * increase in declaration order, so no two fields share an id.
 */
package app.core;

/**
 * Resource ids of the app's drawables.
 */
public abstract class DrawableIds {

    /**
     * Each field written with an initializer, like this one, is a constant variable, so javac
     * copies its literal value into any class that reads it. A read of
     * DrawableIds.abc_ab_share_pack_mtrl_alpha compiles to the bare int 2131230771. Changing a
     * value here does not reach callers until they are recompiled too. Such reads also never
     * trigger this class's initialisation, and the fields may be used in switch case labels and
     * annotation values.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230771;
    public static final int abc_action_bar_item_background_material = 2131230772;
    public static final int abc_btn_borderless_material = 2131230773;
    public static final int abc_btn_check_material = 2131230774;
    public static final int abc_btn_check_material_anim = 2131230775;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230776;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230777;
    public static final int abc_btn_colored_material = 2131230778;
    public static final int abc_btn_default_mtrl_shape = 2131230779;
    public static final int abc_btn_radio_material = 2131230780;
    public static final int abc_btn_radio_material_anim = 2131230781;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230782;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230783;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230784;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230785;
    public static final int abc_cab_background_internal_bg = 2131230786;
    public static final int abc_cab_background_top_material = 2131230787;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230788;
    public static final int abc_control_background_material = 2131230789;
    public static final int abc_dialog_material_background = 2131230790;
    public static final int abc_edit_text_material = 2131230791;
    public static final int abc_ic_ab_back_material = 2131230792;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230793;
    public static final int abc_ic_clear_material = 2131230794;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230795;
    public static final int abc_ic_go_search_api_material = 2131230796;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230797;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230798;
    public static final int abc_ic_menu_overflow_material = 2131230799;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230800;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230801;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230802;
    public static final int abc_ic_search_api_material = 2131230803;
    public static final int abc_ic_voice_search_api_material = 2131230804;
    public static final int abc_item_background_holo_dark = 2131230805;
    public static final int abc_item_background_holo_light = 2131230806;
    public static final int abc_list_divider_material = 2131230807;
    public static final int abc_list_divider_mtrl_alpha = 2131230808;
    public static final int abc_list_focused_holo = 2131230809;
    public static final int abc_list_longpressed_holo = 2131230810;
    public static final int abc_list_pressed_holo_dark = 2131230811;
    public static final int abc_list_pressed_holo_light = 2131230812;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230813;
    public static final int abc_list_selector_background_transition_holo_light = 2131230814;
    public static final int abc_list_selector_disabled_holo_dark = 2131230815;
    public static final int abc_list_selector_disabled_holo_light = 2131230816;
    public static final int abc_list_selector_holo_dark = 2131230817;
    public static final int abc_list_selector_holo_light = 2131230818;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230819;
    public static final int abc_popup_background_mtrl_mult = 2131230820;
    public static final int abc_ratingbar_indicator_material = 2131230821;
    public static final int abc_ratingbar_material = 2131230822;
    public static final int abc_ratingbar_small_material = 2131230823;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230824;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230825;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230826;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230827;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230828;
    public static final int abc_seekbar_thumb_material = 2131230829;
    public static final int abc_seekbar_tick_mark_material = 2131230830;
    public static final int abc_seekbar_track_material = 2131230831;
    public static final int abc_spinner_mtrl_am_alpha = 2131230832;
    public static final int abc_spinner_textfield_background_material = 2131230833;
    public static final int abc_star_black_48dp = 2131230834;
    public static final int abc_star_half_black_48dp = 2131230835;
    public static final int abc_switch_thumb_material = 2131230836;
    public static final int abc_switch_track_mtrl_alpha = 2131230837;
    public static final int abc_tab_indicator_material = 2131230838;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230839;
    public static final int abc_text_cursor_material = 2131230840;
    public static final int abc_text_select_handle_left_mtrl = 2131230841;
    public static final int abc_text_select_handle_middle_mtrl = 2131230842;
    public static final int abc_text_select_handle_right_mtrl = 2131230843;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230844;
    public static final int abc_textfield_default_mtrl_alpha = 2131230845;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230846;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230847;
    public static final int abc_textfield_search_material = 2131230848;
    /**
     * Ids are not contiguous: this field holds 2131230849 and the next holds 2131230874, a gap of
     * 25. So an id must never be worked out by adding an offset to a neighbouring field; always
     * name the field itself.
     */
    public static final int abc_vector_test = 2131230849;
    public static final int admob_close_button_black_circle_white_cross = 2131230874;
    public static final int admob_close_button_white_circle_black_cross = 2131230875;
    public static final int avd_hide_password = 2131230927;
    public static final int avd_show_password = 2131230928;
    /**
     * This group also has holes: 2131231201 is followed by 2131231205. That is why checked and
     * unchecked variants cannot be paired by a fixed difference.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231200;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231201;
    public static final int btn_checkbox_unchecked_mtrl = 2131231205;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231206;
    public static final int btn_radio_off_mtrl = 2131231289;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231290;
    public static final int btn_radio_on_mtrl = 2131231291;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231292;
    /**
     * circle, red_circle and shape_circle are three separate fields with three different values
     * (2131231346, 2131232448 and 2131232502), so swapping one name for another selects a
     * different id.
     */
    public static final int circle = 2131231346;
    public static final int common_full_open_on_phone = 2131231354;
    public static final int common_google_signin_btn_icon_dark = 2131231355;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231356;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231357;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231358;
    public static final int common_google_signin_btn_icon_disabled = 2131231359;
    public static final int common_google_signin_btn_icon_light = 2131231360;
    public static final int common_google_signin_btn_icon_light_focused = 2131231361;
    public static final int common_google_signin_btn_icon_light_normal = 2131231362;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231363;
    public static final int common_google_signin_btn_text_dark = 2131231364;
    public static final int common_google_signin_btn_text_dark_focused = 2131231365;
    public static final int common_google_signin_btn_text_dark_normal = 2131231366;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231367;
    public static final int common_google_signin_btn_text_disabled = 2131231368;
    public static final int common_google_signin_btn_text_light = 2131231369;
    public static final int common_google_signin_btn_text_light_focused = 2131231370;
    public static final int common_google_signin_btn_text_light_normal = 2131231371;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231372;
    public static final int design_fab_background = 2131231388;
    public static final int design_ic_visibility = 2131231389;
    public static final int design_ic_visibility_off = 2131231390;
    public static final int design_password_eye = 2131231391;
    public static final int design_snackbar_background = 2131231392;
    public static final int fast_scroller_bubble = 2131231479;
    public static final int fast_scroller_handle = 2131231480;
    public static final int font_color_menu_selector = 2131231489;
    public static final int googleg_disabled_color_18 = 2131231531;
    public static final int googleg_standard_color_18 = 2131231532;
    public static final int ic_action_done = 2131231568;
    public static final int ic_clock_black_24dp = 2131231629;
    /**
     * This is a blank final: it has no initializer here and gets 2131231647 from the static block.
     * That value still sits between its neighbours 2131231629 and 2131231648, which keeps the list
     * ascending. Because it is not a constant expression, readers fetch it at run time, which runs
     * this class's static initializer first. It cannot appear as a switch case label or an
     * annotation value.
     */
    public static final int ic_invalid_app;
    public static final int ic_keyboard_black_24dp = 2131231648;
    public static final int ic_mtrl_checked_circle = 2131231655;
    public static final int ic_mtrl_chip_checked_black = 2131231656;
    public static final int ic_mtrl_chip_checked_circle = 2131231657;
    public static final int ic_mtrl_chip_close_circle = 2131231658;
    public static final int ico_arrow_right_green_16 = 2131231788;
    public static final int ico_arrow_right_white_16 = 2131231791;
    /**
     * Another blank final, set to 2131231852 in the static block, between 2131231791 above and
     * 2131231932 below. The rules noted for ic_invalid_app apply: it is read at run time, it
     * forces class initialisation on first read, and it is unusable where Java demands a constant
     * expression.
     */
    public static final int ico_clean_apk;
    public static final int ico_new_red_24 = 2131231932;
    public static final int ico_toast_alyac = 2131232029;
    public static final int ico_virus_danger_app = 2131232032;
    public static final int material_cursor_drawable = 2131232223;
    public static final int material_ic_calendar_black_24dp = 2131232224;
    public static final int material_ic_clear_black_24dp = 2131232225;
    public static final int material_ic_edit_black_24dp = 2131232226;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131232227;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131232228;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131232229;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131232230;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131232231;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131232232;
    public static final int mcv_action_next = 2131232388;
    public static final int mcv_action_previous = 2131232389;
    public static final int mtrl_dialog_background = 2131232401;
    public static final int mtrl_dropdown_arrow = 2131232402;
    public static final int mtrl_ic_arrow_drop_down = 2131232403;
    public static final int mtrl_ic_arrow_drop_up = 2131232404;
    public static final int mtrl_ic_cancel = 2131232405;
    public static final int mtrl_ic_error = 2131232406;
    public static final int mtrl_navigation_bar_item_background = 2131232407;
    public static final int mtrl_popupmenu_background = 2131232408;
    public static final int mtrl_tabs_default_indicator = 2131232410;
    public static final int navigation_empty_icon = 2131232421;
    public static final int notification_action_background = 2131232423;
    public static final int notification_bg = 2131232425;
    public static final int notification_bg_low = 2131232426;
    public static final int notification_bg_low_normal = 2131232427;
    public static final int notification_bg_low_pressed = 2131232428;
    public static final int notification_bg_normal = 2131232429;
    public static final int notification_bg_normal_pressed = 2131232430;
    public static final int notification_icon_background = 2131232431;
    public static final int notification_template_icon_bg = 2131232433;
    public static final int notification_template_icon_low_bg = 2131232434;
    public static final int notification_tile_bg = 2131232435;
    public static final int notify_panel_notification_icon_bg = 2131232436;
    public static final int np_numberpicker_selection_divider = 2131232437;
    public static final int red_circle = 2131232448;
    public static final int selection_band_overlay = 2131232452;
    /**
     * This field and the next are blank finals that the static block sets to 2131232487 and
     * 2131232488. Both fall between 2131232452 above and 2131232490 below. Code that switches on a
     * drawable id needs if/else comparisons for these two rather than case labels.
     */
    public static final int selector_switch_thumb;
    public static final int selector_switch_track;
    public static final int shape_border_fishing_app_card = 2131232490;
    public static final int shape_border_gray100_radius_6dp = 2131232491;
    public static final int shape_border_gray3_1dp_solid_white_radius_8dp = 2131232492;
    public static final int shape_border_gray_1dp = 2131232493;
    public static final int shape_border_gray_1dp_solid_white = 2131232494;
    public static final int shape_border_gray_1dp_transparent_10 = 2131232495;
    public static final int shape_border_gray_radius_14dp = 2131232496;
    public static final int shape_border_gray_radius_6dp = 2131232497;
    public static final int shape_border_image_dim_card = 2131232498;
    public static final int shape_border_sub_card = 2131232499;
    public static final int shape_border_wifi_card = 2131232500;
    public static final int shape_border_wifi_properties = 2131232501;
    /**
     * A blank final set to 2131232502 in the static block. It fills the single slot between
     * shape_border_wifi_properties (2131232501) and shape_circle_black_radius_100dp (2131232503),
     * so this run of ids reads as consecutive only once the block has run.
     */
    public static final int shape_circle;
    public static final int shape_circle_black_radius_100dp = 2131232503;
    public static final int shape_circle_black_radius_100dp_white_stroke_1dp = 2131232504;
    public static final int shape_circle_black_transparent_radius_100dp = 2131232505;
    public static final int shape_circle_gray_radius = 2131232506;
    public static final int shape_circle_gray_radius_8dp = 2131232507;
    public static final int shape_circle_green_radius_100dp = 2131232508;
    public static final int shape_circle_green_radius_100dp_empty = 2131232509;
    public static final int shape_circle_solid_green_radius_100dp = 2131232510;
    public static final int shape_circle_solid_green_radius_30dp = 2131232511;
    public static final int shape_circle_transparent_black_radius_100dp = 2131232512;
    public static final int shape_circle_white_solid_radius_10dp = 2131232513;
    public static final int shape_circle_white_solid_radius_8dp = 2131232514;
    public static final int shape_custom_snackbar = 2131232516;
    public static final int shape_friends_button_gray_100dp = 2131232517;
    public static final int shape_gradient = 2131232518;
    /**
     * A blank final given 2131232520 in the static block. It sits between shape_gradient
     * (2131232518) and shape_recycler_gradient (2131232522), with 2131232519 and 2131232521
     * belonging to no field shown.
     */
    public static final int shape_popup;
    public static final int shape_recycler_gradient = 2131232522;
    public static final int shape_red_dot_marker = 2131232523;
    public static final int shape_round_10dp = 2131232524;
    public static final int shape_round_12dp = 2131232525;
    /**
     * A blank final given 2131232526 in the static block. It closes the run from shape_round_12dp
     * (2131232525) to shape_round_16dp (2131232527). Its value reaches callers at run time, not
     * baked in at compile time as its neighbours' values are.
     */
    public static final int shape_round_14dp;
    public static final int shape_round_16dp = 2131232527;
    public static final int shape_round_20dp = 2131232528;
    public static final int shape_round_2dp = 2131232529;
    public static final int shape_round_4dp = 2131232530;
    public static final int shape_round_6dp = 2131232531;
    public static final int shape_round_8dp = 2131232532;
    public static final int shape_round_black_10dp = 2131232533;
    public static final int shape_round_black_20dp = 2131232534;
    public static final int shape_round_gray5_10dp = 2131232535;
    public static final int shape_round_gray_white_14dp = 2131232536;
    public static final int shape_round_rad_25dp = 2131232537;
    /**
     * The last of the eight blank finals, set to 2131232538 in the static block, between
     * shape_round_rad_25dp (2131232537) and shape_round_stroke_16dp (2131232540).
     */
    public static final int shape_round_rect;
    public static final int shape_round_stroke_16dp = 2131232540;
    public static final int shape_rounded_top_corners = 2131232541;
    public static final int shape_solid_gray = 2131232542;
    public static final int shape_solid_gray_dddddd = 2131232543;
    public static final int shape_stroke_round_4dp = 2131232544;
    public static final int shape_switch_thumb_off = 2131232545;
    public static final int shape_switch_thumb_on = 2131232546;
    public static final int shape_switch_thumb_purple_on = 2131232547;
    public static final int shape_switch_thumb_red_on = 2131232548;
    public static final int shape_transparent = 2131232549;
    public static final int stroke_round_16dp = 2131232552;
    public static final int stroke_round_4dp = 2131232553;
    /**
     * These two test fields are ordinary constant variables like the rest, so callers inline their
     * values 2131232561 and 2131232562.
     */
    public static final int test_custom_background = 2131232561;
    public static final int test_level_drawable = 2131232562;
    public static final int toast_frame = 2131232566;
    public static final int toggle_on_gray_bar = 2131232567;
    public static final int toggle_on_green_bar = 2131232568;
    public static final int toggle_on_purple_bar = 2131232569;
    public static final int toggle_on_red_bar = 2131232570;
    public static final int tooltip_frame_dark = 2131232571;
    public static final int tooltip_frame_light = 2131232572;
    /**
     * The tab fields from here down run consecutively from 2131232681 to 2131232687, one per
     * field. A field added inside this run must take an unused value, or two names would share an
     * id.
     */
    public static final int vpi__tab_indicator = 2131232681;
    public static final int vpi__tab_selected_focused_holo = 2131232682;
    public static final int vpi__tab_selected_holo = 2131232683;
    public static final int vpi__tab_selected_pressed_holo = 2131232684;
    public static final int vpi__tab_unselected_focused_holo = 2131232685;
    public static final int vpi__tab_unselected_holo = 2131232686;
    public static final int vpi__tab_unselected_pressed_holo = 2131232687;

    // These ids are assigned at class initialisation, not as compile-time constants
    static {
        // Java requires each blank static final declared above to be assigned exactly once, inside
        // this block. Leaving one out, or assigning one twice, is a compile error. The block runs
        // once, when the class is first initialised, which happens on the first run-time read of
        // any of these eight fields. Because these values are not inlined into other classes, a
        // change made here reaches callers without recompiling them, unlike the fields set at
        // their declarations.
        ic_invalid_app = 2131231647;
        ico_clean_apk = 2131231852;
        selector_switch_thumb = 2131232487;
        selector_switch_track = 2131232488;
        shape_circle = 2131232502;
        shape_popup = 2131232520;
        shape_round_14dp = 2131232526;
        // Adding a new blank final means declaring it above without a value and adding its
        // assignment in this block. Moving any of these eight to an initializer on its declaration
        // turns it into a constant variable, and it then gets inlined by callers.
        shape_round_rect = 2131232538;
    }
}
