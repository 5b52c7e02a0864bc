/*
 * Reports how much of the attached ad web view is visible by watching it with a ViewObserver and
 * turning each change into viewability and exposure callbacks that subclasses override. observe()
 * works only after a web view is attached. detach() runs the base detach first and then
 * disconnects the observer.
 */
package com.naver.gfpsdk.provider.internal.banner

import android.graphics.Rect
import com.naver.gfpsdk.ViewObserver
import com.naver.gfpsdk.ViewObserver.ExposureChangeObserverContext
import com.naver.gfpsdk.ViewObserver.ObserverContextListener
import com.naver.gfpsdk.ViewObserver.ObserverEntry

abstract class ObservableJavascriptBridge : JavascriptBridge() {
    private val viewObserver: ViewObserver = ViewObserver()

    /**
     * Called only when the intersecting ratio changes between two entries; the default does
     * nothing.
     */
    internal open fun exposureChanged(exposedPercentage: Double, visibleRect: Rect?) {}

    internal open fun viewableChanged(isViewable: Boolean) {}

    override fun detach() {
        super.detach()
        unobserve()
    }

    internal fun observe() {
        // With no web view attached this does nothing, so calling it before attach registers no
        // observer.
        getAdWebView()?.run {
            viewObserver.observe(this, ExposureChangeObserverContext(object : ObserverContextListener {
                override fun onFulfilled(oldEntry: ObserverEntry, newEntry: ObserverEntry) {
                    // A fresh attach counts as viewable whatever the intersection; otherwise
                    // viewability is reported only when isIntersecting changes, so repeated
                    // identical states send nothing, and exposure is checked separately below.
                    if (!oldEntry.isAttached && newEntry.isAttached) {
                        viewableChanged(true)
                    } else if (oldEntry.isIntersecting != newEntry.isIntersecting) {
                        viewableChanged(newEntry.isIntersecting)
                    }

                    if (oldEntry.intersectingRatio != newEntry.intersectingRatio) {
                        exposureChanged(newEntry.intersectingRatioBy100P, newEntry.intersectingRect)
                    }
                }
            }))
        }
    }

    internal fun unobserve() {
        viewObserver.disconnect()
    }
}
