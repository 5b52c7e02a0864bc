package renvolio

import app.privacy.cache.PrivacyDetectionDao
import privacy.cache.HiddenStorageDetectionEntity
import org.json.JSONObject

/**
 * DAOлҘј мӮ¬мҡ©н•ҳлҠ” DetectionCountStore кө¬нҳ„мІҙмһ…лӢҲлӢӨ.
 * нҢҢмқјлі„ к°җм§Җ нҡҹмҲҳлҘј JSON л¬ёмһҗм—ҙлЎң м§Ғл ¬нҷ”н•ҳм—¬ м—”нӢ°нӢ°м—җ м ҖмһҘн•©лӢҲлӢӨ.
 */
class DetectionCountRepository(
    private val dao: PrivacyDetectionDao
) : DetectionCountStore {

    /**
     * An empty map returns before any write, so an entry already saved for this hash stays
     * unchanged.
     */
    override suspend fun saveDetectionCounts(hash: String, counts: Map<String, Int>) {
        // л№„м–ҙ мһҲлҠ” лҚ°мқҙн„°лҘј м ҖмһҘн•  н•„мҡ” м—ҶмқҢ
        if (counts.isEmpty()) return
        // Map<String, Int>лҘј JSON л¬ёмһҗм—ҙлЎң м§Ғл ¬нҷ”
        val json = JSONObject().apply {
            // Zero or negative counts are still written here, but reading them back drops them.
            counts.forEach { (key, value) ->
                put(key, value)
            }
        }.toString()
        // м—”нӢ°нӢ°лҘј мӮҪмһ…н•ҳкұ°лӮҳ кё°мЎҙ н•ӯлӘ©мқ„ көҗмІҙ
        val entity = HiddenStorageDetectionEntity(
            fileName = hash,
            detectionJson = json
        )
        dao.insertOrReplace(entity)
    }

    override suspend fun getDetectionCounts(hash: String): Map<String, Int> {
        // Dao вҶ’ { fileName, detectionJson } мЎ°нҡҢ
        val entity = dao.getByFileName(hash) ?: return emptyMap()
        // JSON вҶ’ Map<String, Int> ліөмӣҗ
        return parseDetectionCounts(entity.detectionJson)
    }

    override suspend fun getDetectionCountsByFileNames(fileNames: List<String>): Map<String, Map<String, Int>> {
        if (fileNames.isEmpty()) return emptyMap()
        val items = dao.getByFileNames(fileNames)
        // Names with no stored row are absent from the result rather than mapped to an empty map.
        return items.associate { item ->
            item.fileName to parseDetectionCounts(item.detectionJson)
        }
    }

    override suspend fun removeDetection(fileName: String) {
        dao.deleteByFileName(fileName)
    }

    companion object {
        // м–‘мҲҳ к°’л§Ң мң м§Җн•ҳл©°, мһҳлӘ»лҗң JSONмқҖ л№Ҳ л§өмңјлЎң мІҳлҰ¬
        private fun parseDetectionCounts(json: String): Map<String, Int> {
            // Malformed JSON yields an empty map, the same result as a missing row.
            return try {
                val obj = JSONObject(json)
                buildMap {
                    for (key in obj.keys()) {
                        // A value optInt cannot read falls back to 0 and is skipped. For example,
                        // {"a":3,"b":0} parses to {a=3}.
                        val value = obj.optInt(key, 0)
                        if (value > 0) {
                            put(key, value)
                        }
                    }
                }
            } catch (_: Exception) {
                emptyMap()
            }
        }
    }
}
