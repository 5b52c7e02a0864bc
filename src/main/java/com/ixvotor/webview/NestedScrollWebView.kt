/*
 * Makes a WebView act as a nested-scrolling child that shares vertical drags and flings with a
 * nested-scrolling parent. onTouchEvent offers each drag step to the parent first, passes a
 * shifted copy of the event to the WebView, then reports the consumed and unconsumed parts. On
 * release it starts an OverScroller fling, and computeScroll reports each frame's step of that
 * fling as a non-touch nested scroll. childHelper holds the parent link for both the touch and
 * non-touch phases, while lastTouchY and lastFlingY hold the previous positions each step is
 * measured from.
 */
package com.ixvotor.webview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.webkit.WebView
import android.widget.OverScroller
import androidx.core.view.NestedScrollingChild3
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat
import kotlin.math.abs

class NestedScrollWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) :
    WebView(context, attrs, defStyleAttr), NestedScrollingChild3 {
    /**
     * Reused output buffers: index 1 of scrollConsumed receives the y distance the parent
     * consumed, and scrollOffset receives the view's shift in the window.
     */
    private val scrollConsumed = IntArray(2)
    private val scrollOffset = IntArray(2)
    private val childHelper: NestedScrollingChildHelper
    private val scroller: OverScroller
    private var velocityTracker: VelocityTracker? = null
    private var lastTouchY = 0
    /**
     * The scroller's y at the previous animation frame; it is set to scrollY when a fling starts
     * and reset to 0 when the fling ends.
     */
    private var lastFlingY = 0
    private val minFlingVelocity: Int
    private val maxFlingVelocity: Int
    /**
     * While the fling is live, turns the scroller's movement since the last frame into one
     * non-touch nested scroll; once the scroller finishes, it ends the non-touch nested scroll.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            val currentY = scroller.currY
            val dy = currentY - lastFlingY
            if (dy != 0) {
                val oldY = scrollY
                var tryScrollY = dy
                var scrollY = 0
                // With scrollY at 0 the whole step is reported as unconsumed. Otherwise, oldY 50
                // and dy -80 give tryScrollY -30, so -50 is reported consumed and -30 unconsumed,
                // while oldY 50 and dy 20 report 20 consumed and 0 unconsumed.
                if (oldY != 0) {
                    tryScrollY = oldY + dy
                    if (tryScrollY < 0) {
                        scrollY = -oldY
                    } else {
                        scrollY = dy
                        tryScrollY = 0
                    }
                }
                dispatchNestedScroll(0, scrollY, 0, tryScrollY, null, ViewCompat.TYPE_NON_TOUCH)
            }
            lastFlingY = currentY
            // Schedules the next frame, which calls computeScroll again until the scroller
            // finishes.
            ViewCompat.postInvalidateOnAnimation(this)
        } else {
            if (hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
                stopNestedScroll(ViewCompat.TYPE_NON_TOUCH)
            }
            lastFlingY = 0
        }
    }

    /**
     * The NestedScrollingChild3 methods from here on forward to childHelper, which keeps the
     * current parent for each scroll type and delivers each event to it.
     */
    override fun dispatchNestedFling(
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY)
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int,
        consumed: IntArray
    ) {
        childHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,
            offsetInWindow, type, consumed
        )
    }

    override fun hasNestedScrollingParent(): Boolean {
        return childHelper.hasNestedScrollingParent()
    }

    override fun isNestedScrollingEnabled(): Boolean {
        return childHelper.isNestedScrollingEnabled
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain()
        }
        // Works on a copy so the offsets applied below never alter the caller's event; both return
        // paths recycle it.
        val touchEvent = MotionEvent.obtain(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen y is used so that the view moving inside its parent during a nested
                // scroll does not distort the measured steps.
                lastTouchY = event.rawY.toInt()
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
                velocityTracker!!.addMovement(touchEvent)
                scroller.computeScrollOffset()
                if (!scroller.isFinished) {
                    scroller.abortAnimation()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val currentY = event.rawY.toInt()
                // Positive when the finger moves up.
                val dy = lastTouchY - currentY
                if (dispatchNestedPreScroll(0, dy, scrollConsumed, scrollOffset)) {
                    // Shifts the event by the distance the parent took, so the WebView does not
                    // scroll that distance as well.
                    touchEvent.offsetLocation(0f, scrollConsumed[1].toFloat())
                }
                lastTouchY = currentY
                val oldY = scrollY
                var scrollOffsetY = dy
                // Same split as in computeScroll. For example, oldY 20 and dy -50 give -30, the
                // event moves down by 30, and the parent is told -20 consumed and -30 unconsumed;
                // a step that keeps scrollY at or above 0 reports all of dy as consumed.
                if (oldY != 0) {
                    scrollOffsetY = oldY + dy
                    if (scrollOffsetY < 0) {
                        touchEvent.offsetLocation(0f, (-scrollOffsetY).toFloat())
                    } else {
                        scrollOffsetY = 0
                    }
                }
                velocityTracker!!.addMovement(touchEvent)
                // Moves return here, so the shared super.onTouchEvent call at the end of the
                // method is not reached for them.
                val rst = super.onTouchEvent(touchEvent)
                dispatchNestedScroll(
                    0,
                    dy - scrollOffsetY,
                    0,
                    scrollOffsetY,
                    scrollOffset
                )
                touchEvent.recycle()
                return rst
            }
            MotionEvent.ACTION_UP -> {
                // Velocity is in pixels per second, capped at maxFlingVelocity.
                velocityTracker!!.computeCurrentVelocity(1000, maxFlingVelocity.toFloat())
                val velocityY = velocityTracker!!.yVelocity.toInt()
                if (abs(velocityY) > minFlingVelocity) {
                    startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
                    // The velocity is negated because an upward finger motion gives a negative
                    // velocity but must raise scrollY. The y range is unbounded and x is fixed, so
                    // only the deltas that computeScroll reports matter.
                    scroller.fling(
                        scrollX,
                        scrollY,
                        0,
                        -velocityY,
                        0,
                        0,
                        Int.MIN_VALUE,
                        Int.MAX_VALUE,
                        0,
                        0
                    )
                    // Makes the first computeScroll delta measure from the fling's start position.
                    lastFlingY = scrollY
                    ViewCompat.postInvalidateOnAnimation(this)
                }
                // Ends the touch-phase nested scroll; a fling started above keeps its separate
                // non-touch one.
                stopNestedScroll()
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                stopNestedScroll()
                if (velocityTracker != null) {
                    velocityTracker!!.recycle()
                    velocityTracker = null
                }
            }
        }
        val handled = super.onTouchEvent(touchEvent)
        touchEvent.recycle()
        return handled
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.isNestedScrollingEnabled = enabled
    }

    override fun startNestedScroll(axes: Int): Boolean {
        return childHelper.startNestedScroll(axes)
    }

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll()
    }

    override fun dispatchNestedPreScroll(
        dx: Int,
        dy: Int,
        consumed: IntArray?,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed,
            dxUnconsumed, dyUnconsumed, offsetInWindow
        )
    }

    override fun hasNestedScrollingParent(type: Int): Boolean {
        return childHelper.hasNestedScrollingParent(type)
    }

    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        return childHelper.startNestedScroll(axes, type)
    }

    override fun stopNestedScroll(type: Int) {
        childHelper.stopNestedScroll(type)
    }

    override fun dispatchNestedScroll(
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        offsetInWindow: IntArray?,
        type: Int
    ): Boolean {
        return childHelper.dispatchNestedScroll(
            dxConsumed, dyConsumed,
            dxUnconsumed, dyUnconsumed, offsetInWindow, type
        )
    }

    /**
     * Runs after the field initializers above; the fling thresholds come from the device's scaled
     * ViewConfiguration values.
     */
    init {
        childHelper = NestedScrollingChildHelper(this)
        scroller = OverScroller(context)
        val configuration = ViewConfiguration.get(context)
        minFlingVelocity = configuration.scaledMinimumFlingVelocity
        maxFlingVelocity = configuration.scaledMaximumFlingVelocity
        isNestedScrollingEnabled = true
    }
}
