/*
 * On each resume, marks the detected item as a white app if it is whitelisted, then redraws the
 * exclude button.
 */
package selveza

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.quavotor.SelvezaManager

internal class ResumedCollector constructor(private val fragment: SelvezaHistoryDetailsFragment) {
    suspend fun collect() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (fragment.detectedItem == null) return@repeatOnLifecycle
            // A null count counts as 0, so only a positive count sets the flag; this step never
            // clears it.
            if ((SelvezaManager.INSTANCE.checkPackageNameIsWhiteList(fragment.detectedItem!!.packageName) ?: 0) > 0) {
                fragment.detectedItem!!.isWhiteApp = true
            }
            fragment.updateExcludeButton()
        }
    }
}
