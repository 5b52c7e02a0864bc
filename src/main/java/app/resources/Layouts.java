/*
 * Holds int ids for named layouts as static constants in one abstract class, with distinct values
 * that ascend with the names. All but one are compile-time constants; that one is a blank final
 * set in the static block and read at run time.
 */
package app.resources;

/**
 * Abstract and static-only, so it is used without an instance.
 */
public abstract class Layouts
{
    /**
     * The abc_ run is consecutive from 2131558402 to 2131558429, 28 fields; the field after it
     * jumps to 2131558520.
     */
    public static final int abc_action_bar_title_item = 2131558402;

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

    public static final int browser_actions_context_menu_page = 2131558520;

    public static final int browser_actions_context_menu_row = 2131558521;

    public static final int custom_dialog = 2131558598;

    public static final int ime_base_split_test_activity = 2131558826;

    public static final int ime_secondary_split_test_activity = 2131558827;

    /**
     * Blank final, set to 2131559149 in the static block. Unlike its neighbours, it is not copied
     * into callers' code and cannot be a switch case label. Its value lies between 2131558827
     * above and 2131559153 below, matching its place in name order.
     */
    public static final int nid_progress_dialog;

    public static final int notification_action = 2131559153;

    public static final int notification_action_tombstone = 2131559154;

    public static final int notification_template_custom_big = 2131559161;

    public static final int notification_template_icon_group = 2131559162;

    public static final int notification_template_part_chronometer = 2131559166;

    public static final int notification_template_part_time = 2131559167;

    public static final int package_list_item = 2131559170;

    public static final int select_dialog_item_material = 2131559200;

    public static final int select_dialog_multichoice_material = 2131559201;

    public static final int select_dialog_singlechoice_material = 2131559202;

    public static final int support_simple_spinner_dropdown_item = 2131559208;

    /**
     * Runs once at class initialization, which reading the blank final triggers but reading a
     * constant field does not. The single blank final must be assigned here exactly once or the
     * class does not compile.
     */
    static
    {
        nid_progress_dialog = 2131559149;
    }
}
