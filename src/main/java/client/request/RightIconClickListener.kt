package client.request

import app.dialog3.DialogType
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import event.bus.EventBuses
import event.bus.EventTarget
import jalsalix.ValreLixMainFragment

/** The information icon of the memory saver page: opens the memory saver guide dialog. */
class RightIconClickListener(private val fragment: ValreLixMainFragment) : () -> Unit {
    override fun invoke() {
        EventBuses.postTo(EventType.RequestDialog, ParamMap(fragment.javaClass).apply {
            put(ParamKey.DialogId, DialogType.MEMORY_SAVER_GUIDE)
        }, EventTarget.toDialogCenter)
    }
}
