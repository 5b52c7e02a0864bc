/*
 * Passes observer entry changes to its ObserverState base, calling fulfill only when the new entry
 * differs by equals from the current one, so repeated identical entries are dropped.
 */
package ads.util;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import com.naver.gfpsdk.ViewObserver.ObserverEntry;
import exposure.ObserverCallback;

public final class ObserverEntryGuard extends ObserverState {
    public ObserverEntryGuard(@NotNull ObserverCallback observerContextCallback) {
        super(true, observerContextCallback);
        Intrinsics.checkNotNullParameter(observerContextCallback, "observerContextCallback");
    }

    @Override
    public void onEntryChanged(@NotNull ObserverEntry observerEntry) {
        Intrinsics.checkNotNullParameter(observerEntry, "observerEntry");
        if (!Intrinsics.areEqual(observerEntry, this.getCurrentEntry())) {
            this.fulfill(observerEntry);
        }
    }
}
