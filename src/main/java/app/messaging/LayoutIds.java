/*
 * Gives names to int identifiers for layouts. Most fields are compile-time constants, so javac
 * copies their values into every class that reads them, and changing a value here means
 * recompiling those classes. Two fields are blank finals that the static block sets. Readers load
 * those two from this class at runtime, so a changed value takes effect there without recompiling.
 * The values rise in the same order as the alphabetical field names, but they skip numbers between
 * groups.
 */
package app.messaging;

/**
 * Abstract, so it cannot be instantiated directly; its fields are read through the class name.
 */
public abstract class LayoutIds {
    /**
     * Each value must equal the id the resource build assigns to that layout; with a wrong one,
     * inflating it loads a different layout or throws Resources.NotFoundException.
     */
    public static final int abc_action_bar_title_item = 2131558402;
    /**
     * The abc_ entries step by one, for example 2131558402 then 2131558403, up to abc_tooltip at
     * 2131558429.
     */
    public static final int abc_action_bar_up_container = 2131558403;
    public static final int abc_action_menu_item_layout = 2131558404;
    public static final int abc_action_menu_layout = 2131558405;
    public static final int abc_action_mode_bar = 2131558406;
    public static final int abc_action_mode_close_item_material = 2131558407;
    public static final int abc_activity_chooser_view = 2131558408;
    public static final int abc_activity_chooser_view_list_item = 2131558409;
    public static final int abc_alert_dialog_button_bar_material = 2131558410;
    public static final int abc_alert_dialog_material = 2131558411;
    public static final int abc_alert_dialog_title_material = 2131558412;
    public static final int abc_cascading_menu_item_layout = 2131558413;
    public static final int abc_dialog_title_material = 2131558414;
    public static final int abc_expanded_menu_layout = 2131558415;
    public static final int abc_list_menu_item_checkbox = 2131558416;
    public static final int abc_list_menu_item_icon = 2131558417;
    public static final int abc_list_menu_item_layout = 2131558418;
    public static final int abc_list_menu_item_radio = 2131558419;
    public static final int abc_popup_menu_header_item_layout = 2131558420;
    public static final int abc_popup_menu_item_layout = 2131558421;
    public static final int abc_screen_content_include = 2131558422;
    public static final int abc_screen_simple = 2131558423;
    public static final int abc_screen_simple_overlay_action_mode = 2131558424;
    public static final int abc_screen_toolbar = 2131558425;
    public static final int abc_search_dropdown_item_icons_2line = 2131558426;
    public static final int abc_search_view = 2131558427;
    public static final int abc_select_dialog_material = 2131558428;
    public static final int abc_tooltip = 2131558429;
    /**
     * It has no initializer, so it is not a compile-time constant. The static block assigns
     * 2131558433, four above abc_tooltip. Because of this it cannot be used as a switch case
     * label, and other classes read it at runtime instead of copying it.
     */
    public static final int activity_inapp_webview;
    /**
     * Jumps from 2131558433 to 2131558598, so an id cannot be worked out by adding an offset to a
     * neighbouring field.
     */
    public static final int custom_dialog = 2131558598;
    public static final int design_bottom_navigation_item = 2131558651;
    public static final int design_bottom_sheet_dialog = 2131558652;
    public static final int design_layout_snackbar = 2131558653;
    public static final int design_layout_snackbar_include = 2131558654;
    public static final int design_layout_tab_icon = 2131558655;
    public static final int design_layout_tab_text = 2131558656;
    public static final int design_menu_item_action_area = 2131558657;
    public static final int design_navigation_item = 2131558658;
    public static final int design_navigation_item_header = 2131558659;
    public static final int design_navigation_item_separator = 2131558660;
    public static final int design_navigation_item_subheader = 2131558661;
    public static final int design_navigation_menu = 2131558662;
    public static final int design_navigation_menu_item = 2131558663;
    public static final int design_text_input_end_icon = 2131558664;
    public static final int design_text_input_start_icon = 2131558665;
    /**
     * Same pattern as activity_inapp_webview: the static block sets it to 2131558697, so it is no
     * case label and callers pick up a changed value without recompiling.
     */
    public static final int ixvotor_activity_webview;
    /**
     * Restarts at 2131559027 after design_text_input_start_icon at 2131558665, and the value order
     * still follows the name order.
     */
    public static final int material_chip_input_combo = 2131559027;
    public static final int material_clock_display = 2131559028;
    public static final int material_clock_display_divider = 2131559029;
    public static final int material_clock_period_toggle = 2131559030;
    public static final int material_clock_period_toggle_land = 2131559031;
    public static final int material_clockface_textview = 2131559032;
    public static final int material_clockface_view = 2131559033;
    public static final int material_radial_view_group = 2131559034;
    public static final int material_textinput_timepicker = 2131559035;
    public static final int material_time_chip = 2131559036;
    public static final int material_time_input = 2131559037;
    public static final int material_timepicker = 2131559038;
    public static final int material_timepicker_dialog = 2131559039;
    public static final int material_timepicker_textinput_display = 2131559040;
    /**
     * The mtrl_ entries run without gaps from 2131559109 to 2131559137, which is 29 values for 29
     * names.
     */
    public static final int mtrl_alert_dialog = 2131559109;
    public static final int mtrl_alert_dialog_actions = 2131559110;
    public static final int mtrl_alert_dialog_title = 2131559111;
    public static final int mtrl_alert_select_dialog_item = 2131559112;
    public static final int mtrl_alert_select_dialog_multichoice = 2131559113;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131559114;
    public static final int mtrl_calendar_day = 2131559115;
    public static final int mtrl_calendar_day_of_week = 2131559116;
    public static final int mtrl_calendar_days_of_week = 2131559117;
    public static final int mtrl_calendar_horizontal = 2131559118;
    public static final int mtrl_calendar_month = 2131559119;
    public static final int mtrl_calendar_month_labeled = 2131559120;
    public static final int mtrl_calendar_month_navigation = 2131559121;
    public static final int mtrl_calendar_months = 2131559122;
    public static final int mtrl_calendar_vertical = 2131559123;
    public static final int mtrl_calendar_year = 2131559124;
    public static final int mtrl_layout_snackbar = 2131559125;
    public static final int mtrl_layout_snackbar_include = 2131559126;
    public static final int mtrl_navigation_rail_item = 2131559127;
    public static final int mtrl_picker_actions = 2131559128;
    public static final int mtrl_picker_dialog = 2131559129;
    public static final int mtrl_picker_fullscreen = 2131559130;
    public static final int mtrl_picker_header_dialog = 2131559131;
    public static final int mtrl_picker_header_fullscreen = 2131559132;
    public static final int mtrl_picker_header_selection_text = 2131559133;
    public static final int mtrl_picker_header_title_text = 2131559134;
    public static final int mtrl_picker_header_toggle = 2131559135;
    public static final int mtrl_picker_text_input_date = 2131559136;
    public static final int mtrl_picker_text_input_date_range = 2131559137;
    /**
     * Gaps also appear inside one name group: notification_action_tombstone is 2131559154, but the
     * next entry is 2131559161.
     */
    public static final int notification_action = 2131559153;
    public static final int notification_action_tombstone = 2131559154;
    public static final int notification_template_custom_big = 2131559161;
    public static final int notification_template_icon_group = 2131559162;
    public static final int notification_template_part_chronometer = 2131559166;
    public static final int notification_template_part_time = 2131559167;
    public static final int select_dialog_item_material = 2131559200;
    public static final int select_dialog_multichoice_material = 2131559201;
    public static final int select_dialog_singlechoice_material = 2131559202;
    public static final int support_simple_spinner_dropdown_item = 2131559208;
    /**
     * The test_ entries skip values too, for example 2131559209 then 2131559211, so neighbours do
     * not predict an id.
     */
    public static final int test_action_chip = 2131559209;
    public static final int test_chip_zero_corner_radius = 2131559211;
    public static final int test_design_checkbox = 2131559213;
    public static final int test_design_radiobutton = 2131559214;
    public static final int test_navigation_bar_item_layout = 2131559238;
    public static final int test_reflow_chipgroup = 2131559243;
    public static final int test_toolbar = 2131559246;
    public static final int test_toolbar_custom_background = 2131559247;
    public static final int test_toolbar_elevation = 2131559248;
    public static final int test_toolbar_surface = 2131559249;
    public static final int text_view_with_line_height_from_appearance = 2131559252;
    public static final int text_view_with_line_height_from_layout = 2131559253;
    public static final int text_view_with_line_height_from_style = 2131559254;
    public static final int text_view_with_theme_line_height = 2131559255;
    /**
     * Highest value in the class, 2131559256. A new layout must use the id the resource build
     * generates, not the next free integer.
     */
    public static final int text_view_without_line_height = 2131559256;

    static {
        // Runs once when the class is initialized, which the JVM does on first access, so any read
        // from outside sees these assigned values rather than zero.
        activity_inapp_webview = 2131558433;
        ixvotor_activity_webview = 2131558697;
    }
}
