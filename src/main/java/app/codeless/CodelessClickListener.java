/*
 * Wraps a view's existing click listener so that each click first runs that listener and then logs
 * a codeless event for the bound EventBinding. The constructor captures the host's current
 * listener once, so the instance must be built before it replaces that listener on the view. Both
 * views are held weakly and are only read back at click time, and the event goes out through
 * CodelessEvents.logEvent$facebook_core_release.
 */
package app.codeless;

import android.view.View;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import com.facebook.appevents.codeless.internal.EventBinding;
import com.facebook.appevents.codeless.internal.ViewHierarchy;

public final class CodelessClickListener implements View.OnClickListener {
    /**
     * Weak references let the root and host views be collected while this listener is still
     * attached; onClick then stops before logging.
     */
    public final WeakReference<View> hostRef;
    public final View.OnClickListener existingClickListener;
    public boolean supportCodelessLogging;
    public final WeakReference<View> rootRef;
    public final EventBinding mapping;

    public CodelessClickListener(@NotNull EventBinding mapping, @NotNull View rootView, @NotNull View hostView) {
        this.mapping = mapping;
        this.hostRef = new WeakReference<View>(hostView);
        this.rootRef = new WeakReference<View>(rootView);
        // Read at construction only, so a listener set on the host afterwards is never chained.
        this.existingClickListener = ViewHierarchy.getExistingOnClickListener(hostView);
        // Starts true for every new instance and is exposed through the getter and setter below.
        this.supportCodelessLogging = true;
    }

    public final boolean getSupportCodelessLogging() {
        return this.supportCodelessLogging;
    }

    @Override  // android.view.View$OnClickListener
    public void onClick(@NotNull View view) {
        // While CrashShieldHandler flags this object, the whole click is dropped, including the host's own
        // listener.
        if(CrashShieldHandler.isObjectCrashing(this)) {
            return;
        }
        try {
            if(CrashShieldHandler.isObjectCrashing(this)) {
                return;
            }
            try {
                // Keep the host's original listener working before logging the event.
                View.OnClickListener existingListener = this.existingClickListener;
                if(existingListener != null) {
                    existingListener.onClick(view);
                }
                // Either reference is null once its view has been collected; the host's listener
                // has already run by then, so only the logging is skipped.
                View rootView = this.rootRef.get();
                View hostView = this.hostRef.get();
                if(rootView == null || hostView == null) {
                    return;
                }
                CodelessEvents.logEvent$facebook_core_release(this.mapping, rootView, hostView);
            }
            catch(Throwable throwable) {
                // Throwables from the host's listener or from logging go to CrashShieldHandler instead of
                // reaching the view.
                CrashShieldHandler.handleThrowable(throwable, this);
            }
        }
        catch(Throwable throwable) {
            CrashShieldHandler.handleThrowable(throwable, this);
        }
    }

    public final void setSupportCodelessLogging(boolean supportCodelessLogging) {
        this.supportCodelessLogging = supportCodelessLogging;
    }
}
