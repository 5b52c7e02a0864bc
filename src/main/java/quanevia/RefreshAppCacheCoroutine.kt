package quanevia

import app.zenlarex.QuaneViaAppManager

/**
 * A plain, non-suspending call that only delegates to QuaneViaAppManager.
 */
fun refreshAppCache() {
    QuaneViaAppManager.refreshLaunchableAppCache()
}
