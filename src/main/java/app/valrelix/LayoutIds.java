package app.valrelix;

/**
 * Holds layout resource IDs, one int per name. The class is abstract and has only static members,
 * so nothing creates instances; callers read the fields directly. Each value has to equal the ID
 * that the app's packaged resource table gives that name, or a lookup by this field reaches a
 * different layout. No two fields here share a value.
 */
public abstract class LayoutIds {
    /**
     * A field with an initializer like this is a compile-time constant, so any class that reads it
     * gets the number copied in when that class is compiled. Changing a value here therefore also
     * needs those readers rebuilt. This block counts up by one, from 2131558402 to 2131558429.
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

    /**
     * The numbering jumps here, from 2131558429 to 2131558491. No field in this class uses the
     * values in between.
     */
    public static final int admob_empty_layout = 2131558491;

    public static final int browser_actions_context_menu_page = 2131558520;

    public static final int browser_actions_context_menu_row = 2131558521;

    /**
     * Blank final with no initializer. It receives its value only in the static block at the end
     * of the class. For that reason it is not a constant expression: it cannot serve as a switch
     * case label or an annotation value. It must be assigned there exactly once, or the class does
     * not compile.
     */
    public static final int list_item_completed_app_list;

    public static final int list_item_progress_app_list;

    /**
     * Declaration order does not follow the numbers: 2131559274 comes before 2131558578. Values
     * are bound by name, so moving a field changes nothing.
     */
    public static final int year_label_text_view = 2131559274;

    public static final int common_snack_bar_layout = 2131558578;

    public static final int custom_dialog = 2131558598;

    public static final int custom_image_comparison_toast_layout = 2131558631;

    public static final int custom_primary_button_layout = 2131558637;

    public static final int custom_toast_layout = 2131558642;

    public static final int dashboard_state_button_layout = 2131558645;

    public static final int date_picker_dialog = 2131558646;

    public static final int date_picker_done_button = 2131558647;

    public static final int date_picker_header_view = 2131558648;

    public static final int date_picker_selected_date = 2131558649;

    public static final int date_picker_view_animator = 2131558650;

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

    public static final int flipview_front = 2131558700;

    public static final int flipview_rear = 2131558701;

    public static final int floating_base_layout = 2131558703;

    public static final int support_simple_spinner_dropdown_item = 2131559208;

    public static final int floating_service_layout = 2131558707;

    public static final int library_fast_scroller_layout = 2131558926;

    public static final int list_item_header_space = 2131558960;

    public static final int select_dialog_item_material = 2131559200;

    public static final int select_dialog_multichoice_material = 2131559201;

    public static final int select_dialog_singlechoice_material = 2131559202;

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

    public static final int text_view_without_line_height = 2131559256;

    public static final int time_header_label = 2131559257;

    public static final int time_picker_dialog = 2131559258;

    public static final int time_picker_view_layout = 2131559259;

    public static final int week_picker_layout = 2131559269;

    public static final int material_chip_input_combo = 2131559027;

    /**
     * Blank final like list_item_completed_app_list. It has the same limits and is assigned
     * exactly once in the static block.
     */
    public static final int memory_saver_overlay_layout;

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

    public static final int notification_action = 2131559153;

    public static final int notification_action_tombstone = 2131559154;

    public static final int notification_media_action = 2131559155;

    public static final int notification_media_cancel_action = 2131559156;

    public static final int notification_template_big_media = 2131559157;

    public static final int notification_template_big_media_custom = 2131559158;

    public static final int notification_template_big_media_narrow = 2131559159;

    public static final int notification_template_big_media_narrow_custom = 2131559160;

    public static final int notification_template_custom_big = 2131559161;

    public static final int notification_template_icon_group = 2131559162;

    public static final int notification_template_lines_media = 2131559163;

    public static final int notification_template_media = 2131559164;

    public static final int notification_template_media_custom = 2131559165;

    public static final int notification_template_part_chronometer = 2131559166;

    public static final int notification_template_part_time = 2131559167;

    public static final int number_picker_with_selector_wheel = 2131559168;

    // Assigned at class init so the values are not inlined as compile-time constants
    static {
        // These assignments run once, when the class is first initialized, for example on the
        // first read of one of the three blank finals. Reading a field with an initializer, such
        // as custom_dialog, does not trigger them, because that number is already copied into the
        // reading class. The block sits after every declaration, so all three fields are set
        // before initialization completes.
        list_item_completed_app_list = 2131558945;
        list_item_progress_app_list = 2131558984;
        memory_saver_overlay_layout = 2131559105;
    }
}
