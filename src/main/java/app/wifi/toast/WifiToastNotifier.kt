/*
 * Shows a short toast for RequestToast events that reach the toToast bus stop. initialize must run
 * first: it stores the context used for strings and the toast, and registers this object on the
 * bus. The message depends on the Wi-Fi security level in the event, and is empty when no level is
 * given.
 */
package app.wifi.toast

import android.content.Context
import android.widget.Toast
import app.event.EventType
import app.event.ParamKey
import com.dorvira.alyac.R
import app.util4.WifiUtils.SecurityLevel as WifiSecurityLevel
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object WifiToastNotifier {
    var mContext: Context? = null

    fun initialize(context: Context) {
        this.mContext = context
        EventBuses.registerBusStop(EventTarget.toToast, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event) {
        if (event.type != EventType.RequestToast) return

        val message = if (event.params.containsKey(ParamKey.WifiConnectionSecurityLevel)) {
            // A value of another type under this key throws here.
            val securityLevel = event.params.get(ParamKey.WifiConnectionSecurityLevel) as WifiSecurityLevel
            when {
                // Levels are compared by numeric value: at or below LOW gives the danger text,
                // above LOW up to MID the normal text, and anything higher the high text.
                securityLevel.value <= WifiSecurityLevel.LOW.value ->
                    mContext?.resources?.getString(R.string.wifi_danger_toast_msg).toString()

                securityLevel.value <= WifiSecurityLevel.MID.value ->
                    mContext?.resources?.getString(R.string.wifi_normal_toast_msg).toString()

                else ->
                    mContext?.resources?.getString(R.string.wifi_high_toast_msg).toString()
            }
        } else ""

        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show()
    }
}
