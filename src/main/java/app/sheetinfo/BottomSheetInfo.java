package app.sheetinfo;

import app.dialog3.BottomSheetType;

/**
 * The fields every bottom sheet has: its id, title, body layout, icon, title style and label. A
 * resource id of 0 means the part is not shown or not styled.
 */
public class BottomSheetInfo {
    public final BottomSheetType bottomSheetId;
    public final int titleResId;
    public final int bodyResId;
    public final int iconId;
    public final int titleStyleResId;
    public final int labelResId;

    public BottomSheetInfo(BottomSheetType bottomSheetId, int titleResId, int bodyResId, int iconId, int titleStyleResId, int labelResId) {
        this.bottomSheetId = bottomSheetId;
        this.titleResId = titleResId;
        this.bodyResId = bodyResId;
        this.iconId = iconId;
        this.titleStyleResId = titleStyleResId;
        this.labelResId = labelResId;
    }

    public BottomSheetType getBottomSheetId() {
        return bottomSheetId;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public int getBodyResId() {
        return bodyResId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getTitleStyleResId() {
        return titleStyleResId;
    }

    public int getLabelResId() {
        return labelResId;
    }
}
