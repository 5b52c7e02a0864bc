/*
 * Reports the music stream volume as a percentage to one callback, and only when the value differs
 * from the last one reported. Calling register installs a MediaRouter callback, and every route
 * event it receives goes through notifyIfVolumeChanged. Register also runs an immediate check, so
 * the current volume is delivered at once. Unregister clears the callback and removes the router
 * listener. The previousVolume field keeps its value across these calls.
 */
package com.naver.gfpsdk.provider.internal.banner.mraid

import android.content.Context
import android.media.AudioManager
import android.media.MediaRouter
import androidx.annotation.VisibleForTesting
import java.util.concurrent.atomic.AtomicBoolean

internal class AudioVolumeObserver(context: Context) {
    private val audioManager: AudioManager
    private val mediaRouter: MediaRouter
    private val isRegistered = AtomicBoolean(false)
    /**
     * Starts below any valid percentage, so the first non-negative reading is always reported. It
     * is not reset by unregister, so after registering again a value is reported only if it
     * differs from the last one sent.
     */
    private var previousVolume = -1.0
    private var callback: Callback? = null

    @VisibleForTesting
    internal val mediaRouterCallback: MediaRouter.SimpleCallback =
        object : MediaRouter.SimpleCallback() {
            override fun onRouteChanged(router: MediaRouter?, route: MediaRouter.RouteInfo?) {
                notifyIfVolumeChanged()
            }

            override fun onRouteSelected(
                router: MediaRouter?,
                type: Int,
                route: MediaRouter.RouteInfo?,
            ) {
                notifyIfVolumeChanged()
            }

            override fun onRouteVolumeChanged(
                router: MediaRouter?,
                route: MediaRouter.RouteInfo?,
            ) {
                notifyIfVolumeChanged()
            }
        }

    private val audioVolumePercentage: Double?
        get() {
            return runCatching {
                // Any exception from AudioManager makes the getter return null, and then no
                // notification is sent. For example, a volume of 7 out of a maximum of 15 gives
                // about 46.67.
                val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                currentVolume * 100.0 / maxVolume
            }.getOrNull()
        }

    private fun notifyIfVolumeChanged() {
        val volumePercentage = audioVolumePercentage ?: return
        // The doubles are compared exactly, so any change in the step count produces a new report.
        if (volumePercentage >= 0 && previousVolume != volumePercentage) {
            previousVolume = volumePercentage
            callback?.onVolumeChanged(volumePercentage)
        }
    }

    internal fun register(callback: Callback) {
        // The compareAndSet makes a second register call a no-op, so the first callback stays in
        // place and any later one is ignored.
        if (isRegistered.compareAndSet(false, true)) {
            this.callback = callback
            mediaRouter.addCallback(
                MediaRouter.ROUTE_TYPE_USER,
                mediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_UNFILTERED_EVENTS,
            )
            notifyIfVolumeChanged()
        }
    }

    internal fun unregister() {
        // The callback is cleared even when the observer was never registered.
        callback = null
        if (isRegistered.compareAndSet(true, false)) {
            mediaRouter.removeCallback(mediaRouterCallback)
        }
    }

    internal fun interface Callback {
        fun onVolumeChanged(volumePercentage: Double)
    }

    init {
        // A missing service or a failed cast is rethrown as IllegalStateException, keeping only
        // the message.
        try {
            audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            @Suppress("deprecation")
            mediaRouter = context.getSystemService(Context.MEDIA_ROUTER_SERVICE) as MediaRouter
        } catch (e: Exception) {
            throw IllegalStateException("Unable to observe audio volume: ${e.message}")
        }
    }
}
