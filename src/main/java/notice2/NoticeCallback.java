/*
 * Handles the result of the queued notice call. A successful response with a body becomes the
 * type's cached list, stamped with the current time, and is passed to the callback. A failure, an
 * error status or a null body passes the built-in defaults instead. Only the success path touches
 * the cache, so any fallback leaves the previous list and timestamp unchanged.
 */
package notice2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import app.log.Logger2;

import app.notice.NoticeModel;
import app.notice.NoticeRequest;

public final class NoticeCallback implements Callback<List<NoticeModel>> {
    public final CachedNoticeSource owner;
    public final NoticeRequest request;
    public final Function1 callback;

    public NoticeCallback(CachedNoticeSource owner, NoticeRequest req, Function1 callback) {
        this.owner = owner;
        request = req;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NotNull Call<List<NoticeModel>> call, @NotNull Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The exception is only logged, and the caller receives defaults rather than an error.
        Logger2.exception(t);
        callback.invoke(owner.defaults.getNotice(request));
    }

    @Override
    public void onResponse(@NotNull Call<List<NoticeModel>> call, @NotNull Response<List<NoticeModel>> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            List<NoticeModel> notices = response.body();
            if (notices != null) {
                // Data is stored before the timestamp. An empty list is stored as well, but
                // CachedNoticeSource never reuses an empty cache, so the next request calls the
                // network again.
                request.getType().setCacheData(notices);
                request.getType().setCache(System.currentTimeMillis());
                callback.invoke(notices);
            } else {
                callback.invoke(owner.defaults.getNotice(request));
            }
        } else {
            response.code();
            callback.invoke(owner.defaults.getNotice(request));
        }
    }
}
