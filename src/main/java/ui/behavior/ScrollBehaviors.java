/*
 * Factory for a ScrollMarginListener; it passes startOffset and endOffset before scrollThreshold
 * to match the listener's constructor, which differs from this method's own parameter order.
 */
package ui.behavior;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

import com.google.common.base.Function;

public class ScrollBehaviors {

    public static ViewTreeObserver.OnScrollChangedListener createUpTextBehavior(
            final WeakReference<View> scrollSourceRef,
            final WeakReference<View> targetRef,
            int scrollThreshold,
            int startOffset, int endOffset,
            Function progressCallback) {
        return new ScrollMarginListener(scrollSourceRef, targetRef, startOffset, endOffset, scrollThreshold, progressCallback);
    }
}
