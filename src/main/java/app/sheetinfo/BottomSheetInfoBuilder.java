package app.sheetinfo;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import app.dialog3.BottomSheetType;

/**
 * Builds the base BottomSheetInfo. Every resource id defaults to 0 (not shown or not styled).
 */
public class BottomSheetInfoBuilder {
    public final BottomSheetType bottomSheetId;
    public int titleResId = 0;
    public int bodyResId = 0;
    public int iconResId = 0;
    public int titleStyleResId = 0;
    public int labelResId = 0;

    public BottomSheetInfoBuilder(BottomSheetType bottomSheetId) {
        this.bottomSheetId = bottomSheetId;
    }

    public BottomSheetInfoBuilder setBodyResId(@LayoutRes int bodyResId) {
        this.bodyResId = bodyResId;
        return this;
    }

    public BottomSheetInfoBuilder setIconResId(@DrawableRes int iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public BottomSheetInfoBuilder setLabelResId(@StringRes int labelResId) {
        this.labelResId = labelResId;
        return this;
    }

    public BottomSheetInfoBuilder setTitleResId(@StringRes int titleResId) {
        this.titleResId = titleResId;
        return this;
    }

    public BottomSheetInfoBuilder setTitleStyleResId(@StyleRes int titleStyleResId) {
        this.titleStyleResId = titleStyleResId;
        return this;
    }

    public BottomSheetInfo build() {
        return new BottomSheetInfo(bottomSheetId, titleResId, bodyResId, iconResId, titleStyleResId, labelResId);
    }
}
