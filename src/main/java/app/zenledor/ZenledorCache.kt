/*
 * Keeps each cached payload string beside a long timestamp, all as properties backed by PrefBase
 * delegators under the store name given below.
 */
package app.zenledor

import app.prefs.base.PrefBase

object ZenledorCache: PrefBase() {
    override val name = "Zenledor"

    var localContent by stringDelegator()
    /**
     * A timestamp left at its 0 default marks content that was never stored.
     */
    var localContentUpdateTime by longDelegator(0)
    var localPushContent by stringDelegator()
    var localPushContentUpdateTime by longDelegator(0)
    var alyacmNoticeCacheTime by longDelegator(0)
    var alyacmNoticeCacheData by stringDelegator("")
    var rewardNoticeCacheTime by longDelegator(0)
    var rewardNoticeCacheData by stringDelegator("")
}
