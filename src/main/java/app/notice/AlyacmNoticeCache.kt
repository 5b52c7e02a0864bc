/*
 * Keeps a notice list as a JSON string in shared ZenledorCache fields, next to a cache time that
 * is set separately. Serialization errors are ignored and the old data stays, while stored JSON
 * that cannot be read comes back as null. The nested TypeToken keeps the List<NoticeModel> element
 * type so Gson can rebuild the list.
 */
package app.notice

import app.zenledor.ZenledorCache
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AlyacmNoticeCache : CacheStore {
    override fun getCacheTime(): Long {
        return ZenledorCache.alyacmNoticeCacheTime
    }

    override fun setCacheData(list: List<NoticeModel>?) {
        try {
            ZenledorCache.alyacmNoticeCacheData = Gson().toJson(list)
        } catch (e: Exception) {
            // 에러 발생시 처리없음
        }
    }

    override fun getCacheData(): List<NoticeModel>? {
        return try {
            Gson().fromJson(ZenledorCache.alyacmNoticeCacheData, AlyacmNoticeListType().type)
        } catch (e: Exception) {
            null
        }
    }

    override fun setCacheTime(time: Long) {
        ZenledorCache.alyacmNoticeCacheTime = time
    }

    class AlyacmNoticeListType : TypeToken<List<NoticeModel>>()
}
