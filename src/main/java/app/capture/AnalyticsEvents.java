/*
 * Gives the capture feature a fixed set of event-name strings. Most are grouped by S01 to S05
 * prefixes, and a few names stand alone. Every member is a compile-time String constant, so
 * callers take the text directly and nothing here does any work. The only exception is the
 * INSTANCE singleton, which is created once when the class loads.
 */
package app.capture;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsEvents {
    /**
     * This is the single shared instance. The constants are static, so callers reach them through
     * the class name and never need this object.
     */
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    /**
     * Constant variables like this are copied into each class that reads them when that class is
     * compiled. Changing a value here only takes effect in a caller once the caller is recompiled.
     */
    @NotNull
    public static final String MF12_CAPTURE_LABEL = "MF12_Capture";

    @NotNull
    public static final String S01_Settings_Quick_Add = "S01_Settings_Quick_Add";
    @NotNull
    public static final String S01_Settings_Quick_Remove = "S01_Settings_Quick_Remove";

    @NotNull
    public static final String S02_Noti_View = "S02_Noti_View";
    @NotNull
    public static final String S02_Noti_Touch = "S02_Noti_Touch";

    @NotNull
    public static final String S03_Float_View = "S03_Float_View";
    @NotNull
    public static final String S03_Float_Touch = "S03_Float_Touch";
    @NotNull
    public static final String S03_Float_Remove = "S03_Float_Remove";

    @NotNull
    public static final String S04_CompleteDialog_View = "S04_CompleteDialog_View";
    @NotNull
    public static final String S04_CompleteDialog_Modify = "S04_CompleteDialog_Modify";
    @NotNull
    public static final String S04_CompleteDialog_Close = "S04_CompleteDialog_Close";
    @NotNull
    public static final String S04_CompleteDialog_Share = "S04_CompleteDialog_Share";
    @NotNull
    public static final String S04_CompleteDialog_Delete = "S04_CompleteDialog_Delete";
    @NotNull
    public static final String S04_CompleteDialog_Delete_cancel = "S04_CompleteDialog_Delete_cancel";
    @NotNull
    public static final String S04_CompleteDialog_Delete_done = "S04_CompleteDialog_Delete_done";
    @NotNull
    public static final String S04_CompleteDialog_Image_touch = "S04_CompleteDialog_Image_touch";

    @NotNull
    public static final String S05_GuidanceDialog_View = "S05_GuidanceDialog_View";
    @NotNull
    public static final String S05_GuidanceDialog_Touch = "S05_GuidanceDialog_Touch";
    @NotNull
    public static final String S05_GuidanceDialog_Close = "S05_GuidanceDialog_Close";

    @NotNull
    public static final String ON_911_Screenshot_Touch = "ON_911_Screenshot_Touch";

    /**
     * In these three fields the value differs from the field name, unlike the S-prefixed fields.
     * Renaming one of these fields leaves the recorded text unchanged, while editing the string
     * changes what gets recorded.
     */
    @NotNull
    public static final String MF12_CAPTURE_P_FLOAT_VIEWED = "Capture_Float_Viewed";

    @NotNull
    public static final String MF12_CAPTURE_P_FLOAT_CLICKED = "Capture_Float_Clicked";

    @NotNull
    public static final String MF12_CAPTURE_P_DIALOG_VIEWED = "Capture_Dialog_Viewed";
}
