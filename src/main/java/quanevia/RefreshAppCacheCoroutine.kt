package quanevia

import app.zenlarex.QuaneViaAppManager.INSTANCE as QuaneViaAppManager

/**
 * A plain, non-suspending call that only delegates to QuaneViaAppManager.
 */
fun refreshAppCache() {
    QuaneViaAppManager.refreshLaunchableAppCache()
}
