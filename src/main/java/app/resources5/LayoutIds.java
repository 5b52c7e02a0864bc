package app.resources5;

import com.dorvira.alyac.R;

/**
 * Aliases of the generated layout ids, for LayoutInflater.inflate or setContentView. Every inflate
 * builds a new view tree from the layout. Ids can differ between builds and must not be persisted.
 */
public abstract class LayoutIds {

	public static final int date_picker_dialog = R.layout.date_picker_dialog;

	public static final int date_picker_done_button = R.layout.date_picker_done_button;

	public static final int date_picker_header_view = R.layout.date_picker_header_view;

	public static final int date_picker_selected_date = R.layout.date_picker_selected_date;

	public static final int date_picker_view_animator = R.layout.date_picker_view_animator;

	/**
	 * A layout shown through RemoteViews, as notification layouts are, may hold only view types
	 * RemoteViews supports; any other type fails when the notification is displayed.
	 */
	public static final int notification_action = R.layout.notification_action;

	public static final int notification_action_tombstone = R.layout.notification_action_tombstone;

	public static final int notification_media_action = R.layout.notification_media_action;

	public static final int notification_media_cancel_action = R.layout.notification_media_cancel_action;

	public static final int notification_template_big_media = R.layout.notification_template_big_media;

	public static final int notification_template_big_media_custom = R.layout.notification_template_big_media_custom;

	public static final int notification_template_big_media_narrow = R.layout.notification_template_big_media_narrow;

	public static final int notification_template_big_media_narrow_custom = R.layout.notification_template_big_media_narrow_custom;

	public static final int notification_template_custom_big = R.layout.notification_template_custom_big;

	public static final int notification_template_icon_group = R.layout.notification_template_icon_group;

	public static final int notification_template_lines_media = R.layout.notification_template_lines_media;

	public static final int notification_template_media = R.layout.notification_template_media;

	public static final int notification_template_media_custom = R.layout.notification_template_media_custom;

	public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;

	public static final int notification_template_part_time = R.layout.notification_template_part_time;

	public static final int time_header_label = R.layout.time_header_label;

	public static final int time_picker_dialog = R.layout.time_picker_dialog;

	public static final int time_picker_view_layout = R.layout.time_picker_view_layout;

	public static final int year_label_text_view = R.layout.year_label_text_view;
}
