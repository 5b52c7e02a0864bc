/*
 * Binds the messenger-cleaning primary page, supplying the messenger reward action and the full
 * layout. After the base status handling, it recolors the pulse layout with the color
 * ColorResolver returns for the incoming status itself.
 */
package com.dorvira.alyac.user_interface.pages.primary_pages.messenger_cleaning

import android.view.View
import butterknife.OnLongClick
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.pages.primary_pages.BasePrimaryPageViewBinder
import hd.RewardAction
import app.notify.DashboardScore.LevelGrade as UiStatus
import io.ColorResolver

class MessengerPageViewBinder(view: View) : BasePrimaryPageViewBinder(view) {

    override val rewardAction: RewardAction
        get() = RewardAction.Messenger

    override val isCompactLayout: Boolean
        get() = false

    override suspend fun applyUiStatus(status: UiStatus) {
        super.applyUiStatus(status)
        // The status is passed through unchanged, so each grade can give its own pulse color.
        applyBackgroundColorImmediately(status)
    }

    private fun applyBackgroundColorImmediately(status: UiStatus) {
        val pulse = mPulsatorLayout
        val resolver = ColorResolver()
        val newColor = resolver.get(pulse.context, status)
        val currentColor = pulse.color

        // The color is set and reset() is called only when the resolved color differs from the
        // current one.
        if (currentColor != newColor) {
            pulse.color = newColor
            pulse.reset()
        }

    }

    @OnLongClick(R.id.mStartButtonContainer)
    fun onStartButtonLongClicked(v: View?): Boolean {
        // Returning false leaves the long click unconsumed.
        return false
    }
}
