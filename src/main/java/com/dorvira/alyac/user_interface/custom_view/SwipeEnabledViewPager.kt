/*
 * Wraps ViewPager so that touch paging can be turned off; it starts off until
 * setSwipePagingEnabled(true) is called.
 */
package com.dorvira.alyac.user_interface.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class SwipeEnabledViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {

    private var isSwipePagingEnabled = false

    fun setSwipePagingEnabled(swipeEnabled: Boolean) {
        isSwipePagingEnabled = swipeEnabled
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // With the flag false, the short-circuit skips the parent and returns false, so drags are
        // neither intercepted nor consumed; pages then change only through code.
        return isSwipePagingEnabled && super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return isSwipePagingEnabled && super.onTouchEvent(event)
    }
}
