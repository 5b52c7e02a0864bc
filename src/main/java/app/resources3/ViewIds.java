/*
 * Holds a flat table of named int identifiers as public static final fields of one abstract class,
 * with no methods of its own. Most fields get their value in the declaration, which makes them
 * compile-time constants that javac copies into every class that reads them. The 26 fields
 * declared with no value are each filled once by the static initializer at the end, when the class
 * is initialized. Several names differ only by letter case, so each name must be used exactly as
 * spelled.
 */
package app.resources3;

/**
 * The suppression only silences tool warnings about fields that nothing reads; it has no effect on
 * compiled code or at run time.
 */
@SuppressWarnings("unused")
public abstract class ViewIds {
  /**
   * Fields are declared in ASCII name order, which puts upper-case names before lower-case ones,
   * and the values rise along that order with gaps between them, so an id cannot be found by
   * adding an offset to a neighbour. For example BOTTOM_START is 2131361820 and Bottom is
   * 2131361821, but Center is 2131361823, skipping 2131361822.
   */
  public static final int BOTTOM_END = 2131361819;
  public static final int BOTTOM_START = 2131361820;
  /**
   * Bottom here and bottom further down are separate fields with different values, 2131361821 and
   * 2131362035; the same holds for Center, Fill, Left, Right and Top against their lower-case
   * forms, so getting the case wrong silently picks another id instead of failing to compile.
   */
  public static final int Bottom = 2131361821;
  public static final int Center = 2131361823;
  public static final int Fill = 2131361825;
  public static final int Left = 2131361827;
  /**
   * NO_DEBUG, SHOW_ALL, SHOW_PATH and SHOW_PROGRESS sit in the span 2131361829 to 2131361834, but
   * Right at 2131361830 and an unnamed 2131361831 fall inside it, so these four are not a
   * contiguous block that a loop can walk.
   */
  public static final int NO_DEBUG = 2131361829;
  public static final int Right = 2131361830;
  public static final int SHOW_ALL = 2131361832;
  public static final int SHOW_PATH = 2131361833;
  public static final int SHOW_PROGRESS = 2131361834;
  public static final int TOP_END = 2131361836;
  public static final int TOP_START = 2131361837;
  public static final int Top = 2131361840;
  public static final int accelerate = 2131361841;
  public static final int accessibility_action_clickable_span = 2131361842;
  /**
   * The numbered custom action fields follow the text order of their names, not numeric order, so
   * _10 through _19 come right after _1. Adding an index to accessibility_custom_action_0
   * therefore gives the wrong field: 2131361843 plus 2 is 2131361845, which is
   * accessibility_custom_action_10, while accessibility_custom_action_2 is 2131361855. Code that
   * needs the id for index n must map n to the field explicitly, for example through its own
   * array.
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
   * accessibility_custom_action_2 lands after _19 and before _20; the numbered run covers _0 to
   * _31, 32 fields whose values are consecutive from 2131361843 to 2131361874.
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
   * action0 is 2131361876 while the last numbered custom action is 2131361874, so 2131361875 has
   * no field here; many similar gaps follow, so a value between two declared fields need not have
   * a name in this class.
   */
  public static final int action0 = 2131361876;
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
  public static final int action_text = 2131361902;
  public static final int actions = 2131361903;
  public static final int activity_chooser_view_content = 2131361904;
  public static final int add = 2131361914;
  public static final int adjacent = 2131361932;
  public static final int adjust_height = 2131361933;
  public static final int adjust_width = 2131361934;
  public static final int alertTitle = 2131361948;
  public static final int aligned = 2131361949;
  public static final int all = 2131361950;
  public static final int always = 2131361953;
  public static final int ampm_hitspace = 2131361955;
  public static final int ampm_label = 2131361956;
  public static final int animateToEnd = 2131361958;
  public static final int animateToStart = 2131361959;
  public static final int animator = 2131361960;
  public static final int arc = 2131361990;
  public static final int asConfigured = 2131361993;
  public static final int async = 2131361994;
  public static final int auto = 2131361995;
  public static final int autoComplete = 2131361996;
  public static final int autoCompleteToEnd = 2131361997;
  public static final int autoCompleteToStart = 2131361998;
  public static final int barrier = 2131362024;
  public static final int baseline = 2131362026;
  public static final int beginning = 2131362028;
  public static final int blocking = 2131362032;
  public static final int bottom = 2131362035;
  public static final int bounce = 2131362042;
  public static final int browser_actions_header_text = 2131362046;
  public static final int browser_actions_menu_item_icon = 2131362047;
  public static final int browser_actions_menu_item_text = 2131362048;
  public static final int browser_actions_menu_items = 2131362049;
  public static final int browser_actions_menu_view = 2131362050;
  public static final int buttonPanel = 2131362144;
  public static final int cancel_action = 2131362242;
  public static final int cancel_button = 2131362243;
  public static final int center = 2131362255;
  public static final int center_view = 2131362260;
  public static final int chain = 2131362261;
  public static final int checkbox = 2131362285;
  public static final int checked = 2131362292;
  /**
   * chip, chip1, chip2 and chip3 happen to hold consecutive values, 2131362293 through 2131362296,
   * so chip plus 2 equals chip2 here; that holds only for this run, and the numbered actions above
   * show it cannot be assumed elsewhere.
   */
  public static final int chip = 2131362293;
  public static final int chip1 = 2131362294;
  public static final int chip2 = 2131362295;
  public static final int chip3 = 2131362296;
  public static final int chip_group = 2131362300;
  public static final int chronometer = 2131362301;
  public static final int circle = 2131362302;
  public static final int circle_center = 2131362303;
  public static final int clear_text = 2131362307;
  public static final int clockwise = 2131362313;
  public static final int collapseActionView = 2131362321;
  public static final int common_snackbar_action = 2131362328;
  public static final int common_snackbar_image = 2131362330;
  public static final int common_snackbar_text = 2131362331;
  public static final int confirm_button = 2131362338;
  public static final int container = 2131362341;
  public static final int content = 2131362343;
  public static final int contentPanel = 2131362345;
  public static final int contiguous = 2131362349;
  public static final int coordinator = 2131362351;
  public static final int cos = 2131362352;
  public static final int counterclockwise = 2131362353;
  public static final int custom = 2131362373;
  public static final int customPanel = 2131362374;
  public static final int cut = 2131362392;
  public static final int dark = 2131362401;
  public static final int dataBinding = 2131362402;
  public static final int date_picker_actions = 2131362403;
  public static final int date_picker_day = 2131362404;
  public static final int date_picker_header = 2131362405;
  public static final int date_picker_month = 2131362406;
  public static final int date_picker_month_and_day = 2131362407;
  public static final int date_picker_year = 2131362408;
  public static final int day_picker_selected_date_layout = 2131362409;
  public static final int decelerate = 2131362411;
  public static final int decelerateAndComplete = 2131362412;
  public static final int decor_content_parent = 2131362413;
  public static final int decorated_disabled = 2131362414;
  public static final int default_activity_button = 2131362415;
  public static final int defaults = 2131362416;
  public static final int deltaRelative = 2131362419;
  public static final int design_bottom_sheet = 2131362421;
  public static final int design_menu_item_action_area = 2131362422;
  public static final int design_menu_item_action_area_stub = 2131362423;
  public static final int design_menu_item_text = 2131362424;
  public static final int design_navigation_view = 2131362425;
  public static final int dialog_button = 2131362431;
  public static final int disableHome = 2131362439;
  public static final int disjoint = 2131362443;
  public static final int done = 2131362450;
  public static final int done_button = 2131362451;
  public static final int dragDown = 2131362454;
  public static final int dragEnd = 2131362455;
  public static final int dragLeft = 2131362456;
  public static final int dragRight = 2131362457;
  public static final int dragStart = 2131362458;
  public static final int dragUp = 2131362459;
  public static final int dropdown_menu = 2131362460;
  public static final int easeIn = 2131362465;
  public static final int easeInOut = 2131362466;
  public static final int easeOut = 2131362467;
  public static final int edit_query = 2131362497;
  public static final int elastic = 2131362506;
  public static final int end = 2131362512;
  public static final int endToStart = 2131362513;
  public static final int end_padder = 2131362514;
  public static final int expand_activities_button = 2131362579;
  public static final int expanded_menu = 2131362580;
  public static final int fade = 2131362581;
  public static final int fast_scroller_bar = 2131362583;
  public static final int fast_scroller_bubble = 2131362584;
  public static final int fast_scroller_handle = 2131362585;
  public static final int fill = 2131362586;
  public static final int filled = 2131362592;
  public static final int fixed = 2131362603;
  public static final int flip = 2131362613;
  public static final int floating = 2131362615;
  public static final int forever = 2131362618;
  public static final int fragment_container_view_tag = 2131362619;
  /**
   * The weekday fields are spread through the alphabet, friday at 2131362636 and monday at
   * 2131363536 for example, so their values are not in week order and no day can be reached from
   * another by arithmetic.
   */
  public static final int friday = 2131362636;
  public static final int ghost_view = 2131362667;
  public static final int ghost_view_holder = 2131362668;
  public static final int glide_custom_view_target_tag = 2131362669;
  public static final int gone = 2131362670;
  public static final int group_divider = 2131362679;
  public static final int guideline = 2131362687;
  public static final int header_title = 2131362693;
  public static final int home = 2131362704;
  public static final int homeAsUp = 2131362705;
  public static final int honorRequest = 2131362706;
  public static final int horizontal = 2131362707;
  public static final int hour_space = 2131362709;
  public static final int hours = 2131362710;
  public static final int icon = 2131362753;
  public static final int icon_group = 2131362756;
  public static final int icon_only = 2131362757;
  public static final int ifRoom = 2131362758;
  public static final int ignore = 2131362766;
  public static final int ignoreRequest = 2131362767;
  public static final int image = 2131362768;
  /**
   * image_view_button_setting is the first of the blank finals: without an initializer it is not a
   * constant expression. Using it as a case label in a switch fails to compile. Each read goes to
   * the field at run time instead of being copied into the reading class, and the first such read
   * causes ViewIds to be initialized.
   */
  public static final int image_view_button_setting;
  public static final int image_view_center;
  public static final int image_view_close;
  public static final int image_view_color_black;
  public static final int image_view_color_khaki;
  /**
   * image_view_custom_notification_icon, between blank finals, is inline and so a compile-time
   * constant; which kind a field is depends on that field alone, not on its name prefix, and a new
   * value here reaches other classes only when they are recompiled.
   */
  public static final int image_view_custom_notification_icon = 2131362853;
  public static final int image_view_guide = 2131362867;
  /**
   * image_view_move_bar is blank here and given 2131362885 in the static block; moving that value
   * into this declaration would make it a constant usable as a switch case label, but callers
   * would then keep their copied value until rebuilt.
   */
  public static final int image_view_move_bar;
  public static final int image_view_primary_button_arrow = 2131362893;
  public static final int image_view_secret_mode_app;
  public static final int image_view_secret_mode_black;
  public static final int image_view_secret_mode_white;
  public static final int image_view_setting;
  /**
   * imageview_floating_icon, with no underscore after image, and the image_view_ fields with one
   * are distinct names; both spellings occur and must be kept as written.
   */
  public static final int imageview_floating_icon = 2131362923;
  public static final int imageview_front = 2131362924;
  public static final int imageview_rear = 2131362925;
  public static final int info = 2131362934;
  public static final int invisible = 2131362957;
  public static final int inward = 2131362958;
  public static final int italic = 2131362961;
  public static final int item_touch_helper_previous_elevation = 2131362965;
  public static final int iv_layout_dashboard_state_arrow = 2131362997;
  public static final int iv_layout_dashboard_state_badge = 2131362998;
  public static final int jumpToEnd = 2131363002;
  public static final int jumpToStart = 2131363003;
  public static final int labeled = 2131363004;
  public static final int layout = 2131363009;
  public static final int left = 2131363181;
  public static final int leftToRight = 2131363182;
  public static final int light = 2131363190;
  public static final int line1 = 2131363191;
  public static final int line3 = 2131363192;
  public static final int linear = 2131363193;
  public static final int linear_layout_floating_group = 2131363222;
  public static final int linear_layout_guide_1 = 2131363223;
  /**
   * These three linear_layout fields and linear_layout_space below are blank finals, while
   * linear_layout_guide_1 above and linear_layout_primary_button_container below have inline
   * values, so a switch over this group can use only the inline ones as case labels.
   */
  public static final int linear_layout_mode_blue_lighting;
  public static final int linear_layout_mode_secret;
  public static final int linear_layout_pattern;
  public static final int linear_layout_primary_button_container = 2131363236;
  public static final int linear_layout_space;
  /**
   * linear_layout_weekdays is a constant at 2131363248, five above linear_layout_space at
   * 2131363243, which the static block sets; the values still rise in name order across both kinds
   * of field.
   */
  public static final int linear_layout_weekdays = 2131363248;
  public static final int listMode = 2131363266;
  public static final int list_item = 2131363270;
  public static final int ll_layout_dashboard_state = 2131363291;
  public static final int masked = 2131363309;
  public static final int match_parent = 2131363311;
  public static final int material_clock_display = 2131363312;
  public static final int material_clock_face = 2131363313;
  public static final int material_clock_hand = 2131363314;
  public static final int material_clock_period_am_button = 2131363315;
  public static final int material_clock_period_pm_button = 2131363316;
  public static final int material_clock_period_toggle = 2131363317;
  public static final int material_hour_text_input = 2131363318;
  public static final int material_hour_tv = 2131363319;
  public static final int material_label = 2131363320;
  public static final int material_minute_text_input = 2131363321;
  public static final int material_minute_tv = 2131363322;
  public static final int material_textinput_timepicker = 2131363323;
  public static final int material_timepicker_cancel_button = 2131363324;
  public static final int material_timepicker_container = 2131363325;
  public static final int material_timepicker_edit_text = 2131363326;
  public static final int material_timepicker_mode_button = 2131363327;
  public static final int material_timepicker_ok_button = 2131363328;
  public static final int material_timepicker_view = 2131363329;
  public static final int material_value_index = 2131363330;
  /**
   * mcv_pager is used as written; after material_value_index at 2131363330 the values jump by 188
   * to 2131363518 with no field in between.
   */
  public static final int mcv_pager = 2131363518;
  public static final int media_actions = 2131363519;
  public static final int message = 2131363526;
  public static final int middle = 2131363529;
  public static final int mini = 2131363530;
  public static final int minutes = 2131363531;
  public static final int minutes_space = 2131363532;
  public static final int monday = 2131363536;
  public static final int month = 2131363537;
  public static final int month_grid = 2131363538;
  public static final int month_navigation_bar = 2131363539;
  public static final int month_navigation_fragment_toggle = 2131363540;
  public static final int month_navigation_next = 2131363541;
  public static final int month_navigation_previous = 2131363542;
  public static final int month_text_view = 2131363543;
  public static final int month_title = 2131363544;
  public static final int motion_base = 2131363545;
  public static final int mtrl_anchor_parent = 2131363552;
  public static final int mtrl_calendar_day_selector_frame = 2131363553;
  public static final int mtrl_calendar_days_of_week = 2131363554;
  public static final int mtrl_calendar_frame = 2131363555;
  public static final int mtrl_calendar_main_pane = 2131363556;
  public static final int mtrl_calendar_months = 2131363557;
  public static final int mtrl_calendar_selection_frame = 2131363558;
  public static final int mtrl_calendar_text_input_frame = 2131363559;
  public static final int mtrl_calendar_year_selector_frame = 2131363560;
  public static final int mtrl_card_checked_layer_id = 2131363561;
  public static final int mtrl_child_content_container = 2131363562;
  public static final int mtrl_internal_children_alpha_tag = 2131363563;
  public static final int mtrl_motion_snapshot_view = 2131363564;
  public static final int mtrl_picker_fullscreen = 2131363565;
  public static final int mtrl_picker_header = 2131363566;
  public static final int mtrl_picker_header_selection_text = 2131363567;
  public static final int mtrl_picker_header_title_and_selection = 2131363568;
  public static final int mtrl_picker_header_toggle = 2131363569;
  public static final int mtrl_picker_text_input_date = 2131363570;
  public static final int mtrl_picker_text_input_range_end = 2131363571;
  public static final int mtrl_picker_text_input_range_start = 2131363572;
  public static final int mtrl_picker_title_text = 2131363573;
  public static final int mtrl_view_tag_bottom_padding = 2131363574;
  public static final int multiply = 2131363575;
  public static final int navigation_bar_item_icon_view = 2131363588;
  public static final int navigation_bar_item_labels_group = 2131363589;
  public static final int navigation_bar_item_large_label_view = 2131363590;
  public static final int navigation_bar_item_small_label_view = 2131363591;
  public static final int navigation_header_container = 2131363592;
  public static final int never = 2131363594;
  public static final int none = 2131363602;
  public static final int normal = 2131363603;
  public static final int notification_background = 2131363606;
  public static final int notification_main_column = 2131363607;
  public static final int notification_main_column_container = 2131363608;
  /**
   * np__numberpicker_input keeps its double underscore; a single-underscore spelling is a
   * different, undeclared name and fails to compile.
   */
  public static final int np__numberpicker_input = 2131363609;
  public static final int off = 2131363611;
  public static final int on = 2131363615;
  public static final int onAttachStateChangeListener = 2131363616;
  public static final int onDateChanged = 2131363617;
  public static final int other_months = 2131363620;
  public static final int out_of_range = 2131363621;
  public static final int outline = 2131363622;
  public static final int outward = 2131363623;
  public static final int packed = 2131363628;
  public static final int parallax = 2131363630;
  public static final int parent = 2131363631;
  public static final int parentPanel = 2131363632;
  public static final int parentRelative = 2131363633;
  public static final int parent_matrix = 2131363634;
  public static final int password_toggle = 2131363635;
  public static final int path = 2131363636;
  public static final int pathRelative = 2131363637;
  public static final int percent = 2131363641;
  public static final int pin = 2131363644;
  public static final int position = 2131363653;
  public static final int postLayout = 2131363654;
  public static final int progress_circular = 2131363676;
  public static final int progress_horizontal = 2131363678;
  public static final int radio = 2131363688;
  public static final int rectangles = 2131363710;
  public static final int relative_layout = 2131363743;
  /**
   * relative_layout_control, relative_layout_screen_cover and relative_layout_setting are blank
   * finals set in the static block to 2131363746, 2131363749 and 2131363750, while relative_layout
   * before them and relative_layout_theme after them are constants.
   */
  public static final int relative_layout_control;
  public static final int relative_layout_screen_cover;
  public static final int relative_layout_setting;
  public static final int relative_layout_theme = 2131363753;
  public static final int reverseSawtooth = 2131363761;
  public static final int right = 2131363764;
  public static final int rightToLeft = 2131363765;
  public static final int right_icon = 2131363766;
  public static final int right_side = 2131363767;
  public static final int roundRect = 2131363771;
  public static final int rounded = 2131363772;
  public static final int row_index_key = 2131363773;
  public static final int saturday = 2131363776;
  public static final int save_non_transition_alpha = 2131363777;
  public static final int save_overlay_view = 2131363778;
  public static final int sawtooth = 2131363779;
  public static final int scale = 2131363780;
  public static final int screen = 2131363783;
  public static final int screen_cover_idle_layout = 2131363784;
  public static final int scrollIndicatorDown = 2131363788;
  public static final int scrollIndicatorUp = 2131363789;
  public static final int scrollView = 2131363790;
  public static final int scrollable = 2131363800;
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
  /**
   * seek_bar_opacity is the lone blank final among the search and select fields; its value
   * 2131363813 sits between search_voice_btn at 2131363810 and select_dialog_listview at
   * 2131363816.
   */
  public static final int seek_bar_opacity;
  public static final int select_dialog_listview = 2131363816;
  public static final int selected = 2131363819;
  public static final int selection_type = 2131363821;
  public static final int separator = 2131363823;
  public static final int shortcut = 2131363828;
  public static final int showCustom = 2131363829;
  public static final int showHome = 2131363830;
  public static final int showTitle = 2131363831;
  public static final int sin = 2131363834;
  public static final int slide = 2131363838;
  /**
   * snackbar_action and snackbar_text are separate from common_snackbar_action and
   * common_snackbar_text declared earlier, with values 2131363839 and 2131363840 against
   * 2131362328 and 2131362331.
   */
  public static final int snackbar_action = 2131363839;
  public static final int snackbar_text = 2131363840;
  public static final int spacer = 2131363852;
  public static final int special_effects_controller_view_tag = 2131363853;
  public static final int spline = 2131363865;
  public static final int split_action_bar = 2131363866;
  public static final int spread = 2131363867;
  public static final int spread_inside = 2131363868;
  public static final int square = 2131363870;
  public static final int src_atop = 2131363871;
  public static final int src_in = 2131363872;
  public static final int src_over = 2131363873;
  public static final int standard = 2131363874;
  public static final int start = 2131363875;
  public static final int startHorizontal = 2131363876;
  public static final int startToEnd = 2131363877;
  public static final int startVertical = 2131363878;
  public static final int staticLayout = 2131363882;
  public static final int staticPostLayout = 2131363883;
  public static final int status_bar_latest_event_content = 2131363885;
  public static final int stop = 2131363887;
  public static final int stretch = 2131363888;
  public static final int submenuarrow = 2131363890;
  public static final int submit_area = 2131363891;
  public static final int sunday = 2131363893;
  public static final int tabMode = 2131363920;
  /**
   * The thirteen tag_ fields from tag_accessibility_actions to
   * tag_window_insets_animation_callback hold consecutive values, 2131363929 to 2131363941,
   * because their names sort together with no other name between them.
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
   * The four test_ fields are ordinary constants with consecutive values, 2131363943 to
   * 2131363946; nothing in this class treats them differently from the other fields.
   */
  public static final int test_checkbox_android_button_tint = 2131363943;
  public static final int test_checkbox_app_button_tint = 2131363944;
  public static final int test_radiobutton_android_button_tint = 2131363945;
  public static final int test_radiobutton_app_button_tint = 2131363946;
  public static final int text = 2131363947;
  public static final int text2 = 2131363948;
  public static final int textSpacerNoButtons = 2131363950;
  public static final int textSpacerNoTitle = 2131363951;
  public static final int textWatcher = 2131363955;
  public static final int text_input_end_icon = 2131363990;
  public static final int text_input_error_icon = 2131363991;
  public static final int text_input_start_icon = 2131363992;
  /**
   * text_view_color_label is blank and set to 2131364146 in the static block, although
   * text_view_custom_notification_title right after it is an inline constant at 2131364158.
   */
  public static final int text_view_color_label;
  public static final int text_view_custom_notification_title = 2131364158;
  public static final int text_view_custom_toast_text = 2131364161;
  public static final int text_view_floating_message = 2131364206;
  public static final int text_view_mode_blue_lighting;
  public static final int text_view_mode_secret;
  public static final int text_view_primary_button_title = 2131364296;
  /**
   * text_view_title and the two text_view_transparent fields are blank finals; the transparent
   * pair gets the adjacent values 2131364374 and 2131364375, while text_view_title gets
   * 2131364355.
   */
  public static final int text_view_title;
  public static final int text_view_transparent_label;
  public static final int text_view_transparent_text;
  /**
   * Inline constants resume here: textinput_counter through textinput_suffix_text run
   * consecutively from 2131364425 to 2131364430, after a jump from text_view_transparent_text at
   * 2131364375.
   */
  public static final int textinput_counter = 2131364425;
  public static final int textinput_error = 2131364426;
  public static final int textinput_helper_text = 2131364427;
  public static final int textinput_placeholder = 2131364428;
  public static final int textinput_prefix_text = 2131364429;
  public static final int textinput_suffix_text = 2131364430;
  public static final int thursday = 2131364437;
  public static final int time = 2131364438;
  public static final int time_picker = 2131364441;
  public static final int time_picker_dialog = 2131364442;
  public static final int title = 2131364444;
  public static final int titleDividerNoCustom = 2131364445;
  public static final int title_template = 2131364448;
  public static final int toast_layout_root = 2131364450;
  public static final int top = 2131364454;
  public static final int topPanel = 2131364455;
  public static final int touch_outside = 2131364458;
  public static final int transition_current_scene = 2131364461;
  public static final int transition_layout_save = 2131364462;
  public static final int transition_position = 2131364463;
  public static final int transition_scene_layoutid_cache = 2131364464;
  public static final int transition_transform = 2131364465;
  public static final int triangle = 2131364466;
  public static final int tuesday = 2131364467;
  public static final int tv_layout_dashboard_state_status = 2131364524;
  public static final int tv_layout_dashboard_state_title = 2131364525;
  public static final int unchecked = 2131364545;
  public static final int underline = 2131364546;
  public static final int uniform = 2131364547;
  public static final int unlabeled = 2131364548;
  public static final int up = 2131364550;
  public static final int useLogo = 2131364553;
  public static final int vertical = 2131364555;
  /**
   * view_divider and view_guide are the last blank finals and, like the others, must each be
   * assigned exactly once in the static block; leaving one out or assigning it twice is a compile
   * error.
   */
  public static final int view_divider;
  public static final int view_guide;
  public static final int view_offset_helper = 2131364574;
  public static final int view_tree_lifecycle_owner = 2131364586;
  public static final int view_tree_on_back_pressed_dispatcher_owner = 2131364587;
  public static final int view_tree_saved_state_registry_owner = 2131364588;
  public static final int view_tree_view_model_store_owner = 2131364589;
  public static final int visible = 2131364590;
  public static final int visible_removing_fragment_view_tag = 2131364591;
  public static final int wednesday = 2131364607;
  public static final int week = 2131364608;
  public static final int wide = 2131364611;
  public static final int withText = 2131364613;
  public static final int withinBounds = 2131364614;
  public static final int wrap = 2131364615;
  public static final int wrap_content = 2131364616;
  /**
   * zero_corner_chip closes the declarations with the highest value in the class, 2131364621; all
   * of the static block's assignments fall below it.
   */
  public static final int zero_corner_chip = 2131364621;

  // Assigned here rather than inline, so these ids are not compile-time constants
  static {
    // These 26 assignments run once, in this order, when ViewIds is initialized, which the first
    // read of one of the blank fields triggers; reading an inline constant from another class does
    // not trigger it, because that value was copied in at compile time.
    image_view_button_setting = 2131362833;
    image_view_center = 2131362837;
    image_view_close = 2131362841;
    image_view_color_black = 2131362844;
    image_view_color_khaki = 2131362845;
    image_view_move_bar = 2131362885;
    // The three secret_mode image ids take 2131362902 to 2131362904, the only run of three
    // adjacent values in this block; the other adjacent values here come in pairs.
    image_view_secret_mode_app = 2131362902;
    image_view_secret_mode_black = 2131362903;
    image_view_secret_mode_white = 2131362904;
    image_view_setting = 2131362906;
    linear_layout_mode_blue_lighting = 2131363230;
    linear_layout_mode_secret = 2131363231;
    linear_layout_pattern = 2131363234;
    linear_layout_space = 2131363243;
    // Each name on the left must match a blank declaration above exactly; a misspelled name is a
    // compile error because it names no declared field, so renaming a field means changing both
    // places.
    relative_layout_control = 2131363746;
    relative_layout_screen_cover = 2131363749;
    relative_layout_setting = 2131363750;
    // seek_bar_opacity is set between the relative_layout and text_view assignments, following the
    // declaration order; the order of these assignments has no effect on the values, because none
    // of them reads another field.
    seek_bar_opacity = 2131363813;
    text_view_color_label = 2131364146;
    text_view_mode_blue_lighting = 2131364251;
    text_view_mode_secret = 2131364257;
    text_view_title = 2131364355;
    text_view_transparent_label = 2131364374;
    text_view_transparent_text = 2131364375;
    // view_divider at 2131364566 and view_guide at 2131364569 are the last assignments; once this
    // block completes, every field of ViewIds has its final value and, being final, none changes
    // afterwards.
    view_divider = 2131364566;
    view_guide = 2131364569;
  }
}
