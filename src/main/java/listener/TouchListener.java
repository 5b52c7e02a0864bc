/*
 * Routes touch events from a View to one of six handlers chosen by the kind, casting the stored
 * target to the matching class on each event. The boolean result is passed back unchanged. True
 * tells Android the event was consumed. False lets the view handle the event itself.
 */
package listener;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.naver.gfpsdk.internal.provider.c0;
import com.vungle.ads.internal.NativeAdInternal;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

import adcontroller.CustomMessageSheet;

import ad.view.AdWebView;

public final class TouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                return MRAIDAdWidget.a((MRAIDAdWidget) target, view, motionEvent);
            case 1:
                // Unlike the other cases, this calls an instance method on the target itself.
                return ((DragStartHelper) target).onTouch(view, motionEvent);
            case 2:
                return CustomMessageSheet.onTouch((CustomMessageSheet) target, view, motionEvent);
            case 3:
                return NativeAdInternal.a((NativeAdInternal) target, view, motionEvent);
            case 4:
                return c0.a((c0) target, view, motionEvent);
            default:
                return AdWebView.onTouch((AdWebView) target, view, motionEvent);
        }
    }
}
