package app.resources5;

import com.dorvira.alyac.R;

/**
 * Aliases of the generated string ids. Each field is an id: getString turns it into text, and
 * getString with format arguments fills its placeholders. Entries named as multipliers or
 * typefaces still resolve to text, so numeric use needs parsing, for example
 * Float.parseFloat(getString(id)), which throws NumberFormatException on text that is not a
 * number. Ids may change between builds and must never be stored.
 */
public abstract class StringIds {

	public static final int ampm_circle_radius_multiplier = R.string.ampm_circle_radius_multiplier;

	public static final int circle_radius_multiplier = R.string.circle_radius_multiplier;

	public static final int circle_radius_multiplier_24HourMode = R.string.circle_radius_multiplier_24HourMode;

	public static final int circle_radius_multiplier_custom = R.string.circle_radius_multiplier_custom;

	public static final int day_of_week_label_typeface = R.string.day_of_week_label_typeface;

	public static final int day_picker_description = R.string.day_picker_description;

	public static final int deleted_key = R.string.deleted_key;

	public static final int done_label = R.string.done_label;

	public static final int hour_picker_description = R.string.hour_picker_description;

	public static final int item_is_selected = R.string.item_is_selected;

	public static final int minute_picker_description = R.string.minute_picker_description;

	public static final int numbers_radius_multiplier_inner = R.string.numbers_radius_multiplier_inner;

	public static final int numbers_radius_multiplier_normal = R.string.numbers_radius_multiplier_normal;

	public static final int numbers_radius_multiplier_outer = R.string.numbers_radius_multiplier_outer;

	public static final int radial_numbers_typeface = R.string.radial_numbers_typeface;

	public static final int sans_serif = R.string.sans_serif;

	public static final int select_day = R.string.select_day;

	public static final int select_hours = R.string.select_hours;

	public static final int select_minutes = R.string.select_minutes;

	public static final int select_year = R.string.select_year;

	public static final int selection_radius_multiplier = R.string.selection_radius_multiplier;

	public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

	public static final int text_size_multiplier_custom = R.string.text_size_multiplier_custom;

	public static final int text_size_multiplier_inner = R.string.text_size_multiplier_inner;

	public static final int text_size_multiplier_normal = R.string.text_size_multiplier_normal;

	public static final int text_size_multiplier_outer = R.string.text_size_multiplier_outer;

	public static final int time_placeholder = R.string.time_placeholder;

	public static final int time_separator = R.string.time_separator;

	public static final int year_picker_description = R.string.year_picker_description;
}
