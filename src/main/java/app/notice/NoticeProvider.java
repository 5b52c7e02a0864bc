/*
 * Maps each notice provider constant to its own CacheStore, created once when the enum loads, so
 * every caller of a constant shares that one cache. All accessors forward to the store: getCache
 * and setCache carry the cache time, and getCacheData and setCacheData carry the list.
 */
package app.notice;

import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public enum NoticeProvider {
    GREEN(new RewardNoticeCache()),
    ALYAC_M(new AlyacmNoticeCache());

    private static final EnumEntries<NoticeProvider> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private CacheStore drawerNotice;

    private NoticeProvider(CacheStore cacheStore) {
        drawerNotice = cacheStore;
    }

    @NotNull
    public static EnumEntries<NoticeProvider> getEntries() {
        return $ENTRIES;
    }

    public final long getCache() {
        return drawerNotice.getCacheTime();
    }

    @Nullable
    public final List<NoticeModel> getCacheData() {
        return drawerNotice.getCacheData();
    }

    public final void setCache(long value) {
        drawerNotice.setCacheTime(value);
    }

    public final void setCacheData(@NotNull List<NoticeModel> noticeModel)  {
        // Null is rejected here even though CacheStore.setCacheData accepts it.
        Intrinsics.checkNotNullParameter(noticeModel, "noticeModel");
        drawerNotice.setCacheData(noticeModel);
    }
}
