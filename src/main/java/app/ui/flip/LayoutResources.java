/*
 * Holds 47 public static final int constants named in layout style, with distinct literal values
 * that rise strictly in declaration order but with uneven gaps, so each must be used by name
 * rather than computed from a neighbour.
 */
package app.ui.flip;

public abstract class LayoutResources {
   /**
    * As compile-time constants these values are copied into every class that reads them, so a
    * change here takes effect only after callers recompile.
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
   /**
    * The sequence skips 2131558413: abc_alert_dialog_title_material is 2131558412 and this is
    * 2131558414.
    */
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
   /**
    * The values jump by 272 here, from abc_select_dialog_material at 2131558428 to 2131558700.
    */
   public static final int flipview_front = 2131558700;
   /**
    * flipview_front and flipview_rear differ by exactly 1, and they are the only pair here that
    * the flip classes' names refer to.
    */
   public static final int flipview_rear = 2131558701;
   /**
    * The jump from 2131558701 to 2131559153 is 452, the largest step in this class.
    */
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
   /**
    * Another jump, of 33, from notification_template_part_time at 2131559167.
    */
   public static final int select_dialog_item_material = 2131559200;
   public static final int select_dialog_multichoice_material = 2131559201;
   public static final int select_dialog_singlechoice_material = 2131559202;
   /**
    * The step from select_dialog_singlechoice_material at 2131559202 to this value is 6.
    */
   public static final int support_simple_spinner_dropdown_item = 2131559208;

   /**
    * The empty constructor is public, but the class is abstract and all its fields are static.
    */
   public LayoutResources() {
   }
}
