/*
 * Opens the VallaVik container page, or only brings the app to the front if that fragment is
 * already in the current activity. The check looks the fragment up using its canonical class name
 * as the tag, so it finds only an instance added under that tag. A fresh open posts
 * RequestShowPage to the pages center with params built here rather than through the base
 * ShowPageAction flow.
 */
package app.page

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.actions.ItemProvider
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import com.dorvira.alyac.MainApplication
import com.dorvira.alyac.event.Event
import event.bus.EventBuses
import event.bus.EventTarget
import intents.ActionType
import vallavik.VallaVikContainerFragment

class VallaVikContainerPageAction : ShowPageAction<Any>() {
    override fun getItemType(): ItemProvider = ActionType.ShowVallaVikContainerPage

    override fun getFragmentClass(): Class<out Fragment> = VallaVikContainerFragment::class.java

    override fun doStartAction(event: Event?) {
        if (event == null) return

        if (isShowPageEvent(event)) {
            // 이미 화면이 떠 있으면 앱만 앞으로 가져온다
            val currentActivity = MainApplication.getInstance().currentActivity

            // fragment stays null when the current activity is not an AppCompatActivity, so such
            // activities always take the open branch.
            var fragment: Fragment? = null
            if (currentActivity is AppCompatActivity) {
                val fragmentManager = currentActivity.supportFragmentManager;
                if (fragmentManager != null) {
                    fragment = fragmentManager.findFragmentByTag(VallaVikContainerFragment::class.java.canonicalName);
                }
            }

            if (fragment != null) {
                ActionType.BringAppToFront.item.startAction(event);
            } else {
                var param = event.params
                if (param == null) {
                    param = ParamMap(event.sender)
                }

                param.put(ParamKey.FragmentClass, VallaVikContainerFragment::class.java)
                param.put(ParamKey.RequestMainActivity, MainApplication.StackCreationPolicy.CreateIfMainIsNotExist.name)

                val extras = Bundle()
                // The launch source is "notification" only for OnNotificationTouched events and
                // "default" otherwise. Unlike VallaVikBasePageAction, no initial-screen extra is
                // set here.
                extras.putString("privacy_image_launch_source", if (event.type == EventType.OnNotificationTouched) "notification" else "default")
                param.put(ParamKey.IntentExtra, extras)

                EventBuses.postTo(EventType.RequestShowPage, param, EventTarget.toPagesCenter)
            }
        }
    }
}
