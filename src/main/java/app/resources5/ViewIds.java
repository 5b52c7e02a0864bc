package app.resources5;

import com.dorvira.alyac.R;

/**
 * Aliases of the generated view and tag ids. findViewById returns null when the id is absent from
 * the inflated hierarchy, so check the result unless the layout is known to hold it.
 * View.setTag(int, Object) accepts only ids declared as application resources, which these are.
 */
public abstract class ViewIds {

	public static final int action0 = R.id.action0;

	public static final int action_container = R.id.action_container;

	public static final int action_divider = R.id.action_divider;

	public static final int action_image = R.id.action_image;

	public static final int action_text = R.id.action_text;

	public static final int actions = R.id.actions;

	public static final int ampm_hitspace = R.id.ampm_hitspace;

	public static final int ampm_label = R.id.ampm_label;

	public static final int animator = R.id.animator;

	public static final int async = R.id.async;

	public static final int blocking = R.id.blocking;

	public static final int bottom = R.id.bottom;

	public static final int cancel_action = R.id.cancel_action;

	public static final int center_view = R.id.center_view;

	public static final int chronometer = R.id.chronometer;

	public static final int date_picker_day = R.id.date_picker_day;

	public static final int date_picker_header = R.id.date_picker_header;

	public static final int date_picker_month = R.id.date_picker_month;

	public static final int date_picker_month_and_day = R.id.date_picker_month_and_day;

	public static final int date_picker_year = R.id.date_picker_year;

	public static final int day_picker_selected_date_layout = R.id.day_picker_selected_date_layout;

	public static final int done = R.id.done;

	public static final int done_button = R.id.done_button;

	/**
	 * Names like start, end, left and right are plain ids here and carry no layout direction of
	 * their own.
	 */
	public static final int end = R.id.end;

	public static final int end_padder = R.id.end_padder;

	public static final int forever = R.id.forever;

	public static final int hour_space = R.id.hour_space;

	public static final int hours = R.id.hours;

	public static final int icon = R.id.icon;

	public static final int icon_group = R.id.icon_group;

	public static final int info = R.id.info;

	public static final int italic = R.id.italic;

	public static final int left = R.id.left;

	public static final int line1 = R.id.line1;

	public static final int line3 = R.id.line3;

	public static final int media_actions = R.id.media_actions;

	public static final int minutes = R.id.minutes;

	public static final int minutes_space = R.id.minutes_space;

	public static final int month_text_view = R.id.month_text_view;

	public static final int none = R.id.none;

	public static final int normal = R.id.normal;

	public static final int notification_background = R.id.notification_background;

	public static final int notification_main_column = R.id.notification_main_column;

	public static final int notification_main_column_container = R.id.notification_main_column_container;

	public static final int right = R.id.right;

	public static final int right_icon = R.id.right_icon;

	public static final int right_side = R.id.right_side;

	public static final int separator = R.id.separator;

	public static final int start = R.id.start;

	public static final int status_bar_latest_event_content = R.id.status_bar_latest_event_content;

	/**
	 * Tag keys must stay resource ids rather than literal ints; setTag throws
	 * IllegalArgumentException for other keys.
	 */
	public static final int tag_transition_group = R.id.tag_transition_group;

	public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

	public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

	public static final int text = R.id.text;

	public static final int text2 = R.id.text2;

	public static final int time = R.id.time;

	public static final int time_picker = R.id.time_picker;

	public static final int time_picker_dialog = R.id.time_picker_dialog;

	public static final int title = R.id.title;

	public static final int top = R.id.top;
}
