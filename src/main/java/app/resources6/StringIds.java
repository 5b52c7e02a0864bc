/*
 * Holds static final int identifiers named for notification overflow text, scanner messages, the
 * app version and library attribution fields. Each is a compile-time constant, so the code that
 * uses it embeds the value and must be recompiled after a change.
 */
package app.resources6;

public abstract class StringIds {
    public static final int status_bar_notification_info_overflow = 2131890078;

    public static final int zxing_app_name = 2131890882;

    public static final int zxing_button_ok = 2131890883;

    public static final int zxing_msg_camera_framework_bug = 2131890884;

    public static final int zxing_msg_default_status = 2131890885;

    public static final int define_zxingandroidembedded = 2131886834;

    public static final int app_version = 2131886476;

    /**
     * The library attribution constants take consecutive values in name order, running from here
     * to 2131887761.
     */
    public static final int library_zxingandroidembedded_author = 2131887753;

    public static final int library_zxingandroidembedded_authorWebsite = 2131887754;

    public static final int library_zxingandroidembedded_isOpenSource = 2131887755;

    public static final int library_zxingandroidembedded_libraryDescription = 2131887756;

    public static final int library_zxingandroidembedded_libraryName = 2131887757;

    public static final int library_zxingandroidembedded_libraryVersion = 2131887758;

    public static final int library_zxingandroidembedded_libraryWebsite = 2131887759;

    public static final int library_zxingandroidembedded_licenseId = 2131887760;

    public static final int library_zxingandroidembedded_repositoryLink = 2131887761;
}
