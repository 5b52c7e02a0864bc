/*
 * Answers notice requests from the list cached on the request's type, or otherwise by queuing a
 * network call whose NoticeCallback fills that cache or falls back to built-in defaults. The type
 * object holds both the cached list and its timestamp, so requests with the same type share one
 * cache.
 */
package notice2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.notice.NoticeModel;
import app.notice.NoticeRequest;

public final class CachedNoticeSource implements NoticeSource {
    @NotNull
    public final NoticeDefaults defaults;
    @NotNull
    public final NoticeRemoteSource remote;

    public CachedNoticeSource(boolean debug) {
        remote = new NoticeRemoteSource(debug);
        defaults = new NoticeDefaults();
    }

    @Override
    public void getNotice(@NotNull NoticeRequest noticeReq, @NotNull Function1 callback) {
        Intrinsics.checkNotNullParameter(noticeReq, "noticeReq");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Cached notices are reused for one day if they are in the requested language.
        boolean useCache =
                System.currentTimeMillis() < noticeReq.getType().getCache() + (long)24 *
                        (long)60 * (long)60 * (long)1000 &&
                        noticeReq.getType().getCacheData() != null &&
                        !noticeReq.getType().getCacheData().isEmpty() &&
                        noticeReq.getType().getCacheData().get(0).getLangType() == noticeReq.getLangType();
        // The window is 24*60*60*1000 = 86,400,000 ms, computed in long arithmetic: a list cached
        // at time T is reused until T+86,400,000, but only if it is non-empty and its first item's
        // language matches the request; an empty cached list always goes to the network.
        if (useCache) {
            List<NoticeModel> cached = noticeReq.getType().getCacheData();
            // The list is read again here; if that read is null, the defaults are used, then an
            // empty list.
            if (cached == null) {
                cached = defaults.getNotice(noticeReq);
                if (cached == null) {
                    cached = CollectionsKt.emptyList();
                }
            }
            callback.invoke(cached);
        } else {
            // The callback is not invoked here but later, from NoticeCallback, when the queued
            // call completes.
            remote.getNotice(noticeReq).enqueue(new NoticeCallback(this, noticeReq, callback));
        }
    }

    @Override
    @NotNull
    public String getNoticeListUrl() {
        return remote.getNoticeListUrl();
    }
}
