package push

import android.content.Context

/**
 * Handles the pushes whose "push_type" value equals getPushType().
 */
interface CustomHandler {
    fun getPushType(): String

    fun onHandle(context: Context, data: Map<String, String>)
}
