/*
 * Entry point for notice lookups, forwarding each call to a CachedNoticeSource built with the
 * repository's debug flag. That source, and with it the Retrofit client, is built on the first
 * getNotice or getNoticeListUrl call and then reused.
 */
package notice2;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.notice.NoticeRequest;

public final class NoticeRepository {
    @NotNull
    public static final String LANG_TYPE = "langType";
    @NotNull
    public static final String TYPE = "type";
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * source.
     */
    public final Lazy source;
    public final boolean debug;
    @NotNull
    public static final NoticeRepository.Companion Companion = new NoticeRepository.Companion((DefaultConstructorMarker)null);

    public NoticeRepository(boolean debug) {
        this.debug = debug;
        // The notice source is created on first use.
        this.source = LazyKt.lazy(() -> new CachedNoticeSource(this.debug));
    }

    public final void getNotice(@NotNull NoticeRequest noticeReq, @NotNull Function1 callback) {
        Intrinsics.checkNotNullParameter(noticeReq, "noticeReq");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ((NoticeSource)this.source.getValue()).getNotice(noticeReq, callback);
    }

    @NotNull
    public final String getNoticeListUrl() {
        return ((NoticeSource)this.source.getValue()).getNoticeListUrl();
    }

    /**
     * Has no members; it exists only to back the static Companion field.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
