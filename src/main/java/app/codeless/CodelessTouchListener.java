/*
 * Adds codeless logging to a view's touch stream by wrapping the touch listener the host had when
 * this object was built. Each touch-up is logged through CodelessEvents while both weakly held
 * views are still alive, and the event is then passed on to the wrapped listener.
 */
package app.codeless;

import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import com.facebook.appevents.codeless.internal.EventBinding;
import com.facebook.appevents.codeless.internal.ViewHierarchy;

/**
 * Logs a codeless event on touch-up, then defers to the host's own touch listener. This runs
 * without CrashShieldHandler.
 */
public final class CodelessTouchListener implements View.OnTouchListener {
    public final WeakReference<View> hostRef;
    public final View.OnTouchListener existingTouchListener;
    public boolean supportCodelessLogging;
    public final WeakReference<View> rootRef;
    public final EventBinding mapping;

    public CodelessTouchListener(@NotNull EventBinding mapping, @NotNull View rootView, @NotNull View hostView) {
        this.mapping = mapping;
        this.hostRef = new WeakReference<View>(hostView);
        this.rootRef = new WeakReference<View>(rootView);
        // Captured once here; later changes to the host's touch listener are not seen.
        this.existingTouchListener = ViewHierarchy.getExistingOnTouchListener(hostView);
        this.supportCodelessLogging = true;
    }

    public final boolean getSupportCodelessLogging() {
        return this.supportCodelessLogging;
    }

    @Override  // android.view.View$OnTouchListener
    public boolean onTouch(@NotNull View view, @NotNull MotionEvent motionEvent) {
        View rootView = this.rootRef.get();
        View hostView = this.hostRef.get();
        // Action 1 is MotionEvent.ACTION_UP.
        if(rootView != null && hostView != null && motionEvent.getAction() == 1) {
            CodelessEvents.logEvent$facebook_core_release(this.mapping, rootView, hostView);
        }
        View.OnTouchListener existingListener = this.existingTouchListener;
        // With no wrapped listener this returns false, so the touch is not consumed and the view
        // goes on with its normal handling, including its own click processing.
        return existingListener != null && existingListener.onTouch(view, motionEvent);
    }

    public final void setSupportCodelessLogging(boolean supportCodelessLogging) {
        this.supportCodelessLogging = supportCodelessLogging;
    }
}
