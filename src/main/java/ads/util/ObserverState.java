/*
 * Base state for a view observer: it keeps the latest ObserverEntry, a timestamp and a fulfilled
 * flag. Subclasses decide in onEntryChanged when to call fulfill, which passes the stored entry
 * and the triggering entry to the callback.
 */
package ads.util;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.naver.gfpsdk.ViewObserver.ObserverEntry;
import exposure.ObserverCallback;

public abstract class ObserverState {

    public final boolean sticky;

    public boolean fulfilled;

    public final ObserverCallback contextCallback;

    public long lastTimestamp;

    public ObserverEntry currentEntry;

    public ObserverState(boolean sticky, @NonNull ObserverCallback observerContextCallback) {
        this.sticky = sticky;
        this.contextCallback = observerContextCallback;
        this.lastTimestamp = Long.MIN_VALUE;
        this.currentEntry = new ObserverEntry(null, 0.0, 0, false, false);
    }

    public final boolean isSticky() {
        return sticky;
    }

    public final boolean isFulfilled() {
        return fulfilled;
    }

    @NonNull
    public final ObserverEntry getCurrentEntry() {
        return currentEntry;
    }

    public final long getLastTimestamp() {
        return lastTimestamp;
    }

    public final void setLastTimestamp(long observerTimestamp) {
        this.lastTimestamp = observerTimestamp;
    }

    public final void setCurrentEntry(@NonNull ObserverEntry entry) {
        this.currentEntry = entry;
    }

    public abstract void onEntryChanged(@NonNull ObserverEntry entry);

    public final void fulfill(@NonNull ObserverEntry observerEntry) {
        this.fulfilled = true;
        contextCallback.onFulfilled(currentEntry, observerEntry);
    }

    /**
     * onEntryChanged runs before the field is replaced, so a subclass can compare getCurrentEntry,
     * still the old entry, with newEntry.
     */
    public final void update(@NonNull ObserverEntry newEntry) {
        onEntryChanged(newEntry);
        currentEntry = newEntry;
    }

    @CallSuper
    public void reset(boolean sticky) {
        // Long.MIN_VALUE marks that no timestamp has been recorded; reset leaves fulfilled
        // unchanged.
        lastTimestamp = Long.MIN_VALUE;
        currentEntry = new ObserverEntry(null, 0.0, 0, false, sticky);
    }

}
