/*
 * Builds a CompanionAdSlot viewport for the given container, size and rendering type, stamped with
 * the current uptime in milliseconds.
 */
package ads.video

import ads.vast.CompanionAdSlot
import android.os.SystemClock
import android.view.ViewGroup

object CompanionAdSlotFactory {
    const val FLUID_SIZE = -2

    fun create(width: Int, height: Int, container: ViewGroup, renderingType: AdRenderingType = AdRenderingType.ALLOW_ONLY_END_CARD): AdViewport {
        return CompanionAdSlot(width, height, container, renderingType, SystemClock.uptimeMillis())
    }
}
