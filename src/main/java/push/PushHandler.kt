package push

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

/**
 * Hands each received push to the custom handler registered for its "push_type" value.
 */
open class PushHandler {
    private val customHandlers = LinkedHashMap<String, CustomHandler>()

    fun addCustomHandler(handler: CustomHandler) {
        customHandlers[handler.getPushType()] = handler
    }

    fun handle(context: Context, data: Map<String, String>) {
        val type = data[PUSH_TYPE] ?: return
        customHandlers[type]?.onHandle(context, data)
    }

    fun handleMessage(context: Context, remoteMessage: RemoteMessage) {
        handle(context, remoteMessage.data)
    }

    companion object {
        const val PUSH_TYPE = "push_type"
    }
}
