/*
 * Binds the memory-cleaning primary page on top of BasePrimaryPageViewBinder, supplying the memory
 * reward action and the full layout. On bind, both info views stay hidden while previousFlag still
 * holds -1. A start-button click sends an OnBtnClicked event marked IsMain to the bound item. Each
 * status update recolors the pulse layout with the Good color, and a Good status first calls
 * resetRequestKillList.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.memory_cleaning

import android.content.Context
import android.view.View
import butterknife.OnLongClick
import com.dorvira.alyac.PageComponent
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.primary_pages.BasePrimaryPageViewBinder
import hd.RewardAction
import j8.Helper
import javax.inject.Inject
import k8.afterMeasured
import app.actions.SuggestionItem as ActableItem
import app.event.ParamKey as EventParamKey
import app.event.ParamMap as EventParams
import app.event.EventType
import app.core.EventBusHolder
import qf.ComponentProvider
import app.notify.DashboardScore.LevelGrade as UiStatus
import io.ColorResolver

class MemoryCleaningPageViewBinder(view: View) : BasePrimaryPageViewBinder(view) {

    @Inject
    lateinit var mContext: Context

    /**
     * Init blocks run in order after the base constructor, so mContext is only set from here on.
     */
    init {
        (ComponentProvider.component as PageComponent).inject(this)
    }

    init {
        // -1 means no earlier flag value has been recorded, and onBind checks for it.
        previousFlag = -1
    }

    init {
        Helper()
    }

    // Shows the callout on the left or right info view once that view has been measured.
    private fun drawCallout(isLeft: Boolean) {
        // Both branches share this lambda, so the view made visible is the view that was waited
        // on.
        val onMeasured = {
            if (isLeft) {
                mCharInfoLeft.visibility = View.VISIBLE
            } else {
                mCharInfoRight.visibility = View.VISIBLE
            }
        }
        if (isLeft) {
            mCharInfoLeft.afterMeasured(onMeasured)
        } else {
            mCharInfoRight.afterMeasured(onMeasured)
        }
    }

    override fun cancelAnimation() {
        super.cancelAnimation()
        // The base cancel runs before the arc view is reset.
        mArcCharView.executeReset()
    }

    override val rewardAction: RewardAction
        get() = RewardAction.Memory

    override fun onAnimation(item: ActableItem?) {
        super.onAnimation(item)

    }

    override fun onBind(item: ActableItem) {
        super.onBind(item)

        // On a first bind with previousFlag at -1, both info views become GONE; any other value
        // leaves their visibility as it is.
        if (previousFlag == -1) {
            mCharInfoLeft.visibility = View.GONE
            mCharInfoRight.visibility = View.GONE
        }
    }

    override fun onStartButtonClicked() {
        // A click with no bound item sends no event.
        if(mItem == null) return
        val params = EventParams(itemView?.javaClass)
        params[EventParamKey.IsMain] = true
        mItem!!.startAction(Event(EventType.OnBtnClicked, params))
    }

    override val isCompactLayout: Boolean
        get() = false

    override suspend fun applyUiStatus(status: UiStatus) {
        super.applyUiStatus(status)
        if (status == UiStatus.Good) {
            resetRequestKillList()
        }
        // The memory page always shows the pulse color of the good status.
        applyBackgroundColorImmediately(UiStatus.Good)
    }

    private fun applyBackgroundColorImmediately(status: UiStatus) {
        val pulse = mPulsatorLayout
        val resolver = ColorResolver()
        val newColor = resolver.get(pulse.context, status)
        val currentColor = pulse.color

        // If two Good updates arrive in a row, the second one matches the current color, so
        // reset() is skipped.
        if (currentColor != newColor) {
            pulse.color = newColor
            pulse.reset()
        }

    }

    fun resetRequestKillList() {
    }

    fun unregisterTrigger() {
        EventBusHolder.event.unregister(this)
    }

    @OnLongClick(R.id.mStartButtonContainer)
    fun onStartButtonLongClicked(view: View?): Boolean {
        // Returning false leaves the long click unconsumed.
        return false
    }
}
