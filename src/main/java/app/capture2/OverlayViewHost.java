/*
 * Contract for an object that owns an overlay view's size, window placement and teardown.
 */
package app.capture2;

import android.view.WindowManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface OverlayViewHost {

    /**
     * May be null, but the layout factory throws if it is null when params are built.
     */
    @Nullable Float getViewSize();

    @NotNull WindowManager.LayoutParams createLayoutParams();

    void release();

    int getViewGravity();
}
