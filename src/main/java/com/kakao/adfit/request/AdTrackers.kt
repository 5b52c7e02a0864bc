/*
 * Holds an ad's click tracker URLs and one observer list per ad event. The secondary constructors
 * subscribe callbacks that send the rendered, viewable and hide tracking URLs when the matching
 * list is notified. ObserverList is a closable list of callbacks. OneShotObserverList closes
 * itself after its first notification, so each tracking send it holds fires at most once.
 */
package com.kakao.adfit.request

import android.content.Context
import com.kakao.adfit.support.ImageDisposable
import java.util.concurrent.CopyOnWriteArrayList

internal class AdTrackers(
    val clickTrackers: List<String>
) {
    /**
     * Uses the ad's eventUrls as the tracker source.
     */
    constructor(context: Context, ad: AdData, timestamps: AdTimestamps? = null) : this(context, ad.eventUrls, timestamps)

    /**
     * This body runs after the primary constructor and the property initializers below. The
     * observer lists already exist here even though they are declared later.
     */
    constructor(context: Context, tracker: AdEventUrls, timestamps: AdTimestamps?) : this(tracker.clickUrls) {
        // 이벤트 추적을 위한 URL 등록
        // 등록된 URL이 있으면 해당 이벤트 발생 시 전송되도록 설정한다
        val applicationContext = context.applicationContext

        // Rendered URLs are sent when exposeObservers is notified, not through renderObservers.
        val impressionTrackers = tracker.renderedUrls
        if (impressionTrackers.isNotEmpty()) {
            exposeObservers.subscribe {
                RequestQueueProvider.get(applicationContext).sendUrls(impressionTrackers)
            }
        }

        val viewableTrackers = tracker.viewableUrls
        if (viewableTrackers.isNotEmpty()) {
            viewableObservers.subscribe {
                RequestQueueProvider.get(applicationContext).sendUrls(viewableTrackers)
            }
        }

        val hideTrackers = tracker.hideUrls
        if (hideTrackers.isNotEmpty()) {
            hideObservers.subscribe {
                RequestQueueProvider.get(applicationContext).sendUrls(hideTrackers)
            }
        }
    }

    val lifecycleObservers = ObserverList()
    val exposeObservers = OneShotObserverList()
    private val renderObservers = OneShotObserverList()
    val clickObservers = OneShotObserverList()
    val viewableObservers = OneShotObserverList()
    val hideObservers = OneShotObserverList()

    open class ObserverList {
        // null marks the list as closed. CopyOnWriteArrayList lets notification iterate a snapshot
        // while callbacks subscribe or unsubscribe.
        private var observers: CopyOnWriteArrayList<() -> Unit>? = CopyOnWriteArrayList()

        private fun addObserver(observer: () -> Unit): Boolean {
            if (isClosed()) {
                return false
            }

            observers!!.add(observer)
            return true
        }

        private fun removeObserver(observer: () -> Unit): Boolean {
            if (isClosed()) {
                return false
            }

            observers!!.remove(observer)
            return true
        }

        fun isClosed(): Boolean = observers == null

        // Subscribing to a closed list returns an empty disposable and never registers the
        // observer.
        fun subscribe(observer: () -> Unit): ImageDisposable {
            // 이미 닫힌 경우
            if (!addObserver(observer)) {
                return ImageDisposable.empty()
            }

            // The disposable removes the observer once and then drops its reference to this list,
            // so later dispose calls do nothing.
            var element: ObserverList? = this
            return ImageDisposable {
                element?.removeObserver(observer)
                element = null
            }
        }

        open fun notifyObservers() {
            // Does nothing once the list has been cleared.
            if (!isClosed()) for (observer in observers!!) {
                observer()
            }
        }

        // After clear, subscribe returns an empty disposable and notifications are ignored.
        fun clear() {
            observers = null
        }
    }

    class OneShotObserverList : ObserverList() {

        /**
         * Callbacks run before the list closes. Each subscriber is notified once, and later
         * subscribers are refused.
         */
        override fun notifyObservers() {
            super.notifyObservers()
            clear()
        }
    }
}
