package app.resources5;

import com.dorvira.alyac.R;

/**
 * Aliases of the generated color ids. Being abstract, the class cannot be instantiated. Each field
 * is an id, not a color, so resolve it through Resources or ContextCompat.getColor. Resource ids
 * can change between builds, so use these only at run time and never persist them.
 */
public abstract class ColorIds {

	public static final int ampm_text_color = R.color.ampm_text_color;

	public static final int blue = R.color.blue;

	public static final int calendar_header = R.color.calendar_header;

	public static final int circle_background = R.color.circle_background;

	public static final int darker_blue = R.color.darker_blue;

	public static final int date_picker_selector = R.color.date_picker_selector;

	public static final int date_picker_text_normal = R.color.date_picker_text_normal;

	public static final int date_picker_view_animator = R.color.date_picker_view_animator;

	public static final int date_picker_year_selector = R.color.date_picker_year_selector;

	public static final int done_text_color = R.color.done_text_color;

	public static final int done_text_color_disabled = R.color.done_text_color_disabled;

	public static final int done_text_color_normal = R.color.done_text_color_normal;

	public static final int line_background = R.color.line_background;

	public static final int notification_action_color_filter = R.color.notification_action_color_filter;

	public static final int notification_icon_bg_color = R.color.notification_icon_bg_color;

	public static final int notification_material_background_media_default_color = R.color.notification_material_background_media_default_color;

	public static final int numbers_text_color = R.color.numbers_text_color;

	public static final int primary_text_default_material_dark = R.color.primary_text_default_material_dark;

	public static final int ripple_material_light = R.color.ripple_material_light;

	public static final int secondary_text_default_material_dark = R.color.secondary_text_default_material_dark;

	public static final int secondary_text_default_material_light = R.color.secondary_text_default_material_light;

	public static final int transparent_black = R.color.transparent_black;

	public static final int white = R.color.white;
}
