/*
 * Receives the dismissed view from DismissSettleRunnable and SwipeDismissCommand through
 * onDismiss.
 */
package ui.swipe;

import android.view.View;

public interface DismissListener {
    void onDismiss(View view);

    void onDragStateChanged(int i);
}
