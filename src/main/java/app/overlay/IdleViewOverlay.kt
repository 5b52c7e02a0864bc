package app.overlay

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.resources3.LayoutIds
import app.util4.VersionChecks

class IdleViewOverlay {

    @JvmField
    var idleView : View? = null

    fun addIdleView(context : Context) {
        if (VersionChecks.isOverS()) {
            // Any earlier view is detached before the field is overwritten, so at most one idle
            // view stays attached.
            if (idleView != null) {
                removeIdleView(context)
            }

            idleView = View.inflate(context, LayoutIds.window_screen_cover_idle_view, null)

            // Full-width accessibility overlay pinned to the top of the screen.
            val paramsWindow = WindowManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY,
                android.R.attr.autoSizeMinTextSize,
                PixelFormat.TRANSLUCENT
            ).apply {
                gravity = Gravity.TOP
            }

            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).addView(idleView, paramsWindow)
        }
    }

    /**
     * Does nothing below S, where addIdleView never attaches a view.
     */
    fun removeIdleView(context: Context) {
        if (VersionChecks.isOverS() && idleView != null) {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(idleView)
            // Cleared so a repeated remove does nothing instead of removing a detached view.
            idleView = null
        }
    }
}
