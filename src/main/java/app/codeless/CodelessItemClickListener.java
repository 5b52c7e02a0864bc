/*
 * Chains an AdapterView's item-click listener with codeless logging, in the same order as the
 * plain click listener: the host's listener runs first, then an event is logged through
 * CodelessEvents. The host's listener is read from the AdapterView when this object is built, so
 * construction has to happen before this instance is installed as the view's listener.
 */
package app.codeless;

import android.view.View;
import android.widget.AdapterView;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.facebook.appevents.codeless.internal.EventBinding;

/**
 * Runs the host's own item listener, then logs a codeless event. There is no CrashShieldHandler here, so
 * throwables from either step propagate to the caller.
 */
public final class CodelessItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Raw weak references; onItemClick casts what they return back to View and AdapterView.
     */
    public final WeakReference hostRef;
    public final AdapterView.OnItemClickListener existingItemClickListener;
    public boolean supportCodelessLogging;
    public final WeakReference rootRef;
    public final EventBinding mapping;

    public CodelessItemClickListener(@NotNull EventBinding mapping, @NotNull View rootView, @NotNull AdapterView<?> hostView) {
        this.mapping = mapping;
        this.hostRef = new WeakReference(hostView);
        this.rootRef = new WeakReference(rootView);
        this.existingItemClickListener = hostView.getOnItemClickListener();
        this.supportCodelessLogging = true;
    }

    public final boolean getSupportCodelessLogging() {
        return this.supportCodelessLogging;
    }

    @Override  // android.widget.AdapterView$OnItemClickListener
    public void onItemClick(@Nullable AdapterView<?> parent, @NotNull View view, int position, long id) {
        AdapterView.OnItemClickListener existingListener = this.existingItemClickListener;
        if(existingListener != null) {
            existingListener.onItemClick(parent, view, position, id);
        }
        // If either view has been collected the event is not logged, though the host's listener
        // above has already run.
        View rootView = (View)this.rootRef.get();
        Object hostView = (AdapterView)this.hostRef.get();
        if(rootView == null || hostView == null) {
            return;
        }
        CodelessEvents.logEvent$facebook_core_release(this.mapping, rootView, ((View)hostView));
    }

    public final void setSupportCodelessLogging(boolean supportCodelessLogging) {
        this.supportCodelessLogging = supportCodelessLogging;
    }
}
