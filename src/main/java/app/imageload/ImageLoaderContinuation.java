/*
 * Continuation that keeps the suspended state of GroupEventSender's executeMain call in its L$
 * fields, label and result. On resume, invokeSuspend stores the incoming result and re-enters
 * executeMain with this same object, so the saved frame carries over.
 */
package app.imageload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageLoaderContinuation extends hl0.d_2 {
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    Object L$4;
    int label;
    Object result;
    final GroupEventSender this$0;

    public ImageLoaderContinuation(GroupEventSender groupEventSender, kotlin.coroutines.Continuation<? super ImageLoaderContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.this$0 = groupEventSender;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return GroupEventSender._access$executeMain(this.this$0, null, 0, this);
    }
}
