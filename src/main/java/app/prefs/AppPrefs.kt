/*
 * Holds app-wide settings as properties of one shared object, each read and written through a
 * delegator from PrefBase under the store name set here. Some starting values are computed when
 * the object first loads: half the device's total storage size, and a random time between
 * 36,000,000 and 82,800,000 milliseconds (10 to 23 hours).
 */
package app.prefs

import app.prefs.base.PrefBase
import app.util4.MathUtils
import app.util4.StorageUtils

object AppPrefs : PrefBase() {
    override val name: String = "b"

    var isFirstInitialize: Boolean by booleanDelegator(true)

    var lastMainCardSelectedIndex: Int by intDelegator(0)

    var isAppListIsAscendingOrder: Boolean by booleanDelegator(false)

    /**
     * These time fields pass 0 to their delegators, a value earlier than any real epoch timestamp
     * until one is written.
     */
    var lastDataNetworkUsageCardShownTime: Long by longDelegator(0)

    var lastAppUsingStorageCardShownTime: Long by longDelegator(0)

    var showRecommendNotify: Boolean by booleanDelegator(true)

    var appManagementLastSuccessTime: Long by longDelegator(0)

    /* 设备存储空间 卡片 展示逻辑 */
    // 间隔天数 达到此间隔天数才可再次展示卡片
    var storageUsageCardShowingIntervalDays: Int by intDelegator(30)

    // 展示卡片 设备拥有可用空间阀值
    var storageUsageCardShowingConditionSize: Long by longDelegator(StorageUtils.getTotalSize(context) / 2)

    // 每天更新的随机时间 10~23h
    var dailyUpdateRandomTime: Long by longDelegator(MathUtils.getRandInt(10 * 3600 * 1000, 23 * 3600 * 1000).toLong())

    // 最后一次更新白黑名单评分时间
    var lastBlackAndWhiteScoreInfoSyncTime: Long by longDelegator(0)

    /** 是否同意应用采集信息 **/
    var isAppInfoCollectAgree: Boolean by booleanDelegator(true)
}
