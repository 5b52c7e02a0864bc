/*
 * Gives names to fixed int identifiers so other code can use a constant instead of a raw number.
 * Every value shares the upper half 0x7f0d and differs only in the low 16 bits. Each value is
 * larger than the one on the line above, so the table is sorted by value and has no duplicates.
 * Every field is a static final int set from a literal, so Java treats it as a compile-time
 * constant and copies it into each class that reads it.
 */
package app.capture;

/**
 * The class is abstract and has no instance members, so it is never instantiated directly. Code
 * reads each field as LayoutIds.name.
 */
public abstract class LayoutIds {

	/**
	 * The smallest value listed is 0x7f0d0002. The first twenty-eight constants, down to
	 * abc_tooltip, rise by exactly 1 each, from 0x0002 to 0x001d.
	 */
	public final static int abc_action_bar_title_item = 0x7f0d0002;
	public final static int abc_action_bar_up_container = 0x7f0d0003;
	public final static int abc_action_menu_item_layout = 0x7f0d0004;
	public final static int abc_action_menu_layout = 0x7f0d0005;
	public final static int abc_action_mode_bar = 0x7f0d0006;
	public final static int abc_action_mode_close_item_material = 0x7f0d0007;
	public final static int abc_activity_chooser_view = 0x7f0d0008;
	public final static int abc_activity_chooser_view_list_item = 0x7f0d0009;
	public final static int abc_alert_dialog_button_bar_material = 0x7f0d000a;
	public final static int abc_alert_dialog_material = 0x7f0d000b;
	public final static int abc_alert_dialog_title_material = 0x7f0d000c;
	public final static int abc_cascading_menu_item_layout = 0x7f0d000d;
	public final static int abc_dialog_title_material = 0x7f0d000e;
	public final static int abc_expanded_menu_layout = 0x7f0d000f;
	public final static int abc_list_menu_item_checkbox = 0x7f0d0010;
	public final static int abc_list_menu_item_icon = 0x7f0d0011;
	public final static int abc_list_menu_item_layout = 0x7f0d0012;
	public final static int abc_list_menu_item_radio = 0x7f0d0013;
	public final static int abc_popup_menu_header_item_layout = 0x7f0d0014;
	public final static int abc_popup_menu_item_layout = 0x7f0d0015;
	public final static int abc_screen_content_include = 0x7f0d0016;
	public final static int abc_screen_simple = 0x7f0d0017;
	public final static int abc_screen_simple_overlay_action_mode = 0x7f0d0018;
	public final static int abc_screen_toolbar = 0x7f0d0019;
	public final static int abc_search_dropdown_item_icons_2line = 0x7f0d001a;
	public final static int abc_search_view = 0x7f0d001b;
	public final static int abc_select_dialog_material = 0x7f0d001c;
	public final static int abc_tooltip = 0x7f0d001d;
	/**
	 * After abc_tooltip at 0x7f0d001d the next value is 0x7f0d0020, a step of 3. Adding 1 to an
	 * identifier can therefore land on a number no constant here names, so treat the set as sparse
	 * and look values up by field.
	 */
	public final static int activity_capture_result = 0x7f0d0020;
	public final static int activity_media_projection = 0x7f0d0024;
	public final static int admob_empty_layout = 0x7f0d005b;
	/**
	 * From here the steps grow uneven, for example 0x0024 to 0x005b is a jump of 55. A name's
	 * position in this list does not predict its number.
	 */
	public final static int bottom_bar_capture_result = 0x7f0d006e;
	public final static int browser_actions_context_menu_page = 0x7f0d0078;
	public final static int browser_actions_context_menu_row = 0x7f0d0079;
	/**
	 * The custom_ names are spread out, at 0x00b2, 0x00be, 0x00c6, 0x00e7, 0x00ed, 0x00f1 and
	 * 0x00f2. A shared prefix does not mean neighbouring values.
	 */
	public final static int common_snack_bar_layout = 0x7f0d00b2;
	public final static int custom_button_notification_layout_media_projection = 0x7f0d00be;
	public final static int custom_dialog = 0x7f0d00c6;
	public final static int custom_image_comparison_toast_layout = 0x7f0d00e7;
	public final static int custom_primary_button_layout = 0x7f0d00ed;
	public final static int custom_toast_capture_delete = 0x7f0d00f1;
	public final static int custom_toast_layout = 0x7f0d00f2;
	/**
	 * From dashboard_state_button_layout at 0x00f5 to design_text_input_start_icon at 0x0109 the
	 * values run without a break. That is 21 consecutive numbers across three prefixes, one per
	 * line.
	 */
	public final static int dashboard_state_button_layout = 0x7f0d00f5;
	public final static int date_picker_dialog = 0x7f0d00f6;
	public final static int date_picker_done_button = 0x7f0d00f7;
	public final static int date_picker_header_view = 0x7f0d00f8;
	public final static int date_picker_selected_date = 0x7f0d00f9;
	public final static int date_picker_view_animator = 0x7f0d00fa;
	public final static int design_bottom_navigation_item = 0x7f0d00fb;
	public final static int design_bottom_sheet_dialog = 0x7f0d00fc;
	public final static int design_layout_snackbar = 0x7f0d00fd;
	public final static int design_layout_snackbar_include = 0x7f0d00fe;
	public final static int design_layout_tab_icon = 0x7f0d00ff;
	public final static int design_layout_tab_text = 0x7f0d0100;
	public final static int design_menu_item_action_area = 0x7f0d0101;
	public final static int design_navigation_item = 0x7f0d0102;
	public final static int design_navigation_item_header = 0x7f0d0103;
	public final static int design_navigation_item_separator = 0x7f0d0104;
	public final static int design_navigation_item_subheader = 0x7f0d0105;
	public final static int design_navigation_menu = 0x7f0d0106;
	public final static int design_navigation_menu_item = 0x7f0d0107;
	public final static int design_text_input_end_icon = 0x7f0d0108;
	public final static int design_text_input_start_icon = 0x7f0d0109;
	/**
	 * After the design_ run the sequence jumps from 0x0109 to 0x0112, so the consecutive block
	 * does not continue into the dialog_ and display_ names.
	 */
	public final static int dialog_media_projection_delete = 0x7f0d0112;
	public final static int display_circular_ad = 0x7f0d0118;
	public final static int display_circular_ad_holder = 0x7f0d0119;
	public final static int flipview_front = 0x7f0d012c;
	public final static int flipview_rear = 0x7f0d012d;
	public final static int floating_base_layout = 0x7f0d012f;
	public final static int floating_service_layout = 0x7f0d0133;
	/**
	 * These two sit on adjacent values, 0x7f0d01c6 and 0x7f0d01c7. Both are plain ints and no type
	 * tells one constant from another, so swapping them at a call site still compiles.
	 */
	public final static int item_capture_floating = 0x7f0d01c6;
	public final static int item_closing_floating = 0x7f0d01c7;
	public final static int library_fast_scroller_layout = 0x7f0d020e;
	public final static int list_item_header_space = 0x7f0d0230;
	/**
	 * The material_ block runs consecutively from 0x0273 to 0x0280, fourteen values on fourteen
	 * lines.
	 */
	public final static int material_chip_input_combo = 0x7f0d0273;
	public final static int material_clock_display = 0x7f0d0274;
	public final static int material_clock_display_divider = 0x7f0d0275;
	public final static int material_clock_period_toggle = 0x7f0d0276;
	public final static int material_clock_period_toggle_land = 0x7f0d0277;
	public final static int material_clockface_textview = 0x7f0d0278;
	public final static int material_clockface_view = 0x7f0d0279;
	public final static int material_radial_view_group = 0x7f0d027a;
	public final static int material_textinput_timepicker = 0x7f0d027b;
	public final static int material_time_chip = 0x7f0d027c;
	public final static int material_time_input = 0x7f0d027d;
	public final static int material_timepicker = 0x7f0d027e;
	public final static int material_timepicker_dialog = 0x7f0d027f;
	public final static int material_timepicker_textinput_display = 0x7f0d0280;
	/**
	 * The mtrl_ block is consecutive from 0x02c5 to 0x02e1. That is 0x02e1 minus 0x02c5 plus 1, or
	 * 29 values, one per line down to mtrl_picker_text_input_date_range.
	 */
	public final static int mtrl_alert_dialog = 0x7f0d02c5;
	public final static int mtrl_alert_dialog_actions = 0x7f0d02c6;
	public final static int mtrl_alert_dialog_title = 0x7f0d02c7;
	public final static int mtrl_alert_select_dialog_item = 0x7f0d02c8;
	public final static int mtrl_alert_select_dialog_multichoice = 0x7f0d02c9;
	public final static int mtrl_alert_select_dialog_singlechoice = 0x7f0d02ca;
	public final static int mtrl_calendar_day = 0x7f0d02cb;
	public final static int mtrl_calendar_day_of_week = 0x7f0d02cc;
	public final static int mtrl_calendar_days_of_week = 0x7f0d02cd;
	public final static int mtrl_calendar_horizontal = 0x7f0d02ce;
	public final static int mtrl_calendar_month = 0x7f0d02cf;
	public final static int mtrl_calendar_month_labeled = 0x7f0d02d0;
	public final static int mtrl_calendar_month_navigation = 0x7f0d02d1;
	public final static int mtrl_calendar_months = 0x7f0d02d2;
	public final static int mtrl_calendar_vertical = 0x7f0d02d3;
	public final static int mtrl_calendar_year = 0x7f0d02d4;
	public final static int mtrl_layout_snackbar = 0x7f0d02d5;
	public final static int mtrl_layout_snackbar_include = 0x7f0d02d6;
	public final static int mtrl_navigation_rail_item = 0x7f0d02d7;
	public final static int mtrl_picker_actions = 0x7f0d02d8;
	public final static int mtrl_picker_dialog = 0x7f0d02d9;
	public final static int mtrl_picker_fullscreen = 0x7f0d02da;
	public final static int mtrl_picker_header_dialog = 0x7f0d02db;
	public final static int mtrl_picker_header_fullscreen = 0x7f0d02dc;
	public final static int mtrl_picker_header_selection_text = 0x7f0d02dd;
	public final static int mtrl_picker_header_title_text = 0x7f0d02de;
	public final static int mtrl_picker_header_toggle = 0x7f0d02df;
	public final static int mtrl_picker_text_input_date = 0x7f0d02e0;
	public final static int mtrl_picker_text_input_date_range = 0x7f0d02e1;
	/**
	 * The notification_ names take 0x02f1 through 0x02ff, and number_picker_with_selector_wheel
	 * continues the run at 0x0300. That makes sixteen consecutive values.
	 */
	public final static int notification_action = 0x7f0d02f1;
	public final static int notification_action_tombstone = 0x7f0d02f2;
	public final static int notification_media_action = 0x7f0d02f3;
	public final static int notification_media_cancel_action = 0x7f0d02f4;
	public final static int notification_template_big_media = 0x7f0d02f5;
	public final static int notification_template_big_media_custom = 0x7f0d02f6;
	public final static int notification_template_big_media_narrow = 0x7f0d02f7;
	public final static int notification_template_big_media_narrow_custom = 0x7f0d02f8;
	public final static int notification_template_custom_big = 0x7f0d02f9;
	public final static int notification_template_icon_group = 0x7f0d02fa;
	public final static int notification_template_lines_media = 0x7f0d02fb;
	public final static int notification_template_media = 0x7f0d02fc;
	public final static int notification_template_media_custom = 0x7f0d02fd;
	public final static int notification_template_part_chronometer = 0x7f0d02fe;
	public final static int notification_template_part_time = 0x7f0d02ff;
	public final static int number_picker_with_selector_wheel = 0x7f0d0300;
	public final static int select_dialog_item_material = 0x7f0d0320;
	public final static int select_dialog_multichoice_material = 0x7f0d0321;
	public final static int select_dialog_singlechoice_material = 0x7f0d0322;
	public final static int support_simple_spinner_dropdown_item = 0x7f0d0328;
	/**
	 * Among the test_ names the values skip, for example 0x0329, 0x032b, 0x032d and 0x032e.
	 * Neighbouring lines here are not neighbouring numbers.
	 */
	public final static int test_action_chip = 0x7f0d0329;
	public final static int test_chip_zero_corner_radius = 0x7f0d032b;
	public final static int test_design_checkbox = 0x7f0d032d;
	public final static int test_design_radiobutton = 0x7f0d032e;
	public final static int test_navigation_bar_item_layout = 0x7f0d0346;
	public final static int test_reflow_chipgroup = 0x7f0d034b;
	public final static int test_toolbar = 0x7f0d034e;
	public final static int test_toolbar_custom_background = 0x7f0d034f;
	public final static int test_toolbar_elevation = 0x7f0d0350;
	public final static int test_toolbar_surface = 0x7f0d0351;
	/**
	 * The five text_view_ constants and the three time_ constants after them form one consecutive
	 * run, 0x0354 to 0x035b.
	 */
	public final static int text_view_with_line_height_from_appearance = 0x7f0d0354;
	public final static int text_view_with_line_height_from_layout = 0x7f0d0355;
	public final static int text_view_with_line_height_from_style = 0x7f0d0356;
	public final static int text_view_with_theme_line_height = 0x7f0d0357;
	public final static int text_view_without_line_height = 0x7f0d0358;
	public final static int time_header_label = 0x7f0d0359;
	public final static int time_picker_dialog = 0x7f0d035a;
	public final static int time_picker_view_layout = 0x7f0d035b;
	public final static int view_screen_capture_native_ad_layout = 0x7f0d0363;
	public final static int week_picker_layout = 0x7f0d0365;
	/**
	 * This is the largest value listed, 0x7f0d036a. With the smallest at 0x7f0d0002, the span
	 * covers 873 numbers, of which only the 157 constants in this class have names.
	 */
	public final static int year_label_text_view = 0x7f0d036a;
}
