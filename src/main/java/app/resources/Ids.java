/*
 * Maps each named view or attribute value to an int id, kept as static constants in one abstract
 * class so code can refer to them by name. Most values are compile-time constants that callers
 * compile straight into their own code. Two blank finals near the middle get their values from the
 * static block at the end and are read from this class at run time. Names follow ASCII order, with
 * uppercase letters sorting before underscores, and values rise with them.
 */
package app.resources;

/**
 * Abstract, so it cannot be instantiated directly; it exists only to carry static fields.
 */
public abstract class Ids
{
    /**
     * Opens a run of 33 consecutive values, 2131361842 to 2131361874: this field plus the 32
     * numbered custom actions below.
     */
    public static final int accessibility_action_clickable_span = 2131361842;

    /**
     * Numbered entries sort as text, not by number: _0, _1, _10 through _19, then _2. So the id
     * for action n is not the id for action 0 plus n. For example, _2 is 2131361855, twelve above
     * _0 at 2131361843, while _10 is only 2131361845.
     */
    public static final int accessibility_custom_action_0 = 2131361843;

    public static final int accessibility_custom_action_1 = 2131361844;

    public static final int accessibility_custom_action_10 = 2131361845;

    public static final int accessibility_custom_action_11 = 2131361846;

    public static final int accessibility_custom_action_12 = 2131361847;

    public static final int accessibility_custom_action_13 = 2131361848;

    public static final int accessibility_custom_action_14 = 2131361849;

    public static final int accessibility_custom_action_15 = 2131361850;

    public static final int accessibility_custom_action_16 = 2131361851;

    public static final int accessibility_custom_action_17 = 2131361852;

    public static final int accessibility_custom_action_18 = 2131361853;

    public static final int accessibility_custom_action_19 = 2131361854;

    /**
     * First single-digit entry after the teens; its value continues the run straight on from _19
     * at 2131361854.
     */
    public static final int accessibility_custom_action_2 = 2131361855;

    public static final int accessibility_custom_action_20 = 2131361856;

    public static final int accessibility_custom_action_21 = 2131361857;

    public static final int accessibility_custom_action_22 = 2131361858;

    public static final int accessibility_custom_action_23 = 2131361859;

    public static final int accessibility_custom_action_24 = 2131361860;

    public static final int accessibility_custom_action_25 = 2131361861;

    public static final int accessibility_custom_action_26 = 2131361862;

    public static final int accessibility_custom_action_27 = 2131361863;

    public static final int accessibility_custom_action_28 = 2131361864;

    public static final int accessibility_custom_action_29 = 2131361865;

    public static final int accessibility_custom_action_3 = 2131361866;

    public static final int accessibility_custom_action_30 = 2131361867;

    public static final int accessibility_custom_action_31 = 2131361868;

    public static final int accessibility_custom_action_4 = 2131361869;

    public static final int accessibility_custom_action_5 = 2131361870;

    public static final int accessibility_custom_action_6 = 2131361871;

    public static final int accessibility_custom_action_7 = 2131361872;

    public static final int accessibility_custom_action_8 = 2131361873;

    public static final int accessibility_custom_action_9 = 2131361874;

    /**
     * Action bar ids start a new run at 2131361880, six above the last custom action, so offsets
     * computed inside one group do not carry over to the next.
     */
    public static final int action_bar = 2131361880;

    public static final int action_bar_activity_content = 2131361881;

    public static final int action_bar_container = 2131361882;

    public static final int action_bar_root = 2131361883;

    public static final int action_bar_spinner = 2131361884;

    public static final int action_bar_subtitle = 2131361885;

    public static final int action_bar_title = 2131361886;

    public static final int action_container = 2131361889;

    public static final int action_context_bar = 2131361890;

    public static final int action_divider = 2131361891;

    public static final int action_image = 2131361894;

    public static final int action_menu_divider = 2131361895;

    public static final int action_menu_presenter = 2131361896;

    public static final int action_mode_bar = 2131361897;

    public static final int action_mode_bar_stub = 2131361898;

    public static final int action_mode_close_button = 2131361899;

    /**
     * The run breaks here: 2131361899 jumps to 2131361902, so neighbouring names need not have
     * neighbouring values.
     */
    public static final int action_text = 2131361902;

    public static final int actions = 2131361903;

    public static final int activity_chooser_view_content = 2131361904;

    public static final int add = 2131361914;

    /**
     * Camel-case names sit among underscore names by plain character order: alertTitle follows add
     * because 'l' sorts after 'd'.
     */
    public static final int alertTitle = 2131361948;

    public static final int async = 2131361994;

    public static final int automatic = 2131362001;

    public static final int blocking = 2131362032;

    public static final int bottom = 2131362035;

    public static final int browser_actions_header_text = 2131362046;

    public static final int browser_actions_menu_item_icon = 2131362047;

    public static final int browser_actions_menu_item_text = 2131362048;

    public static final int browser_actions_menu_items = 2131362049;

    public static final int browser_actions_menu_view = 2131362050;

    /**
     * buttonPanel comes after the browser_actions group since 'u' sorts after 'r', and its value
     * 2131362144 is higher than 2131362050 above it.
     */
    public static final int buttonPanel = 2131362144;

    public static final int checkbox = 2131362285;

    public static final int checked = 2131362292;

    public static final int chronometer = 2131362301;

    public static final int content = 2131362343;

    public static final int contentPanel = 2131362345;

    public static final int custom = 2131362373;

    public static final int customPanel = 2131362374;

    public static final int decor_content_parent = 2131362413;

    public static final int default_activity_button = 2131362415;

    public static final int dialog_button = 2131362431;

    public static final int edit_query = 2131362497;

    public static final int edit_text_id = 2131362499;

    public static final int end = 2131362512;

    public static final int expand_activities_button = 2131362579;

    public static final int expanded_menu = 2131362580;

    public static final int forever = 2131362618;

    public static final int fragment_container_view_tag = 2131362619;

    public static final int gone = 2131362670;

    public static final int group_divider = 2131362679;

    public static final int hardware = 2131362690;

    public static final int hide_ime_id = 2131362695;

    public static final int home = 2131362704;

    public static final int icon = 2131362753;

    public static final int icon_group = 2131362756;

    public static final int image = 2131362768;

    public static final int info = 2131362934;

    public static final int invisible = 2131362957;

    public static final int italic = 2131362961;

    public static final int left = 2131363181;

    public static final int line1 = 2131363191;

    public static final int line3 = 2131363192;

    /**
     * listMode sorts before list_item because uppercase 'M' precedes '_' in ASCII; their values
     * 2131363266 and 2131363270 keep that order.
     */
    public static final int listMode = 2131363266;

    public static final int list_item = 2131363270;

    public static final int lottie_layer_name = 2131363302;

    public static final int message = 2131363526;

    public static final int multiply = 2131363575;

    /**
     * Blank final with no initializer, assigned 2131363598 in the static block. Since it is not a
     * constant expression, it is read from this class at run time and cannot label a switch case.
     */
    public static final int nid_progress_dialog_animation;

    /**
     * Same kind of field as the one above, assigned 2131363599. The two sit between multiply at
     * 2131363575 and none at 2131363602, matching their place in name order.
     */
    public static final int nid_progress_dialog_message;

    public static final int none = 2131363602;

    public static final int normal = 2131363603;

    public static final int notification_background = 2131363606;

    public static final int notification_main_column = 2131363607;

    public static final int notification_main_column_container = 2131363608;

    public static final int off = 2131363611;

    public static final int on = 2131363615;

    public static final int package_icon = 2131363626;

    public static final int package_name = 2131363627;

    public static final int packed = 2131363628;

    public static final int parent = 2131363631;

    public static final int parentPanel = 2131363632;

    public static final int percent = 2131363641;

    public static final int progress_circular = 2131363676;

    public static final int progress_horizontal = 2131363678;

    public static final int radio = 2131363688;

    public static final int restart = 2131363758;

    public static final int reverse = 2131363760;

    public static final int right = 2131363764;

    public static final int right_icon = 2131363766;

    public static final int right_side = 2131363767;

    public static final int screen = 2131363783;

    public static final int scrollIndicatorDown = 2131363788;

    public static final int scrollIndicatorUp = 2131363789;

    public static final int scrollView = 2131363790;

    public static final int search_badge = 2131363801;

    public static final int search_bar = 2131363802;

    public static final int search_button = 2131363803;

    public static final int search_close_btn = 2131363804;

    public static final int search_edit_frame = 2131363805;

    public static final int search_go_btn = 2131363806;

    public static final int search_mag_icon = 2131363807;

    public static final int search_plate = 2131363808;

    public static final int search_src_text = 2131363809;

    public static final int search_voice_btn = 2131363810;

    public static final int select_dialog_listview = 2131363816;

    public static final int shortcut = 2131363828;

    public static final int software = 2131363843;

    public static final int spacer = 2131363852;

    public static final int special_effects_controller_view_tag = 2131363853;

    public static final int split_action_bar = 2131363866;

    public static final int spread = 2131363867;

    public static final int spread_inside = 2131363868;

    public static final int src_atop = 2131363871;

    public static final int src_in = 2131363872;

    public static final int src_over = 2131363873;

    public static final int start = 2131363875;

    public static final int submenuarrow = 2131363890;

    public static final int submit_area = 2131363891;

    public static final int tabMode = 2131363920;

    /**
     * Thirteen tag_ fields take consecutive values, 2131363929 to 2131363941.
     */
    public static final int tag_accessibility_actions = 2131363929;

    public static final int tag_accessibility_clickable_spans = 2131363930;

    public static final int tag_accessibility_heading = 2131363931;

    public static final int tag_accessibility_pane_title = 2131363932;

    public static final int tag_on_apply_window_listener = 2131363933;

    public static final int tag_on_receive_content_listener = 2131363934;

    public static final int tag_on_receive_content_mime_types = 2131363935;

    public static final int tag_screen_reader_focusable = 2131363936;

    public static final int tag_state_description = 2131363937;

    public static final int tag_transition_group = 2131363938;

    public static final int tag_unhandled_key_event_manager = 2131363939;

    public static final int tag_unhandled_key_listeners = 2131363940;

    public static final int tag_window_insets_animation_callback = 2131363941;

    /**
     * text, text2 and textSpacerNoButtons follow each other because '2' sorts before 'S'. text2 is
     * 2131363948, and the next value skips to 2131363950.
     */
    public static final int text = 2131363947;

    public static final int text2 = 2131363948;

    public static final int textSpacerNoButtons = 2131363950;

    public static final int textSpacerNoTitle = 2131363951;

    /**
     * Values jump here from 2131363951 to 2131364438, a gap of 487 and the widest in the class.
     */
    public static final int time = 2131364438;

    public static final int title = 2131364444;

    /**
     * titleDividerNoCustom sorts between title and title_template, again because uppercase sorts
     * before '_'.
     */
    public static final int titleDividerNoCustom = 2131364445;

    public static final int title_template = 2131364448;

    public static final int top = 2131364454;

    public static final int topPanel = 2131364455;

    public static final int unchecked = 2131364545;

    public static final int uniform = 2131364547;

    public static final int up = 2131364550;

    /**
     * The view_tree_ ids skip 2131364587 between the first and second, so even a same-prefix group
     * may have holes.
     */
    public static final int view_tree_lifecycle_owner = 2131364586;

    public static final int view_tree_saved_state_registry_owner = 2131364588;

    public static final int view_tree_view_model_store_owner = 2131364589;

    public static final int visible_removing_fragment_view_tag = 2131364591;

    public static final int wrap = 2131364615;

    /**
     * Highest value in the class, 2131364616. Any field added after it in name order needs a
     * larger number, still under Integer.MAX_VALUE.
     */
    public static final int wrap_content = 2131364616;

    /**
     * Runs once when the class initializes. Reading one of the constant fields does not start
     * initialization, but reading either blank final does.
     */
    static
    {
        // Java requires each blank static final to be assigned exactly once here; leaving either
        // field unassigned is a compile error, not a silent zero.
        nid_progress_dialog_animation = 2131363598;
        nid_progress_dialog_message = 2131363599;
    }
}
