/*
 * Holds int ids for named strings as static constants in one abstract class, in name order with
 * rising values. One entry is a blank final assigned in the static block, so callers read it at
 * run time; every other value is copied into their code when they compile.
 */
package app.resources;

/**
 * Abstract and made only of static fields; no instance is needed.
 */
public abstract class Strings
{
    /**
     * The abc_ entries are consecutive, 2131886096 to 2131886122, forming one unbroken run of 27.
     */
    public static final int abc_action_bar_home_description = 2131886096;

    public static final int abc_action_bar_up_description = 2131886097;

    public static final int abc_action_menu_overflow_description = 2131886098;

    public static final int abc_action_mode_done = 2131886099;

    public static final int abc_activity_chooser_view_see_all = 2131886100;

    public static final int abc_activitychooserview_choose_application = 2131886101;

    public static final int abc_capital_off = 2131886102;

    public static final int abc_capital_on = 2131886103;

    public static final int abc_menu_alt_shortcut_label = 2131886104;

    public static final int abc_menu_ctrl_shortcut_label = 2131886105;

    public static final int abc_menu_delete_shortcut_label = 2131886106;

    public static final int abc_menu_enter_shortcut_label = 2131886107;

    public static final int abc_menu_function_shortcut_label = 2131886108;

    public static final int abc_menu_meta_shortcut_label = 2131886109;

    public static final int abc_menu_shift_shortcut_label = 2131886110;

    public static final int abc_menu_space_shortcut_label = 2131886111;

    public static final int abc_menu_sym_shortcut_label = 2131886112;

    public static final int abc_prepend_shortcut_label = 2131886113;

    public static final int abc_search_hint = 2131886114;

    public static final int abc_searchview_description_clear = 2131886115;

    public static final int abc_searchview_description_query = 2131886116;

    public static final int abc_searchview_description_search = 2131886117;

    public static final int abc_searchview_description_submit = 2131886118;

    public static final int abc_searchview_description_voice = 2131886119;

    public static final int abc_shareactionprovider_share_with = 2131886120;

    public static final int abc_shareactionprovider_share_with_application = 2131886121;

    public static final int abc_toolbar_collapse_description = 2131886122;

    public static final int androidx_startup = 2131886154;

    public static final int app_name = 2131886460;

    /**
     * The call notification strings take seven consecutive values, 2131886625 to 2131886631.
     */
    public static final int call_notification_answer_action = 2131886625;

    public static final int call_notification_answer_video_action = 2131886626;

    public static final int call_notification_decline_action = 2131886627;

    public static final int call_notification_hang_up_action = 2131886628;

    public static final int call_notification_incoming_text = 2131886629;

    public static final int call_notification_ongoing_text = 2131886630;

    public static final int call_notification_screening_text = 2131886631;

    public static final int copy_toast_msg = 2131886776;

    public static final int fallback_menu_item_copy_link = 2131887017;

    public static final int fallback_menu_item_open_in_browser = 2131887018;

    public static final int fallback_menu_item_share_link = 2131887019;

    public static final int naveroauthlogin_string_browser_app_issue = 2131888099;

    /**
     * Blank final assigned 2131888100 in the static block, which fills the one-step gap between
     * its neighbours 2131888099 and 2131888101. Because it is not a constant expression, it cannot
     * be a switch case label.
     */
    public static final int naveroauthlogin_string_getting_token;

    public static final int naveroauthlogin_string_group_id_not_available = 2131888101;

    public static final int naveroauthlogin_string_msg_naverapp_download_desc = 2131888102;

    public static final int naveroauthlogin_string_msg_naverapp_download_link = 2131888103;

    public static final int naveroauthlogin_string_network_state_not_available = 2131888104;

    public static final int naveroauthlogin_string_token_invalid = 2131888105;

    public static final int naveroauthlogin_string_update_naverapp = 2131888106;

    public static final int retry = 2131889474;

    public static final int search_menu_title = 2131889712;

    public static final int status_bar_notification_info_overflow = 2131890078;

    public static final int use_application = 2131890717;

    /**
     * Runs on first class initialization, which reading the blank final triggers and reading a
     * constant field does not. The blank final must be assigned here exactly once.
     */
    static
    {
        naveroauthlogin_string_getting_token = 2131888100;
    }
}
