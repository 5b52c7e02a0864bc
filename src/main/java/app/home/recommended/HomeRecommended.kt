/*
 * Picks at most one home-tab recommendation from a JSON array held in remote config. getItem
 * parses that array, drops stored closed ids that no longer appear in it, then passes the list to
 * selectRecommended. That method keeps complete entries whose date window covers the current time
 * and whose visibility flags match the user, sorts them with RecommendedComparator, and returns
 * the first one the user has not closed. Closed ids are stored in AppSettings as one comma-joined
 * string, read by loadSavedCloseIds and extended by addSavedCloseData.
 */
package app.home.recommended

import app.core2.AppConfig as RemoteConfigManager
import app.log.Logger2 as Logger
import app.prefs.AppSettings
import app.util4.DateUtils2 as DateUtils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.annotations.SerializedName

/**
 * selectRecommended keeps an item only when id, startDate, title, message and action are non-empty
 * and priority is above zero.
 */
data class HomeRecommended(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("priority")
    val priority: Int = 1,

    @SerializedName("startDate")
    val startDate: String = "",

    @SerializedName("endDate")
    val endDate: String = "",

    @SerializedName("title")
    val title: String = "",

    @SerializedName("message")
    val message: String = "",

    @SerializedName("bgColor")
    val bgColor: String = "",

    @SerializedName("titleColor")
    val titleColor: String = "",

    @SerializedName("messageColor")
    val messageColor: String = "",

    @SerializedName("imgUrl")
    val imgUrl: String = "",

    @SerializedName("action")
    val action: String = "",

    @SerializedName("isPossibleClose")
    val isPossibleClose: Boolean = true,

    @SerializedName("visibleTo")
    val visibleTo: VisibleTo = VisibleTo()
) {
    data class Premium(
        @SerializedName("b2cUser")
        val b2cUser: Boolean = true,

        @SerializedName("b2bUser")
        val b2bUser: Boolean = true
    )

    data class Subscription(
        @SerializedName("subscriber")
        val subscriber: Boolean = true,

        @SerializedName("nonSubscriber")
        val nonSubscriber: Boolean = true
    )

    /**
     * Of these flags, selection reads b2bUser or b2cUser depending on the license setting, plus
     * subscription.nonSubscriber.
     */
    data class VisibleTo(
        @SerializedName("premium")
        val premium: Premium = Premium(),

        @SerializedName("subscription")
        val subscription: Subscription = Subscription()
    )

    companion object {
        fun getItem(): HomeRecommended? {
            val valueString = RemoteConfigManager.homeTabRecommendedNew
            val list = if (valueString.isNotEmpty()) {
                try {
                    // Only JsonSyntaxException is caught; a parse error or a JSON null both end up
                    // as an empty list, so getItem returns null.
                    Gson().fromJson(valueString, Array<HomeRecommended>::class.java)?.toList()
                } catch (e: JsonSyntaxException) {
                    Logger.exception(e)
                    null
                }
            } else {
                null
            } ?: mutableListOf()

            return if (list.isNotEmpty()) {
                // 현재 목록에 없는 닫힌 항목 id 정리
                val savedData = loadSavedCloseIds()
                // Example: stored "a,b" with remote ids [b, c] leaves only "b" stored, so the
                // closed-id string cannot grow with ids that are gone.
                val needRemoveData = savedData.filterNot { id ->
                    list.any { it.id == id }
                }
                needRemoveData.forEach { savedData.remove(it) }
                AppSettings.savedCloseHomeRecommended = savedData.joinToString(",")
                selectRecommended(list)
            } else {
                null
            }
        }

        /**
         * The id is written only if it is not already present, so repeated closes never duplicate
         * an entry.
         */
        fun addSavedCloseData(id: String) {
            val ids = loadSavedCloseIds()
            if(ids.contains(id).not()) {
                ids.add(id)
                AppSettings.savedCloseHomeRecommended = ids.joinToString(",")
            }
        }

        /**
         * Trailing empty pieces are dropped but inner ones are kept: "a,,b,," gives [a, "", b],
         * and "," gives an empty list because indexOfLast returns -1.
         */
        fun loadSavedCloseIds(): MutableList<String> {
            val json = AppSettings.savedCloseHomeRecommended
            return if (json.isNullOrEmpty()) {
                mutableListOf()
            } else {
                // 뒤쪽의 빈 항목은 제외
                json.split(",")
                    .let { items ->
                        items.indexOfLast { it.isNotEmpty() }
                            .takeIf { it >= 0 }
                            ?.let { items.take(it + 1).toMutableList() } ?: mutableListOf()
                    }
            }
        }

        fun selectRecommended(dataList: List<HomeRecommended>?): HomeRecommended? {
            if (dataList.isNullOrEmpty()) return null

            val currentList = dataList
                .filter {
                    !it.id.isNullOrEmpty() &&
                    it.priority > 0 &&
                    it.startDate.isNullOrEmpty().not() &&
                    it.title.isNullOrEmpty().not() &&
                    it.message.isNullOrEmpty().not() &&
                    it.action.isNullOrEmpty().not()
                }.filter {
                    // 현재 시각 기준 숫자로 변경
                    val current = System.currentTimeMillis()
                    // Both dates must match the yyyy-MM-dd HH:mm:ss pattern; a result of 0 is
                    // treated as unparsable and drops the item.
                    val startDateMills = DateUtils.formatterTimeToTime(it.startDate, "yyyy-MM-dd HH:mm:ss")
                    if(startDateMills != 0L) {
                        if(it.endDate.isNotEmpty()) {
                            val endDateMills = DateUtils.formatterTimeToTime(it.endDate, "yyyy-MM-dd HH:mm:ss")
                            if(endDateMills != 0L) {
                                // The range is inclusive at both ends; an end before the start
                                // makes the range empty, so the item is never shown.
                                current in startDateMills..endDateMills
                            } else {
                                false
                            }
                        } else if(current >= startDateMills) {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }.filter {
                    // B2B / B2C 사용자 노출 여부
                    val premium = if(AppSettings.b2bLicenseEnable) {
                        it.visibleTo.premium.b2bUser
                    } else {
                        it.visibleTo.premium.b2cUser
                    }

                    // 비구독자 노출 여부
                    val subscription = it.visibleTo.subscription.nonSubscriber
                    // Both checks must pass; for example a B2B user sees the item only when
                    // b2bUser and nonSubscriber are both true.
                    premium && subscription
                }

            if (currentList.isNotEmpty()) {
                currentList
                    .sortedWith(RecommendedComparator())
                    .let { list ->
                        // 닫은 항목 제거
                        val loadSavedCloseIds = loadSavedCloseIds()
                        // Closed items are removed after sorting, so the result is the
                        // highest-ranked item still open, or null when all are closed.
                        list.filter {
                            loadSavedCloseIds.contains(it.id).not()
                        }.apply {
                            if (isNotEmpty()) {
                                return first()
                            }
                        }
                    }
            }

            return null
        }

        /**
         * The item must pass the same field, date, visibility and closed-id checks, so a valid
         * item that the user closed also reports false.
         */
        fun checkValidData(data: HomeRecommended): Boolean {
            return selectRecommended(listOf(data)) != null
        }
    }
}
