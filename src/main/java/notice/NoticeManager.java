/*
 * Singleton facade over a lazily built NoticeRepository. getNotice forwards a request and callback
 * to it. getNoticeListUrl appends langType (KO when LocaleUtils.isKorea(), else EN) and type (the
 * NoticeProvider enum name) to the repository's list URL.
 */
package notice;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

import app.imageload.DefaultProvider;
import app.notice.NoticeProvider;
import app.notice.NoticeRequest;
import app.task3.Initializable;
import app.util4.LocaleUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import notice2.NoticeRepository;
import kotlin.jvm.functions.Function1;

public final class NoticeManager implements Initializable {
    @NotNull
    public static final NoticeManager INSTANCE = new NoticeManager();

    /**
     * Built on the first getValue() call and reused by both methods afterwards.
     */
    public static final Lazy apiHolder = LazyKt.lazy(new DefaultProvider(6));

    /**
     * No setup is needed, because the repository is created lazily on first use.
     */
    @Override
    public void initialize() {
    }

    public final void getNotice(@NotNull NoticeRequest noticeReq, @NotNull Function1 callback) {
        Intrinsics.checkNotNullParameter(noticeReq, "noticeReq");
        Intrinsics.checkNotNullParameter(callback, "callback");
        ((NoticeRepository) apiHolder.getValue()).getNotice(noticeReq, callback);
    }

    @NotNull
    public final String getNoticeListUrl(@NotNull NoticeProvider noticeType) {
        Intrinsics.checkNotNullParameter(noticeType, "noticeType");
        try {
            String uri = Uri.parse(((NoticeRepository) apiHolder.getValue()).getNoticeListUrl()).buildUpon().appendQueryParameter("langType", LocaleUtils.isKorea() ? "KO" : "EN").appendQueryParameter("type", noticeType.name()).build().toString();
            Intrinsics.checkNotNull(uri);
            return uri;
        } catch (Exception e) {
            // Any failure while resolving or building the URL returns an empty string instead of
            // throwing.
            return "";
        }
    }
}
