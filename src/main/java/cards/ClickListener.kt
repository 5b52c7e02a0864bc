package cards

import android.view.View
import com.dorvira.alyac.event.Event
import app.event.EventType
import app.event.ParamMap
import intents.ActionType

/**
 * Click on a bundled home banner. Code 0 is the third in-app banner's coupon image
 * (HomeInAppBanner3ViewBinder): it opens the benefit tab, where the coupons are.
 */
class ClickListener(val binder: Any, val code: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        val action = when (code) {
            0 -> ActionType.ShowMoveDorriVanTab
            else -> return
        }
        action.item.startAction(Event(EventType.OnBtnClicked, ParamMap(binder.javaClass)))
    }
}
