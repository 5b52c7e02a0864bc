package app.resources5;

import com.dorvira.alyac.R;

/**
 * Aliases of the generated dimension ids. Each field is an id, not a length. Resolve it with
 * getDimension for a float, or with getDimensionPixelSize for whole pixels, which rounds and keeps
 * any nonzero size at least one pixel. Like all resource ids, these can differ between builds, so
 * they must never be stored.
 */
public abstract class DimenIds {

	public static final int ampm_label_size = R.dimen.ampm_label_size;

	public static final int ampm_left_padding = R.dimen.ampm_left_padding;

	public static final int compat_button_inset_horizontal_material = R.dimen.compat_button_inset_horizontal_material;

	public static final int compat_button_inset_vertical_material = R.dimen.compat_button_inset_vertical_material;

	public static final int compat_button_padding_horizontal_material = R.dimen.compat_button_padding_horizontal_material;

	public static final int compat_button_padding_vertical_material = R.dimen.compat_button_padding_vertical_material;

	public static final int compat_control_corner_material = R.dimen.compat_control_corner_material;

	public static final int compat_notification_large_icon_max_height = R.dimen.compat_notification_large_icon_max_height;

	public static final int compat_notification_large_icon_max_width = R.dimen.compat_notification_large_icon_max_width;

	public static final int date_picker_component_width = R.dimen.date_picker_component_width;

	public static final int date_picker_header_height = R.dimen.date_picker_header_height;

	public static final int date_picker_header_text_size = R.dimen.date_picker_header_text_size;

	public static final int date_picker_view_animator_height = R.dimen.date_picker_view_animator_height;

	/**
	 * This is a radius, so a circle drawn with it spans twice the resolved size; 16 px gives a
	 * circle 32 px wide.
	 */
	public static final int day_number_select_circle_radius = R.dimen.day_number_select_circle_radius;

	public static final int day_number_size = R.dimen.day_number_size;

	public static final int dialog_height = R.dimen.dialog_height;

	public static final int done_label_size = R.dimen.done_label_size;

	public static final int extra_time_label_margin = R.dimen.extra_time_label_margin;

	public static final int header_height = R.dimen.header_height;

	public static final int header_height_custom = R.dimen.header_height_custom;

	public static final int left_side_width = R.dimen.left_side_width;

	public static final int minimum_margin_sides = R.dimen.minimum_margin_sides;

	public static final int minimum_margin_top_bottom = R.dimen.minimum_margin_top_bottom;

	public static final int month_day_label_text_size = R.dimen.month_day_label_text_size;

	public static final int month_label_size = R.dimen.month_label_size;

	public static final int month_list_item_header_height = R.dimen.month_list_item_header_height;

	public static final int month_select_circle_radius = R.dimen.month_select_circle_radius;

	public static final int notification_action_icon_size = R.dimen.notification_action_icon_size;

	public static final int notification_action_text_size = R.dimen.notification_action_text_size;

	public static final int notification_big_circle_margin = R.dimen.notification_big_circle_margin;

	public static final int notification_content_margin_start = R.dimen.notification_content_margin_start;

	public static final int notification_large_icon_height = R.dimen.notification_large_icon_height;

	public static final int notification_large_icon_width = R.dimen.notification_large_icon_width;

	public static final int notification_main_column_padding_top = R.dimen.notification_main_column_padding_top;

	public static final int notification_media_narrow_margin = R.dimen.notification_media_narrow_margin;

	public static final int notification_right_icon_size = R.dimen.notification_right_icon_size;

	public static final int notification_right_side_padding_top = R.dimen.notification_right_side_padding_top;

	public static final int notification_small_icon_background_padding = R.dimen.notification_small_icon_background_padding;

	public static final int notification_small_icon_size_as_large = R.dimen.notification_small_icon_size_as_large;

	public static final int notification_subtext_size = R.dimen.notification_subtext_size;

	public static final int notification_top_pad = R.dimen.notification_top_pad;

	public static final int notification_top_pad_large_text = R.dimen.notification_top_pad_large_text;

	public static final int picker_dimen = R.dimen.picker_dimen;

	public static final int selected_calendar_layout_height = R.dimen.selected_calendar_layout_height;

	public static final int selected_date_day_size = R.dimen.selected_date_day_size;

	public static final int selected_date_month_size = R.dimen.selected_date_month_size;

	public static final int selected_date_year_size = R.dimen.selected_date_year_size;

	public static final int separator_padding = R.dimen.separator_padding;

	public static final int time_label_size = R.dimen.time_label_size;

	public static final int year_label_height = R.dimen.year_label_height;

	public static final int year_label_text_size = R.dimen.year_label_text_size;
}
