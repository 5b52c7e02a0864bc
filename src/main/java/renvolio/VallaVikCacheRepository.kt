/*
 * Adapts the VallaVikCacheDao to the OcrCacheDao interface, converting between VallaVikCache and
 * its stored entity through CacheMapper.INSTANCE on every read and write. Deletes and id listing
 * pass straight to the DAO without mapping.
 */
package renvolio

import app.privacy.cache.VallaVikCacheDao
import privacy.image.VallaVikCache

/**
 * мқҙлҜём§Җ мәҗмӢң м ҖмһҘмҶҢ кө¬нҳ„мІҙ.
 * Dao(м—”нӢ°нӢ°) <-> лҸ„л©”мқё лӘЁлҚё(VallaVikCache) л§Өн•‘мқ„ CacheMapperм—җм„ң мІҳлҰ¬н•©лӢҲлӢӨ.
 */
class VallaVikCacheRepository(
    private val vallaVikCacheDao: VallaVikCacheDao
) : OcrCacheDao {

    override suspend fun insert(cache: VallaVikCache) {
        // When the mapper yields null, the cache is dropped silently and nothing is written.
        val entity = CacheMapper.INSTANCE.toEntity(cache) ?: return
        vallaVikCacheDao.insert(entity)
    }

    override suspend fun insertAll(caches: List<VallaVikCache>) {
        if (caches.isEmpty()) return
        // Caches the mapper cannot convert are skipped; if none convert, the DAO is not called at
        // all.
        val entities = caches.mapNotNull { CacheMapper.INSTANCE.toEntity(it) }
        if (entities.isNotEmpty()) {
            vallaVikCacheDao.insertAll(entities)
        }
    }

    override suspend fun getCacheById(id: Long): VallaVikCache? {
        return vallaVikCacheDao.getCacheById(id)?.let { CacheMapper.INSTANCE.toDomain(it) }
    }

    override suspend fun getCacheByIds(ids: List<Long>): List<VallaVikCache> {
        if (ids.isEmpty()) return emptyList()
        // Rows that fail to map back are left out, so the result can be shorter than ids.
        return vallaVikCacheDao.getCacheByIds(ids).mapNotNull { CacheMapper.INSTANCE.toDomain(it) }
    }

    override suspend fun deleteById(id: Long) {
        vallaVikCacheDao.deleteById(id)
    }

    override suspend fun deleteByIds(ids: List<Long>) {
        // Unlike getCacheByIds, an empty list is not short-circuited here and still reaches the
        // DAO.
        vallaVikCacheDao.deleteByIds(ids)
    }

    override suspend fun deleteOlderThan(timestamp: Long) {
        vallaVikCacheDao.deleteOlderThan(timestamp)
    }

    override suspend fun deleteAll() {
        vallaVikCacheDao.deleteAll()
    }

    override suspend fun selectAllIds(): List<Long> {
        return vallaVikCacheDao.selectAllIds()
    }
}
