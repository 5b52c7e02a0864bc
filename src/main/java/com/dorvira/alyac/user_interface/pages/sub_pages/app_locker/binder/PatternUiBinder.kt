/*
 * Connects a pattern-lock view to the app locker page, turns each finished pattern into a digit
 * string and picks the error text before passing the input on. onBind registers this binder as the
 * view's listener, so onComplete runs each time a pattern is finished. onComplete builds the
 * string, checks it against the first entry or with isValidLockerKey depending on binderType, and
 * then calls submitInput. updateErrorMessage then redraws the view in normal or error style. A
 * change of binder type sends an analytics event named after the current binderType.
 */
package com.dorvira.alyac.user_interface.pages.sub_pages.app_locker.binder

import app.actions.ActionItem as ActionWithParameter
import app.actions.ItemProvider as ImageComparisonPeriod
import analytics.FirebaseEvent as AnalyticsLabel
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.locker2.LockerBasePage.BinderType
import butterknife.BindView
import com.andrognito.patternlockview.PatternLockView
import com.andrognito.patternlockview.listener.PatternLockViewListener
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import app.util4.StringUtils
import app.event.EventType
import androidx.appcompat.app.AppCompatActivity as HostActivity
import applock.AppLockType as LockerType
import app.prefs.AppLockerPreferences as AppLockSettings
import applocker2.AppLockManager.INSTANCE as LockerKeyValidator

class PatternUiBinder : BaseAppLockerUiBinder(), PatternLockViewListener {
    /**
     * Patterns with fewer dots than this are rejected in onComplete before any string is built.
     */
    private val minPatternSize = 4

    @JvmField
    @BindView(R.id.pattern_lock_view)
    var mPatternLockView: PatternLockView? = null

    /**
     * Returned through getErrorMessageResId. onComplete sets it to the generic failure text or the
     * too-short text, and it keeps its last value when neither case applies.
     */
    private var errorMessageRes = R.string.app_locker_fail_msg

    override fun getErrorMessageResId(): Int = errorMessageRes

    override fun getDialogMessageResId(): Int = R.string.app_locker_dialog_pattern_reset_complete_message

    override fun getDialogTitleResId(): Int = R.string.app_locker_dialog_pattern_reset_complete_title

    fun getLockMessageRes() = R.string.app_locker_pattern_summary_app_lock

    fun getFirstSettingMessageRes() = R.string.app_locker_pattern_summary_first_setting

    fun getConfirmMessageRes() = R.string.app_locker_pattern_summary_confirm

    fun getConfirmErrorMessageRes() = R.string.app_locker_pattern_sub_message_confirm_error

    override fun getLockerType() = LockerType.PATTERN

    override fun updateErrorMessage() {
        super.updateErrorMessage()
        if(!hasError) {
            mPatternLockView?.setViewMode(0) // view mode without error
        }
        else {
            mPatternLockView?.setViewMode(2) // view mode with error
        }
        // Clears after either mode so the next attempt starts on an empty grid.
        mPatternLockView?.clearPattern() //clears pattern
    }

    override fun onBind(activity: HostActivity, rootView: View, binderType: BinderType, imageComparisonPeriod: ImageComparisonPeriod?) {
        super.onBind(activity, rootView, binderType, imageComparisonPeriod)

        // If the view was not bound, no listener is added and no pattern input can reach this
        // binder.
        mPatternLockView?.run {
            addPatternLockListener(this@PatternUiBinder)
            // Stealth mode keeps the drawn path hidden while the hide-pattern setting is on.
            isInStealthMode = AppLockSettings.hidePattern
            isTactileFeedbackEnabled = false
        }

    }

    override fun onBinderTypeChanged(prevType: BinderType, newType: BinderType) {
        // Both type arguments are ignored. PatternScreenParams reads binderType only when
        // getParameter runs.
        PatternScreenParams().startAction(Event(EventType.SendAnalytics))
    }

    override fun onStarted() {
    }

    override fun onProgress(progressPattern: List<PatternLockView.Dot>) {
    }

    override fun onComplete(pattern: List<PatternLockView.Dot>) {
        if (pattern.size >= minPatternSize) {
            val strBuilder = StringBuilder()
            // Each dot adds its row digit and then its column digit. For example, dots (0,0),
            // (0,1), (1,1) and (2,2) give "00011122".
            pattern.forEach { strBuilder.append(it.row.toString() + "" + it.column.toString()) }
            val inputValue = strBuilder.toString()

            // Because && binds tighter than ||, this tests two cases. In SETTING_CONFIRM mode it
            // fails on a mismatch with firstInput. In APP_LOCK or LOCK mode it fails when the key
            // is invalid. SETTING mode never sets an error here.
            if ( binderType == BinderType.SETTING_CONFIRM &&
                (TextUtils.isEmpty(firstInput) || TextUtils.isEmpty(inputValue) || firstInput != inputValue) ||
                ( binderType == BinderType.APP_LOCK || binderType == BinderType.LOCK ) &&
                (TextUtils.isEmpty(inputValue) || !LockerKeyValidator.isValidLockerKey( getLockerType(), inputValue )) ) {
                //NOTE: 확인하고 errorMessage 변경
                errorMessageRes = R.string.app_locker_fail_msg
            }

            // Runs whether or not the checks above failed. Those checks only choose the message
            // text.
            submitInput(inputValue)
        }
        else { //자릿 수 안맞을 때
            // A pattern of one to three dots never reaches submitInput and only shows the
            // minimum-length error.
            errorMessageRes = R.string.app_locker_pattern_fail_min_msg
            showInputError()
        }
    }

    override fun onCleared() {
    }

    override fun onConfirmError() {
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_app_locker_pattern
    }

    @AnalyticsLabel(label = "N204_GPush_Battery_C_Touch")
    inner class PatternScreenParams : ActionWithParameter() {
        /**
         * Sends the event with a "Name" entry for the four listed binder types. Any other type
         * gives a null bundle.
         */
        override fun getParameter(event: Event, annotation: Annotation): Bundle? {
            val sParam: String?

            sParam = when (binderType) {
                BinderType.APP_LOCK -> "Applock_Run_Pattern_View"
                BinderType.LOCK -> "Applock_Alyac_Pattern_View"
                BinderType.SETTING -> "Applock_Pattern01_View"
                BinderType.SETTING_CONFIRM -> "Applock_Pattern02_View"
                else -> null
            }

            return if (sParam != null) StringUtils.createBundle("Name", sParam) else null
        }
    }
}
