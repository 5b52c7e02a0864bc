/*
 * Drives one app through a fixed chain of accessibility steps (its settings screen, the kill
 * button, then the confirm button) and reports a timeout if the chain does not finish in time.
 * appStep is the shared state. setNextStep and setCompletedStep write it, and each step's
 * createTask builds the handler for that step, with STEP_COMPLETED yielding none. startMonitoring
 * starts an IO coroutine that polls appStep and, on timeout, stores a StepError before calling the
 * listener. stopMonitoring cancels that poll, and needDelayTime tells callers how long to wait so
 * a run lasts at least PROCESS_MIN_TIME.
 */
package app.valrelix

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import valrelix.ValreLixPolicies
import valrelix.handler.AccessibilityHandler
import valrelix.handler.AppDetailsHandler
import valrelix.handler.ConfirmHandler
import valrelix.handler.KillHandler

class AppMonitor(packageName: String, label: String) {

    var monitoringStartTime: Long = 0
    var moritoringJob: Job? = null

    var error: StepError? = null
    var appPackage: String = packageName
    var appLabel: String = label
    var appStep: AppStep = AppStep.STEP_SETTING_ACTIVITY
    var isMonitoringActive: Boolean = false

    val TIMEOUT_MONITORING_TIME = 1000L * 7
    val TIMEOUT_CHECK_INTERVAL = 200L

    val PROCESS_MIN_TIME = 2000L

    /**
     * Time left until PROCESS_MIN_TIME has passed since startMonitoring, for example 1500 when
     * monitoring began 500 ms ago; 0 before any start.
     */
    val needDelayTime: Long
        get() {
            if (monitoringStartTime == 0L) return 0

            val processTime = System.currentTimeMillis() - monitoringStartTime

            // A non-positive elapsed time (clock at or before the start) or one of 2000 ms or more
            // gives 0, so the result stays within 0 to 2000.
            return if (processTime > 0 && processTime < PROCESS_MIN_TIME) PROCESS_MIN_TIME - processTime else 0
        }

    fun startMonitoring(timeoutCallback: OnErrorListener) {
        monitoringStartTime = System.currentTimeMillis()

        // Reports a timeout error if the steps are not completed in time
        moritoringJob = CoroutineScope(Dispatchers.IO).launch {
            // Polls every 200 ms for up to 7 s, about 35 checks; withTimeoutOrNull yields null
            // only when the limit elapses, since a finished loop returns Unit.
            val timedOut = withTimeoutOrNull(TIMEOUT_MONITORING_TIME) {
                while (appStep != AppStep.STEP_COMPLETED) {
                    delay(TIMEOUT_CHECK_INTERVAL)
                }
            } == null

            if (timedOut) {
                // Records the step that was still current when time ran out, so the listener can
                // read where the app stalled.
                error = StepError(appStep, StepError.ErrorReason.ERROR_TIME_OUT)
                timeoutCallback.onError(this@AppMonitor)
            }
        }
    }

    fun stopMonitoring() {
        // Cancelling ends the poll, so no timeout error is reported for this app afterwards.
        if (moritoringJob?.isActive == true) {
            moritoringJob?.cancel()
        }
    }

    fun setNextStep() {
        // Advances exactly one step in order; STEP_COMPLETED stays as it is, so extra calls after
        // completion change nothing.
        appStep = when (appStep) {
            AppStep.STEP_SETTING_ACTIVITY -> AppStep.STEP_CLICK_KILL_BUTTON
            AppStep.STEP_CLICK_KILL_BUTTON -> AppStep.STEP_CLICK_CONFIRM_BUTTON
            AppStep.STEP_CLICK_CONFIRM_BUTTON -> AppStep.STEP_COMPLETED
            else -> appStep
        }
        appStep.value
    }

    fun setCompletedStep() {
        // Skips any remaining steps; the polling loop sees this at its next 200 ms check and ends
        // without an error.
        appStep = AppStep.STEP_COMPLETED
    }

    /**
     * Each constant builds the handler that performs its own step, so the current appStep selects
     * which handler runs next.
     */
    enum class AppStep(val value: String) {
        STEP_SETTING_ACTIVITY("STEP_SETTING_ACTIVITY") {
            override fun createTask(context: Context, appInfo: AppMonitor, valreLixPolicy: ValreLixPolicies.ValreLixPolicy): AccessibilityHandler? {
                return AppDetailsHandler(context, appInfo, valreLixPolicy)
            }
        },

        STEP_CLICK_KILL_BUTTON("STEP_CLICK_KILL_BUTTON") {
            override fun createTask(context: Context, appInfo: AppMonitor, valreLixPolicy: ValreLixPolicies.ValreLixPolicy): AccessibilityHandler? {
                return KillHandler(context, appInfo, valreLixPolicy)
            }
        },

        STEP_CLICK_CONFIRM_BUTTON("STEP_CLICK_CONFIRM_BUTTON") {
            override fun createTask(context: Context, appInfo: AppMonitor, valreLixPolicy: ValreLixPolicies.ValreLixPolicy): AccessibilityHandler? {
                return ConfirmHandler(context, appInfo, valreLixPolicy)
            }
        },

        STEP_COMPLETED("STEP_COMPLETED") {
            override fun createTask(context: Context, appInfo: AppMonitor, valreLixPolicy: ValreLixPolicies.ValreLixPolicy): AccessibilityHandler? {
                // A null handler means there is no work left for this app.
                return null
            }
        };

        abstract fun createTask(
            context: Context,
            appInfo: AppMonitor,
            valreLixPolicy: ValreLixPolicies.ValreLixPolicy
        ): AccessibilityHandler?
    }

    /** Told when the steps of an app time out. */
    fun interface OnErrorListener {
        fun onError(instance: AppMonitor)
    }

    class StepError(val currStep: AppStep, val reason: ErrorReason) {
        enum class ErrorReason(val value: String) {
            ERROR_TIME_OUT("ERROR_TIME_OUT"),
            ERROR_HANDLE_FAIL("ERROR_HANDLE_FAIL")
        }
    }
}
