package app.dialogbase;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import app.dialog3.DialogType;

/**
 * Builds the base DialogInfo. Title, body and icon default to 0 (not shown).
 */
public class DialogBuilder {
    public final DialogType dialogId;
    public int titleResId = 0;
    public int bodyResId = 0;
    public int iconResId = 0;

    public DialogBuilder(DialogType dialogId) {
        this.dialogId = dialogId;
    }

    public DialogBuilder setBodyResId(@LayoutRes int bodyResId) {
        this.bodyResId = bodyResId;
        return this;
    }

    public DialogBuilder setIconResId(@DrawableRes int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public DialogBuilder setTitleResId(@StringRes int titleResId) {
        this.titleResId = titleResId;
        return this;
    }

    public DialogInfo build() {
        return new DialogInfo(dialogId, titleResId, bodyResId, iconResId);
    }
}
