/*
 * Reads the in-app purchase policy JSON from remote config to find a product's active offer and
 * its dialog interval, and checks whether a purchase has expired. Both config readers decode the
 * JSON into a map keyed by ProductSku enum name. They keep an entry only when its productId and
 * type match the enum's own values. The JSON is decoded again on every call, so nothing is cached.
 */
package app.dispatch4

import app.core2.AppConfig as RemoteConfigManager
import app.log.Logger2
import app.product.ProductSku
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.EnumMap
import java.util.Locale
import java.util.TimeZone

class PurchasePolicy {
    /**
     * One product's entry in the policy JSON; every field may be null, so callers check each one
     * before use.
     */
    data class PurchaseProductConfigInfo(
        @SerializedName("productId") val productId: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("dialog_interval") val dialogInterval: Int? = null,
        @SerializedName("schedule") val schedule: List<OfferScheduleInfo?>? = null,
    )

    data class OfferSchedule(
        val startMillis: Long,
        val endMillis: Long,
        val offerId: String,
    ) {
        /**
         * Both ends are inclusive, so an offer is still active at exactly endMillis.
         */
        fun isActiveAt(atMillis: Long): Boolean = atMillis in startMillis..endMillis

        companion object {
            /**
             * Used when endDate in the JSON is "0", meaning the offer never ends.
             */
            const val END_UNLIMITED: Long = Long.MAX_VALUE
        }
    }


    data class OfferScheduleInfo(
        @SerializedName("startDate") val startDate: String? = null,
        @SerializedName("endDate") val endDate: String? = null,
        @SerializedName("offerId") val offerId: String? = null,
    )


    companion object {
        private const val PREMIUM_MONTH = 2_592_000_000L
        private val seoulZone = TimeZone.getTimeZone("Asia/Seoul")

        private class PolicyMapTypeToken : TypeToken<Map<String, PurchaseProductConfigInfo>>()

        /**
         * Keys that match no ProductSku, null entries and entries whose productId or type disagree
         * with the enum are dropped; empty config or malformed JSON gives an empty map.
         */
        private fun loadPolicyMap(): Map<ProductSku, List<OfferSchedule>> = try {
            val raw = RemoteConfigManager.inAppPurchasePolicy
            if (raw.isEmpty()) emptyMap() else Gson().fromJson<Map<String, PurchaseProductConfigInfo?>>(
                raw,
                PolicyMapTypeTokenAlt().type
            ).orEmpty()
                .mapNotNull { (key, info) ->
                    val product = ProductSku.entries.find { it.name == key } ?: return@mapNotNull null
                    if (info == null) return@mapNotNull null
                    // Type ignores case, so "SUBS" matches "subs"; productId must match exactly.
                    if (info.productId != product.productId || !info.type.equals(product.type, ignoreCase = true)) {
                        return@mapNotNull null
                    }
                    product to buildOfferSchedules(info.schedule)
                }
                .toMap(EnumMap(ProductSku::class.java))
        } catch (e: JsonSyntaxException) {
            Logger2.exception(e)
            emptyMap()
        }

        /**
         * Dates are read in Seoul time and parsing is not lenient, so out-of-range fields such as
         * month 13 fail instead of rolling over; an unparseable string gives null.
         */
        private fun parseDateMillis(dateText: String): Long? = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).apply {
                timeZone = seoulZone
                isLenient = false
            }.parse(dateText)?.time
        } catch (e: ParseException) { null }

        /**
         * Keeps only entries with a parseable start, an end that is "0" or parseable, a non-blank
         * offerId and a start strictly before the end, in list order.
         */
        private fun buildOfferSchedules(list: List<OfferScheduleInfo?>?): List<OfferSchedule> =
            (list ?: emptyList()).mapNotNull { info ->
                if (info == null) return@mapNotNull null
                val start = info.startDate?.let(::parseDateMillis) ?: return@mapNotNull null
                val end = if (info.endDate == "0") {
                    OfferSchedule.END_UNLIMITED
                } else {
                    info.endDate?.let(::parseDateMillis) ?: return@mapNotNull null
                }
                val offerId = info.offerId ?: return@mapNotNull null
                if (offerId.isBlank() || start >= end) return@mapNotNull null
                OfferSchedule(start, end, offerId)
            }

        /**
         * If schedules overlap, the first one in config order wins; no match or any exception
         * gives an empty string.
         */
        fun getActiveOfferId(product: ProductSku, atMillis: Long): String = try {
            val schedules = loadPolicyMap()[product].orEmpty()
            val selected = schedules.firstOrNull { it.isActiveAt(atMillis) }
            selected?.offerId.orEmpty()
        } catch (e: Exception) {
            Logger2.exception(e)
            ""
        }


        /**
         * @return Long? - 단위 : ms
         */
        fun getDialogIntervalMillis(product: ProductSku): Long? {
            try {
                val raw = RemoteConfigManager.inAppPurchasePolicy
                if (raw.isEmpty()) return null

                val map: Map<String, PurchaseProductConfigInfo?> =
                    Gson().fromJson<Map<String, PurchaseProductConfigInfo?>>(raw, PolicyMapTypeToken().type).orEmpty()
                val info = map[product.name] ?: return null

                if (info.productId != product.productId || !info.type.equals(product.type, ignoreCase = true)) {
                    return null
                }

                // The config value is in hours; a missing or negative value gives null, while zero
                // gives 0 ms.
                val hours = info.dialogInterval?.takeIf { it >= 0 } ?: return null
                // Long operands keep the product out of Int range, so 24 hours becomes 86,400,000
                // ms.
                val ms = hours * 60L * 60L * 1000L
                return ms

            } catch (e: Exception) {
                Logger2.exception(e)
                return null
            }
        }


        /**
         * Only AdFreeAlyac can expire; other products give null, and null == true is false.
         */
        fun isExpired(
            product: ProductSku,
            purchaseMillis: Long,
            nowMillis: Long = System.currentTimeMillis(),
        ): Boolean = when (product) {
            ProductSku.AdFreeAlyac -> {
                val expiredAt = purchaseMillis + PREMIUM_MONTH
                val isExpired = expiredAt <= nowMillis
                isExpired
            }

            else -> null
        } == true
    }
}
