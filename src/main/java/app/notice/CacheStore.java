/*
 * Contract for a notice cache holding a long timestamp and a nullable NoticeModel list, each read
 * and replaced separately.
 */
package app.notice;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public interface CacheStore {
    public abstract long getCacheTime();

    public abstract void setCacheTime(long cacheTime);

    @Nullable
    public abstract List<NoticeModel> getCacheData();

    public abstract void setCacheData(@Nullable List<NoticeModel> cacheData);
}
