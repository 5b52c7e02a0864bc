/*
 * Contract shared by notice sources: a callback-based notice lookup and the notice list URL.
 */
package notice2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import app.notice.NoticeRequest;

public interface NoticeSource {
    void getNotice(@NotNull NoticeRequest noticeReq, @NotNull Function1 callback);

    @NotNull
    String getNoticeListUrl();
}
