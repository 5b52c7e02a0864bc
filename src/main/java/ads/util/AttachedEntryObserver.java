/*
 * Reacts to observer entry changes by calling the inherited fulfill only for entries that report
 * being attached; detached entries are dropped.
 */
package ads.util;

import com.naver.gfpsdk.ViewObserver.ObserverEntry;
import exposure.ObserverCallback;

import org.jetbrains.annotations.NotNull;

public final class AttachedEntryObserver extends ObserverState {
    public AttachedEntryObserver(@NotNull final ObserverCallback observerContextCallback) {
        super(false, observerContextCallback);
    }

    @Override
    public void onEntryChanged(@NotNull final ObserverEntry observerEntry) {
        if (observerEntry.isAttached()) {
            this.fulfill(observerEntry);
        }
    }
}
