/*
 * Pattern-entry page of the app locker, driven by a PatternLockView's listener callbacks. A
 * finished pattern of at least four dots becomes a string of row and column digits and goes to
 * submitKey. Shorter patterns show an error and are not submitted. messageRes records which
 * failure text getFailMessageRes returns, and refreshUi recolours and clears the view from the
 * base's hasError. Each binder type change sends an analytics event named after the current binder
 * type.
 */
package app.locker2

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import analytics.FirebaseEvent
import app.actions.ActionItem
import app.actions.ItemProvider
import app.event.EventType
import app.prefs.AppLockerPreferences
import app.util4.StringUtils
import applock.AppLockType
import applocker2.AppLockManager

class PatternLockFragment : LockerBasePage(), PatternLockViewListener {
    override fun getLayoutResId(): Int = R.layout.fragment_page_app_locker_pattern

    override fun getLockerType(): AppLockType = AppLockType.PATTERN

    /**
     * Patterns with fewer dots than this are rejected in onComplete and never reach submitKey.
     */
    private val minDots = 4
    var mPatternLockView: PatternLockView? = null

    override fun getFailMessageRes(): Int {
        return messageRes
    }

    /**
     * Set by onComplete: the minimum-length text for short patterns, or the generic fail text when
     * a check fails; otherwise it keeps its last value.
     */
    private var messageRes = R.string.app_locker_fail_msg

    override fun getResetCompleteTitleRes(): Int {
        return R.string.app_locker_dialog_pattern_reset_complete_title
    }

    override fun getResetCompleteMessageRes(): Int {
        return R.string.app_locker_dialog_pattern_reset_complete_message
    }

    fun getConfirmErrorMessageRes(): Int {
        return R.string.app_locker_pattern_sub_message_confirm_error
    }

    override fun onConfirmError() {

    }

    override fun refreshUi() {
        super.refreshUi()
        // The base's hasError picks the colour mode; the drawn pattern is cleared either way.
        if (!hasError) {
            mPatternLockView?.setViewMode(PatternLockView.PatternViewMode.CORRECT)
        } else {
            mPatternLockView?.setViewMode(PatternLockView.PatternViewMode.WRONG)
        }
        mPatternLockView?.clearPattern()
    }

    override fun onStarted() {

    }

    override fun onProgress(progressPattern: List<PatternLockView.Dot>) {

    }

    override fun onCleared() {

    }

    override fun onComplete(pattern: List<PatternLockView.Dot>) {
        if (pattern.size >= minDots) {
            // Each dot adds its row digit, then its column digit, so dots (0,0),(0,1),(1,1),(2,2)
            // give "00011122".
            var keyPattern = ""
            for (dot in pattern) {
                keyPattern += "" + dot.row + dot.column
            }

            // Picks the fail text when a confirmed pattern differs from firstKey, or when
            // AppLockManager rejects the key on a lock screen; submitKey still runs in every case
            // and decides the outcome.
            if (binderType == BinderType.SETTING_CONFIRM &&
                (TextUtils.isEmpty(firstKey) || TextUtils.isEmpty(
                    keyPattern
                ) || (firstKey != keyPattern))
                || (binderType == BinderType.APP_LOCK || binderType == BinderType.LOCK) &&
                (TextUtils.isEmpty(keyPattern) || !AppLockManager.INSTANCE.isValidLockerKey(
                    lockerType,
                    keyPattern
                ))
            )
                messageRes = R.string.app_locker_fail_msg

            submitKey(keyPattern)
        } else {
            messageRes = R.string.app_locker_pattern_fail_min_msg
            showConfirmError()
        }
    }

    fun getFirstSettingMessageRes(): Int {
        return R.string.app_locker_pattern_summary_first_setting
    }

    fun getConfirmMessageRes(): Int {
        return R.string.app_locker_pattern_summary_confirm
    }

    fun getLockMessageRes(): Int {
        return R.string.app_locker_pattern_summary_app_lock
    }

    override fun onBind(
        activity: AppCompatActivity,
        rootView: View,
        binderType: BinderType,
        itemProvider: ItemProvider?
    ) {
        // The view is found and given this listener before the base binding runs.
        mPatternLockView = rootView.findViewById(R.id.pattern_lock_view)
        mPatternLockView?.apply {
            addPatternLockListener(this@PatternLockFragment)
            // Stealth mode follows the hidePattern preference; tactile feedback is always off.
            isInStealthMode = AppLockerPreferences.hidePattern
            isTactileFeedbackEnabled = false
        }
        super.onBind(activity, rootView, binderType, itemProvider)
    }

    override fun onBinderTypeChanged(prevType: BinderType, newType: BinderType) {
        PatternViewAnalytics().startAction(Event(EventType.SendAnalytics))
    }

    @FirebaseEvent(label = "N204_GPush_Battery_C_Touch")
    inner class PatternViewAnalytics : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle? {
            // Ordinal plus one maps the first four binder types to event names; other types or a
            // null binderType give no parameters.
            return when (binderType?.ordinal?.plus(1)) {
                1 -> StringUtils.createBundle("Name", "Applock_Pattern01_View")
                2 -> StringUtils.createBundle("Name", "Applock_Pattern02_View")
                3 -> StringUtils.createBundle("Name", "Applock_Alyac_Pattern_View")
                4 -> StringUtils.createBundle("Name", "Applock_Run_Pattern_View")
                else -> null
            }
        }
    }
}
