/*
 * Holds static final int identifiers named for notification, dialog and barcode-scanner layouts;
 * as compile-time constants their values are inlined into the code that uses them, which must be
 * rebuilt if one changes.
 */
package app.resources6;

public abstract class LayoutIds {
    public static final int notification_action = 2131559153;

    public static final int notification_action_tombstone = 2131559154;

    public static final int notification_template_custom_big = 2131559161;

    public static final int notification_template_icon_group = 2131559162;

    public static final int notification_template_part_chronometer = 2131559166;

    public static final int notification_template_part_time = 2131559167;

    public static final int custom_dialog = 2131558598;

    public static final int zxing_barcode_scanner = 2131559275;

    public static final int zxing_capture = 2131559276;
}
