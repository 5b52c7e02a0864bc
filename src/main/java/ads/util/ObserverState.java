package ads.util;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import exposure.ObservedState;
import exposure.ObserverCallback;

public abstract class ObserverState {

    public final boolean sticky;

    public boolean fulfilled;

    public final ObserverCallback contextCallback;

    public long lastTimestamp;

    public ObservedState currentEntry;

    public ObserverState(boolean sticky, @NonNull ObserverCallback observerContextCallback) {
        this.sticky = sticky;
        this.contextCallback = observerContextCallback;
        // Long.MIN_VALUE marks that no timestamp has been recorded yet.
        this.lastTimestamp = Long.MIN_VALUE;
        this.currentEntry = new ObservedState(null, 0.0, 0, false, false);
    }

    public final boolean isSticky() {
        return sticky;
    }

    public final boolean isFulfilled() {
        return fulfilled;
    }

    @NonNull
    public final ObservedState getCurrentEntry() {
        return currentEntry;
    }

    public final long getLastTimestamp() {
        return lastTimestamp;
    }

    public final void setLastTimestamp(long observerTimestamp) {
        this.lastTimestamp = observerTimestamp;
    }

    public final void setCurrentEntry(@NonNull ObservedState entry) {
        this.currentEntry = entry;
    }

    public abstract void onEntryChanged(@NonNull ObservedState entry);

    /**
     * The callback gets the entry held before this call together with the given one. currentEntry
     * itself is left unchanged.
     */
    public final void fulfill(@NonNull ObservedState observerEntry) {
        this.fulfilled = true;
        contextCallback.onFulfilled(currentEntry, observerEntry);
    }

    public final void update(@NonNull ObservedState newEntry) {
        // Runs before the replacement, so subclasses can still read the previous entry through
        // getCurrentEntry.
        onEntryChanged(newEntry);
        currentEntry = newEntry;
    }

    @CallSuper
    public void reset(boolean sticky) {
        lastTimestamp = Long.MIN_VALUE;
        currentEntry = new ObservedState(null, 0.0, 0, false, sticky);
    }

}
