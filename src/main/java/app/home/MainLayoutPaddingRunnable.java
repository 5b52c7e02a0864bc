/*
 * Posted work that pads the scanning layout by 12dp on each side and hides the scanning text while
 * both are visible. It first checks that the activity is still alive and that all three scanning
 * views exist, because the work may run after the activity has started finishing.
 */
package app.home;

import android.view.View;

import com.dorvira.alyac.user_interface.MainActivity;

import app.util4.DimensionUtilsKt;

// 레이아웃 간격 조정
public final class MainLayoutPaddingRunnable implements Runnable {
    public final MainActivity activity;

    public MainLayoutPaddingRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.isDestroyed() && activity.scanningLayout != null &&
                activity.scanningText != null &&
                activity.scanningAnimation != null) {
            // The dp value is converted to pixels for the base context, and the int cast then
            // truncates any fraction.
            int horizontalPadding = (int) DimensionUtilsKt.convertDpToPixel(12.0f, activity.getBaseContext());
            int verticalPadding = (int) DimensionUtilsKt.convertDpToPixel(12.0f, activity.getBaseContext());
            activity.scanningLayout.setPadding(horizontalPadding, verticalPadding, horizontalPadding,
                    verticalPadding);
            // The text is hidden only while the layout is also visible; otherwise the visibilities
            // are left alone.
            if (activity.scanningLayout.getVisibility() == View.VISIBLE && activity.scanningText.getVisibility() == View.VISIBLE) {
                activity.scanningText.setVisibility(View.GONE);
            }
        }
    }
}
