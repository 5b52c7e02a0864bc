/*
 * Handles four kinds of click, chosen by type. Callers must pass targetObj and params of the types
 * each branch casts to, or the cast throws: type 0 saves a scan period, type 1 opens a reward
 * landing URL, type 2 shows and positions a tooltip, and any other type hides it.
 */
package app.welratia

import analytics.AnalyticsEvents
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.event.EventType
import app.home.recommended.HomeReward
import app.imagecompare4.ImageComparisonPreferences
import app.imagecompare5.ScanPeriod
import app.util4.startActionView
import app.util4.convertDpToPixel
import com.dorvira.alyac.event.Event

// type selects the click behaviour; targetObj and params are interpreted per type
class SwitchClickListener(val type: Int,
                          val targetObj : Any,
                          val params: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                // The save comes before the analytics event because PeriodClickEvent reads the
                // period back from the preference.
                ImageComparisonPreferences.imageComparisonPeriod = (targetObj as ScanPeriod).name
                (params as PeriodSettingItem).PeriodClickEvent().startAction(Event(EventType.SendAnalytics))
            }
            1 -> {
                val context = (targetObj as RewardCardHolder).mContext
                val landingUrl = (params as HomeReward).landingUrl

                // FLAG_ACTIVITY_NEW_TASK lets the view intent start even when this context is not
                // an Activity.
                context.startActionView(landingUrl, Intent.FLAG_ACTIVITY_NEW_TASK)

                val param = AnalyticsEvents.INSTANCE.getParam("HRC_Event_Touch")
                HomeRewardCardEvent("Home_Reward_Card", param).startAction(Event(EventType.OnBtnClicked))
            }
            2 -> {
                val holder = targetObj as DashboardCardHolder
                holder.ivTooltipArrow.visibility = View.VISIBLE
                holder.flTooltipBody.visibility = View.VISIBLE

                // getLocationOnScreen writes the x and y screen coordinates into the two slots.
                val location = IntArray(2)
                val source = params as ImageView
                source.getLocationOnScreen(location)

                // With the icon at screen x 300, the arrow sits 4dp to the right of 300 and the
                // tooltip body 65dp to its left.
                holder.ivTooltipArrow.x = location[0].toFloat() + convertDpToPixel(4.0f, holder.mContext)
                holder.flTooltipBody.x = location[0].toFloat() - convertDpToPixel(65.0f, holder.mContext)

            }
            else -> {
                (targetObj as DashboardCardHolder).ivTooltipArrow.visibility = View.GONE
                (params as LinearLayout).visibility = View.GONE
            }
        }
    }
}
