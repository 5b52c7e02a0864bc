/*
 * Keeps reward notices as JSON text in ZenledorCache's reward fields, with a separate timestamp. A
 * failing Gson write is swallowed, so the old text stays, and a failing read returns null.
 * RewardNoticeListType supplies the generic list type that Gson needs.
 */
package app.notice

import app.zenledor.ZenledorCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RewardNoticeCache : CacheStore {
    override fun getCacheTime(): Long {
        return ZenledorCache.rewardNoticeCacheTime
    }

    override fun setCacheData(list: List<NoticeModel>?) {
        try {
            ZenledorCache.rewardNoticeCacheData = Gson().toJson(list)
        } catch (e: Exception) {
            // 에러 발생시 처리없음
        }
    }

    override fun getCacheData(): List<NoticeModel>? {
        return try {
            Gson().fromJson(ZenledorCache.rewardNoticeCacheData, RewardNoticeListType().type)
        } catch (e: Exception) {
            null
        }
    }

    override fun setCacheTime(time: Long) {
        ZenledorCache.rewardNoticeCacheTime = time
    }

    class RewardNoticeListType : TypeToken<List<NoticeModel>>()
}
