/*
 * Mutable LiveData that records whether a value has ever been set or posted. Both write paths
 * raise the shared flag before passing the value to LiveData. Each observer is registered through
 * a FunctionObserver wrapper around a function object built from this instance and the observer.
 * The wrapped function can therefore consult the flag when values are delivered.
 */
package app.notify;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ChangeTrackingLiveData extends MutableLiveData {
    /**
     * Starts false and is set true by the first setValue or postValue. Nothing here resets it.
     */
    public final AtomicBoolean valueSet = new AtomicBoolean(false);

    @Override // androidx.lifecycle.LiveData
    public void observe(@NotNull LifecycleOwner lifecycleOwner, @NotNull Observer observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The caller's observer is never registered directly, only the wrapper.
        com.moloco.sdk.internal.publisher.i function = new com.moloco.sdk.internal.publisher.i(25, this, observer);
        super.observe(lifecycleOwner, new FunctionObserver(function));
    }

    @Override // androidx.lifecycle.LiveData
    public void postValue(@Nullable Object obj) {
        // The flag is raised before posting, so it already reads true while the value is still
        // waiting for the main thread.
        this.valueSet.set(true);
        super.postValue(obj);
    }

    @Override // androidx.lifecycle.MutableLiveData, androidx.lifecycle.LiveData
    public void setValue(@Nullable Object obj) {
        this.valueSet.set(true);
        super.setValue(obj);
    }
}
