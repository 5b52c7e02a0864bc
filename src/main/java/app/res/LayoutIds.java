/*
 * Layout identifier integers kept as named constants in a method-free abstract class. Most use
 * literal initializers and so become compile-time constants inlined into the classes that read
 * them; the two display_circular_ad entries are blank finals filled in by the static block.
 */
package app.res;

public abstract class LayoutIds {
    public static final int browser_actions_context_menu_page = 0x7f0d0078;
    public static final int browser_actions_context_menu_row = 0x7f0d0079;
    public static final int notification_action = 0x7f0d02f1;
    public static final int notification_action_tombstone = 0x7f0d02f2;
    public static final int notification_media_action = 0x7f0d02f3;
    public static final int notification_media_cancel_action = 0x7f0d02f4;
    public static final int notification_template_big_media = 0x7f0d02f5;
    public static final int notification_template_big_media_custom = 0x7f0d02f6;
    public static final int notification_template_big_media_narrow = 0x7f0d02f7;
    public static final int notification_template_big_media_narrow_custom = 0x7f0d02f8;
    public static final int notification_template_custom_big = 0x7f0d02f9;
    public static final int notification_template_icon_group = 0x7f0d02fa;
    public static final int notification_template_lines_media = 0x7f0d02fb;
    public static final int notification_template_media = 0x7f0d02fc;
    public static final int notification_template_media_custom = 0x7f0d02fd;
    public static final int notification_template_part_chronometer = 0x7f0d02fe;
    public static final int notification_template_part_time = 0x7f0d02ff;
    public static final int custom_dialog = 0x7f0d00c6;
    public static final int admob_empty_layout = 0x7f0d005b;

    /**
     * Being blank finals, these two cannot be switch case labels or annotation values, and each
     * read loads them from LayoutIds, which runs its static initializer first.
     */
    public static final int display_circular_ad;
    public static final int display_circular_ad_holder;

    static {
        // Each must be assigned exactly once here; the compiler rejects a missing or a second
        // assignment.
        display_circular_ad = 0x7f0d0118;
        display_circular_ad_holder = 0x7f0d0119;
    }

}
