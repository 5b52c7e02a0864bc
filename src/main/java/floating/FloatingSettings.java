/*
 * Serializable set of display options for a floating message or view: type, text and icon
 * resources, view and window sizes, gravity, margins and show and animation timings. Both
 * factories build a full-width, wrap-height message anchored to the bottom. The icon variant
 * changes the text gravity from centered to vertically centered and adds an icon resource.
 */
package floating;

import android.view.Gravity;
import android.view.WindowManager;

import java.io.Serializable;

public class FloatingSettings implements Serializable {

    /**
     * Values for the type field: a custom content view or a text message.
     */
    public static final int FLOATING_TYPE_VIEW = 0;
    public static final int FLOATING_TYPE_MESSAGE = 1;

    public int type;
    public int contentViewId;

    public int textResourceId;

    public int iconResId;

    public int viewWidth;
    public int viewHeight;

    public int windowLayoutWidth;
    public int windowLayoutHeight;
    public int windowLayoutGravity;
    public int windowLayoutYPosition;
    public int textViewGravity;

    public int layoutLeftMargin;
    public int layoutRightMargin;
    public int layoutTopMargin;
    public int layoutBottomMargin;

    /**
     * When a useDefault flag is true, the matching duration field is ignored in favour of a
     * default; ViewShowAnimationListener, for example, uses 10000 ms instead of showDuration.
     */
    public boolean useDefaultShowDuration;
    public boolean useDefaultShowAnimationDuration;
    public boolean useDefaultHideAnimationDuration;

    public int showDuration;
    public int showAnimationDuration;
    public int hideAnimationDuration;

    public static FloatingSettings getDefaultMessageSetting(int textId) {
        FloatingSettings floatingViewSetting = new FloatingSettings();
        floatingViewSetting.type = FLOATING_TYPE_MESSAGE;
        floatingViewSetting.windowLayoutGravity = Gravity.BOTTOM;
        floatingViewSetting.textViewGravity = Gravity.CENTER;

        floatingViewSetting.windowLayoutWidth = WindowManager.LayoutParams.MATCH_PARENT;
        floatingViewSetting.windowLayoutHeight = WindowManager.LayoutParams.WRAP_CONTENT;

        floatingViewSetting.viewWidth = WindowManager.LayoutParams.MATCH_PARENT;
        floatingViewSetting.viewHeight = WindowManager.LayoutParams.WRAP_CONTENT;

        floatingViewSetting.useDefaultShowDuration = true;
        // Animations use the explicit durations, which stay 0 unless the caller sets them.
        floatingViewSetting.useDefaultShowAnimationDuration = false;
        floatingViewSetting.useDefaultHideAnimationDuration = false;

        floatingViewSetting.textResourceId = textId;
        return floatingViewSetting;
    }

    public static FloatingSettings getDefaultMessageWithIconSetting(int textId, int iconId) {
        FloatingSettings floatingViewSetting = getDefaultMessageSetting(textId);
        floatingViewSetting.textViewGravity = Gravity.CENTER_VERTICAL;
        floatingViewSetting.iconResId = iconId;
        return floatingViewSetting;
    }
}
