/*
 * Carries the paused state of StorageInfoViewModel's storage calculation; on resume it stores the
 * incoming result and re-enters that calculation with itself as the continuation.
 */
package app.storage3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StorageInfoContinuation extends hl0.d_2 {
    int label;
    Object result;
    final StorageInfoViewModel this$0;

    public StorageInfoContinuation(StorageInfoViewModel storageInfoViewModel, kotlin.coroutines.Continuation<? super StorageInfoContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = storageInfoViewModel;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended computation.
        this.label |= 0x80000000;
        // The calculation receives this same object, holding label and result, as its
        // continuation.
        return StorageInfoViewModel._access$calculateStorageInfo(this.this$0, this);
    }
}
