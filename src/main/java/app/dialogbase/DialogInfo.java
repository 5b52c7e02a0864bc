package app.dialogbase;

import app.dialog3.DialogType;

/**
 * The fields every dialog has: its id, title, body layout and title icon. A resource id of 0 means
 * the part is not shown.
 */
public class DialogInfo {
    public final DialogType dialogId;
    public final int titleResId;
    public final int bodyResId;
    public final int iconId;

    public DialogInfo(DialogType dialogId, int titleResId, int bodyResId, int iconId) {
        this.dialogId = dialogId;
        this.titleResId = titleResId;
        this.bodyResId = bodyResId;
        this.iconId = iconId;
    }

    public DialogType getDialogId() {
        return dialogId;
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
}
