package d3

import android.os.Build
import android.view.WindowInsetsController
import androidx.annotation.RequiresApi

/**
 * Window inset and system bar helpers for API 30 and above, where the bars are styled through
 * WindowInsetsController.
 */
object WindowInsetsHelper {

    /** Dark status bar icons, for a light status bar background. */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.R)
    fun applyLightStatusBars(controller: WindowInsetsController) {
        controller.setSystemBarsAppearance(
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        )
    }
}
