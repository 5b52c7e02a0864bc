/*
 * Handles a click by branching on the integer action type fixed at construction, and every branch
 * reads the hosting fragment's detectedItem. Type 0 chooses a dialog from the item's analysis
 * state. Type 1 starts the exclusion dialog action with the item's package name. Type 2 shares the
 * item's content and level. Any other value runs a coroutine that changes the item's white-app
 * status and can clear its flag.
 */
package selveza

import android.view.View
import androidx.lifecycle.lifecycleScope
import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import intents.ActionType

internal class ActionClickListener constructor(val fragment: SelvezaHistoryDetailsFragment, private val actionType: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (actionType) {
            // Analysis status / retry / report
            0 -> when {
                // detectedItem must be non-null in this branch. The checks run in order:
                // progressing, then success, then fail, and only an item in none of these states
                // reaches the report case.
                fragment.detectedItem!!.isAnalysisProgressing -> {
                    val text = fragment.getString(R.string.selveza_dialog_analysis_waiting_message)
                    SelvezaHistoryDetailsFragment.showMessageDialog(text)
                }
                fragment.detectedItem!!.isAnalysisSuccess -> {
                    val level = fragment.detectedItem!!.level
                    // Only a level of exactly 0 gives the safe message; null or any other level,
                    // such as 3, gives the danger message.
                    val text = if (level != null && level == 0)
                        fragment.getString(R.string.selveza_dialog_analysis_safe_message)
                    else
                        fragment.getString(R.string.selveza_dialog_analysis_danger_message)
                    SelvezaHistoryDetailsFragment.showMessageDialog(text)
                }
                fragment.detectedItem!!.isAnalysisFail -> {
                    // The OK label goes on the negative button and retry on the positive one;
                    // RetryAnalysisAction opens the report dialog when the positive button is
                    // clicked.
                    val params = ParamMap().apply {
                        put(ParamKey.DialogId, DialogType.COMMON_REMOVE_OR_CANCEL)
                        put(ParamKey.CustomDialogMessage, fragment.getString(R.string.selveza_dialog_analysis_fail_message))
                        put(ParamKey.CustomDialogNegativeButton, fragment.getString(R.string.label_ok))
                        put(ParamKey.CustomDialogPositiveButton, fragment.getString(R.string.selveza_dialog_analysis_retry_button))
                    }
                    val event = Event(EventType.OnBtnClicked, params)
                    RetryAnalysisAction(fragment).startAction(event)
                }
                else -> {
                    val reportStatus = fragment.detectedItem!!.reportStatus
                    // The report dialog opens only when reportStatus is exactly 0; null or any
                    // other value does nothing.
                    if (reportStatus != null && reportStatus == 0)
                        fragment.showSendReportDialog()
                }
            }
            // Exclude the app from selveza detection
            1 -> if (fragment.detectedItem != null) {
                val params = ParamMap().apply {
                    put(ParamKey.SelvezaWhitePackageName, fragment.detectedItem!!.packageName)
                }
                val event = Event(EventType.OnBtnClicked, params)
                ActionType.ShowSelvezaWhiteDialog.item.startAction(event)
            }
            // Share the detected message
            2 -> {
                // This is the only branch that builds its ParamMap with the fragment's class.
                val params = ParamMap(fragment.javaClass).apply {
                    put(ParamKey.SelvezaDetectedContent, fragment.detectedItem!!.content)
                    put(ParamKey.SelvezaDetectedLevel, fragment.detectedItem!!.level)
                }
                val event = Event(EventType.OnBtnClicked, params)
                ActionType.ShareSelvezaMessage.item.startAction(event)
            }
            else -> fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                run {
                    // Skips the work when the fragment has no context.
                    if (fragment.context != null) {
                        // Passes the current flag; only when it was true is the local flag then
                        // cleared and the exclude button redrawn.
                        SelvezaWhiteAppHelper.changeIsWhiteApp(fragment.view!!, fragment.detectedItem!!.packageName, fragment.detectedItem!!.isWhiteApp)
                        if (fragment.detectedItem!!.isWhiteApp) {
                            fragment.detectedItem!!.isWhiteApp = false
                            fragment.updateExcludeButton()
                        }
                    }
                }
            }
        }
    }
}
