/*
 * Builds fallback notices. For two specific provider types it returns one placeholder notice with
 * ID 1, an empty string field, a string resource ID for its text and the request's language. Any
 * other type gets an empty list.
 */
package notice2;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.notice.NoticeModel;
import app.notice.NoticeProvider;
import app.notice.NoticeRequest;

import com.dorvira.alyac.R;

public final class NoticeDefaults {
    @NotNull
    public final List<NoticeModel> getNotice(@NotNull NoticeRequest noticeReq) {
        Intrinsics.checkNotNullParameter(noticeReq, "noticeReq");
        // A new list is made on each call, so the result is never null and no two callers share
        // it.
        List<NoticeModel> list = new ArrayList<>();
        if (noticeReq.getType() == NoticeProvider.ALYAC_M) {
            list.add(
                    new NoticeModel(
                            1L,
                            "",
                            Integer.valueOf(R.string.empty_notice_header),
                            noticeReq.getLangType()));
        } else if (noticeReq.getType() == NoticeProvider.GREEN) {
            list.add(
                    new NoticeModel(
                            1L,
                            "",
                            Integer.valueOf(R.string.reward_drawer_default_notice),
                            noticeReq.getLangType()));
        }
        return list;
    }
}
