/*
 * Binds the battery card. Resetting the card defers StartButtonMeasuredAction until the start
 * button has been measured.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.battery

import android.view.View

import butterknife.OnLongClick

import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.pages.primary_pages.BasePrimaryPageViewBinder

import measuring.StartButtonMeasuredAction

import hd.RewardAction

import io.StatusColors

import app.util4.MeasureHooks as ViewMeasureHelper

import app.notify.DashboardScore.LevelGrade as UiStatus

class BatteryPageViewBinder(view: View) : BasePrimaryPageViewBinder(view) {

    override val rewardAction: RewardAction
        get() = RewardAction.Battery

    override val isCompactLayout: Boolean
        get() = false

    override suspend fun applyUiStatus(uiStatus: UiStatus) {
        super.applyUiStatus(uiStatus)

        // The card uses Good rather than the grade it was passed, so the battery pulse color never
        // follows the dashboard grade.
        val statusColor = StatusColors().get(mPulsatorLayout!!.context, UiStatus.Good)
        val currentColor = mPulsatorLayout!!.color
        // The pulse is reset only on a color change.
        if (currentColor != statusColor) {
            mPulsatorLayout!!.color = statusColor

            mPulsatorLayout!!.reset()
        }
    }

    override fun onReset() {
        ViewMeasureHelper.afterMeasured(mStartActionButton, StartButtonMeasuredAction(this, 1))
    }

    @OnLongClick(R.id.button_item_action_start)
    fun onTestStartButtonLongClicked(v: View): Boolean {
        return false
    }

    companion object {

        const val INITIAL_VALUE = 0
    }

}
