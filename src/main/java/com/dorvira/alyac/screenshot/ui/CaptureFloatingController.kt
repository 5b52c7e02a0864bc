/*
 * Manages overlay windows for a screen-capture feature: a draggable floating button, a closing
 * target shown while dragging, and a result bar for the latest capture. initialize() must run
 * first, because it inflates the three views and sets the lateinit layout params and screen
 * bounds. It adds the views to the WindowManager only when overlay permission is granted and
 * nothing is added yet. Touch callbacks arrive through OverlayTouchListener: drags move the
 * button, snap it into the closing target when it gets near, and a drop there stops the capture
 * service. viewAdded guards each direct updateViewLayout call, and release() removes the views and
 * clears it.
 */
package com.dorvira.alyac.screenshot.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import app.capture2.OverlayTouchListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import screenshot.R
import app.capture.ScreenshotAnalyticsWrapper
import app.util4.convertDpToPixel
import app.util4.hasOverlayPermission
import app.util4.setOnThrottleClickListener
import app.util4.getStatusBarHeight
import app.util4.vibrate
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("InflateParams", "ClickableViewAccessibility")
class CaptureFloatingController(
    private val context: Context,
    private val screenshotAnalyticsWrapper: ScreenshotAnalyticsWrapper,
    private val showFloating: Boolean,
    private val showResultBar: Boolean
) : OverlayTouchListener {
    /**
     * Used as both the width and the height of the closing target when initialize computes its
     * bounds.
     */
    private val closingMargin = context.resources.getDimension(R.dimen.floating_closing_with_shadow_margin_size)

    /**
     * Screen-pixel bounds of the closing target, set by initialize only when showFloating is true;
     * otherwise they stay 0.
     */
    private var closingTop = 0f
    private var closingBottom = 0f
    private var closingLeft = 0f
    private var closingRight = 0f

    /**
     * True from the addView step in initialize until release.
     */
    private val viewAdded = AtomicBoolean(false)

    /**
     * Extra slack of 30dp around the closing target for hit testing, for example 90px at density
     * 3.
     */
    private val hitMarginPx = convertDpToPixel(30f, context).toInt()

    private val windowManager by lazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }
    private var inClosingArea = false

    private lateinit var floatingView: CaptureFloatingView
    private lateinit var floatingViewParams: WindowManager.LayoutParams
    private lateinit var closingView: CaptureFloatingClosingView
    private lateinit var closingViewParams: WindowManager.LayoutParams
    lateinit var resultBar: CaptureResultBar
    private lateinit var resultBarParams: WindowManager.LayoutParams
    private var hideJob: Job? = null
    private var showJob: Job? = null

    /**
     * The button is square, so its width and height both come from viewSize.
     */
    private val floatingViewWidth
        get() = floatingView.viewSize

    private val floatingViewHeight
        get() = floatingView.viewSize

    /**
     * Real metrics are read on every access, so the value includes the system bars and follows the
     * current display size.
     */
    private val screenWidth
        get() = DisplayMetrics().also {
            windowManager.defaultDisplay.getRealMetrics(it)
        }.widthPixels

    private val screenHeight
        get() = DisplayMetrics().also {
            windowManager.defaultDisplay.getRealMetrics(it)
        }.heightPixels

    /**
     * Area the button may occupy: the full width, from the status bar height down to the bottom of
     * the screen.
     */
    private lateinit var screenRect: Rect

    /**
     * Treats the receiver as the button's center and returns its left edge, pinned inside
     * screenRect. With width 100 and right edge 1080, x=1060 gives start 1010 and end 1110, so the
     * result is 980.
     */
    private fun Int.clampX(): Int {
        val startX = this - (floatingViewWidth / 2).toInt()
        val endX = startX + floatingViewWidth
        return when {
            startX < screenRect.left -> screenRect.left
            endX > screenRect.right -> (screenRect.right - floatingViewWidth).toInt()
            else -> startX
        }
    }

    /**
     * Same as clampY for rows; the top is pinned below the status bar. With status bar 60 and
     * height 100, y=40 gives start -10, so the result is 60.
     */
    private fun Int.clampY(): Int {
        val startY = this - (floatingViewHeight / 2).toInt()
        val endY = startY + floatingViewHeight
        return when {
            startY < screenRect.top -> screenRect.top
            endY > screenRect.bottom -> (screenRect.bottom - floatingViewHeight).toInt()
            else -> startY
        }
    }

    val isViewAdded: Boolean
        get() = viewAdded.get()

    /**
     * A tap starts MediaProjectionActivity and logs two analytics events.
     */
    override fun onClick() {
        MediaProjectionActivity.startActivity(context)
        screenshotAnalyticsWrapper.sendEvent("S03_Float_Touch")
        screenshotAnalyticsWrapper.sendEvent("MF12_Capture", "Capture_Float_Clicked")
    }

    /**
     * Makes the closing target visible and animates it toward closingTop while a drag is under
     * way.
     */
    override fun onDragStart(x: Int, y: Int) {
        if (isViewAdded) {
            closingView.visibility = View.VISIBLE
            closingView.animateY(
                start = closingViewParams.y,
                end = closingTop.toInt(),
                viewParams = closingViewParams,
                windowManager = windowManager
            )
        }
    }

    override fun onDrag(x: Int, y: Int) {
        if (isViewAdded) {
            floatingViewParams.x = x.clampX()
            floatingViewParams.y = y.clampY()
            // When the button touches the enlarged closing area, it is centered horizontally and
            // vertically on the target, so it visibly snaps in.
            if (isOverClosingArea(floatingViewParams.x, floatingViewParams.y)) {
                floatingViewParams.x = ((screenWidth - floatingViewWidth) / 2).toInt()
                floatingViewParams.y =
                    (closingTop + (closingView.viewSize - floatingViewHeight) / 2).toInt()

                // Vibrates only on entering the area, not on every move event while inside it.
                if (!inClosingArea) {
                    context.vibrate()
                }
                inClosingArea = true
            } else {
                inClosingArea = false
            }
            windowManager.updateViewLayout(floatingView, floatingViewParams)
        }
    }

    override fun onDragEnd(x: Int, y: Int) {
        // Clamped values are computed outside the guard because the closing test and edge test
        // below use them either way.
        val clampedX = x.clampX()
        val clampedY = y.clampY()
        if (isViewAdded) {
            floatingViewParams.x = clampedX
            floatingViewParams.y = clampedY
            windowManager.updateViewLayout(floatingView, floatingViewParams)
        }
        // Dropping the button over the target stops MediaProjectionService.
        if (isOverClosingArea(clampedX, clampedY)) {
            MediaProjectionService.stopService(context)
        } else {
            // endX acts as a flag. With width 100 and screen 1080, margin is 980; clampedX 0 or
            // 979..981 counts as resting at an edge and the flag stays 0; any other value animates
            // toward the raw x.
            var endX = 0
            val margin = screenRect.right - floatingViewWidth.toInt()
            if (clampedX != screenRect.left && (clampedX < margin - 1 || clampedX > margin + 1)) {
                endX = 1
            }
            if (endX != 0) {
                floatingView.animateTranslateX(
                    destinationX = x,
                    viewParams = floatingViewParams,
                    windowManager = windowManager
                )
            }
        }
        if (isViewAdded) {
            // The completion callback hides the closing target once its animation ends.
            closingView.animateY(
                start = closingViewParams.y,
                viewParams = closingViewParams,
                windowManager = windowManager
            ) {
                closingView.visibility = View.GONE
            }
        }
        // Runs whether or not the button was dropped on the target.
        floatingView.animateScaleDownWithAlpha(
            destinationX = x,
            viewParams = floatingViewParams,
            windowManager = windowManager
        )
    }

    /**
     * Tests the button's top-left corner against the closing rectangle grown by hitMarginPx and,
     * on the left and top, also by the button size, so any near overlap counts. For example, with
     * closingLeft 490, margin 90 and width 100, any x above 300 passes.
     */
    private fun isOverClosingArea(x: Int, y: Int): Boolean {
        return x > closingLeft - hitMarginPx - floatingViewWidth
                && x < closingRight + hitMarginPx
                && y > closingTop - hitMarginPx - floatingViewHeight
                && y < closingBottom + hitMarginPx
    }

    /**
     * Inflation and adding are guarded separately, so a call without permission only inflates, and
     * a later call inflates again before adding. The button starts at the right edge, halfway down
     * the screen.
     */
    fun initialize() {
        if (!isViewAdded) {
            floatingView =
                LayoutInflater.from(context).inflate(R.layout.item_capture_floating, null, false) as CaptureFloatingView
            floatingView.setCallbacks(this)
            floatingViewParams = floatingView.createLayoutParams()
            floatingViewParams.x = (screenWidth - floatingViewWidth).toInt()
            floatingViewParams.y = screenHeight / 2

            closingView =
                LayoutInflater.from(context).inflate(R.layout.item_closing_floating, null, false) as CaptureFloatingClosingView
            closingViewParams = closingView.createLayoutParams()
            resultBar =
                LayoutInflater.from(context).inflate(R.layout.bottom_bar_capture_result, null, false) as CaptureResultBar
            resultBar.visibility = View.GONE
            resultBarParams = resultBar.createLayoutParams()

            screenRect = Rect().apply {
                left = 0
                right = screenWidth
                top = context.getStatusBarHeight()
                bottom = screenHeight
            }
        }
        if (context.hasOverlayPermission() && !isViewAdded) {
            // The flag is set before the addView calls, so callbacks fired during adding see the
            // views as present.
            viewAdded.set(true)
            if (showResultBar) {
                windowManager.addView(resultBar, resultBarParams)
            }
            if (showFloating) {
                windowManager.addView(closingView, closingViewParams)
                windowManager.addView(floatingView, floatingViewParams)
                // Queries the display height; the value is not used.
                screenHeight
                // Centers the closing target on the screen. For 1080x2340 with margin 300, x is
                // 390 and y is 1020, giving bounds 390..690 and 1020..1320.
                closingViewParams.x = ((screenWidth.toFloat() - closingMargin) / 2f).toInt()
                closingLeft = closingViewParams.x.toFloat()
                closingRight = closingLeft + closingMargin
                closingViewParams.y = ((screenHeight.toFloat() - closingMargin) / 2f).toInt()
                closingTop = closingViewParams.y.toFloat()
                closingBottom = closingTop + closingMargin
                windowManager.updateViewLayout(closingView, closingViewParams)
                screenshotAnalyticsWrapper.sendEvent("MF12_Capture", "Capture_Float_Viewed")
            }
        }
    }

    fun setCaptureFloatingVisible(visible: Boolean) {
        // INVISIBLE keeps the window's layout space, unlike GONE.
        floatingView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setClosingFloatingVisible(visible: Boolean) {
        closingView.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Binds the click listeners again on each call, so they capture the newest uri.
     */
    fun showCaptureResultBar(uri: Uri) {
        screenshotAnalyticsWrapper.sendEvent("MF12_Capture", "Capture_Dialog_Viewed")
        // Cancels an earlier fade-in, and later a pending hide, so each new capture restarts the
        // 5-second timer.
        showJob?.cancel()
        showJob = GlobalScope.launch(Dispatchers.Main) {
            resultBar.fadeIn()
        }
        resultBar.findViewById<ImageView>(R.id.image_view_thumb).apply {
            setImageURI(uri)
            setClipToOutline(true)
            setOnThrottleClickListener {
                // NEW_TASK is needed to start an activity from a non-activity context, and the
                // grant lets the viewer read the content URI.
                context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "image/*")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                })
            }
        }
        resultBar.findViewById<ImageView>(R.id.image_view_delete).apply {
            setOnThrottleClickListener {
                // Only hides the bar; no file is removed here.
                resultBar.visibility = View.GONE
            }
        }
        resultBar.findViewById<ImageView>(R.id.image_view_edit).apply {
            setOnThrottleClickListener {
                context.startActivity(Intent(Intent.ACTION_EDIT).apply {
                    setDataAndType(uri, "image/*")
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                })
            }
        }
        resultBar.findViewById<ImageView>(R.id.image_view_share).apply {
            setOnThrottleClickListener {
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // The chooser wraps the share intent, and NEW_TASK is added to the chooser so it
                // can start outside an activity.
                val intent = Intent.createChooser(shareIntent, null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
        }
        resultBar.visibility = View.VISIBLE
        hideJob?.cancel()
        hideJob = GlobalScope.launch(Dispatchers.Main) {
            delay(5000L)
            resultBar.fadeOut()
        }
    }

    fun updateView() {
        if (isViewAdded) {
            windowManager.updateViewLayout(floatingView, floatingViewParams)
        }
    }

    /**
     * Removes only the views that initialize added, based on the same showFloating and
     * showResultBar flags.
     */
    fun release() {
        if (isViewAdded) {
            if (showFloating) {
                floatingView.release()
                windowManager.removeView(floatingView)
                closingView.release()
                windowManager.removeView(closingView)
            }
            if (showResultBar) {
                resultBar.release()
                windowManager.removeView(resultBar)
            }
            viewAdded.set(false)
            screenshotAnalyticsWrapper.sendEvent("S03_Float_Remove")
        }
    }

    companion object
}
