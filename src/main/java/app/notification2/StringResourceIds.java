/*
 * Groups int constants under descriptive names so other code can refer to them by name rather than
 * by value. The class is abstract and declares only static final fields. Constants are listed
 * alphabetically, and their values rise in the same order. Because static final int fields are
 * compile-time constants, the compiler copies their values into the code that uses them. A changed
 * value therefore reaches that code only after it is recompiled too.
 */
package app.notification2;

public abstract class StringResourceIds {
    /**
     * Each value is a fixed literal. Nothing here checks that a value exists elsewhere, so any
     * edit must match the source of these values exactly.
     */
    public static final int androidx_startup = 2131886154;
    public static final int app_name = 2131886460;
    public static final int common_google_play_services_enable_button = 2131886736;
    public static final int common_google_play_services_enable_text = 2131886737;
    public static final int common_google_play_services_enable_title = 2131886738;
    public static final int common_google_play_services_install_button = 2131886739;
    public static final int common_google_play_services_install_text = 2131886740;
    public static final int common_google_play_services_install_title = 2131886741;
    public static final int common_google_play_services_notification_channel_name = 2131886742;
    public static final int common_google_play_services_notification_ticker = 2131886743;
    public static final int common_google_play_services_unknown_issue = 2131886744;
    public static final int common_google_play_services_unsupported_text = 2131886745;
    public static final int common_google_play_services_update_button = 2131886746;
    public static final int common_google_play_services_update_text = 2131886747;
    public static final int common_google_play_services_update_title = 2131886748;
    public static final int common_google_play_services_updating_text = 2131886749;
    public static final int common_google_play_services_wear_update_text = 2131886750;
    public static final int common_open_on_phone = 2131886752;
    public static final int common_signin_button_text = 2131886754;
    public static final int common_signin_button_text_long = 2131886755;
    public static final int copy_toast_msg = 2131886776;
    public static final int fallback_menu_item_copy_link = 2131887017;
    public static final int fallback_menu_item_open_in_browser = 2131887018;
    public static final int fallback_menu_item_share_link = 2131887019;
    public static final int native_body = 2131888088;
    public static final int native_headline = 2131888089;
    public static final int native_media_view = 2131888090;
    public static final int noti_title_ongoing = 2131888282;
    public static final int notifications_permission_confirm = 2131888329;
    public static final int notifications_permission_decline = 2131888330;
    public static final int notifications_permission_title = 2131888331;
    public static final int offline_notification_title = 2131888338;
    public static final int offline_opt_in_confirm = 2131888340;
    public static final int offline_opt_in_decline = 2131888341;
    public static final int offline_opt_in_message = 2131888342;
    public static final int offline_opt_in_title = 2131888343;
    public static final int punctuations = 2131889359;
    /**
     * These seven constants have consecutive values, each one greater than the one before.
     */
    public static final int s1 = 2131889675;
    public static final int s2 = 2131889676;
    public static final int s3 = 2131889677;
    public static final int s4 = 2131889678;
    public static final int s5 = 2131889679;
    public static final int s6 = 2131889680;
    public static final int s7 = 2131889681;
    public static final int status_bar_notification_info_overflow = 2131890078;
    public static final int watermark_label_prefix = 2131890763;
}
