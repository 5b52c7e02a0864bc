/*
 * Holds view identifier integers as named constants in a class with no methods, for other code to
 * reference by name. Every field but one has a literal initializer and is therefore a compile-time
 * constant that javac copies into each class that reads it. native_advertisement_layout is
 * declared blank and filled in by the static initializer, so its value is read from this class at
 * run time, once ViewIds has been initialized.
 */
package app.res;

/**
 * Declared abstract, so it cannot be created with new, yet it declares no abstract members and
 * serves only as a namespace for the constants.
 */
public abstract class ViewIds {
    /**
     * Fields are not in value order: action0 is 0x7f0a0054 while the accessibility entries below
     * it start at 0x7f0a0032, so neither a field's position nor its neighbours say anything about
     * its value.
     */
    public static final int action0 = 0x7f0a0054;
    public static final int accessibility_action_clickable_span = 0x7f0a0032;
    /**
     * The suffix does not follow the values: _0 and _1 are 0x7f0a0033 and 0x7f0a0034, but _2 is
     * 0x7f0a003f and _10 is 0x7f0a0035. An id therefore cannot be computed as a base plus the
     * index, and code that picks one by number needs an explicit table of these fields.
     */
    public static final int accessibility_custom_action_0 = 0x7f0a0033;
    public static final int accessibility_custom_action_1 = 0x7f0a0034;
    public static final int accessibility_custom_action_2 = 0x7f0a003f;
    public static final int accessibility_custom_action_3 = 0x7f0a004a;
    public static final int accessibility_custom_action_4 = 0x7f0a004d;
    public static final int accessibility_custom_action_5 = 0x7f0a004e;
    public static final int accessibility_custom_action_6 = 0x7f0a004f;
    public static final int accessibility_custom_action_7 = 0x7f0a0050;
    public static final int accessibility_custom_action_8 = 0x7f0a0051;
    public static final int accessibility_custom_action_9 = 0x7f0a0052;
    public static final int accessibility_custom_action_10 = 0x7f0a0035;
    public static final int accessibility_custom_action_11 = 0x7f0a0036;
    public static final int accessibility_custom_action_12 = 0x7f0a0037;
    public static final int accessibility_custom_action_13 = 0x7f0a0038;
    public static final int accessibility_custom_action_14 = 0x7f0a0039;
    public static final int accessibility_custom_action_15 = 0x7f0a003a;
    public static final int accessibility_custom_action_16 = 0x7f0a003b;
    public static final int accessibility_custom_action_17 = 0x7f0a003c;
    public static final int accessibility_custom_action_18 = 0x7f0a003d;
    public static final int accessibility_custom_action_19 = 0x7f0a003e;
    public static final int accessibility_custom_action_20 = 0x7f0a0040;
    public static final int accessibility_custom_action_21 = 0x7f0a0041;
    public static final int accessibility_custom_action_22 = 0x7f0a0042;
    public static final int accessibility_custom_action_23 = 0x7f0a0043;
    public static final int accessibility_custom_action_24 = 0x7f0a0044;
    public static final int accessibility_custom_action_25 = 0x7f0a0045;
    public static final int accessibility_custom_action_26 = 0x7f0a0046;
    public static final int accessibility_custom_action_27 = 0x7f0a0047;
    public static final int accessibility_custom_action_28 = 0x7f0a0048;
    public static final int accessibility_custom_action_29 = 0x7f0a0049;
    /**
     * _30 and _31 (0x7f0a004b and 0x7f0a004c) fall between _3 and _4, again outside suffix order.
     */
    public static final int accessibility_custom_action_30 = 0x7f0a004b;
    public static final int accessibility_custom_action_31 = 0x7f0a004c;
    public static final int action_container = 0x7f0a0061;
    public static final int action_divider = 0x7f0a0063;
    public static final int action_image = 0x7f0a0066;
    public static final int action_text = 0x7f0a006e;
    public static final int actions = 0x7f0a006f;
    /**
     * adjust_width is listed before adjust_height, yet its value is one higher (0x7f0a008e against
     * 0x7f0a008d).
     */
    public static final int adjust_width = 0x7f0a008e;
    public static final int adjust_height = 0x7f0a008d;
    public static final int async = 0x7f0a00ca;
    public static final int auto = 0x7f0a00cb;
    public static final int blocking = 0x7f0a00f0;
    public static final int bottom = 0x7f0a00f3;
    public static final int browser_actions_header_text = 0x7f0a00fe;
    public static final int browser_actions_menu_item_icon = 0x7f0a00ff;
    public static final int browser_actions_menu_item_text = 0x7f0a0100;
    public static final int browser_actions_menu_items = 0x7f0a0101;
    public static final int browser_actions_menu_view = 0x7f0a0102;
    /**
     * Blank final, assigned once in the static block at the end. Unlike its neighbours it is not a
     * compile-time constant, so it cannot serve as a switch case label, and its value is fetched
     * from ViewIds at run time rather than inlined.
     */
    public static final int native_advertisement_layout;
    public static final int cancel_action = 0x7f0a01c2;
    public static final int chronometer = 0x7f0a01fd;
    public static final int dark = 0x7f0a0261;
    public static final int dialog_button = 0x7f0a027f;
    public static final int end = 0x7f0a02d0;
    public static final int end_padder = 0x7f0a02d2;
    public static final int forever = 0x7f0a033a;
    public static final int fragment_container_view_tag = 0x7f0a033b;
    public static final int icon = 0x7f0a03c1;
    public static final int icon_group = 0x7f0a03c4;
    public static final int icon_only = 0x7f0a03c5;
    public static final int info = 0x7f0a0476;
    public static final int italic = 0x7f0a0491;
    public static final int item_touch_helper_previous_elevation = 0x7f0a0495;
    public static final int layout = 0x7f0a04c1;
    public static final int left = 0x7f0a056d;
    public static final int light = 0x7f0a0576;
    /**
     * line1 and line3 hold consecutive values, 0x7f0a0577 and 0x7f0a0578, so the digit in a name
     * says nothing about the spacing of the values.
     */
    public static final int line1 = 0x7f0a0577;
    public static final int line3 = 0x7f0a0578;
    public static final int media_actions = 0x7f0a06bf;
    public static final int none = 0x7f0a0712;
    public static final int normal = 0x7f0a0713;
    public static final int notification_background = 0x7f0a0716;
    public static final int notification_main_column = 0x7f0a0717;
    public static final int notification_main_column_container = 0x7f0a0718;
    public static final int right = 0x7f0a07b4;
    public static final int right_icon = 0x7f0a07b6;
    public static final int right_side = 0x7f0a07b7;
    public static final int special_effects_controller_view_tag = 0x7f0a080d;
    public static final int standard = 0x7f0a0822;
    public static final int start = 0x7f0a0823;
    public static final int status_bar_latest_event_content = 0x7f0a082d;
    public static final int tag_accessibility_actions = 0x7f0a0859;
    public static final int tag_accessibility_clickable_spans = 0x7f0a085a;
    public static final int tag_accessibility_heading = 0x7f0a085b;
    public static final int tag_accessibility_pane_title = 0x7f0a085c;
    public static final int tag_on_apply_window_listener = 0x7f0a085d;
    public static final int tag_on_receive_content_listener = 0x7f0a085e;
    public static final int tag_on_receive_content_mime_types = 0x7f0a085f;
    public static final int tag_screen_reader_focusable = 0x7f0a0860;
    public static final int tag_state_description = 0x7f0a0861;
    public static final int tag_transition_group = 0x7f0a0862;
    public static final int tag_unhandled_key_event_manager = 0x7f0a0863;
    public static final int tag_unhandled_key_listeners = 0x7f0a0864;
    public static final int tag_window_insets_animation_callback = 0x7f0a0865;
    public static final int text = 0x7f0a086b;
    public static final int text2 = 0x7f0a086c;
    public static final int time = 0x7f0a0a56;
    public static final int title = 0x7f0a0a5c;
    public static final int top = 0x7f0a0a66;
    public static final int view_tree_lifecycle_owner = 0x7f0a0aea;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0aeb;
    public static final int view_tree_saved_state_registry_owner = 0x7f0a0aec;
    public static final int view_tree_view_model_store_owner = 0x7f0a0aed;
    public static final int visible_removing_fragment_view_tag = 0x7f0a0aef;
    public static final int wide = 0x7f0a0b03;

    static {
        // Java requires a blank static final to be assigned exactly once on every path through the
        // static initializers; dropping or repeating this assignment is a compile error.
        native_advertisement_layout = 0x7f0a06fc;
    }
}
